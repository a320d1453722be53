/*
 * Generic response wrapper holding a numeric code, a text message and a typed payload.
 */
package com.pelmevex.app63481.entity.baiduflow;

public class BaseResult<T> {

    public int code;
    public String text;
    public T data;
}

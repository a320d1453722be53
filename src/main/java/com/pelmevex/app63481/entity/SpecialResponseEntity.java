/*
 * Generic response that uses code and msg in place of ret and text, with a payload of type T.
 */
package com.pelmevex.app63481.entity;

/**
 * 所有一般返回基类
 */
public class SpecialResponseEntity<T>{

	public int code;
	public T data;
	public String msg;
}

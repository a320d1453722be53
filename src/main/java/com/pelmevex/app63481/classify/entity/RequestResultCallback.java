/*
 * One-method callback that hands back the int outcome of a request.
 */
package com.pelmevex.app63481.classify.entity;

public interface RequestResultCallback {
    void result(int done);//0失败，1成功


}

package com.qianfanyun.base.business.newforum;

/**
 * Hands a result (a choice, a saved state, ...) back to the caller that asked for it.
 */
public interface GetDataListener<T> {

    void getData(T data);
}

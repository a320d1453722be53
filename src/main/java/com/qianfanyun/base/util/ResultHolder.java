package com.qianfanyun.base.util;

/**
 * Holds the latest result of a request (or null until one arrived).
 */
public class ResultHolder<T> {

    private T result;

    public T get() {
        return result;
    }

    public void set(T result) {
        this.result = result;
    }

    public boolean has() {
        return result != null;
    }
}

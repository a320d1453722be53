/*
 * Generic response wrapper that pairs an integer ret status and a text description with a payload
 * of type T; the fields are public and also reachable through accessors.
 */
package com.pelmevex.app63481.entity;

import java.io.Serializable;

/**
 * 所有一般返回基类
 */
public class BaseResponseEntity<T> implements Serializable{

	public int ret;
	public String text;
	/**
	 * Typed by T, so one class serves any payload shape; toString prints it with its own toString,
	 * or "null" when unset.
	 */
	public T data;

	public T getData() {
		return data;
	}
	/** 请求的状态值 */
	public int getRet() {
		return ret;
	}

	/** 对请求的描述 */
	public String getText() {
		return text;
	}

	public void setData(T data) {
		this.data = data;
	}
	public void setRet(int ret) {
		this.ret = ret;
	}
	public void setText(String text) {
		this.text = text;
	}
	@Override
	public String toString() {
		return "BaseResponseEntity{" +
				"ret=" + ret +
				", text='" + text + '\'' +
				", data=" + data +
				'}';
	}
}

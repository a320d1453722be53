/*
 * Same ret and text response shape as the generic wrapper, but data is fixed to a String and every
 * field is private behind accessors.
 */
package com.pelmevex.app63481.entity;

/**
 * 所有一般返回基类
 */
public class BaseStringEntity {

	private int ret;
	private String text;
	private String data;
	public String getData() {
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
	public void setData(String data) {
		this.data = data;
	}
	public void setRet(int ret) {
		this.ret = ret;
	}
	public void setText(String text) {
		this.text = text;
	}
}

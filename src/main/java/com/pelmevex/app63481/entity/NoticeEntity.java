/*
 * Response with a ret status, a text message and a nested NoticeEntityData that carries an integer
 * number and a txt string.
 */
package com.pelmevex.app63481.entity;

public class NoticeEntity {

	private int ret;
	private String text;
	private NoticeEntity.NoticeEntityData data;
	public NoticeEntity.NoticeEntityData getData() {
		return data;
	}
	/** 请求的状态值 */
	public int getRet() {
		return ret;
	}
	
	/** 对请求的描述 */
	public String getText() {
		// Returns an empty string instead of null, so callers can use the text without a null
		// check, though getData can still return null.
		return text != null?text:"";
	}
	public void setData(NoticeEntity.NoticeEntityData data) {
		this.data = data;
	}
	public void setRet(int ret) {
		this.ret = ret;
	}
	public void setText(String text) {
		this.text = text;
	}
	
	public static class NoticeEntityData {
		
		private int number;
		private String txt;
		
		public int getNumber() {
			return number;
		}
		public String getTxt() {
			// Applies the same null-to-empty rule as getText.
			return txt != null?txt:"";
		}
		public void setNumber(int number) {
			this.number = number;
		}
		
		public void setTxt(String txt) {
			this.txt = txt;
		}
	}
}

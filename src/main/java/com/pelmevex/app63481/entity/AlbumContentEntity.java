/*
 * Groups a content string, an integer side_id and a direct string, which the only constructor sets
 * together and setters can change later.
 */
package com.pelmevex.app63481.entity;

public class AlbumContentEntity {
	private String content;
	private int side_id;
	private String direct;

	/**
	 * There is no no-argument constructor, so every instance needs all three values up front.
	 */
	public AlbumContentEntity(String content, int side_id, String direct) {
		this.content = content;
		this.side_id = side_id;
		this.direct = direct;
	}

	public String getContent() {
		return content;
	}

	public String getDirect() {
		return direct;
	}

	public int getSide_id() {
		return side_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public void setSide_id(int side_id) {
		this.side_id = side_id;
	}
}

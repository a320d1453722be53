/*
 * Holds an access token string and an integer expire value, exposed both as public fields and
 * through getters and setters, and printable through toString.
 */
package com.pelmevex.app63481.entity;

import java.io.Serializable;

public class AccessTokenEntity implements Serializable{
	public String token;
	public int expire;
	public int getExpire() {
		return expire;
	}
	public String getToken() {
		return token;
	}
	public void setExpire(int expire) {
		this.expire = expire;
	}
	public void setToken(String token) {
		this.token = token;
	}
	@Override
	public String toString() {
		return "AccessTokenEntity{" +
				"token='" + token + '\'' +
				", expire=" + expire +
				'}';
	}
}

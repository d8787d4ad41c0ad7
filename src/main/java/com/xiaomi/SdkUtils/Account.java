/*
 * A plain holder for a nickname, user id and session id, each null until its setter runs.
 */
package com.xiaomi.SdkUtils;

public class Account {
	private String nikeName;
	private String uId;
	private String sessionId;

	public void setNikeName(String nikeName) {
		this.nikeName = nikeName;
	}

	public String getuId() {
		return uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}

package com.xiaomi.SdkUtils;

/** A pending order as PayUtils stores it (JSON): the product, and the session and user that bought it. */
public class OrderInfo {
	private String orderId;
	private String sessionId;
	private String uid;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}

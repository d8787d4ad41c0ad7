package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game SDK's purchase request. */
public class MiBuyInfo {
	private String cpOrderId;
	private String productCode;
	private int count;

	public String getCpOrderId() {
		return cpOrderId;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setCount(int count) {
		this.count = count;
	}
}

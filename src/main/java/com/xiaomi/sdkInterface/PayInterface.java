/*
 * Callbacks for the outcomes of a payment; only paySdkSuccess carries an order string.
 */
package com.xiaomi.sdkInterface;

public interface PayInterface {
	void paySdkSuccess(String order);

	void paySdkCancel();

	void paySdkFail();

	void paySdkActionExecuted();
}

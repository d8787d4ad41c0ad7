/*
 * Callbacks for the outcomes of a login; only loginSuccess carries the account.
 */
package com.xiaomi.sdkInterface;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface LoginInterface {
	void loginSuccess(MiAccountInfo accountInfo);

	void loginFail();

	void loginCancel();

	void loginActionExecuted();
}

package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/**
 * Stand-in for the Xiaomi game SDK's sign-in and billing, which need the vendor's services: login answers 0
 * with a local guest account and a new session id; billing takes no money and answers unpaid (-18003)
 * unless a test's own call to setNextPayCode set the next answer.
 */
public class MiCommplatform {
	public static final int UNPAID = -18003;
	private static final MiCommplatform instance = new MiCommplatform();
	private int nextPayCode = UNPAID;

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void setNextPayCode(int code) {
		nextPayCode = code;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(0, new MiAccountInfo("guest", "local-guest", UUID.randomUUID().toString()));
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		int code = nextPayCode;
		nextPayCode = UNPAID;
		listener.finishPayProcess(code);
	}
}

package com.miui.zeus.mimo.sdk.utils;

import android.util.Log;

/** Stand-in for the Mimo ad SDK's log. */
public class j {

	public static void a(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void a(String tag, String msg, Throwable throwable) {
		Log.d(tag, msg, throwable);
	}

	public static void b(String tag, String msg, Throwable throwable) {
		Log.e(tag, msg, throwable);
	}
}

/*
 * Reads and writes strings in a private preferences file of UnityPlayer.currentActivity, so that
 * activity must be set before any call.
 */
package com.MyUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.player.UnityPlayer;

/** Strings kept in one preferences file of the game's activity. */
public class SharedPreferencesUtils {
	private static final String NAME = "PayOrders";

	private static SharedPreferences preferences() {
		return UnityPlayer.currentActivity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String getStringDate(String key) {
		// A key that was never written reads as an empty string, not null.
		return preferences().getString(key, "");
	}

	public static void setStringDate(String key, String value) {
		preferences().edit().putString(key, value).commit();
	}
}

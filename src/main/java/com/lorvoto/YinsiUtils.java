/*
 * Keeps the activity passed to setActivity in a static field and toggles two of its views, found
 * by resource name; JumpToYonghuxieyi throws a NullPointerException if called before setActivity.
 */
package com.lorvoto;

import android.app.Activity;
import android.view.View;

import com.MyUtils.ViewUtils;

public class YinsiUtils {
	private static Activity activity;

	public static void setActivity(Activity activity) {
		YinsiUtils.activity = activity;
	}

	/** Shows the agreement text in place of the consent dialog. */
	public static void JumpToYonghuxieyi() {
		activity.findViewById(ViewUtils.getId(activity, "ly_yinsi_content")).setVisibility(View.VISIBLE);
		activity.findViewById(ViewUtils.getId(activity, "ly_yinsi_dialog")).setVisibility(View.GONE);
	}
}

package com.MyUtils;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtils {

	/** The game calls from its own thread, so the toast is shown on the UI thread. */
	public static void show(final Activity activity, final String msg) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}

package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Unity engine's player: no game receives the messages, they are logged under the tag "Unity". */
public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + "(" + message + ")");
	}
}

package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the Unity engine's player activity, where the game runs: no engine, only the activity the plug-in code sees. */
public class UnityPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
	}
}

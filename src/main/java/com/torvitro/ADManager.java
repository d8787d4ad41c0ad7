package com.torvitro;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.pay.Constants;

public class ADManager {

	/** Tells the game that the video with this id earned its reward. */
	public static void VideoSuccess(String id) {
		UnityPlayer.UnitySendMessage(Constants.UNITY_OBJECT, "VideoSuccess", id);
	}
}

package com.xiaomi.pay;

import com.melroNo.PayUtils;
import com.unity3d.player.UnityPlayer;

public class PayManager {
	public static boolean isAgree;

	/** Tells the game an order is paid; str is StringUtils.createStr(product, order number). */
	public static void PaySuccess(String str) {
		UnityPlayer.UnitySendMessage(Constants.UNITY_OBJECT, "PaySuccess", str);
	}

	/** The game hands back the string it got from PaySuccess. */
	public static void DelOrderId(String str) {
		PayUtils.delOrderId(str);
	}
}

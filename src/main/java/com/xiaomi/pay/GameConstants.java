package com.xiaomi.pay;

public class GameConstants {
	/** The product ids the game passes to PaySDKUtils.Pay. */
	public static String[] cjbbs = { "gold_60", "gold_300", "no_ads" };
	/** The store's product code of the product at the same index of cjbbs. */
	public static String[] cjbbs2 = { "com.lorvoto.gold60", "com.lorvoto.gold300", "com.lorvoto.noads" };
}

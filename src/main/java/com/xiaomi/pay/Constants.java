package com.xiaomi.pay;

import com.xiaomi.SdkUtils.Account;

public class Constants {
	/** The game object that receives the plug-in's messages. */
	public static final String UNITY_OBJECT = "SdkManager";
	/** Filled by a successful login. */
	public static Account account;
}

package com.MyUtils;

/** The string the game gets for a paid order: product and order number, which it hands back to delete the order. */
public class StringUtils {
	private static final String SEPARATOR = "#";

	public static String createStr(String product, String orderNum) {
		return product + SEPARATOR + orderNum;
	}

	public static String getOrderNum(String str) {
		return str.substring(str.indexOf(SEPARATOR) + 1);
	}
}

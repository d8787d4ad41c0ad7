/*
 * Converts objects to and from JSON with one shared Gson instance, reading stored orders as
 * OrderInfo and order-status answers as ResponseBean.
 */
package com.MyUtils;

import com.google.gson.Gson;
import com.melroNo.ResponseBean;
import com.xiaomi.SdkUtils.OrderInfo;

public class JsonUtils {
	private static final Gson gson = new Gson();

	public static String ObjectToJson(Object object) {
		return gson.toJson(object);
	}

	public static OrderInfo JsonToOrderInfo(String json) {
		return gson.fromJson(json, OrderInfo.class);
	}

	public static ResponseBean jsonToObject(String json) {
		return gson.fromJson(json, ResponseBean.class);
	}
}

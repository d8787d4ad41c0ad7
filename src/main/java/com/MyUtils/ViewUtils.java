package com.MyUtils;

import android.content.Context;

import java.util.Arrays;

/** Looks resources up by name, so the plug-in code needs no R class. */
public class ViewUtils {

	public static int getLayout(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}

	/** The index of value in array, or -1. */
	public static int indexOf(String[] array, String value) {
		return Arrays.asList(array).indexOf(value);
	}
}

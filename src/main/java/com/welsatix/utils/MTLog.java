/*
 * Static wrappers over android.util.Log at fixed levels. String.valueOf turns a null message into
 * the text "null" before it reaches logcat.
 */
package com.welsatix.utils;

import android.util.Log;

/**
 * The effects engine's logger: forwards to logcat.
 */
public class MTLog {
	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, String.valueOf(msg), tr);
	}
}

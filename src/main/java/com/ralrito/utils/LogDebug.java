/*
 * Static logging wrappers over android.util.Log with a one-way switch: once SetDebug is called,
 * debug and info output stays on for the rest of the process.
 */
package com.ralrito.utils;

import android.util.Log;

/**
 * The engine's logger: forwards to logcat. Debug and info output is off until SetDebug() turns
 * it on; warnings and errors always go out.
 */
public class LogDebug {
	/**
	 * Volatile, so that a switch made on one thread is seen by logging on any other.
	 */
	private static volatile boolean s_debug = false;

	public static void SetDebug() {
		s_debug = true;
	}

	public static void d(String tag, String msg) {
		// String.valueOf passes a null message on as the text "null".
		if (s_debug) Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		if (s_debug) Log.i(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg, Throwable tr) {
		Log.w(tag, String.valueOf(msg), tr);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, String.valueOf(msg), tr);
	}
}

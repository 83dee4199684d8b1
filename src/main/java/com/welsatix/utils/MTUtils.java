/*
 * Static checks shared by the engine: non-empty strings, finite floats, rounding and clamping,
 * plus the process's Application as a context.
 */
package com.welsatix.utils;

import android.app.ActivityThread;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small helpers of the effects engine: the application context, string and number checks.
 */
public class MTUtils {

	/** The running application, as the framework knows it. */
	public static Context getContext() {
		return ActivityThread.currentApplication();
	}

	/** True for a string that is neither null nor empty. */
	public static boolean isValidString(String str) {
		return str != null && str.length() > 0;
	}

	/** True for a finite number (neither NaN nor infinite). */
	public static boolean isValidValue(float value) {
		return !Float.isNaN(value) && !Float.isInfinite(value);
	}

	/** The value rounded half-up to five decimals. */
	public static double formatDecimal5(float value) {
		if (!isValidValue(value)) return 0.0;
		// Float.toString gives the shortest decimal for the float, so 0.123456f rounds from
		// "0.123456" to 0.12346 and not from its longer binary expansion. NaN and infinities give
		// 0.0.
		return new BigDecimal(Float.toString(value)).setScale(5, RoundingMode.HALF_UP).doubleValue();
	}

	/** The value clamped to [min, max]. */
	public static Float limit(float value, float min, float max) {
		// When min exceeds max the result is min.
		return Math.max(min, Math.min(max, value));
	}
}

/*
 * Estimates download speed from the device's total received byte counter: the first call only
 * stores a baseline and returns -1. Later calls return the kilobytes received since the previous
 * call.
 */
package com.utils.base;

import android.net.TrafficStats;
import android.os.Build;

public class BaseNetSpeed {
	private static boolean m_flag = false;
	private static long m_preRate = -1;

	public static long getNetSpeed() {
		if (false == m_flag) {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
				m_preRate = TrafficStats.getTotalRxBytes();
			}

			m_flag = true;
		} else {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
				if (m_preRate > 0) {
					long now = TrafficStats.getTotalRxBytes();
					long speed = (now - m_preRate);
					m_preRate = now;
					// For example, 51200 bytes since the previous call gives 50; integer division
					// drops any remainder.
					return (speed / 1024);
				}
			}

		}
		// -1: no speed available
		return -1;
	}

}

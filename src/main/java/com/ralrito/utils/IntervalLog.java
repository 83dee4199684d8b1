/*
 * Drops info messages sent less than interval milliseconds after the last logged one or after
 * construction; the rest go to LogDebug.i.
 */
package com.ralrito.utils;

public class IntervalLog {
	private long m_lastTime = 0;
	private long m_interval = 0;

	public IntervalLog(long interval) {
		m_interval = interval;
		m_lastTime = System.currentTimeMillis();
	}

	public void Logi(String strTag, String strMsg) {
		long curTime = System.currentTimeMillis();
		if (curTime - m_lastTime >=m_interval) {
			LogDebug.i(strTag, strMsg);
			m_lastTime = curTime;
		}
	}
}

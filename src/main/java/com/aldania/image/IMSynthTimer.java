/*
 * Drives an IMSynthListen frame by frame at a fixed rate. setImgListen must come first, and begin
 * then reads the rate and duration from the listener. Each procFrame asks it to render the current
 * time and index, then advances the index and derives the time from it.
 */
package com.aldania.image;

import com.ralrito.utils.LogDebug;

// 默认每秒8帧
public  class IMSynthTimer
{
	private static final String TAG = "IMSynthTimer";
	
	private int m_frameRate; // 每秒8帧
	private int m_nCurrentIdx; // 记录索引
	private int m_nCurrentTime; // 记录当前时间
	private int m_nDuration;
	private IMSynthListen m_img_listen;

	public IMSynthTimer()
	{
		m_frameRate = 8;
		m_nCurrentIdx = 0;
		m_nCurrentTime = 0;
		m_nDuration = -1;
		m_img_listen = null;
	}

	public int begin()
	{
		if(m_img_listen == null)
		{
			return -1;
		}
		m_frameRate = m_img_listen.getFrameRate();
		// A rate of 0 would divide by zero in procFrame, so it is rejected here.
		if(m_frameRate <= 0)
		{
			LogDebug.e(TAG, "framerate <= 0 " + m_frameRate);
			return -1;
		}
		m_nDuration = m_img_listen.getDuration();
		LogDebug.i(TAG, "framerate " + m_frameRate + " duration " + m_nDuration);
		return 0;
	}
	public void release()
	{
		reset();
		LogDebug.i(TAG, "release");
	}

	public int getCurrentPosition()
	{
		return m_nCurrentTime;
	}
	public int getCurTime()
	{
		return m_nCurrentTime;
	}
	public int getFrameIdx()
	{
		return m_nCurrentIdx;
	}
	public int getDuration()
	{
		return m_nDuration;
	}

	public int getPreRendTime()
	{
		return m_nCurrentTime;
	}
	/**
	 * Resets both the index and m_nCurrentTime to the start.
	 */
	public void reset()
	{
		m_nCurrentIdx = 0;
		m_nCurrentTime = 0;
	}
	/*
	 * return
	 * 0: successed
	 * <0: failed
	 * 1: eof
	 */
	public int procFrame()
	{
		int ret;
		
		LogDebug.i(TAG, "proFrame currentIdx " + m_nCurrentIdx);
		// A duration of 0 or less disables this check, so frames never end.
		if((m_nCurrentTime >= m_nDuration)&&(m_nDuration > 0))
		{
			return 1;
		}
		
		ret = m_img_listen.procFrame(m_nCurrentTime, m_nCurrentIdx);
		if(ret < 0)
		{
			LogDebug.e(TAG, "proFrame err");
			return ret;
		}
		LogDebug.i(TAG, "20171018 proFrame render currentIdx " + m_nCurrentIdx  +  " time " +m_nCurrentTime);
		m_nCurrentIdx ++;
		// The time is derived from the index rather than added up, so it cannot drift; at 8 fps,
		// index 3 gives 375 ms.
		m_nCurrentTime = m_nCurrentIdx*1000/m_frameRate;
		return ret;
	}

	/*
	 * set listen
	 */
	public void setImgListen(IMSynthListen img_listen)
	{
		m_img_listen = img_listen;
	}
}

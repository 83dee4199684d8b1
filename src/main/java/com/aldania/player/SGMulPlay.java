/*
 * Adds a looping flag and a recording time to SGMulSegManager as stored values; only the getters
 * here read them.
 */
package com.aldania.player;

public class SGMulPlay extends SGMulSegManager
{

	private final static String TAG = "SGMulPlay";

	/**
	 * 循环标志
	 */
	private boolean m_bLooping = false;
	
	/**
	 * 录制时间
	 */
	private int m_nRecTime = 0;

	/** 
	 * 得到循环标识
	 */
	public boolean isLooping()
	{
		return m_bLooping;
	}


	public void setLooping(boolean mLooping)
	{
		this.m_bLooping = mLooping;
	}
	
	public int getRecTime()
	{
		return m_nRecTime;
	}

	public void setRecTime(int nRecTime)
	{
		this.m_nRecTime = nRecTime;
	}

}

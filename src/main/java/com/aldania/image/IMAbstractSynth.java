/*
 * Base class of empty defaults for a frame-by-frame image synth: every method returns 0 or false
 * or does nothing, so subclasses such as IMSynthDemo override only what they support.
 */
package com.aldania.image;

import android.graphics.SurfaceTexture;

public  class IMAbstractSynth
{
	private static final String TAG = "IMSynthDemo";
	
	/*
	 * 开始
	 */
	public int begin(String url)
	{
		return 0;
	}
	/*
	 * 释放
	 */
	public void release()
	{
		
	}
	/*
	 * 进行一帧的处理
	 */
	public int procFrame()
	{
		return 0;
	}
	/*
	 * 得到当前时间
	 */
	public int getCurrentPosition()
	{
		return 0;
	}
	/*
	 * 得到持续时间
	 */
	public int getDuration()
	{
		return 0;
	}
	/*
	 * 得到宽度
	 */
	public int getWidth()
	{
		return 0;
	}
	/*
	 * 得到高度
	 */
	public int getHeight()
	{
		return 0;
	}
	public int getPreRendTime()
	{
		return 0;
	}
	public void reset()
	{
		
	}
	public boolean isEOF()
	{
		// A subclass that keeps this default never reports end of stream.
		return false;
	}
	/**
	 * 设置纹理
	 * @param surfaceTexture
	 */
	public void setSurfaceTexture(SurfaceTexture surfaceTexture)
	{
		
	}

}

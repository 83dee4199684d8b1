/*
 * Declares the encoder calls, from setup and bitrate changes through encoding, end of stream and
 * release, as no-ops returning 0, null or nothing, for subclasses to override; getInputSurface and
 * get_vid_extra return null here.
 */
package com.hw.filter;

import android.view.Surface;

import com.interf.video_cap_interf;

import java.nio.ByteBuffer;

public class BaseEncoder {
	
	public int init()
	{
		return 0;
	}
	
	public void set_listen(video_cap_interf video_cap)
	{
		
	}
	
	public int adjust_bitrate(int bitrate)
	{
		return 0;
	}
	
	public int  tras_enc_param(int nWidth,int nHeight,int nBit,int nFrame,int nKey)
	{
		return 0;
	}
	
	public Surface getInputSurface()
	{
		return null;
	}
	
	public void start_record()
	{
		
	}
	
	public int encode()
	{
		return 0;
	}

	public int release()
	{
		return 0;
	}
	
	public int set_eof()
	{
		return 0;
	}
	
	public int get_width(){
		return 0;
	}
	
	public int get_height(){
		return 0;
	}
	
	public ByteBuffer get_vid_extra()
	{
		return null;
	}
}

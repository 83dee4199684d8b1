/*
 * Declares the decoder calls as no-ops that return 0, so subclasses override only the calls they
 * need.
 */
package com.hw.filter;

import android.view.Surface;

public class BaseDecoder {
	
	public int  tras_dec_info(int mine,int width,int height,int extra_size,int sps_size, int pps_size, int const_frame)
	{
		return 0;
	}
	
	public int create(Surface mSurface,DecodeCache cache)
	{
		return 0;		
	}
	
	public int decode()
	{
		return 0;
	}
	
	public long get_pts()
	{
		return 0;
	}
	
	public int release(){
		return 0;
	}

}

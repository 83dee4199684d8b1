package com.hw.filter;

import android.view.Surface;

/**
 * Every method is a no-op returning 0, 0L or nothing; subclasses override the ones they support.
 */
public class BaseDecoder {
	
	public int  tras_dec_info(int arg0,int arg1,int arg2,int arg3,int arg4, int arg5, int arg6)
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

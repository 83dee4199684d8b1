/*
 * Native encoder wrapper; the byte-array encode overload forwards to the private native encodex,
 * while the ByteBuffer overload is native directly.
 */
package com.ralrito.core;

import java.nio.ByteBuffer;

public class gifcodecEx {

	private static final String TAG = "gifcodec";
	
	public gifcodecEx()
	{
		
	}
	public native int init(String szpath,int w,int h,long vbitRata,int fps);
	public native int encode(ByteBuffer data,int w,int h,int type,long pts,int flag);
	private native int encodex(byte[] data,int w,int h,int type,long pts,int flag);
	public int encode(byte[] data,int w,int h,int type,long pts,int flag)
	{
		return encodex(data,w,h,type,pts,flag);
	}
	public native int seteof(int w,int h,long pts,int flag);
	public native int release();  
}

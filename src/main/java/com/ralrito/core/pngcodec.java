/*
 * Native decoder wrapper; init returns a long handle that each of the other methods takes, ending
 * with release.
 */
package com.ralrito.core;

import java.nio.ByteBuffer;

public class pngcodec {

	private static final String TAG = "pngcodec";

	public pngcodec()
	{

	}
	public native long init(String szpath);

	public native int width(long obj);

	public native int height(long obj);

	public native int decode(long obj,ByteBuffer data,int bitcount,int zorder);

	public native int release(long obj);
}

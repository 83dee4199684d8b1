/*
 * Declares only native methods that return media info as a string, write a thumbnail to a path, or
 * do both; all behavior lives in native code.
 */
package com.ralrito.core;

import java.nio.ByteBuffer;

public class MediaMsg
{
	private static final String TAG = "MediaMsg";

	public native String GetInfoAndThumb(String i_flv, String i_thumbpath, int i_pw, int i_ph, int i_o);

	public native String GetOnlyInfo(String i_flv);

	public native int GetOnlyThumb(String i_flv, String i_thumbpath, int i_pw, int i_ph, int i_o);

	public native int GetThumbFormEs(String i_szPath, int i_nSize, int i_nCount, ByteBuffer i_b1, int i_b1l, ByteBuffer i_b2, int i_b2l);
}

/*
 * Packs the library path, log settings and the device's Android SDK level into a JSON-style string
 * and passes it to the native BeginLoad call. Any exception or nonzero native result becomes -1.
 */
package com.ralrito.core;

import android.os.Build;

public class ConLoad
{
	private static final String TAG = "ConLoad";

	public int BeginContext(String i_szLibPath, int i_nLogStyle, String i_szLogFolder, int i_nLogCache)
	{
		int nVal = 0;

		try
		{
			String libPathEntry = "\"LIBPATH\":\"" + i_szLibPath + "\"";
			String logStyleEntry = "\"LOGSTYLE\":\"" + i_nLogStyle + "\"";
			String logPathEntry = "\"LOGPATH\":\"" + i_szLogFolder + "\"";
			String logCacheEntry = "\"LOGCACHE\":\"" + i_nLogCache + "\"";
			String sdkIntEntry = "\"SDKINT\":\"" + Build.VERSION.SDK_INT + "\"";
			// For example, path /lib, style 1, folder /log and cache 0 on SDK 29 give
			// {"LIBPATH":"/lib","LOGSTYLE":"1","LOGPATH":"/log","LOGCACHE":"0","SDKINT":"29"},
			// with every value, numbers included, written inside quotes.
			String szConf = "{" + libPathEntry + "," + logStyleEntry + "," + logPathEntry + "," + logCacheEntry + "," + sdkIntEntry + "}";
			
			nVal = BeginLoad(szConf);		//begin init
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return (-1);
		}

		if(0 != nVal)
		{
			return (-1);
		}

		return (0);
	}

	public native int BeginLoad(String i_szConf);		/// begin initial engine, config dvr log style, dvr log fold, dvr log cache

	public native int EndLoad();		/// end this engine
}

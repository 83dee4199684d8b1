package com.seldavel;

import android.os.Environment;

import com.ralrito.core.httpserver;

public class http_server 
{
	private static final String TAG = "http_server";
    
	private static String s_dir = Environment.getExternalStorageDirectory() + "/";
	private httpserver m_server = null;
	private String m_strIp = "127.0.0.1";
	private String m_strPort = "9000";
	private int m_rate_limit = 15000000;
	
	public void set_rate_limit(int rate)
	{
		m_rate_limit = rate;
	}
	
	public int start() 
	{
		int ret;
		
		m_server = new httpserver();
		if (m_server== null)
		{
			ret = -1;
		}
		else
		{
		    ret = m_server.start(s_dir, m_strIp, m_strPort, m_rate_limit );
		}
	
		return ret;
	}
	
	public int stop()
	{
		// start must have run first, since m_server is only assigned there.
		return this.m_server.stop();
	}
}

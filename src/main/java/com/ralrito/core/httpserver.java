/*
 * Declares native start and stop calls for a server given a root path, two addresses and a port.
 */
package com.ralrito.core;

public class httpserver {
	private static final String TAG = "ConLoad";
	
	public httpserver()
	{
		
	}
	/*
	 * @param	port 	port
	 */
	public native int start(String rootpath,String addr,String addr1,int port);

	public native int stop();
	
	
}

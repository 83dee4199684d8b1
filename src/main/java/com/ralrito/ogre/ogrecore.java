/*
 * Native methods for an engine drawing on an Android Surface: init binds assets and the Surface,
 * render draws, uninit tears down, and start and stop take a config string and screenshot format.
 */
package com.ralrito.ogre;

import android.content.res.AssetManager;
import android.view.Surface;

public class ogrecore {

	private static final String TAG = "ogrecore";
	
	/*
	 * description:initial opengles enviroment
	 * */
	public native void init(AssetManager as, Surface surface);
	
	/*
	 * description:unintial opengles enviroment
	 * */
	public native void uninit();
	
	/*
	 * description:render contents of surface
	 * */
	public native void render();
	
	public native void handleAction(int type, int pointerId, float x, float y);
	
	/**
	 * Parallel arrays with one PointerID, X and Y entry per pointer, where handleAction takes a
	 * single pointer.
	 */
	public native void handleActionMove(int action,
			                            int[] PointerID, 
			                            float[] X, 
			                            float[] Y);
	
	public native int  start(String reZip,String ogreRootCfg,int screenshotformat);
	public native int  stop(String ogreRootCfg,int screenshotformat);
}

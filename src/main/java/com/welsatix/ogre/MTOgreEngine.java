/*
 * Wraps the process-wide native render engine. A static block loads the RenderEngine library, and
 * every native entry point is static, so a window is addressed by its Surface and window id rather
 * than by an object. init passes the config name, asset manager and the window's surface and id to
 * nativeInit, with this object as the native listener that forwards notifications and message
 * requests to the MTOgreBaseListener. The other methods map one to one onto native calls for
 * window lifecycle, pause and resume, frame rendering and shutdown, and return the native code
 * unchanged.
 */
package com.welsatix.ogre;

import android.content.res.AssetManager;
import android.view.Surface;

import com.welsatix.base.MTWeakRef;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.utils.MTLog;

public class MTOgreEngine implements MTOgreNativeListener {

	private final static String TAG = "MTOgreEngine";

	static {

		// The library must load before any native method in this class can be called.
		try {
			System.loadLibrary("RenderEngine");
		} catch (Exception e) {
			MTLog.e(TAG, "loadLibrary failed");
		}

	}

	public void release() {

	}

	public int init(String jResConfigName, AssetManager assetManager, MTOgreRenderWindow pRenderWindow,
			MTOgreBaseListener listener, boolean bLinkMode) {

		// Only a weak reference to the asset manager is kept here; nativeInit receives the manager
		// itself.
		mWeakAssetManager = new MTWeakRef<AssetManager>(assetManager);
		
		// The listener is stored before nativeInit, so any notify made while init is running
		// already reaches it.
		m_Listener = listener;
		return MTOgreEngine.nativeInit(jResConfigName, assetManager, pRenderWindow.getSurface(),
				pRenderWindow.getWindowId(), this, bLinkMode);

	}

	public static String getVersion() {

		return MTOgreEngine.nativeVersion();
	}

	@Override
	public int onNativeNotify(int iNotify, int iVal, String jMsg) {

		MTLog.i(TAG, "onNativeNotify id:" + iNotify + ", value:" + iVal + ", desc:" + jMsg);
		if (m_Listener != null) {
			m_Listener.onNotify(iNotify, iVal, jMsg);
		}
		return 0;
	}

	@Override
	public String onNativeRequireMessage(String jInfo, int iLen) {

		if (m_Listener != null) {
			return m_Listener.onRequireMessage(jInfo, iLen);
		}
		return "";
	}

	/**
	 * Sends the error as notify id 4096 and returns the listener's reply, or 0 without a listener.
	 */
	private int onNotifyError(int iVal, String jMsg) {

		MTLog.e(TAG, "notify error, value:" + iVal + ", desc:" + jMsg);
		if (m_Listener != null) {
			return m_Listener.onNotify(4096, iVal, jMsg);
		}
		return 0;
	}

	public int createRenderWindow(MTOgreRenderWindow pRenderWnd) {

		return MTOgreEngine.nativeCreateRenderWindow(pRenderWnd.getSurface(), pRenderWnd.getWindowId());
	}

	public int destroyRenderWindow(MTOgreRenderWindow pRenderWnd) {

		return MTOgreEngine.nativeDestroyRenderWindow(pRenderWnd.getSurface(), pRenderWnd.getWindowId());
	}

	public int disableRenderWindow(MTOgreRenderWindow pRenderWnd) {

		// Only the window id is passed; no Surface is needed here.
		return MTOgreEngine.nativeDisableRenderWindow(pRenderWnd.getWindowId());
	}

	public int resetRenderWindow(MTOgreRenderWindow pRenderWnd) {

		return MTOgreEngine.nativeResetRenderWindow(pRenderWnd.getSurface(), pRenderWnd.getWindowId());
	}

	public int resume() {

		return MTOgreEngine.nativeResume();
	}

	public int pause() {
		return MTOgreEngine.nativePause();
	}

	/**
	 * iTime is passed to native code as given.
	 */
	public int renderOneFrame(long iTime) {

		return MTOgreEngine.nativeRenderOneFrame(iTime);
	}

	public int done() {
		return MTOgreEngine.nativeDone();
	}

	private MTWeakRef<AssetManager> mWeakAssetManager;

	private MTOgreBaseListener m_Listener;

	/**
	 * Touch input goes straight to native code through static methods and needs no engine
	 * instance.
	 */
	static public native int handleAction(int pointId, int iAction, float x, float y);
	static public native int handleActionMove(int iPointNum, int[] pointId, float x[], float y[]);
	public static native String nativeVersion();

	public static native int nativeInit(String jConfigFile, AssetManager assetMgr, Surface pSurface,
			int RenderWindow, MTOgreNativeListener nativeListener, boolean linkMode);

	public static native int nativeCreateRenderWindow(Surface pSurface, int RenderWindow);

	public static native int nativeDisableRenderWindow(int RenderWindow);

	public static native int nativeResetRenderWindow(Surface pSurface, int RenderWindow);

	public static native int nativeDestroyRenderWindow(Surface pSurface, int RenderWindow);

	public static native int nativeResume();
	public static native int nativePause();

	public static native int nativeRenderOneFrame(long iTime);

	public static native int nativeDone();

}

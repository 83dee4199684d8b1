/*
 * Drives a native doodle layer. Resources are described by MTResourceInfo objects, recorded in a
 * local MTResourceInfoHolder, serialized to a string and queued to nativeAddResInfo on the
 * MTOgreRender. Public calls return 0 once their task is queued, or -21 when there is no render or
 * the input is null or rejected. A native failure arrives later through onNotifyError as a 4096
 * notify. init registers this layer as the native listener so notifications and message requests
 * reach m_Listener, cancel and cancelAll queue native cancels, and stop ends with nativeDone
 * through runSyncTask.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.ogre.base.MTResourceInfo;
import com.welsatix.ogre.base.MTResourceInfoHolder;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

public class MTOgreDoodleLayer extends MTOgreBaseLayer implements MTOgreNativeListener {

	/**
	 * Notify ids from the native side; onNativeNotify forwards them to the listener unchanged.
	 */
	public final static int MT_OGRE_DOODLE_NOTIFY_INIT = 0x4031;
	public final static int MT_OGRE_DOODLE_NOTIFY_READY = 0x4032;
	public final static int MT_OGRE_DOODLE_NOTIFY_STOP = 0x4033;
	public final static int MT_OGRE_DOODLE_NOTIFY_DONE = 0x4034;
	public final static int MT_OGRE_DOODLE_NOTIFY_ADDONE = 0x4035;
	public final static int MT_OGRE_DOODLE_NOTIFY_TIPINFO = 0x4036;

	public MTOgreDoodleLayer(MTOgreRender pOgreRender) {
		super(pOgreRender);
	}

	private int onNotifyError(int iVal) {
		return onNotifyError(iVal, "");
	}

	/**
	 * Hands the whole holder to m_ResHolder.set and then sends every resource in it as one
	 * serialized string.
	 */
	public int addResInfo(MTResourceInfoHolder pResInfos) {
		MTLog.i(TAG, "addResInfos entry");
		if (m_OgreRender == null || pResInfos == null)
			return -21;

		m_ResHolder.set(pResInfos);
		return addResInfo( MTResourceInfoHolder.serialInfo(pResInfos));
	}

	
	public int cancel() {

		MTLog.i(TAG, "cancel entry");
		if (m_OgreRender == null)
			return -21;

		// A nonzero native result is reported to the listener through onNotifyError when the task
		// runs.
		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {

				int iRet = vmNativeCancel();
				if (iRet != 0) {
					onNotifyError(iRet);
				}
			}
		});
		return 0;
	}
	
	public int cancelAll() {

		MTLog.i(TAG, "cancelAll entry");
		if (m_OgreRender == null)
			return -21;

		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {

				int iRet = vmNativeCancelAll();
				if (iRet != 0) {
					onNotifyError(iRet);
				}
			}
		});
		return 0;
	}

	@Override
	public int doSettings(final String info) {

		MTLog.i(TAG, "setLayerInfo entry");
		if (m_OgreRender == null)
			return -21;

		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {

				int iRet = vmNativeDoSettings(info);
				if (iRet != 0) {
					// A failure here is only logged and never reaches the listener.
					MTLog.e(TAG, "stop err:" + iRet);
				}
			}
		});
		return 0;
	}

	@Override
	public void release() {
		super.release();
	}

	@Override
	public int init(String jLayerInfo, MTOgreRenderWindow pRenderWindow, MTOgreBaseListener listener) {
		MTLog.i(TAG, "init entry");
		if (m_OgreRender == null)
			return -21;
		super.init(jLayerInfo, pRenderWindow, listener);

		final int wndId = pRenderWindow.getWindowId();

		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {

				// Passing this layer as the native listener routes native callbacks to
				// onNativeNotify and onNativeRequireMessage; m_LayerId and m_InitInfo are read
				// when the task runs.
				int iRet = vmNativeInit( m_LayerId, m_InitInfo, MTOgreDoodleLayer.this, wndId);
				if (iRet != 0) {
					onNotifyError(iRet);
				}
			}
		});
		return 0;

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

		MTLog.i(TAG, "onNativeRequireMessage:" + jInfo + ", flags:" + iLen);
		if (m_Listener != null) {
			return m_Listener.onRequireMessage(jInfo, iLen);
		}
		return "";
	}

	@Override
	public int stop() {

		MTLog.i(TAG, "stop entry");
		if (m_OgreRender == null)
			return -21;
		super.stop();

		// nativeDone goes through runSyncTask, unlike the other operations, after the base stop
		// has run.
		m_OgreRender.runSyncTask(new Runnable() {
			public void run() {

				int iRet = vmNativeDone();
				if (iRet != 0) {
					MTLog.e(TAG, "stop err:" + iRet);
				}
			}
		});
		return 0;
	}

	/**
	 * These vm* methods forward straight to the static natives with this as the layer, and are
	 * called from the queued tasks.
	 */
	public int vmNativeAddResInfo(final String serialInfo) {
		return nativeAddResInfo(this, serialInfo);
	}
	public int vmNativeInit(final int layerId,final String jLayerInfo, MTOgreNativeListener pListener,final int iWndId) {
		return nativeInit(this, layerId,jLayerInfo, pListener, iWndId);
	}

	public int vmNativeDone() {
		return nativeDone(this);
	}

	public int vmNativeDoSettings(String info) {
		return nativeDoSettings(this, info);
	}

	public int vmNativeCancel() {
		return nativeCancel(this);
	}
	
	public int vmNativeCancelAll() {
		return nativeCancelAll(this);
	}

	private int onNotifyError(int iVal, String jMsg) {

		MTLog.e(TAG, "notify error, value:" + iVal + ", desc:" + jMsg);
		if (m_Listener != null) {
			return m_Listener.onNotify( 4096, iVal, jMsg);
		}
		return 0;
	}

	/**
	 * Appends the resource to m_ResHolder but sends a fresh holder holding only this one resource,
	 * so each call passes just the new entry to native code.
	 */
	public int addResInfo(MTResourceInfo pResInfo) {
		MTLog.i(TAG, "addResInfo entry");
		if (m_OgreRender == null || pResInfo == null)
			return -21;

		m_ResHolder.addResInfo(pResInfo);
		MTResourceInfoHolder holder = new MTResourceInfoHolder();
		holder.addResInfo(pResInfo);
		return addResInfo( MTResourceInfoHolder.serialInfo(holder));
	}

	/**
	 * Rejects a string that MTUtils.isValidString refuses; this overload sends the string as it is
	 * and does not touch m_ResHolder.
	 */
	public int addResInfo(final String serialInfo) {

		MTLog.i(TAG, "addResInfo entry, info:" + serialInfo);
		if (m_OgreRender == null || !MTUtils.isValidString(serialInfo))
			return -21;

		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {

				int iRet = vmNativeAddResInfo(serialInfo);
				if (iRet != 0) {
					onNotifyError(iRet);
				}
			}
		});

		MTLog.i(TAG, "addResInfo end");

		return 0;
	}
	
	/**
	 * A local record of the resources passed to the two object-based addResInfo overloads.
	 */
	private MTResourceInfoHolder m_ResHolder = new MTResourceInfoHolder();

	public static native int nativeAddResInfo(MTOgreDoodleLayer layer, String serialInfo);
	public static native int nativeCancel(MTOgreDoodleLayer layer);
	public static native int nativeCancelAll(MTOgreDoodleLayer layer);
	public static native int nativeDoSettings(MTOgreDoodleLayer layer, String info);
	public static native int nativeDone(MTOgreDoodleLayer layer);
	public static native int nativeInit(MTOgreDoodleLayer layer, int layerId, String jLayerInfo, MTOgreNativeListener pListener, int iWndId);
	private final static String TAG = "MTOgreDoodleLayer";
}

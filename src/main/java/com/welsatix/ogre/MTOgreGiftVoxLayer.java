/*
 * Bridges a native gift-vox layer to Java. Each public call checks that a render is present,
 * queues the matching native call as a task on that render, and returns 0 at once, or -21 when the
 * render is null. Native results never reach the caller directly: init failures go to the listener
 * as notify id 4096, while activeVox and stop failures are only logged. The native side calls back
 * through onNativeNotify and onNativeRequireMessage, and both forward to the listener.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.utils.MTLog;

public class MTOgreGiftVoxLayer extends MTOgreBaseLayer implements MTOgreNativeListener {
	private final static String TAG = "MTOgreGiftVoxJavaLayer"; 
	public static native int nativeInit(MTOgreGiftVoxLayer instance, int LayerId, String sLayerInitInfo, MTOgreNativeListener listener, int iWndId);
	public static native int nativeActiveVox(MTOgreGiftVoxLayer instance, int i_nFqVal);
	public static native int nativeDone(MTOgreGiftVoxLayer instance);
	
	/**
	 * Notify ids start at 0x40B0, so INIT is 0x40B1 (16561) and TIPINFO is 0x40B5. onNativeNotify
	 * passes them on unchanged.
	 */
	public static final int MT_OGRE_VOX_NOTIFY_INIT = 	0x40B0 + 1;
	public static final int MT_OGRE_VOX_NOTIFY_DONE = 	0x40B0 + 2;
	public static final int MT_OGRE_VOX_NOTIFY_READY =  0x40B0 + 3;
	public static final int MT_OGRE_VOX_NOTIFY_ADDONE = 0x40B0 + 4;
    public static final int MT_OGRE_VOX_NOTIFY_TIPINFO =0x40B0 + 5;
	
	public MTOgreGiftVoxLayer(MTOgreRender render){
		super(render);
	}
	
	/**
	 * These wrappers pass this layer as the native instance. They are called from inside the
	 * queued render tasks rather than directly by callers.
	 */
	public int vmNativeInit(int LayerId, String sLayerInitInfo, MTOgreNativeListener listener, int iWndId){
		return nativeInit(this, LayerId, sLayerInitInfo, listener, iWndId);
	}
	
	public int vmNativeActiveVox(int i_nFqVal){
		return nativeActiveVox(this, i_nFqVal);
	}
	
	public int vmNativeDone(){
		return nativeDone(this);
	}
	
	@Override
	public int init(String sVoxPath, MTOgreRenderWindow wnd, MTOgreBaseListener listener){
		MTLog.i(TAG, "init entry");
		if(m_OgreRender == null) return -21;
		
		super.init(sVoxPath, wnd, listener);
		
		// wnd must not be null. Its id is read here and captured for the task, while m_LayerId and
		// m_InitInfo are read only when the task runs, after super.init.
		final int wndId = wnd.getWindowId();
		m_OgreRender.runAsyncTask(new Runnable(){
			@Override
			public void run(){
				int ret = vmNativeInit(m_LayerId, m_InitInfo, MTOgreGiftVoxLayer.this, wndId);
				if(ret != 0){
					onNotifyError(ret);
				}
			}});
		
		return 0;
	}
	
	public int activeVox(final int i_nFqVal){
		if(m_OgreRender == null) return -21;
		m_OgreRender.runAsyncTask(new Runnable(){
			@Override
			public void run(){
				// A nonzero result is only logged. The caller has already received 0 and the
				// listener hears nothing.
				int ret = vmNativeActiveVox(i_nFqVal);
				if(ret != 0){
					MTLog.e(TAG, "nativeActiveVox err:"+ret);
				}
			}});
		return 0;
	}
	
	@Override
	public int stop(){
		MTLog.i(TAG, "stop entry");
		if(m_OgreRender == null) return -21;
		
		super.stop();
		
		m_OgreRender.runSyncTask(new Runnable(){
			@Override
			public void run(){
				// This runs after super.stop has returned. A nonzero native result is logged, and
				// stop still returns 0.
				int ret = vmNativeDone();
				if(ret != 0){
					MTLog.e(TAG, "stop err:"+ret);
				}
			}});
		
		return 0;
	}
	
	@Override
	public void release(){
		super.release();
	}
	
	@Override
	public int onNativeNotify(int notifyId, int value, String desc){
		MTLog.i(TAG, "native notify id:"+notifyId+", value:"+value+", desc:"+desc);
		
		// The listener's return value is dropped, so native always gets 0 back.
		if(m_Listener != null){
			m_Listener.onNotify(notifyId, value, desc);
		}
		
		return 0;
	}
	
	@Override
	public String onNativeRequireMessage(String info, int varId){
		MTLog.i(TAG, "onNativeRequireMessage:"+info+", flags:"+varId);
		
		if(m_Listener != null){
			return m_Listener.onRequireMessage(info, varId);
		}
		// With no listener, native requests get an empty string.
		return "";
	}
	
	//some help function
	private int onNotifyError(int error, String desc){
		MTLog.e(TAG, "notify error, value:"+error+", desc:"+desc);

		if(m_Listener != null){
			// Errors use the fixed id 4096 with the native code as the value. The listener's
			// result is passed back, or 0 when there is no listener.
			return m_Listener.onNotify(4096, error, desc);
		}
		return 0;
	}
	private int onNotifyError(int error){
		return onNotifyError(error, "");
	}
}

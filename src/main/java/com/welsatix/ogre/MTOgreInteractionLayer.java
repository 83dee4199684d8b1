/*
 * Wraps a native interaction layer that has only init, settings and teardown. Each public call
 * checks for a render, queues the native call as a render task, and returns 0 at once, or -21 with
 * no render. Init failures are reported to the listener as notify id 4096, while settings and stop
 * failures only go to the log. Native notifications and message requests come back through
 * onNativeNotify and onNativeRequireMessage and are relayed to the listener.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.utils.MTLog;

public class MTOgreInteractionLayer extends MTOgreBaseLayer implements MTOgreNativeListener {
	private final static String TAG = "MTOgreInteractionLayer";
	public static native int nativeInit(MTOgreInteractionLayer instance, int LayerId, String sLayerInitInfo, MTOgreNativeListener listener, int iWndId);
	public static native int nativeDoSettings(MTOgreInteractionLayer instance, String sSettingString);
	public static native int nativeDone(MTOgreInteractionLayer instance);
	
	/**
	 * Ids are 0x4080 plus 1 to 5, so READY, for example, is 0x4083 (16515).
	 */
	public static final int MT_OGRE_INTERACTION_NOTIFY_INIT = 	0x4080 + 1;
	public static final int MT_OGRE_INTERACTION_NOTIFY_DONE = 	0x4080 + 2;
	public static final int MT_OGRE_INTERACTION_NOTIFY_READY =  0x4080 + 3;
	public static final int MT_OGRE_INTERACTION_NOTIFY_ADDONE = 0x4080 + 4;
    public static final int MT_OGRE_INTERACTION_NOTIFY_TIPINFO =0x4080 + 5;
	
	public MTOgreInteractionLayer(MTOgreRender render){
		super(render);
	}
	
	public int vmNativeInit(int LayerId, String sLayerInitInfo, MTOgreNativeListener listener, int iWndId) {
		return nativeInit(this, LayerId, sLayerInitInfo, listener, iWndId);
	}
	
	public int vmNativeDoSettings(String info){
		return nativeDoSettings(this, info);
	}
	
	public int vmNativeDone(){
		return nativeDone(this);
	}
	
	@Override
	public int init(String sLayerInitInfo, MTOgreRenderWindow wnd, MTOgreBaseListener listener) {
		MTLog.i(TAG, "init entry");
		if(m_OgreRender == null) return -21;
		
		super.init(sLayerInitInfo, wnd, listener);
		
		// wnd must not be null. Its id is taken now, but m_LayerId and m_InitInfo are read when
		// the queued task runs.
		final int wndId = wnd.getWindowId();
    	m_OgreRender.runAsyncTask(new Runnable(){
			@Override
			public void run(){
				int ret = vmNativeInit(m_LayerId, m_InitInfo, MTOgreInteractionLayer.this, wndId);
				if(ret != 0){
					onNotifyError(ret);
				}
			}});

    	
		return 0;
	}
	
	@Override
	public int doSettings(final String info){
		MTLog.i(TAG, "setLayerInfo entry");
		if(m_OgreRender == null) return -21;
		
		m_OgreRender.runAsyncTask(new Runnable(){
			@Override
			public void run(){
				int ret = vmNativeDoSettings(info);
				if(ret != 0){
					// A failure is only logged, because the caller has already received 0.
					MTLog.e(TAG, "stop err:"+ret);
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
				// This runs after super.stop. The native result is logged only and does not change
				// the 0 returned.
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
		
		if(m_Listener != null){
			// The listener's own return value is ignored, so native always gets 0 back.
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
		// Native receives an empty string when no listener is set.
		return "";
	}
	
	//some help function
	private int onNotifyError(int error, String desc){
		MTLog.e(TAG, "notify error, value:"+error+", desc:"+desc);

		if(m_Listener != null){
			// Errors share the fixed id 4096 with the native code as the value. The listener's
			// result is returned, or 0 without a listener.
			return m_Listener.onNotify(4096, error, desc);
		}
		return 0;
	}
	private int onNotifyError(int error){
		return onNotifyError(error, "");
	}
}

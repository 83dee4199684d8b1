/*
 * Connects a native layer that is fed resource descriptions. Init and each added resource are
 * queued as native calls on the render, and every public call returns 0 at once, or -21 when the
 * render or argument is missing. Resources are mirrored in m_ResHolder. The holder and
 * single-resource overloads serialize to a string and hand it to the string overload, which alone
 * queues the native call. Native failures of init and add reach the listener as notify id 4096,
 * stop failures are only logged, and native callbacks are relayed to the listener.
 */
package com.welsatix.ogre;

import com.welsatix.cocos2dx.base.MTLayerResHolder;
import com.welsatix.cocos2dx.base.MTLayerResourceInfo;
import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

public class MTOgrePULayer extends MTOgreBaseLayer implements MTOgreNativeListener {
	private final static String TAG = "MTOgrePULayer";
	
	public static native int nativeInit(MTOgrePULayer instance, int LayerId, String sLayerInitInfo, MTOgreNativeListener listener, int iWndId);
	public static native int nativeAddResInfo(MTOgrePULayer instance, String sResInfo);
	public static native int nativeDone(MTOgrePULayer instance);
	
	/**
	 * Ids run from 0x4011 (INIT) to 0x4015 (TIPINFO).
	 */
	public static final int MT_OGREPU_NOTIFY_INIT = 	0x4010 + 1;
	public static final int MT_OGREPU_NOTIFY_DONE = 	0x4010 + 2;
	public static final int MT_OGREPU_NOTIFY_READY =    0x4010 + 3;
	public static final int MT_OGREPU_NOTIFY_ADDONE =   0x4010 + 4;
    public static final int MT_OGREPU_NOTIFY_TIPINFO = 0x4010 + 5;
    
    /**
     * Holds the resources sent so far. The holder overload replaces its contents and the
     * single-resource overload appends to resbeans.
     */
    private MTLayerResHolder m_ResHolder = new MTLayerResHolder();
	
	public MTOgrePULayer(MTOgreRender render){
		super(render);
	}
	
	public int vmNativeInit(int LayerId, String sLayerInitInfo, MTOgreNativeListener listener, int iWndId) {
		return nativeInit(this, LayerId, sLayerInitInfo, listener, iWndId);
	}
	
	public int vmNativeAddResInfo(String sResInfo){
		return nativeAddResInfo(this, sResInfo);
	}
	
	public int vmNativeDone(){
		return nativeDone(this);
	}
	
	@Override
	public int init(String sLayerInitInfo, MTOgreRenderWindow wnd, MTOgreBaseListener listener) {
		MTLog.i(TAG, "init entry");
		if(m_OgreRender == null) return -21;
		
		super.init(sLayerInitInfo, wnd, listener);
		
		// wnd must not be null. Its id is captured now, while m_LayerId and m_InitInfo are read
		// when the task runs.
		final int wndId = wnd.getWindowId();
    	m_OgreRender.runAsyncTask(new Runnable(){
			@Override
			public void run(){
				int ret = vmNativeInit(m_LayerId, m_InitInfo, MTOgrePULayer.this, wndId);
				if(ret != 0){
					onNotifyError(ret);
				}
			}});

    	
		return 0;
	}
	
	public int addResInfo(MTLayerResHolder resInfoHolder){
		MTLog.i(TAG, "addResInfos entry");
		if(m_OgreRender == null || resInfoHolder == null) return -21;
		
		// The whole local holder is serialized after set, so native receives the replaced list as
		// one string.
		m_ResHolder.set(resInfoHolder);
		return addResInfo(MTLayerResHolder.serialInfo(m_ResHolder));
	}

	public int addResInfo(MTLayerResourceInfo resInfo){
		MTLog.i(TAG, "addResInfo entry");
		if(m_OgreRender == null || resInfo == null) return -21;
		// Appends locally, then serializes only this resource, so native gets just the new entry.
		m_ResHolder.resbeans.add(resInfo);
		
		return addResInfo(MTLayerResourceInfo.serialInfo(resInfo));
	}

	public int addResInfo(final String sResInfo){
		MTLog.i(TAG, "addResInfo entry, info:" + sResInfo);
		
		// Returns -21 when the render is null or MTUtils.isValidString rejects the string. By
		// then, the object overloads have already updated m_ResHolder.
		if(m_OgreRender == null || false == MTUtils.isValidString(sResInfo)) return -21;
		
		m_OgreRender.runAsyncTask(new Runnable(){
			@Override
			public void run(){
				int ret = vmNativeAddResInfo(sResInfo);
				if(ret != 0){
					onNotifyError(ret);
				}
			}});
	
		MTLog.i(TAG, "addResInfo end");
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
				// This runs after super.stop. A nonzero result is logged, and stop still returns
				// 0.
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
			// The listener's result is dropped, so native always gets 0.
			m_Listener.onNotify(notifyId, value, desc);
		}
		
		return 0;
	}
	
	@Override
	public String onNativeRequireMessage(String info, int varId){
		MTLog.i(TAG, "onNativeRequireMessage:"+info+", flags:"+varId);
		
		if(m_Listener != null){
			// The listener's reply goes back to native unchanged. Without a listener, native gets
			// an empty string.
			return m_Listener.onRequireMessage(info, varId);
		}
		return "";
	}
	
	//some help function
	private int onNotifyError(int error, String desc){
		MTLog.e(TAG, "notify error, value:"+error+", desc:"+desc);

		if(m_Listener != null){
			// Errors are sent under the fixed id 4096 with the native code as the value. The
			// listener's result is returned, or 0 when none is set.
			return m_Listener.onNotify(4096, error, desc);
		}
		return 0;
	}
	private int onNotifyError(int error){
		return onNotifyError(error, "");
	}
}

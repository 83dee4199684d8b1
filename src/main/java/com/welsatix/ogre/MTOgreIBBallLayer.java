/*
 * Drives a native layer that takes settings and resource descriptions as strings. Every public
 * call checks for a render, queues the matching native call as a render task, and returns 0 at
 * once, or -21 when the render or an argument is missing. Resource objects are kept in m_ResHolder
 * and serialized before queuing, so both object overloads of addResInfo funnel into the string
 * overload. Init, add and cancel failures reach the listener as notify id 4096, while settings and
 * stop failures are only logged. Native callbacks arrive through onNativeNotify and
 * onNativeRequireMessage and are forwarded to the listener.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.ogre.base.MTResourceInfo;
import com.welsatix.ogre.base.MTResourceInfoHolder;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

public class MTOgreIBBallLayer extends MTOgreBaseLayer implements MTOgreNativeListener {
	private final static String TAG = "MTOgreIBBallLayer";
	public static native int nativeInit(MTOgreIBBallLayer instance, int LayerId, String sLayerInitInfo, MTOgreNativeListener listener, int iWndId);
	public static native int nativeDoSettings(MTOgreIBBallLayer instance, String sSettingString);
	public static native int nativeAddResInfo(MTOgreIBBallLayer instance, String sResInfo);
	public static native int nativeDelResInfos(MTOgreIBBallLayer instance); 						 // del all resource
	public static native int nativeDone(MTOgreIBBallLayer instance);
	
	/**
	 * Ids are 0x4100 plus an offset and are declared out of order: READY is 0x4102, STOP is 0x4103
	 * and DONE is 0x4104.
	 */
	public static final int MT_OGRE_IBBALL_NOTIFY_INIT = 	0x4100 + 1;
	public static final int MT_OGRE_IBBALL_NOTIFY_STOP =    0x4100 + 3;
	public static final int MT_OGRE_IBBALL_NOTIFY_DONE = 	0x4100 + 4;
	public static final int MT_OGRE_IBBALL_NOTIFY_READY =  0x4100 + 2;
	public static final int MT_OGRE_IBBALL_NOTIFY_ADDONE = 0x4100 + 5;
    public static final int MT_OGRE_IBBALL_NOTIFY_TIPINFO =0x4100 + 6;
    
    /**
     * This is the Java-side copy of the resources handed over. The holder overload replaces it,
     * the single-info overload appends to it, and cancelAll leaves it as is.
     */
    private MTResourceInfoHolder m_ResHolder = new MTResourceInfoHolder();
	
	public MTOgreIBBallLayer(MTOgreRender render){
		super(render);
	}
	
	public int vmNativeInit(int LayerId, String sLayerInitInfo, MTOgreNativeListener listener, int iWndId) {
		return nativeInit(this, LayerId, sLayerInitInfo, listener, iWndId);
	}
	
	public int vmNativeDoSettings(String info){
		return nativeDoSettings(this, info);
	}
	
	public int vmNativeAddResInfo(String sResInfo){
		return nativeAddResInfo(this, sResInfo);
	}
	
	public int vmNativeCancelAll(){
		return nativeDelResInfos(this);
	}
	
	public int vmNativeDone(){
		return nativeDone(this);
	}
	
	@Override
	public int init(String sLayerInitInfo, MTOgreRenderWindow wnd, MTOgreBaseListener listener) {
		MTLog.i(TAG, "init entry");
		if(m_OgreRender == null) return -21;
		
		super.init(sLayerInitInfo, wnd, listener);
		
		final int wndId = wnd.getWindowId();
    	m_OgreRender.runAsyncTask(new Runnable(){
			@Override
			public void run(){
				// m_LayerId and m_InitInfo are read when the task runs, not when init is called.
				int ret = vmNativeInit(m_LayerId, m_InitInfo, MTOgreIBBallLayer.this, wndId);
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
				// Settings failures are logged only and never sent to the listener.
				int ret = vmNativeDoSettings(info);
				if(ret != 0){
					MTLog.e(TAG, "stop err:"+ret);
				}
			}});
		return 0;
	}
    
	public int addResInfo(MTResourceInfoHolder resInfoHolder){
		MTLog.i(TAG, "addResInfos entry");
		if(m_OgreRender == null || resInfoHolder == null) return -21;
		
		// The local copy is replaced before the serialized string is checked. It therefore changes
		// even when the string overload then returns -21.
		m_ResHolder.set(resInfoHolder);
		return addResInfo(MTResourceInfoHolder.serialInfo(resInfoHolder));
	}
	public int addResInfo(MTResourceInfo resInfo){
		MTLog.i(TAG, "addResInfo entry");
		if(m_OgreRender == null || resInfo == null) return -21;
		m_ResHolder.addResInfo(resInfo);
		// A fresh one-item holder serializes only this info, so native receives the new entry
		// rather than the whole accumulated list.
		MTResourceInfoHolder resInfoHolder = new MTResourceInfoHolder();
		resInfoHolder.addResInfo(resInfo);
		return addResInfo(MTResourceInfoHolder.serialInfo(resInfoHolder));
	}
	public int addResInfo(final String sResInfo){
		MTLog.i(TAG, "addResInfo entry, info:" + sResInfo);
		
		// A null render and a string rejected by MTUtils.isValidString both give -21, and nothing
		// is queued in either case.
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
	
	public int cancelAll(){
		MTLog.i(TAG, "cancelAll entry");
		if(m_OgreRender == null) return -21;
		
		m_OgreRender.runAsyncTask(new Runnable(){
			@Override
			public void run(){
				// Asks native to drop all of its resources. A failure goes to the listener as id
				// 4096.
				int ret = vmNativeCancelAll();
				if(ret != 0){
					onNotifyError(ret);
				}
			}});
		
		return 0;
	}
	
	@Override
	public int stop(){
		MTLog.i(TAG, "stop entry");
		if(m_OgreRender == null) return -21;
		
		super.stop();
		
		// This runs after super.stop. A nonzero native result is logged, and stop still returns 0.
		m_OgreRender.runSyncTask(new Runnable(){
			@Override
			public void run(){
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
		MTLog.i(TAG, "onNativeNotify id:"+notifyId+", value:"+value+", desc:"+desc);
		
		if(m_Listener != null){
			m_Listener.onNotify(notifyId, value, desc);
		}
		
		return 0;
	}
	
	@Override
	public String onNativeRequireMessage(String info, int varId){
		MTLog.i(TAG, "onNativeRequireMessage:"+info+", flags:"+varId);
		
		if(m_Listener != null){
			// The listener's reply is returned to native as is. With no listener the reply is an
			// empty string.
			return m_Listener.onRequireMessage(info, varId);
		}
		return "";
	}
	
	//some help function
	private int onNotifyError(int error, String desc){
		MTLog.e(TAG, "notify error, value:"+error+", desc:"+desc);

		if(m_Listener != null){
			// Errors use the fixed id 4096 with the native code as the value and an empty desc
			// from the one-argument overload.
			return m_Listener.onNotify(4096, error, desc);
		}
		return 0;
	}
	private int onNotifyError(int error){
		return onNotifyError(error, "");
	}
}

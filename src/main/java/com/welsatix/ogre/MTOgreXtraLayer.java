/*
 * Bridges one renderer layer to native code. Public calls check the renderer and input on the
 * caller thread and return -21 on failure. Otherwise they queue the static native call on the
 * renderer's task runner and return 0 at once, and a non-zero native result is reported later
 * through onNotifyError. Native code calls back into onNativeNotify and onNativeRequireMessage,
 * which forward to m_Listener, while stop finishes the native side through runSyncTask.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.ogre.base.MTResourceInfo;
import com.welsatix.ogre.base.MTResourceInfoHolder;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

public class MTOgreXtraLayer extends MTOgreBaseLayer implements MTOgreNativeListener {
	private static final String TAG = "MTOgreXtraLayer";
	/**
	 * Keeps every resource info passed in, while each call sends native code only what it was
	 * given.
	 */
	private MTResourceInfoHolder m_ResHolder = new MTResourceInfoHolder();

	public static final int MT_OGRE_XTRA_NOTIFY_INIT		= 0x4201;
	public static final int MT_OGRE_XTRA_NOTIFY_READY		= 0x4202;
	public static final int MT_OGRE_XTRA_NOTIFY_STOP		= 0x4203;
	
	public static final int MT_OGRE_XTRA_NOTIFY_DONE		= 0x4204;
	public static final int MT_OGRE_XTRA_NOTIFY_ADDONE		= 0x4205;
	public static final int MT_OGRE_XTRA_NOTIFY_TIPINFO		= 0x4206;
	
    public MTOgreXtraLayer(MTOgreRender render) {
        super(render);
    }

    /**
     * Replaces the kept holder with active_info, then sends the whole holder, serialized, through
     * the string overload; -21 if the renderer or holder is null.
     */
    public int addResInfo(MTResourceInfoHolder active_info) {
    	MTLog.i(TAG, "addResInfos entry");
    	if ((m_OgreRender == null) || (active_info == null)) return -21;  
    	m_ResHolder.set(active_info);
    	return addResInfo(MTResourceInfoHolder.serialInfo(active_info));
    }
    
    /**
     * Appends to the kept holder but wraps only ogre_info in a fresh holder for sending, so native
     * code gets just the new item.
     */
    public int addResInfo(MTResourceInfo ogre_info) {
        MTLog.i(TAG, "addResInfo entry");
        if ((m_OgreRender == null) || (ogre_info == null)) return -21;
        m_ResHolder.addResInfo(ogre_info);
        MTResourceInfoHolder active_info=new MTResourceInfoHolder();
        active_info.addResInfo(ogre_info);
        return addResInfo(MTResourceInfoHolder.serialInfo(active_info));
    }
    
    /**
     * A return of 0 only means the task was queued; a native error reaches the listener later
     * through onNotifyError.
     */
    public int addResInfo(final String ogre_info) {
        MTLog.i(TAG, "addResInfo entry, info:" + ogre_info);
        if ((m_OgreRender == null) || !MTUtils.isValidString(ogre_info)) return -21;

        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                int error_code = vmNativeAddResInfo(ogre_info);
                if (error_code != 0) onNotifyError(error_code);
            }
        });
        MTLog.i(TAG, "addResInfo end");
        return 0;
    }


    
    /**
     * Queues nativeDelResInfos; the kept m_ResHolder is not cleared here.
     */
    public int cancelAll() {
    	MTLog.i(TAG, "cancelAll entry");
        if (m_OgreRender == null) return -21;

        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                int error_code = vmNativeCancelAll();
                if (error_code != 0) onNotifyError(error_code);
            }
        });
        return 0;
    }
    
    
    @Override
    public int init(final String initInfo, MTOgreRenderWindow rd_wnd, final MTOgreBaseListener listener) {
        MTLog.i(TAG, "init entry");
        if (m_OgreRender == null) return -21;
        
        super.init(initInfo, rd_wnd, listener);
        // Read now, on the calling thread, so the task does not touch rd_wnd.
        final int wnd_id = rd_wnd.getWindowId();
        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                int error_code = vmNativeInit(m_LayerId, m_InitInfo, MTOgreXtraLayer.this, wnd_id);
                if (error_code != 0) onNotifyError(error_code);
            }
        });
        return 0;
    }
    
    @Override
    public void release() {
        super.release();
    }

    @Override
    public int doSettings(final String settingInfo) {
        MTLog.i(TAG, "setLayerInfo entry");
        if (m_OgreRender == null) return -21;

        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                int error_code = vmNativeDoSettings(settingInfo);
                if (error_code != 0) {
                	MTLog.e(TAG, "stop err:"+error_code);
                }
            }
        });
        return 0;
    }

    @Override
    public int onNativeNotify(int layer_id, int message, String consoleInfo) {
        MTLog.i(TAG, "onNativeNotify id:" + layer_id + ", value:" + message + ", desc:" + consoleInfo);
        
        if (m_Listener != null) {
            m_Listener.onNotify(layer_id, message, consoleInfo);
        }
        return 0;
    }

    @Override
    public String onNativeRequireMessage(String msgType, int msgID) {
        MTLog.i(TAG, "onNativeRequireMessage:" + msgType+", flags:"+msgID);
        String ntfyInfo = "";
        if (m_Listener != null) {
            ntfyInfo = m_Listener.onRequireMessage(msgType, msgID);
        }
        return ntfyInfo;
    }
    
    @Override
    public int stop() {
        MTLog.i(TAG, "stop entry");
        if (m_OgreRender == null) return -21;
        super.stop();
        
        m_OgreRender.runSyncTask(new Runnable() {
            @Override
            public void run() {
                int error_code = vmNativeDone();
                if (error_code != 0) {
                	MTLog.e(TAG, "stop err:"+error_code);
                }
            }
        });
        return 0;
    }
    
    /**
     * Sends native errors to the listener as EM_MT_NTFY_Error with the code as value; returns the
     * listener's result, or 0 when there is none.
     */
    private int onNotifyError(int error) { return onNotifyError(error, "");}
    private int onNotifyError(int error, String msg) {
        MTLog.e(TAG, "notify error, value:" + error + ", desc:" + msg);

        int ret = 0;
        if (m_Listener != null) {
            ret = m_Listener.onNotify(MTOgreUtils.EM_MT_NTFY_Error, error, msg);
        }
        return ret;
    }

    /**
     * Each wrapper passes this layer as receiver to the matching static native method;
     * vmNativeCancelAll maps to nativeDelResInfos and vmNativeDone to nativeDone.
     */
    public int vmNativeInit(int layer_id, String init_info, MTOgreNativeListener nativeListener, int wnd_id) {
        return MTOgreXtraLayer.nativeInit(this, layer_id, init_info,nativeListener, wnd_id);
    } 
    public int vmNativeDoSettings(String setting_info) {
        return MTOgreXtraLayer.nativeDoSettings(this,setting_info);
    }
    public int vmNativeAddResInfo(String res_info) {
        return MTOgreXtraLayer.nativeAddResInfo(this,res_info);
    }
    public int vmNativeCancelAll() {
        return MTOgreXtraLayer.nativeDelResInfos(this);
    }
    public int vmNativeDone() {
        return MTOgreXtraLayer.nativeDone(this);
    }
   
    public static native int nativeAddResInfo(MTOgreXtraLayer receiver, String res_info);
    public static native int nativeDelResInfos(MTOgreXtraLayer receiver);

    public static native int nativeInit(MTOgreXtraLayer receiver, int layer_id,String init_info, MTOgreNativeListener nativeListener,int wnd_id);
    public static native int nativeDoSettings(MTOgreXtraLayer receiver,String setting_info);

    public static native int nativeDone(MTOgreXtraLayer receiebackr);
}

/*
 * Drives a native physics layer from Java and relays the native side's callbacks to a listener.
 * init queues the native init with runAsyncTask and returns 0 at once, so a native failure reaches
 * the listener through onNotifyError and not through the return value. The layer passes itself to
 * the native side as the listener, so native events come back through onNativeNotify and
 * onNativeRequireMessage. stop calls super.stop and then queues nativeDone through runSyncTask.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.utils.MTLog;

public class MTOgrePhysicLayer extends MTOgreBaseLayer implements MTOgreNativeListener{
    /**
     * These are consecutive notification codes for this layer, but onNativeNotify forwards any
     * type the native side sends without checking it against them.
     */
    public static final int MT_OGRE_PHYSIC_NOTIFY_INIT = 16497;
    public static final int MT_OGRE_PHYSIC_NOTIFY_DONE = 16498;
    public static final int MT_OGRE_PHYSIC_NOTIFY_READY = 16499;
    public static final int MT_OGRE_PHYSIC_NOTIFY_ADDONE = 16500;
    public static final int MT_OGRE_PHYSIC_NOTIFY_TIPINFO = 16501;

    private static final String TAG = "MTOgrePhysicLayer";
    public MTOgrePhysicLayer(MTOgreRender render) {
        super(render);
    }
    @Override
    public int init(String info, final MTOgreRenderWindow window, MTOgreBaseListener listener){
        MTLog.i(TAG, "init entry");
        // Without a render there is no queue to run native work on, so init returns -21 before
        // super.init runs.
        if (m_OgreRender == null) {
            return -21;
        }
        super.init(info,window,listener);
        // The window id is read now, on the caller's thread, so the queued task needs only this
        // captured int.
        final int wndId = window.getWindowId();

        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                int ret = vmNativeInit(m_LayerId, m_InitInfo, MTOgrePhysicLayer.this,wndId);
                if (ret != 0) {
                    // The caller has already been given 0, so a nonzero native result goes to the
                    // listener with an empty message.
                    onNotifyError(ret);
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
    public int onNativeNotify(int type, int code, String info) {
        MTLog.i(TAG, "native notify id:" + type + ", value:" + code + ", desc:" + info);
        if (m_Listener != null) {
            m_Listener.onNotify(type, code, info);
        }
        // Returns 0 whatever the listener's onNotify returns.
        return 0;
    }

    @Override
    public String onNativeRequireMessage(String msgType, int value) {
        MTLog.i(TAG, "onNativeRequireMessage:" + msgType + ", flags:" + value);
        if (m_Listener != null) {
            return m_Listener.onRequireMessage(msgType, value);
        }
        return "";
    }

    @Override
    public int stop() {
        MTLog.i(TAG, "stop entry");
        if (m_OgreRender == null) {
            return -21;
        }
        super.stop();
        m_OgreRender.runSyncTask(new Runnable() {
            @Override
            public void run() {
                // A nonzero teardown result is only logged, and stop still returns 0.
                int ret = vmNativeDone();
                if (ret != 0) {
                    MTLog.e(TAG, "stop err:" + ret);
                }
            }
        });
        return 0;
    }
    ////////////////////////////////////////////////////////////////////////////////
    //native interface
    public int vmNativeInit(int iNativeRenderId, String initInfo, MTOgreNativeListener listener, int ogreWndId){
        return nativeInit(this, iNativeRenderId, initInfo, listener, ogreWndId);
    }

    public int vmNativeDone() {
        return nativeDone(this);
    }
    public static native int nativeInit(MTOgrePhysicLayer self, int iNativeRenderId, String initInfo, MTOgreNativeListener listener, int ogreWndId);
    public static native int nativeDone(MTOgrePhysicLayer self);

    private int onNotifyError(int errCode) {
        return onNotifyError(errCode, "");
    }

    private int onNotifyError(int errCode, String msg) {
        MTLog.e(TAG, "notify error, value:" + errCode + ", desc:" + msg);
        if (m_Listener != null) {
            // An error goes out as notify type 4096 with the native code as its value. If there is
            // no listener, the result is 0.
            return m_Listener.onNotify(4096, errCode, msg);
        }
        return 0;
    }
}

/*
 * Connects one render layer to native code. init lets the base layer record the setup, then queues
 * the native init through runAsyncTask. It passes this object as the native listener, so native
 * code calls back into onNativeNotify and onNativeRequireMessage, and both hand the call on to the
 * listener given at init. stop runs the base stop, then the native teardown through runSyncTask. A
 * nonzero native init result reaches the listener through onNotifyError, never through the return
 * value of init.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.utils.MTLog;

public class MTOgreEntityLayer extends MTOgreBaseLayer implements MTOgreNativeListener {
    private static final String TAG = "MTOgreEntityJavaLayer";
    /**
     * Notify type codes 0x4041 to 0x4045; onNativeNotify does not check them and passes any notify
     * type through unchanged.
     */
    public static final int MT_OGRE_ENTITY_NOTIFY_INIT = 0x4041;
    public static final int MT_OGRE_ENTITY_NOTIFY_DONE = 0x4042;
    public static final int MT_OGRE_ENTITY_NOTIFY_READY = 0x4043;
    public static final int MT_OGRE_ENTITY_NOTIFY_ADDONE = 0x4044;
    public static final int MT_OGRE_ENTITY_NOTIFY_TIPINFO = 0x4045;

    public MTOgreEntityLayer(MTOgreRender ogreRender) {
        super(ogreRender);

    }

    @Override
    public int init(final String initInfo, final MTOgreRenderWindow window, final MTOgreBaseListener listener) {
        MTLog.i(TAG, "init entry");
        // Without a render attached, init returns -21 and does nothing else, not even the base
        // init.
        if(m_OgreRender == null) return -21;

        super.init(initInfo, window, listener);

        // The id is read on the calling thread into a final local so the anonymous task can
        // capture it; window must not be null, since getWindowId is called on it directly.
        final int wndId = window.getWindowId();
        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                final int ret = vmNativeInit(m_LayerId, m_InitInfo, MTOgreEntityLayer.this, wndId);
                // init's return value never carries this result, so a native failure goes to the
                // listener as notify type 4096 instead.
                if (ret != 0) onNotifyError(ret);
            }
        });

        return 0;
    }

    @Override
    public int stop() {
        MTLog.i(TAG, "stop entry");
        if(m_OgreRender == null) return -21;

        super.stop();
        // A teardown failure is only logged; stop returns 0 whatever the native result.
        m_OgreRender.runSyncTask(new Runnable() {
            @Override
            public void run() {
                final int ret = vmNativeDone();
                if(ret != 0) {
                    MTLog.e(TAG, "stop err:" + ret);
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
    public int onNativeNotify(int notifyType, int ret, String desc) {
        MTLog.i(TAG, "native notify id:" + notifyType + ", value:" + ret + ", desc:" + desc);
        if (m_Listener != null) {
            m_Listener.onNotify(notifyType, ret, desc);
        }
        return 0;
    }

    @Override
    public String onNativeRequireMessage(String reqInfo, int param) {
        MTLog.i(TAG, "onNativeRequireMessage:" + reqInfo + ", flags:" + param);
        // With no listener attached, native code gets an empty string back.
        return m_Listener != null
                ? m_Listener.onRequireMessage(reqInfo, param)
                : "";
    }

    private int onNotifyError(int errCode, String desc) {
        MTLog.e(TAG, "notify error, value:" + errCode + ", desc:" + desc);
        return m_Listener != null
                ? m_Listener.onNotify(4096, errCode, desc)
                : 0;
    }

    private int onNotifyError(int errCode) {
        return onNotifyError(errCode, "");
    }

    /**
     * Passes this layer as the first argument to the static native method so native code can tell
     * which instance the call is for.
     */
    public int vmNativeInit(int layerId, String layerInfo, MTOgreNativeListener listener, int wndId) {
        return nativeInit(this, layerId, layerInfo, listener, wndId);
    }
    public int vmNativeDone() {
        return nativeDone(this);
    }
    public static native int nativeInit(MTOgreEntityLayer jObjLayer, int layerId, String layerInfo, MTOgreNativeListener listener, int wndId);
    public static native int nativeDone(MTOgreEntityLayer jObjLayer);
}

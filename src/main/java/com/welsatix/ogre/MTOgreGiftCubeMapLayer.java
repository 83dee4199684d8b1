/*
 * Connects one native render layer to a listener. init stores the setup through the base layer,
 * then queues the native init through runAsyncTask with this object as the callback target. Native
 * callbacks come in through onNativeNotify and onNativeRequireMessage and go on to the listener
 * given at init. stop finishes the base stop, then runs the native teardown through runSyncTask. A
 * nonzero native init result is sent to the listener through onNotifyError rather than returned.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.utils.MTLog;

public class MTOgreGiftCubeMapLayer extends MTOgreBaseLayer implements MTOgreNativeListener {
    private static final String TAG = "MTOgreGiftCubeMapJavaLayer";
    /**
     * Notify type codes 0x40A1 to 0x40A5; onNativeNotify passes types through unchanged and never
     * checks them against these.
     */
    public static final int MT_OGRE_CUBEMAP_NOTIFY_INIT = 0x40A1;
    public static final int MT_OGRE_CUBEMAP_NOTIFY_DONE = 0x40A2;
    public static final int MT_OGRE_CUBEMAP_NOTIFY_READY = 0x40A3;
    public static final int MT_OGRE_CUBEMAP_NOTIFY_ADDONE = 0x40A4;
    public static final int MT_OGRE_CUBEMAP_NOTIFY_TIPINFO = 0x40A5;

    public MTOgreGiftCubeMapLayer(MTOgreRender ogreRender) {
        super(ogreRender);

    }

    @Override
    public int init(final String initInfo, final MTOgreRenderWindow window, final MTOgreBaseListener listener) {
        MTLog.i(TAG, "init entry");
        // -21 means no render is attached; the base init is then skipped as well.
        if(m_OgreRender == null) return -21;

        super.init(initInfo, window, listener);

        // Captured before queuing because the anonymous Runnable can only use a final local;
        // window must not be null here.
        final int wndId = window.getWindowId();
        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                final int ret = vmNativeInit(m_LayerId, m_InitInfo, MTOgreGiftCubeMapLayer.this, wndId);
                // A nonzero result arrives after init has chosen its return value of 0, so it is
                // sent to the listener as notify type 4096.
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
        // Teardown errors are only logged; stop returns 0 in every case once a render is present.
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
        // Returns an empty string to native code when no listener is attached.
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
     * Passes this instance as the first argument so the static native method knows which layer it
     * serves.
     */
    public int vmNativeInit(int layerId, String layerInfo, MTOgreNativeListener listener, int wndId) {
        return nativeInit(this, layerId, layerInfo, listener, wndId);
    }
    public int vmNativeDone() {
        return nativeDone(this);
    }
    public static native int nativeInit(MTOgreGiftCubeMapLayer jObjLayer, int layerId, String layerInfo, MTOgreNativeListener listener, int wndId);
    public static native int nativeDone(MTOgreGiftCubeMapLayer jObjLayer);
}

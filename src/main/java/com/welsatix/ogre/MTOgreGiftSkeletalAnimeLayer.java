/*
 * Connects a native render layer that can also switch tracks. init stores the setup through the
 * base layer and queues the native init through runAsyncTask, giving native code this object as
 * the callback listener. doSettings and selectTrack each queue one native call the same way and
 * return 0 without waiting on its result. stop runs the native teardown through runSyncTask after
 * the base stop. Native callbacks reach the listener through onNativeNotify and
 * onNativeRequireMessage. Failures from init and selectTrack go to the listener as notify type
 * 4096, while settings and teardown failures are only logged.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.utils.MTLog;

public class MTOgreGiftSkeletalAnimeLayer extends MTOgreBaseLayer implements MTOgreNativeListener {
    private static final String TAG = "MTOgreGiftSkeletalAnimelJavaLayer";
    /**
     * Notify type codes 0x4091 to 0x4096; onNativeNotify forwards any type without checking it
     * against these.
     */
    public static final int MT_OGRE_SKELETALANIME_NOTIFY_INIT = 0x4091;
    public static final int MT_OGRE_SKELETALANIME_NOTIFY_DONE = 0x4092;
    public static final int MT_OGRE_SKELETALANIME_NOTIFY_READY = 0x4093;
    public static final int MT_OGRE_SKELETALANIME_NOTIFY_STOP = 0x4094;
    public static final int MT_OGRE_SKELETALANIME_NOTIFY_ADDONE = 0x4095;
    public static final int MT_OGRE_SKELETALANIME_NOTIFY_TIPINFO = 0x4096;

    /**
     * MTOgreGiftSkeletalAnimeLayer constructor
     */
    public MTOgreGiftSkeletalAnimeLayer(MTOgreRender ogreRender) {
        super(ogreRender);

    }

    /**
     * Initialize the render layer
     */
    @Override
    public int init(final String initInfo, final MTOgreRenderWindow window, final MTOgreBaseListener listener) {
        MTLog.i(TAG, "init entry");
        // Without a render attached, -21 is returned and the base init is not run.
        if(m_OgreRender == null) return -21;

        super.init(initInfo, window, listener);

        // Read on the calling thread into a final local so the queued task can use it; window must
        // not be null here.
        final int wndId = window.getWindowId();
        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                final int ret = vmNativeInit(m_LayerId, m_InitInfo, MTOgreGiftSkeletalAnimeLayer.this, wndId);
                // The native result cannot change init's return of 0, so a failure is reported to
                // the listener as notify type 4096.
                if (ret != 0) onNotifyError(ret);
            }
        });

        return 0;
    }

    /**
     * Do settings.
     */
    @Override
    public int doSettings(final String layerInfo) {
        MTLog.i(TAG, "setLayerInfo entry");
        if(m_OgreRender == null) {
            return -21;
        }
        // layerInfo is passed on as given; a nonzero native result is only logged and the listener
        // is not told.
        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                final int ret = vmNativeDoSettings(layerInfo);
                if(ret != 0) {
                    MTLog.e(TAG, "stop err:" + ret);
                }
            }
        });
        return 0;
    }

    /**
     * Stop to run the layer.
     */
    @Override
    public int stop() {
        MTLog.i(TAG, "stop entry");
        if(m_OgreRender == null) return -21;

        super.stop();
        // Teardown errors are logged but not returned; stop gives 0 once a render is present.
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

    /**
     * Release layer resource.
     */
    @Override
    public void release() {
        super.release();
    }

    @Override
    public int onNativeNotify(int notifyType, int ret, String desc) {
        MTLog.i(TAG, "native notify id:" + notifyType + ", value:" + ret + ", desc:" + desc);

        // Notify type, value and description go to the listener unchanged; the return value is
        // always 0, with or without a listener.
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
     * Queues a native track selection with style and idx passed through unchanged and returns 0 at
     * once. A nonzero native result is logged and then sent to the listener as notify type 4096.
     */
    public int selectTrack(final int style, final int idx) {
        MTLog.i(TAG, "selectTrack style " + style + " idx " + idx);
        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                final int ret = vmNativeSelectTrack(style, idx);
                if (ret != 0 ) {
                    MTLog.e(TAG, "SelectTrack error!");
                    onNotifyError(ret);
                }
            }
        });
        return 0;
    }

    /**
     * Each vmNative method passes this instance as the first argument to its static native
     * counterpart so native code can find the layer it serves.
     */
    public int vmNativeInit(int layerId, String layerInfo, MTOgreNativeListener listener, int wndId) {
        return nativeInit(this, layerId, layerInfo, listener, wndId);
    }
    public int vmNativeDoSettings(String layerInfo) {
        return nativeDoSettings(this, layerInfo);
    }
    public int vmNativeDone() {
        return nativeDone(this);
    }

    /**
     * Backs selectTrack; runs inside the queued task, not on the caller's thread.
     */
    public int vmNativeSelectTrack(int style, int idx) {
        return nativeSelectTrack(this, style, idx);
    }

    public static native int nativeInit(MTOgreGiftSkeletalAnimeLayer jObjLayer, int layerId, String layerInfo, MTOgreNativeListener listener, int wndId);
    public static native int nativeDoSettings(MTOgreGiftSkeletalAnimeLayer jObjLayer, String layerInfo);
    public static native int nativeDone(MTOgreGiftSkeletalAnimeLayer jObjLayer);
    public static native int nativeSelectTrack(MTOgreGiftSkeletalAnimeLayer jObjLayer, int style, int idx);
}

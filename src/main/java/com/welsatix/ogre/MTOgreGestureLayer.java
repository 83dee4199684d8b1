/*
 * Connects a native render layer that takes resource descriptions. init queues the native init
 * with this object as the callback listener. doSettings, cancelAll and the addResInfo overloads
 * each queue one native call through runAsyncTask and return 0 once queued, or -21 when they
 * refuse the input. Resources arrive as a holder, a single item or a ready serialized string. The
 * holder and single-item forms first update m_ResHolder, then serialize and pass on to the string
 * form, the only one that reaches native code. Failures from init, add and cancel go to the
 * listener as notify type 4096. stop runs the native teardown through runSyncTask after the base
 * stop.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.ogre.base.MTResourceInfo;
import com.welsatix.ogre.base.MTResourceInfoHolder;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

public class MTOgreGestureLayer extends MTOgreBaseLayer implements MTOgreNativeListener {
    private static final String TAG = "MTOgreGestureLayer";
    public static final int MT_OGRE_GESTURE_NOTIFY_INIT = 0x4021;
    public static final int MT_OGRE_GESTURE_NOTIFY_READY = 0x4022;
    public static final int MT_OGRE_GESTURE_NOTIFY_STOP = 0x4023;
    public static final int MT_OGRE_GESTURE_NOTIFY_DONE = 0x4024;
    public static final int MT_OGRE_GESTURE_NOTIFY_ADDONE = 0x4025;
    public static final int MT_OGRE_GESTURE_NOTIFY_TIPINFO = 0x4026;

    /**
     * Java-side record of resources passed in as objects: a holder add sets it from the given
     * holder, a single add appends to it, and a string add leaves it alone.
     */
    private MTResourceInfoHolder m_ResHolder = new MTResourceInfoHolder();

    public MTOgreGestureLayer(MTOgreRender ogreRender) {
        super(ogreRender);
    }

    @Override
    public int init(final String initInfo, final MTOgreRenderWindow window, final MTOgreBaseListener listener) {
        MTLog.i(TAG, "init entry");
        if(m_OgreRender == null) {
            return -21;
        }

        super.init(initInfo, window, listener);

        // Read on the calling thread into a final local so the queued task can capture it; window
        // must not be null here.
        final int wndId = window.getWindowId();

        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                final int ret = vmNativeInit(m_LayerId, m_InitInfo, MTOgreGestureLayer.this, wndId);
                if(ret != 0) {
                    // The result cannot be returned from init, so it goes to the listener as
                    // notify type 4096.
                    onNotifyError(ret);
                }
            }
        });

        return 0;
    }

    @Override
    public int doSettings(final String layerInfo) {
        MTLog.i(TAG, "setLayerInfo entry");
        if(m_OgreRender == null) {
            return -21;
        }
        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                final int ret = vmNativeDoSettings(layerInfo);
                // A nonzero settings result is only logged and is not passed to the listener.
                if(ret != 0) {
                    MTLog.e(TAG, "stop err:" + ret);
                }
            }
        });

        return 0;
    }

    @Override
    public int stop() {
        MTLog.i(TAG, "stop entry");
        if(m_OgreRender == null) return -21;

        super.stop();
        m_OgreRender.runSyncTask(new Runnable() {
            @Override
            public void run() {
                final int ret = vmNativeDone();
                // A teardown failure is only logged; stop still returns 0.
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
        MTLog.i(TAG, "onNativeNotify id:" + notifyType + ", value:" + ret + ", desc:" + desc);

        if (m_Listener != null) {
            m_Listener.onNotify(notifyType, ret, desc);
        }
        return 0;
    }

    @Override
    public String onNativeRequireMessage(String reqInfo, int param) {
        MTLog.i(TAG, "onNativeRequireMessage:" + reqInfo + ", flags:" + param);
        // With no listener attached, native code receives an empty string.
        return m_Listener != null
                ? m_Listener.onRequireMessage(reqInfo, param)
                : "";
    }

    public int addResInfo(MTResourceInfoHolder resInfos) {
        MTLog.i(TAG, "addResInfos entry");

        // A null holder is refused with -21 like a missing render, and m_ResHolder stays as it
        // was.
        if(m_OgreRender == null || resInfos == null) {
            return -21;
        }

        // m_ResHolder is set from this holder before that same holder is serialized, so the stored
        // record and the data sent to native code start from the same set.
        m_ResHolder.set(resInfos);
        // The result comes from the string overload: 0 once the native add is queued, or -21 if
        // MTUtils.isValidString rejects the serialized text.
        return addResInfo(MTResourceInfoHolder.serialInfo(resInfos));
    }

    public int cancelAll() {
        MTLog.i(TAG, "cancelAll entry");
        if(m_OgreRender == null) return -21;
        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                // Through vmNativeCancelAll this reaches nativeDelResInfos; a nonzero result goes
                // to the listener as notify type 4096.
                final int ret = vmNativeCancelAll();
                if(ret != 0) {
                    onNotifyError(ret);
                }
            }
        });

        return 0;
    }

    public int addResInfo(final MTResourceInfo resInfo) {
        MTLog.i(TAG, "addResInfo entry");
        if(m_OgreRender == null || resInfo == null) {
            return -21;
        }

        // m_ResHolder keeps every single item added so far, but only this item is sent. With items
        // A then B, the second call stores A and B yet serializes a new holder holding just B.
        m_ResHolder.addResInfo(resInfo);

        MTResourceInfoHolder holder = new MTResourceInfoHolder();
        holder.addResInfo(resInfo);
        return addResInfo(MTResourceInfoHolder.serialInfo(holder));
    }

    public int addResInfo(final String serialInfo) {
        MTLog.i(TAG, "addResInfo entry, info:" + serialInfo);
        // Text that MTUtils.isValidString rejects gets -21 before anything is queued; the check
        // runs on the caller's thread.
        if(m_OgreRender == null || !MTUtils.isValidString(serialInfo)) {
            return -21;
        }

        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                final int ret = vmNativeAddResInfo(serialInfo);
                if(ret != 0) {
                    // The native add runs inside the task, so its failure goes to the listener as
                    // notify type 4096 and never reaches the caller, who already got 0.
                    onNotifyError(ret);
                }
            }
        });
        MTLog.i(TAG, "addResInfo end");

        return 0;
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

    public int vmNativeInit(int layerId, String layerInfo, MTOgreNativeListener listener, int wndId) {
        return nativeInit(this, layerId, layerInfo, listener, wndId);
    }

    public int vmNativeDoSettings(String layerInfo) {
        return nativeDoSettings(this, layerInfo);
    }

    public int vmNativeAddResInfo(String serialInfo) {
        return nativeAddResInfo(this, serialInfo);
    }

    public int vmNativeDone() {
        return nativeDone(this);
    }

    public int vmNativeCancelAll() {
        // Backs cancelAll; the native entry point it calls is nativeDelResInfos.
        return nativeDelResInfos(this);
    }

    public static native int nativeInit(MTOgreGestureLayer jObjLayer, int layerId, String layerInfo, MTOgreNativeListener listener, int wndId);
    public static native int nativeDoSettings(MTOgreGestureLayer jObjLayer, String layerInfo);
    public static native int nativeAddResInfo(MTOgreGestureLayer jObjLayer, String serialInfo);
    public static native int nativeDelResInfos(MTOgreGestureLayer jobject);
    public static native int nativeDone(MTOgreGestureLayer jObjLayer);
}

/*
 * Controls a native radar packet layer: Java calls are run on the render's task queues, and native
 * callbacks are relayed to the registered listener. init and doSettings queue their native calls
 * with runAsyncTask and return 0 at once, so their native results show up only as listener errors
 * or log lines. Because the layer hands itself to nativeInit as the listener, native events and
 * message requests come back through onNativeNotify and onNativeRequireMessage. stop calls
 * super.stop before it queues nativeDone through runSyncTask.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.utils.MTLog;

public class MTOgreRadarPacketLayer extends MTOgreBaseLayer implements MTOgreNativeListener{
    /**
     * Consecutive codes in this layer's notification range; onNativeNotify forwards incoming types
     * without checking them against these.
     */
    public static final int MT_OGRE_RADARPACKET_NOTIFY_INIT = 16481;
    public static final int MT_OGRE_RADARPACKET_NOTIFY_DONE = 16482;
    public static final int MT_OGRE_RADARPACKET_NOTIFY_READY = 16483;
    public static final int MT_OGRE_RADARPACKET_NOTIFY_ADDONE = 16484;
    public static final int MT_OGRE_RADARPACKET_NOTIFY_TIPINFO = 16485;

    private static final String TAG = "MTOgreRadarPacketLayer";

    public MTOgreRadarPacketLayer(MTOgreRender render) {
        super(render);
    }

    @Override
    public int init(String info, final MTOgreRenderWindow window, MTOgreBaseListener listener){
        MTLog.i(TAG, "init entry");
        if (m_OgreRender == null) {
            return -21;
        }
        super.init(info,window,listener);
        // The id is captured as a final int before queueing, so the anonymous task can use it.
        final int wndId = window.getWindowId();

        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                // m_LayerId and m_InitInfo are read when the task runs, which is after super.init
                // has returned.
                int ret = vmNativeInit(m_LayerId, m_InitInfo, MTOgreRadarPacketLayer.this,wndId);
                if (ret != 0) {
                    onNotifyError(ret);
                }
            }
        });
        return 0;
    }

    @Override
    public int doSettings(final String info){
        MTLog.i(TAG, "setLayerInfo entry");
        if (m_OgreRender == null) {
            return -21;
        }
        m_OgreRender.runAsyncTask(new Runnable() {
            @Override
            public void run() {
                int ret = vmNativeDoSettings(info);
                // A nonzero native result is only logged and is never passed to the listener.
                if (ret != 0) {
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
    public int onNativeNotify(int type, int code, String info) {
        MTLog.i(TAG, "native notify id:" + type + ", value:" + code + ", desc:" + info);
        if (m_Listener != null) {
            m_Listener.onNotify(type, code, info);
        }
        return 0;
    }

    @Override
    public String onNativeRequireMessage(String msgType, int value) {
        MTLog.i(TAG, "onNativeRequireMessage:" + msgType + ", flags:" + value);
        if (m_Listener != null) {
            // The listener's reply goes back to the native caller; with no listener, the native
            // side gets an empty string.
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
        // Teardown goes through runSyncTask, unlike the init and settings calls, which are queued
        // with runAsyncTask.
        m_OgreRender.runSyncTask(new Runnable() {
            @Override
            public void run() {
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

    /**
     * This instance wrapper hands this layer to the static native as self, and doSettings calls it
     * from its queued task.
     */
    public int vmNativeDoSettings(String info){
        return nativeDoSettings(this,info);
    }

    public static native int nativeInit(MTOgreRadarPacketLayer self, int iNativeRenderId, String initInfo, MTOgreNativeListener listener, int ogreWndId);
    public static native int nativeDone(MTOgreRadarPacketLayer self);
    public static native int nativeDoSettings(MTOgreRadarPacketLayer self,String info);

    private int onNotifyError(int errCode) {
        // Reports a bare error code with an empty message through the two-argument overload.
        return onNotifyError(errCode, "");
    }

    private int onNotifyError(int errCode, String msg) {
        MTLog.e(TAG, "notify error, value:" + errCode + ", desc:" + msg);
        if (m_Listener != null) {
            return m_Listener.onNotify(4096, errCode, msg);
        }
        return 0;
    }
}

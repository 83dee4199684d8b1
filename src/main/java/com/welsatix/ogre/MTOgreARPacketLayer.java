/*
 * Java side of a native AR packet layer built on MTOgreBaseLayer. Commands go out to static native
 * functions through the vmNative wrappers, and native callbacks come back through
 * MTOgreNativeListener. init and stopPu queue their native calls with runAsyncTask and return 0 at
 * once, so native failures surface later through onNotifyError. stop runs its native call through
 * runSyncTask, while freezedPu and setQuaternion call native code directly on the caller's thread.
 * Native notifications and message requests are logged and passed on to m_Listener.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.ogre.base.MTPickResHolder;
import com.welsatix.utils.MTLog;

/**
 * 这个类封装了ARPacket识别功能
 *
 */
public class MTOgreARPacketLayer extends MTOgreBaseLayer implements MTOgreNativeListener{
    /**
     * Values compared against the param of a MT_OGRE_ARPACKET_NOTIFY_PICKUPRES notification.
     */
    public static final int PICKUP_FAIL = 0;
    public static final int PICKUP_SUCCESS = 1;
    /**
     * 初始化完成消息通知
     */
    public static final int MT_OGRE_ARPACKET_NOTIFY_INIT         = 16465;
    /**
     * 识别结束完成消息通知
     */
    public static final int MT_OGRE_ARPACKET_NOTIFY_DONE         = 16466;

    public static final int MT_OGRE_ARPACKET_NOTIFY_READY        = 16467;
    /**
     * 检测到動作
     */
    public static final int MT_OGRE_ARPACKET_NOTIFY_ADDONE       = 16468;
    /**
     * 动画旋转完成
     */
    public static final int MT_OGRE_ARPACKET_NOTIFY_QUATERNION   = 16470;
    /**
     * 粒子特效开始
     */
    public static final int MT_OGRE_ARPACKET_NOTIFY_PARTICLESTART   = 16471;
    /**
     * 粒子特效结束
     */
    public static final int MT_OGRE_ARPACKET_NOTIFY_PARTICLEEND     = 16472;
    /**
     * 提示信息更新
     */
    public static final int MT_OGRE_ARPACKET_NOTIFY_TIPINFO         = 16469;
    /**
     * 抽取资源
     */
    public static final int MT_OGRE_ARPACKET_NOTIFY_PICKUPRES         = 16473;
    /**
     * 抽取策略
     */
    public static final int MT_OGRE_ARPACKET_NOTIFY_PICKUPPOLICY         = 16474;
    private static final String TAG = "MTOgreEntityJavaLayer";
    public MTOgreARPacketLayer(MTOgreRender ogre_render) {
        super(ogre_render);
    }

    /**
     * Reports an error code with an empty description.
     */
    private int onNotifyError(int what) {
        return onNotifyError(what, "");
    }
    /**
     * 停止第个实体的旋转动画
     * @param idx
     * @return
     */
    public int freezedPu(final int idx){
    	return vmNativeFreezedPu(idx);
    };
    /**
     * Returns -21 without calling super.init when there is no render. The window id and render are
     * copied into finals before queuing. The native init receives this object as its listener, so
     * its callbacks arrive in onNativeNotify and onNativeRequireMessage.
     */
    @Override
    public int init(String init_info, MTOgreRenderWindow render_window, MTOgreBaseListener listener) {
        MTLog.i(TAG, "init entry");
        if (m_OgreRender == null) return -21;


        super.init(init_info, render_window, listener);

        final int wndId = render_window.getWindowId();
        final MTOgreRender render = m_OgreRender;
        render.runAsyncTask(new Runnable() {

            @Override
            public void run() {
                int ret = vmNativeInit(m_LayerId, m_InitInfo, MTOgreARPacketLayer.this, wndId);

                if (0 != ret) {
                    onNotifyError(ret);
                }
            }
        });

        return 0;
    }

    /**
     * 旋转三维物体
     * @param w
     * @param x
     * @param y
     * @param z
     * @return
     */
    public int setQuaternion(float w,float x,float y,float z) {
        return vmNativeSetQuaternion(w,x,y,z);
    }

    @Override
    public int stop() {
        MTLog.i(TAG, "stop entry");
        if (m_OgreRender == null) return -21;

        // The base layer is stopped before the native teardown runs.
        super.stop();
        final MTOgreRender render = m_OgreRender;
        // Errors from the native teardown are only logged, not forwarded to the listener. Once a
        // render exists, stop always returns 0.
        render.runSyncTask(new Runnable(){

            @Override
            public void run() {

                int ret = vmNativeDone();
                if (ret != 0) {
                    MTLog.e(TAG, "stop err:"+ret);
                }
            }
        });

        return 0;
    }

    /**
     * Queues the native stop for entry idx and returns 0 before it runs. A nonzero native result
     * is reported through onNotifyError.
     */
    public int stopPu(final int idx) {
        final MTOgreRender render = m_OgreRender;
        render.runAsyncTask(new Runnable() {

            @Override
            public void run() {
                int ret = vmNativeStopPu(idx);

                if (0 != ret) {
                    onNotifyError(ret);
                }
            }
        });

        return 0;
    }

    @Override
    public int onNativeNotify(int i_nId, int i_nParam, String i_strDesc) {
        MTLog.i(TAG, "native notify id:"+i_nId+", value:"+i_nParam+", desc:"+i_strDesc);
        // Only a successful pick-up result gets extra handling, which deserializes its description
        // through MTPickResHolder. Every id, this one included, is then forwarded to the listener,
        // and the method returns 0.
        switch (i_nId) {
            case MT_OGRE_ARPACKET_NOTIFY_PICKUPRES:
            	{
            		if(i_nParam == PICKUP_SUCCESS){
            			MTPickResHolder.deserialInfo(i_strDesc).getResbeans();
            		}
            	}
                break;
        }

        if(m_Listener != null)
            m_Listener.onNotify(i_nId, i_nParam, i_strDesc);
        return 0;
    }

    @Override
    public String onNativeRequireMessage(String info, int id) {
        MTLog.i(TAG, "onNativeRequireMessage:"+info+", flags:"+id);

        String strJson = "";
        if (m_Listener != null) {
            strJson = m_Listener.onRequireMessage(info, id);
        }

        return strJson;
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Forwards a native failure to the listener as a notification with id 4096, the error code as
     * param and info as description. Returns the listener's result, or 0 when there is no
     * listener.
     */
    private int onNotifyError(int what, String info) {
        MTLog.e(TAG, "notify error, value:"+what+", desc:"+info);

        if (m_Listener != null) {
            return m_Listener.onNotify(4096, what, info);
        }

        return 0;
    }


    /**
     * Each wrapper passes this instance as callee_obj to the static native function.
     */
    public int vmNativeDone() {
        return nativeDone(this);
    }


    public int vmNativeFreezedPu(int idx) {
        return nativeFreezedPu(this,idx);
    }


    public int vmNativeInit(int i_nLayerId, String i_strInitInfo, MTOgreNativeListener i_Listener, int i_nWindowId) {
        return nativeInit(this, i_nLayerId, i_strInitInfo, i_Listener, i_nWindowId);
    }

    /**
     * Static native entry points, each of which takes the calling layer as its first argument.
     */
    public static native int nativeDone(MTOgreARPacketLayer callee_obj);

    public static native int nativeFreezedPu(MTOgreARPacketLayer callee_obj, int idx);

    public static native int nativeInit(MTOgreARPacketLayer callee_obj, int i_nLayerId, String i_strInitInfo,
                                        MTOgreNativeListener i_Listener, int i_nWindowId);

    public int vmNativeSetQuaternion(float w,float x,float y,float z){
        return nativeSetQuaternion(this,w,x,y,z);
    }

    public static native int nativeSetQuaternion(MTOgreARPacketLayer callee_obj, float w,float x,float y,float z);

    public int vmNativeStopPu(int idx) {
        return nativeStopPu(this,idx);
    }

    public static native int nativeStopPu(MTOgreARPacketLayer callee_obj, int idx);


}

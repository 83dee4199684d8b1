/*
 * Drives a native finger game inside the cocos render. Each public operation first checks for a
 * render, then posts the matching native call to the GL thread and returns at once. Native
 * failures come back later through onNotifyError, and native events through onNativeNotify; both
 * are forwarded to m_Listener when one is set. Resource descriptions are also kept in m_ResHolder
 * and sent to native code as serialized strings. The two static builders produce startup scripts
 * for the render, and only the second one has a finger layer entry.
 */
package com.welsatix.cocos2dx;

import com.welsatix.cocos2dx.base.MTBaseGameLayer;
import com.welsatix.cocos2dx.base.MTBaseGameListener;
import com.welsatix.cocos2dx.base.MTCocosGameInfo;
import com.welsatix.cocos2dx.base.MTGameNativeListener;
import com.welsatix.cocos2dx.base.MTLayerResHolder;
import com.welsatix.cocos2dx.base.MTLayerResourceInfo;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.util.List;

import cocos.render.core.GameRunContext;

/**
 * Implements MTGameNativeListener so that nativeSetListener can hand this same object to native
 * code as its event sink.
 */
public class MTFingerGameLayer extends MTBaseGameLayer implements MTGameNativeListener {
    private static final String TAG = "MTFingerGameLayer";
    /**
     * Set on the caller's thread by setGameListener and read from the GL thread in onNotifyError
     * and from onNativeNotify; while it is null, errors are only logged and events are dropped.
     */
    private MTBaseGameListener m_Listener;
            /**
             * Builds one game entry at 16 frames per second with an empty game_layers list, for a
             * 1080x1920 screen at density 2.625. Each call takes a fresh run id from
             * GameRunContext.
             */
            public static MTCocosGameInfo getDefaultStartupScript() {
        MTCocosGameInfo cocosinfo = new MTCocosGameInfo();
        cocosinfo.setVersion("1.2");
        cocosinfo.screen_desity = (float)2.625;
        cocosinfo.screen_width = 1080;
        cocosinfo.screen_height = 1920;

        MTCocosGameInfo.GameListBean gamebean = new MTCocosGameInfo.GameListBean();
        gamebean.game_type = 1;
        gamebean.game_subtype = 0;
        gamebean.game_runid = GameRunContext.getGameRunId();
        gamebean.game_id = "10000182";
        gamebean.game_name = "magicrender";
        gamebean.game_path = "";
        gamebean.frameRate = 16;
        gamebean.game_interval = 0;

        cocosinfo.game_list.add(gamebean);
        return cocosinfo;
    }

    /**
     * Uses the same screen and game fields as getDefaultStartupScript, but at 30 frames per
     * second, and adds one finger layer entry whose run id comes from GameRunContext.getLayerIndex
     * at call time.
     */
    public static MTCocosGameInfo getMagicPropsDefaultStartupScript() {
        MTCocosGameInfo cocosinfo = new MTCocosGameInfo();
        cocosinfo.setVersion("1.2");
        cocosinfo.screen_desity = (float)2.625;
        cocosinfo.screen_width = 1080;
        cocosinfo.screen_height = 1920;

        MTCocosGameInfo.GameListBean gamebean = new MTCocosGameInfo.GameListBean();
        gamebean.game_type = 1;
        gamebean.game_subtype = 0;
        gamebean.game_runid = GameRunContext.getGameRunId();
        gamebean.game_id = "10000182";
        gamebean.game_name = "magicrender";
        gamebean.game_path = "";
        gamebean.frameRate = 30;
        gamebean.game_interval = 0;

        MTCocosGameInfo.GameListBean.GameLayersBean gamelayerbean = new MTCocosGameInfo.GameListBean.GameLayersBean();
        gamelayerbean.game_layer_id = "LFinger";
        gamelayerbean.game_layer_name = "Finger";
        gamelayerbean.game_layer_runid = GameRunContext.getLayerIndex();
        gamelayerbean.game_layer_type = 2;
        gamelayerbean.game_event_type = 0x3f;
        gamelayerbean.game_layer_attr = "";

        gamebean.game_layers.add(gamelayerbean);

        cocosinfo.game_list.add(gamebean);
        return cocosinfo;
    }


    /**
     * Logs the pair and passes it on to the listener. It always returns 0, and no caller here
     * reads that value.
     */
    private int onNotifyError(int errId, int errDesc) {
        MTLog.e("MTFingerGameLayer", "notify error, id:" + errId + ", value:" + errDesc);
        if (m_Listener != null) {
            m_Listener.onError(errId, errDesc);
        }

        return 0;
    }
        /**
         * Ids compared against onNativeNotify's event argument; only the tip id gets extra
         * handling there.
         */
        public static final int MT_FINGERGAME_NOTIFY_INIT        = 0x3031; //FINGERGAME初始化完毕
    public static final int MT_FINGERGAME_NOTIFY_DONE        = 0x3032; //FINGERGAME结束
    public static final int MT_FINGERGAME_NOTIFY_ADDONE     = 0x3033;
    public static final int MT_FINGERGAME_NOTIFY_TIPINFO        = 0x3034; //提示消息
    /**
     * Holds the last valid string given to init and keeps its previous value when init gets an
     * invalid one; the queued nativeInit reads it on the GL thread.
     */
    private String mInitInfo = "";
    /**
     * Java-side record of the beans passed to addResInfo(MTLayerResourceInfo) and addResInfos;
     * getResInfoList exposes its list directly.
     */
    private MTLayerResHolder m_ResHolder = new MTLayerResHolder();//拷贝一份放这里

    /* native interfaces */
    public static native int nativeAddResInfo(MTFingerGameLayer layer, String layerInfo);
    /**
     * Each native call takes this layer as its handle. The wrappers below treat any non-zero
     * result as an error.
     */
    public static native int nativeInit(MTFingerGameLayer layer, int layerId, String configinfo);
    public static native int nativeSetListener(MTFingerGameLayer layer,MTGameNativeListener listener);
    public static native int nativeLaunch(MTFingerGameLayer layer);
    public static native int nativeDone(MTFingerGameLayer layer);
    public static native int nativeAddResFile(MTFingerGameLayer layer,String resFile,int resId, float x, float y, float dx, float dy, float time);
    public static native int nativeCheckAction(MTFingerGameLayer layer,int resId);
    public static native int nativeSetRegion(MTFingerGameLayer layer,int value ,int value1);
    public static native int nativeCancel(MTFingerGameLayer layer);
    public static native int nativeCancelAll(MTFingerGameLayer layer);

    @Override
    public int init(String layerInfo) {
        MTLog.i(TAG, "init entry");
        if (m_MTCocosRender == null) {
            return -21;
        }
        super.init(layerInfo);
        if (MTUtils.isValidString(layerInfo)) {
            mInitInfo = layerInfo;
        }
        /** for cocos render*/
        m_MTCocosRender.runOnGLThread(new Runnable() {
            public void run() {
                // mInitInfo is read when the task runs, not when it is queued, so a second init
                // made before this runs changes what is sent.
                int iRet = nativeInit(MTFingerGameLayer.this, m_LayerId, mInitInfo);
                if (iRet != 0) {
                    onNotifyError(4096, iRet);
                }
            }
        });

        return 0;
    }

    @Override
    public int onNativeNotify(int event, int value, String info) {
        MTLog.i(TAG, "native notify id:" + event + ", value:" + value + ", desc:" + info);

        if(event == MT_FINGERGAME_NOTIFY_TIPINFO) {
            MTLog.i(TAG, "tip info:" + info);
        }

        if (m_Listener != null ) {
            m_Listener.onNotify(event, value, info);
        }

        return 0;
    }

    @Override
    public int setGameListener(MTBaseGameListener listener) {
        MTLog.i(TAG, "setGameListener entry");
        if (m_MTCocosRender == null) {
            return -21;
        }
        m_Listener = listener;

        /** for cocos render*/
        m_MTCocosRender.runOnGLThread(new Runnable() {
            public void run() {
                // Passes this layer both as the handle and as the listener, so native events
                // arrive in onNativeNotify.
                int iRet = nativeSetListener(MTFingerGameLayer.this, MTFingerGameLayer.this);
                if (iRet != 0)
                    onNotifyError(4096, iRet);
            }
        });
        return 0;
    }

    /**
     * Queues the file with the given id, coordinates and time. The parameters are captured by the
     * task unchanged, and 0 only means the call was queued.
     */
    public int addResFile(String resFile,int resId, float x, float y, float dx, float dy, float time) {
        MTLog.i(TAG, "addResFile entry");
        if (m_MTCocosRender == null) {
            return -21;
        }

        /** for cocos render*/
        m_MTCocosRender.runOnGLThread(new Runnable() {
            public void run() {
                int iRet = nativeAddResFile(MTFingerGameLayer.this, resFile, resId, x, y, dx, dy, time);
                if (iRet != 0) {
                    onNotifyError(4096, iRet);
                }
            }
        });
        return 0;
    }

    /**
     * Records the bean in m_ResHolder before serializing it and delegating to addResInfo(String),
     * so the bean stays recorded even if the string is rejected or native code fails.
     */
    public int addResInfo(MTLayerResourceInfo resBean) {
        MTLog.i(TAG, "addResInfo entry");
        if (m_MTCocosRender == null || resBean == null) {
            return -21;
        }

        //拷贝数据
        m_ResHolder.resbeans.add(resBean);
        return addResInfo(MTLayerResourceInfo.serialInfo(resBean));
    }

    /**
     * An invalid string is refused with -21 before anything is queued; otherwise this returns 0
     * and leaves the outcome to onNotifyError.
     */
    public int addResInfo(String resInfo) {
        MTLog.i(TAG, "addResInfo entry, info:" + resInfo);
        if (m_MTCocosRender == null || !MTUtils.isValidString(resInfo)) {
            return -21;
        }

        /** for cocos render*/
        m_MTCocosRender.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                int ret = nativeAddResInfo(MTFingerGameLayer.this, resInfo);
                if (ret != 0)
                    onNotifyError(4096, ret);
            }
        });
        return 0;
    }

    /**
     * Replaces the held resources through set and then sends the serialized m_ResHolder rather
     * than the argument itself.
     */
    public int addResInfos(MTLayerResHolder resBean) {
        MTLog.i(TAG, "addResInfos entry");
        if (m_MTCocosRender == null || resBean == null) {
            return -21;
        }

        //拷贝数据
        m_ResHolder.set(resBean);
        return addResInfo(MTLayerResHolder.serialInfo(m_ResHolder));
    }

    /**
     * Returns the holder's own list, so changes made by the caller alter the layer's record.
     */
    public List<MTLayerResourceInfo> getResInfoList() {
        return m_ResHolder.resbeans;
    }

    /**
     * Queues nativeLaunch. Like the other queued calls, it returns 0 before the native code runs.
     */
    public int launch() {
        MTLog.i(TAG, "addAnimSprite entry");
        if (m_MTCocosRender == null) {
            return -21;
        }

        /** for cocos render*/
        m_MTCocosRender.runOnGLThread(new Runnable() {
            public void run() {
                int iRet = nativeLaunch(MTFingerGameLayer.this);
                if (iRet != 0) {
                    onNotifyError(4096, iRet);
                }
            }
        });
        return 0;
    }

    /**
     * The action value is passed to nativeCheckAction as its resId argument.
     */
    public int checkAction(int action) {
        MTLog.i(TAG, "checkSprite entry");
        if (m_MTCocosRender == null) {
            return -21;
        }

        /** for cocos render*/
        m_MTCocosRender.runOnGLThread(new Runnable() {
            public void run() {
                int iRet = nativeCheckAction(MTFingerGameLayer.this, action);
                if (iRet != 0) {
                    onNotifyError(4096, iRet);
                }
            }
        });
        return 0;
    }

    /**
     * A failed cancel is reported through onNotifyError, the same way as the other queued calls.
     */
    public int cancel() {
        MTLog.i(TAG, "cancel entry");
        if (m_MTCocosRender == null) {
            return -21;
        }

        /** for cocos render*/
        m_MTCocosRender.runOnGLThread(new Runnable() {
            public void run() {
                int iRet = nativeCancel(MTFingerGameLayer.this);
                if (iRet != 0) {
                    onNotifyError(4096, iRet);
                }
            }
        });
        return 0;
    }

    public int cancelAll() {
        MTLog.i(TAG, "cancelAll entry");
        if (m_MTCocosRender == null) {
            return -21;
        }

        /** for cocos render*/
        m_MTCocosRender.runOnGLThread(new Runnable() {
            public void run() {
                int iRet = nativeCancelAll(MTFingerGameLayer.this);
                if (iRet != 0) {
                    onNotifyError(4096, iRet);
                }
            }
        });
        return 0;
    }

    /**
     * minEdge and maxEdge are passed as the two native values, in that order.
     */
    public int setRegion(int minEdge, int maxEdge) {
        MTLog.i(TAG, "setRegion entry");
        if (m_MTCocosRender == null) {
            return -21;
        }

        /** for cocos render*/
        m_MTCocosRender.runOnGLThread(new Runnable() {
            public void run() {
                int iRet = nativeSetRegion(MTFingerGameLayer.this, minEdge, maxEdge);
                if (iRet != 0) {
                    onNotifyError(4096, iRet);
                }
            }
        });
        return 0;
    }

    /**
     * Calls super.stop before queuing nativeDone; a native failure here is only logged and does
     * not reach the listener.
     */
    @Override
    public int stop() {
        MTLog.i(TAG, "stop entry");
        if (m_MTCocosRender == null) {
            return -21;
        }
        super.stop();
        /** for cocos render*/
        m_MTCocosRender.runOnGLThread(new Runnable() {
            public void run() {
                int iRet = nativeDone(MTFingerGameLayer.this);
                if (iRet != 0)
                    MTLog.e(TAG, "stop err:" + iRet);
            }
        });

        return 0;
    }

    @Override
    public void release() {
        super.release();
    }

    public MTFingerGameLayer(GameRunContext contextobj) {
        super(contextobj);
    }
}

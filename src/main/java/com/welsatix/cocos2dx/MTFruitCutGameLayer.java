/*
 * Drives a native fruit-cut game inside the cocos render, following the same pattern as the finger
 * layer but with fewer native operations. Each public call checks for a render, posts its native
 * call to the GL thread and returns at once, and later failures go to the listener through
 * onNotifyError. The listener is kept by the base class through super.setGameListener. Resource
 * beans are copied into m_ResHolder and sent as serialized strings.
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

public class MTFruitCutGameLayer extends MTBaseGameLayer implements MTGameNativeListener {
    private static final String TAG = "MTFruitCutGameLayer";
            /**
             * Builds one game entry at 30 frames per second on a 1080x1920 screen, with a single
             * FruitCut layer entry. Run id and layer index are read from GameRunContext on each
             * call.
             */
            public static MTCocosGameInfo getFruitCutDefaultStartupScript() {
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
        gamelayerbean.game_layer_id = "LFruitCut";
        gamelayerbean.game_layer_name = "FruitCut";
        gamelayerbean.game_layer_runid = GameRunContext.getLayerIndex();
        gamelayerbean.game_layer_type = 2;
        gamelayerbean.game_event_type = 0x3f;
        gamelayerbean.game_layer_attr = "";

        gamebean.game_layers.add(gamelayerbean);

        cocosinfo.game_list.add(gamebean);
        return cocosinfo;
    }


    /**
     * Uses the inherited m_Listener; with no listener set, the error is only logged. It always
     * returns 0.
     */
    private int onNotifyError(int errId, int errDesc) {
        MTLog.e(TAG, "notify error, id:" + errId + ", value:" + errDesc);
        if (m_Listener != null) {
            m_Listener.onError(errId, errDesc);
        }

        return 0;
    }
        /**
         * onNativeNotify forwards ids without comparing them to these constants.
         */
        public static final int MT_FRUITCUT_NOTIFY_INIT        = 0x3051; //FRUITCUT初始化完毕
    public static final int MT_FRUITCUT_NOTIFY_DONE        = 0x3052; //FRUITCUT结束
    public static final int MT_FRUITCUT_NOTIFY_ADDONE     = 0x3053;
    /**
     * Keeps the last valid string from init; the queued nativeInit reads it when it runs on the GL
     * thread.
     */
    private String mInitInfo = "";
    private MTLayerResHolder m_ResHolder = new MTLayerResHolder();//拷贝一份放这里

    /* native interfaces */
    public static native int nativeAddResInfo(MTFruitCutGameLayer layer, String layerInfo);
    /**
     * A non-zero result from these calls is reported through onNotifyError with id 4096, except
     * nativeDone, whose failure is only logged.
     */
    public static native int nativeInit(MTFruitCutGameLayer layer, int layerid, String layerInfo);
    public static native int nativeSetListener(MTFruitCutGameLayer layer,MTGameNativeListener listener);
    public static native int nativeDone(MTFruitCutGameLayer layer);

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
                int iRet = nativeInit(MTFruitCutGameLayer.this, m_LayerId, mInitInfo);
                if (iRet != 0) {
                    onNotifyError(4096, iRet);
                }
            }
        });

        return 0;
    }

    @Override
    public int onNativeNotify(int id, int value, String desc) {
        MTLog.i(TAG, "onNativeNotify id:" + id + ", value:" + value + ", desc:" + desc);
        if (m_Listener != null ) {
            m_Listener.onNotify(id, value, desc);
        }

        return 0;
    }

    @Override
    public int setGameListener(MTBaseGameListener listener) {
        MTLog.i(TAG, "setGameListener entry");
        if (m_MTCocosRender == null) {
            return -21;
        }
        super.setGameListener(listener);

        /** for cocos render*/
        m_MTCocosRender.runOnGLThread(new Runnable() {
            public void run() {
                int iRet = nativeSetListener(MTFruitCutGameLayer.this, MTFruitCutGameLayer.this);
                if (iRet != 0)
                    onNotifyError(4096, iRet);
            }
        });
        return 0;
    }

    /**
     * The bean is added to m_ResHolder before the string overload runs, so it stays recorded even
     * if native code later fails.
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
     * An invalid string yields -21 and nothing is queued.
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
                int ret = nativeAddResInfo(MTFruitCutGameLayer.this, resInfo);
                if (ret != 0)
                    onNotifyError(4096, ret);
            }
        });
        return 0;
    }

    /**
     * Takes a whole holder: it replaces m_ResHolder's content through set and sends the serialized
     * m_ResHolder, not the argument.
     */
    public int addResInfo(MTLayerResHolder resBean) {
        MTLog.i(TAG, "addResInfos entry");
        if (m_MTCocosRender == null || resBean == null) {
            return -21;
        }

        //拷贝数据
        m_ResHolder.set(resBean);
        return addResInfo(MTLayerResHolder.serialInfo(m_ResHolder));
    }

    /**
     * Returns the live list held by m_ResHolder, not a copy.
     */
    public List<MTLayerResourceInfo> getResInfoList() {
        return m_ResHolder.resbeans;
    }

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
                int iRet = nativeDone(MTFruitCutGameLayer.this);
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

    public MTFruitCutGameLayer(GameRunContext contextobj) {
        super(contextobj);
    }
}

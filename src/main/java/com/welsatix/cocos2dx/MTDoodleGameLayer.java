/*
 * Doodle game layer that builds startup descriptions and wraps a set of static native calls.
 * Native callbacks reach onNativeNotify because the layer registers itself through
 * nativeSetListener, then fan out to both the base listener and a doodle-specific one. Each native
 * failure goes through onNotifyError with id 4096. Every public operation first returns -21 when
 * m_MTCocosRender is null.
 */
package com.welsatix.cocos2dx;

import com.welsatix.cocos2dx.base.MTBaseGameLayer;
import com.welsatix.cocos2dx.base.MTBaseGameListener;
import com.welsatix.cocos2dx.base.MTCocosGameInfo;
import com.welsatix.cocos2dx.base.MTGameNativeListener;
import com.welsatix.cocos2dx.doodle.MTDoodleBean;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.util.ArrayList;
import java.util.List;

import cocos.render.core.GameRunContext;

/**
 * Implements MTGameNativeListener so it can pass itself to nativeSetListener.
 */
public class MTDoodleGameLayer extends MTBaseGameLayer implements MTGameNativeListener{
    private static final String TAG = "MTDoodleGameLayer";

    /**
     * Notification ids in the 0x3000 range; onNativeNotify passes on whatever id it gets without
     * comparing it to these.
     */
    public static final int MT_DOODLE_NOTIFY_INIT = 0x00003001;
    public static final int MT_DOODLE_NOTIFY_DONE = 0x00003002;
    public static final int MT_DOODLE_NOTIFY_DRAWS = 0x00003003;

    /**
     * Both return values are ignored by the forwarding code in this class.
     */
    public interface MTDoobleGameListener{
        public int onNotify(int notifyId, int param1, String desc);

        public int onError(int errId, int errCode);
    }

    public MTDoodleGameLayer(GameRunContext gameRunContext) {
        super(gameRunContext);
    }

    /**
     * Keeps the last valid script given to init; an invalid one leaves the previous value in
     * place.
     */
    private String mInitInfo = "";
    /**
     * Clones recorded by addDoodleInfo; neither cancel method clears it.
     */
    private List<MTDoodleBean> mDoodleBeanList = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so caller edits change the layer's record.
     */
    public List<MTDoodleBean> getDoodleBeans(){
        return mDoodleBeanList;
    }


    /**
     * One game entry, no layers, 16 frames per second, with a fixed 1080x1920 screen at density
     * 2.625.
     */
    public static MTCocosGameInfo getDefaultStartupScript()
    {
        MTCocosGameInfo gameInfo = new MTCocosGameInfo();

        gameInfo.setVersion("1.2");
        gameInfo.screen_desity = 2.625f;
        gameInfo.screen_width = 1080;
        gameInfo.screen_height = 1920;

        MTCocosGameInfo.GameListBean gameListBean = new MTCocosGameInfo.GameListBean();
        gameListBean.game_type = 1;
        gameListBean.game_subtype = 0;
        gameListBean.game_runid = GameRunContext.getRunId();
        gameListBean.game_id = "10000180";
        gameListBean.game_name = "magicrender";
        gameListBean.game_path = "";
        gameListBean.frameRate = 16;

        gameInfo.game_list.add(gameListBean);

        return gameInfo;
    }
    /**
     * Same screen and game as the default script but at 30 frames per second, with one layer
     * "LDoodle" of type 2 (the value of MT_GAME_LAYER_ITEM) listening to mask 0x3F, that is all
     * six event kinds.
     */
    public static MTCocosGameInfo getDoodleDefaultStartupScript()
    {
        MTCocosGameInfo gameInfo = new MTCocosGameInfo();

        gameInfo.setVersion("1.2");
        gameInfo.screen_desity = 2.625f;
        gameInfo.screen_width = 1080;
        gameInfo.screen_height = 1920;

        MTCocosGameInfo.GameListBean gameListBean = new MTCocosGameInfo.GameListBean();
        gameListBean.game_type = 1;
        gameListBean.game_subtype = 0;
        gameListBean.game_runid = GameRunContext.getRunId();
        gameListBean.game_id = "10000180";
        gameListBean.game_name = "magicrender";
        gameListBean.game_path = "";
        gameListBean.frameRate = 30;

        MTCocosGameInfo.GameListBean.GameLayersBean gameLayersBean = new MTCocosGameInfo.GameListBean.GameLayersBean();
        gameLayersBean.game_layer_id = "LDoodle";
        gameLayersBean.game_layer_name = "Doodle";
        gameLayersBean.game_layer_runid = GameRunContext.getLayerIndex();
        gameLayersBean.game_layer_type = 2;
        gameLayersBean.game_event_type = MTCocos2dxHelper.MTInterEventDefault;
        gameLayersBean.game_layer_attr = "";

        gameListBean.game_layers.add(gameLayersBean);


        gameInfo.game_list.add(gameListBean);

        return gameInfo;
    }

    /**
     * Logs, then forwards to the base listener first and the doodle listener second; it returns 0
     * whatever they return.
     */
    @Override
    public int onNativeNotify(int notifyId, int param1, String desc) {
        MTLog.i(TAG,"native notify id:" + notifyId + ", value:" + param1 + ", desc:" + desc);
        if(m_Listener != null){
            m_Listener.onNotify(notifyId, param1, desc);
        }

        if(m_OwnListener != null){
            m_OwnListener.onNotify(notifyId, param1, desc);
        }

        return 0;
    }



    /**
     * Sends every failure to both listeners; for example, nativeCancelDoodle returning -5 becomes
     * onError(4096, -5).
     */
    private int onNotifyError(int ecode, int value) {
        MTLog.e(TAG, "notify error, id:"+ecode + ", value:" + value);

        if (m_Listener != null) {
            m_Listener.onError(ecode, value);
        }

        if (null != m_OwnListener) {
            m_OwnListener.onError(ecode, value);
        }

        return 0;
    }

    /**
     * Runs super.init before saving the script. The runnable reads mInitInfo when it runs, not
     * when it is built, so a later valid init changes what it passes to nativeInit along with
     * m_LayerId.
     */
    @Override
    public int init(String gameInfo) {
        MTLog.i(TAG, "init entry");
        if (null == m_MTCocosRender) {
            return -21; // not ready
        }

        super.init(gameInfo);

        if(MTUtils.isValidString(gameInfo))
        {
           mInitInfo = gameInfo;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int result = nativeInit(MTDoodleGameLayer.this, m_LayerId, mInitInfo);
                if (result != 0) {
                    onNotifyError(4096, result);
                }
            }
        };
        throw null;
    }


    /**
     * Calls super.stop before building the native done call, whose failures are only logged and
     * never reach the listeners.
     */
    @Override
    public int stop() {
        MTLog.i(TAG, "stop entry");
        if (null == m_MTCocosRender) {
            return -21;
        }

        super.stop();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int result = nativeDone(MTDoodleGameLayer.this);
                if (result != 0) {
                    MTLog.e(TAG, "stop err:" + result);
                }
            }
        };
        throw null;
    }

    @Override
    public void release() {
        super.release();
    }

    //******************************
    // method for JNI
    //******************************
    public static native int nativeInit(MTDoodleGameLayer self, int type,  String jsScript);

    /**
     * Every native entry takes the layer as its first argument, and callers treat any nonzero int
     * as failure.
     */
    public static native int nativeDone(MTDoodleGameLayer self);
    public static native int nativeAddDoodleInfo(MTDoodleGameLayer self, int type, String giftid, String animationFile, String animationList);
    public static native int nativeAddDoodleInfoEx(MTDoodleGameLayer self, String giftid, String animationFile);
    public static native int nativeCancelDoodle(MTDoodleGameLayer self);
    public static native int nativeCancelAllDoodle(MTDoodleGameLayer self);
    public static native int nativeSetListener(MTDoodleGameLayer self, MTGameNativeListener listener);


    /**
     * Kept apart from the base m_Listener; onNativeNotify and onNotifyError call both.
     */
    private MTDoobleGameListener m_OwnListener;
    /**
     * Stores the listener first, even null. The runnable then registers this layer, not the given
     * listener, as the native listener, so callbacks still pass through onNativeNotify.
     */
    public int setDoodleListener(MTDoobleGameListener listener) {
        MTLog.i(TAG, "setDoodleListener entry");
        if (m_MTCocosRender == null) {
            return -21; // not ready
        }

        m_OwnListener = listener;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int result = nativeSetListener(MTDoodleGameLayer.this, MTDoodleGameLayer.this);
                if (result != 0) {
                    onNotifyError(4096, result);
                }
            }
        };
        throw null;
    }


    /**
     * The base class stores the listener, then the layer registers itself with native code the
     * same way as setDoodleListener.
     */
    @Override
    public int setGameListener(MTBaseGameListener l) {
        MTLog.i(TAG, "setDoodleListener entry");
        if (m_MTCocosRender == null) {
            return -21; // not ready
        }
        super.setGameListener(l);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int result = nativeSetListener(MTDoodleGameLayer.this, MTDoodleGameLayer.this);
                if (result != 0) {
                    onNotifyError(4096, result);
                }
            }
        };
        throw null;
    }

    /**
     * A null bean returns -21 the same way a missing renderer does. The stored and native-bound
     * copy is a clone, not the caller's object.
     */
    public int addDoodleInfo(MTDoodleBean gameInfo) {
        MTLog.i(TAG, "addDoodleInfo entry");
        if (null == m_MTCocosRender || gameInfo == null) {
            return -21; // not ready
        }

        MTDoodleBean gameInfoNew = gameInfo.clone();

        mDoodleBeanList.add(gameInfoNew);

        Runnable runable = new Runnable() {
            @Override
            public void run() {
                int result = 0;
                // A valid path picks nativeAddDoodleInfoEx with giftid and path. Otherwise, type,
                // giftid, animFile and animList go to nativeAddDoodleInfo.
                if(MTUtils.isValidString(gameInfo.path))
                {
                    result = nativeAddDoodleInfoEx(MTDoodleGameLayer.this, gameInfoNew.giftid, gameInfoNew.path);
                }
                else
                {
                    result = nativeAddDoodleInfo(MTDoodleGameLayer.this, gameInfoNew.type, gameInfoNew.giftid, gameInfoNew.animFile, gameInfoNew.animList);
                }

                if (result != 0) {
                    onNotifyError(4096, result);
                }
            }
        };


        throw null;
    }

    /**
     * Native cancel only; mDoodleBeanList keeps its entries.
     */
    public int cancelDoodle(){
        MTLog.i(TAG, "cancelDoodle entry");
        if (null == m_MTCocosRender) {
            return -21; // not ready
        }

        Runnable runable = new Runnable() {
            @Override
            public void run() {
                int result = nativeCancelDoodle(MTDoodleGameLayer.this);

                if (result != 0) {
                    onNotifyError(4096, result);
                }
            }
        };


        throw null;
    }

    /**
     * Native cancel of all doodles; the recorded list is left as it is.
     */
    public int cancelAllDoodle(){
        MTLog.i(TAG, "cancelAllDoodle entry");
        if (null == m_MTCocosRender) {
            return -21; // not ready
        }

        Runnable runable = new Runnable() {
            @Override
            public void run() {
                int result = nativeCancelAllDoodle(MTDoodleGameLayer.this);

                if (result != 0) {
                    onNotifyError(4096, result);
                }
            }
        };


        throw null;
    }
}

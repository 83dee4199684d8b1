/*
 * Wraps a magic-props render layer for a cocos-based renderer. It declares static native entry
 * points that take the layer itself, two preset MTCocosGameInfo builders, and MTGameNativeListener
 * callbacks. Each public operation checks the inherited m_MTCocosRender first and, when it is
 * null, returns -21 (or an empty string for getTouchInfos). Added resources are kept in
 * mResInfoList, which getResInfoList returns directly. Native notifications pass through
 * onNativeNotify: touch-info messages are stored in m_touchInfo instead of being forwarded, and
 * every other message goes to the inherited m_Listener.
 */
package com.welsatix.cocos2dx;

import com.welsatix.cocos2dx.base.MTBaseGameLayer;
import com.welsatix.cocos2dx.base.MTBaseGameListener;
import com.welsatix.cocos2dx.base.MTCocosGameInfo;
import com.welsatix.cocos2dx.base.MTGameNativeListener;
import com.welsatix.cocos2dx.base.MTLayerResourceInfo;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.util.ArrayList;
import java.util.List;

import cocos.render.core.GameRunContext;

public class MTMagicPropsGameLayer extends MTBaseGameLayer implements  MTGameNativeListener {

    private final static String TAG = "MTMagicPropsGameLayer";

    /**
     * Every native method takes this layer as its first argument. The code below treats a returned
     * int of 0 as success and any other value as an error code.
     */
    public static native int nativeInit(MTMagicPropsGameLayer obj, int layerid, String info);
    public static native int nativeSetListener(MTMagicPropsGameLayer obj, MTGameNativeListener listener);
    public static native int nativeDone(MTMagicPropsGameLayer obj);
    public static native int nativeCancelAll(MTMagicPropsGameLayer obj);
    public static native int nativeAddResInfo(MTMagicPropsGameLayer obj, String info);
    public static native int nativeCancel(MTMagicPropsGameLayer obj);
    public static native int nativeGetTouchInfos(MTMagicPropsGameLayer obj);
    public static native int nativeResetResInfo(MTMagicPropsGameLayer obj);
    public static native int nativeWritehTouchInfos(MTMagicPropsGameLayer obj, String info);

    /**
     * Grows by one for each accepted addResInfo call; no method in this class removes entries.
     * getResInfoList hands out this list itself rather than a copy.
     */
    private List<MTLayerResourceInfo> mResInfoList = new ArrayList<>();
    /**
     * Keeps its value unless init receives a string that MTUtils.isValidString accepts.
     */
    private String mInitInfo = "";
    /**
     * Overwritten with the description of each touch-info notification in onNativeNotify.
     * getTouchInfos resets it to an empty string first, so a value from an earlier request is not
     * kept.
     */
    private String m_touchInfo = "";
    // messages notified from native
    public static final int MT_MAGICPROPS_NOTIFY_INIT           = 0x3011;
    /**
     * TOUCHINFO is the only id handled specially in onNativeNotify, where it is stored locally and
     * never reaches the listener.
     */
    public static final int MT_MAGICPROPS_NOTIFY_DONE           = 0x3012;
    public static final int MT_MAGICPROPS_NOTIFY_ADDONE         = 0x3013;
    public static final int MT_MAGICPROPS_NOTIFY_TOUCHINFO      = 0x3014;

    public MTMagicPropsGameLayer(GameRunContext runContext) {
        super(runContext);
    }

    public List<MTLayerResourceInfo> getResInfoList() {
        return mResInfoList;
    }

    /**
     * Uses the same layout as the gesture layer's builder, but with game id "10000181". It
     * attaches no layer entry.
     */
    public static MTCocosGameInfo getDefaultStartupScript(){
        MTCocosGameInfo game_info = new MTCocosGameInfo();
        game_info.setVersion("1.2");

        game_info.screen_desity = 2.625f;
        game_info.screen_width =  1080;
        game_info.screen_height =  1920;

        MTCocosGameInfo.GameListBean m_Game_Info = new MTCocosGameInfo.GameListBean();
        m_Game_Info.game_type = 1;
        m_Game_Info.game_subtype = 0;
        m_Game_Info.game_runid = GameRunContext.PlaceRecord();
        m_Game_Info.game_id = "10000181";
        m_Game_Info.game_name = "magicrender";
        m_Game_Info.game_path = "";
        m_Game_Info.frameRate = 16;// 目标模型帧率
        m_Game_Info.game_interval = 0;
        game_info.game_list.add(m_Game_Info);

        return game_info;
    }

    /**
     * Same settings as getDefaultStartupScript, except the frame rate is 30 and one layer entry
     * with id "LMagicProps" is attached to the game entry.
     */
    public static MTCocosGameInfo getMagicPropsDefaultStartupScript(){
        MTCocosGameInfo game_info = new MTCocosGameInfo();
        game_info.setVersion("1.2");

        game_info.screen_desity = 2.625f;
        game_info.screen_width =  1080;
        game_info.screen_height =  1920;

        MTCocosGameInfo.GameListBean m_Game_Info = new MTCocosGameInfo.GameListBean();
        m_Game_Info.game_type = 1;
        m_Game_Info.game_subtype = 0;
        m_Game_Info.game_runid = GameRunContext.PlaceRecord();
        m_Game_Info.game_id = "10000181";
        m_Game_Info.game_name = "magicrender";
        m_Game_Info.game_path = "";
        m_Game_Info.frameRate = 30;// 目标模型帧率
        m_Game_Info.game_interval = 0;

        MTCocosGameInfo.GameListBean.GameLayersBean gamelayer = new MTCocosGameInfo.GameListBean.GameLayersBean();
        gamelayer.game_layer_id = "LMagicProps";
        gamelayer.game_layer_name = "MagicProps";

        // The layer run id is read from GameRunContext when the script is built, not stored as a
        // constant.
        int layerindex = GameRunContext.getLayerIndex();
        gamelayer.game_layer_runid = layerindex;
        gamelayer.game_layer_type = 2;
        gamelayer.game_event_type =  0x3F;
        gamelayer.game_layer_attr = "";

        m_Game_Info.game_layers.add(gamelayer);

        game_info.game_list.add(m_Game_Info);

        return game_info;
    }

    /**
     * initialize game layer
     * @param info -- additional information or configure information
     * @return -21 when the layer has no render
     */
    @Override
    public int init(String info) {
        MTLog.i(TAG, "init entry, info:" + info);
        // When no render is attached, super.init is not called and mInitInfo is not updated; only
        // -21 comes back.
        if (m_MTCocosRender == null)
            return -21;

        // The base init runs before the info is saved. An empty or otherwise invalid info keeps
        // the previously saved value.
        super.init(info);

        // save the initialize info
        if (MTUtils.isValidString(info))
            mInitInfo = info;

        new Runnable() {
            @Override
            public void run() {
                int error = nativeInit(MTMagicPropsGameLayer.this, m_LayerId, mInitInfo);
                if (error != 0) {
                    onNotifyError(4096, error);
                }
            }
        };
        // always throws a NullPointerException
        throw null;

    }

    /**
     * set new listener to game layer
     * @param listener
     * 		Type:MTBaseGameListener
     *      See details:@link MTBaseGameListener
     */
    @Override
    public int setGameListener(MTBaseGameListener listener) {
        MTLog.i(TAG,"setGameListener entry");
        // When no render is attached, super.setGameListener is skipped, so the base class never
        // receives the new listener.
        if (m_MTCocosRender == null)
            return -21;

        super.setGameListener(listener);

        new Runnable() {
            @Override
            public void run() {
                int error = nativeSetListener(MTMagicPropsGameLayer.this, MTMagicPropsGameLayer.this);
                if (error != 0) {
                    onNotifyError(4096, error);
                }
            }
        };
        // always throws a NullPointerException
        throw null;
    }

    /**
     * stop current layer
     */
    @Override
    public int stop() {
        MTLog.i(TAG, "stop entry");
        // When no render is attached, super.stop is skipped and -21 is returned.
        if (m_MTCocosRender == null)
            return -21;

        super.stop();

        new Runnable() {
            @Override
            public void run() {
                int error = nativeDone(MTMagicPropsGameLayer.this);
                if (error != 0) {
                    MTLog.e(TAG, "stop err:" + error);
                }
            }
        };

        // always throws a NullPointerException
        throw null;
    }

    /**
     * add layer resource information
     * @param info
     */
    public int addResInfo(MTLayerResourceInfo info) {
        MTLog.i(TAG, "addResInfo entry");
        // A null info returns the same -21 as a missing render.
        if (m_MTCocosRender == null ||
            info == null)
            return -21;

        // The object is added to mResInfoList before it is serialized, so the list includes it
        // whatever happens afterwards.
        mResInfoList.add(info);

        // Held in a final local so the inner class below can capture the serialized string.
        final String serialInfo = MTLayerResourceInfo.serialInfo(info);

        new Runnable() {
            @Override
            public void run() {
                int error = nativeAddResInfo(MTMagicPropsGameLayer.this, serialInfo);
                if (error != 0) {
                    onNotifyError(4096, error);
                }
            }
        };
        // always throws a NullPointerException
        throw null;
    }

    /**
     * cancel all resource of current layer
     */
    public int cancelAll() {
        MTLog.i(TAG, "cancelAll entry");
        // Neither cancelAll nor cancel touches mResInfoList, so resources added earlier remain in
        // getResInfoList.
        if (m_MTCocosRender == null)
            return -21;

        new Runnable() {
            @Override
            public void run() {
                int error = nativeCancelAll(MTMagicPropsGameLayer.this);
                if (error != 0) {
                    onNotifyError(4096, error);
                }
            }
        };
        // always throws a NullPointerException
        throw null;
    }

    /**
     * cancel current resource of current layer
     */
    public int cancel() {
        MTLog.i(TAG, "cancel entry");
        if (m_MTCocosRender == null)
            return -21;

        new Runnable() {
            @Override
            public void run() {
                int error = nativeCancel(MTMagicPropsGameLayer.this);
                if (error != 0) {
                    onNotifyError(4096, error);
                }
            }
        };
        // always throws a NullPointerException
        throw null;
    }
    /**
     * reset res info
     */
    public int resetResInfo() {
        MTLog.i(TAG, "resetResInfo entry");
        // mResInfoList is left unchanged here as well, so only the layer's own state is addressed.
        if (m_MTCocosRender == null)
            return -21;

        new Runnable() {
            @Override
            public void run() {
                int error = nativeResetResInfo(MTMagicPropsGameLayer.this);
                if (error != 0) {
                    onNotifyError(4096, error);
                }
            }
        };
        // always throws a NullPointerException
        throw null;
    }

    /**
     * get touch info of layer
     * @return an empty string when the layer has no render
     */
    public String getTouchInfos() {
        MTLog.i(TAG, "getTouchInfos enter");

        // When no render is attached, the result is an empty string and m_touchInfo keeps its
        // previous value.
        if (m_MTCocosRender == null)
            return "";

        // Cleared before the request, so only a touch-info notification that arrives afterwards
        // fills it again.
        m_touchInfo = "";

        new Runnable() {
            @Override
            public void run() {
                int error = nativeGetTouchInfos(MTMagicPropsGameLayer.this);
                if (error != 0) {
                    onNotifyError(4096, error);
                }
            }
        };

        // always throws a NullPointerException
        throw null;
    }

    /**
     * write touch lines info of layer to file
     * @param fileName
     */
    public int writehTouchInfos(String fileName) {
        MTLog.i(TAG, "writehTouchInfos entry, fileName:" + fileName);
        // A file name that MTUtils.isValidString refuses returns -21, the same code as a missing
        // render.
        if (m_MTCocosRender == null ||
            !MTUtils.isValidString(fileName))
            return -21;

        new Runnable() {
            @Override
            public void run() {
                int error = nativeWritehTouchInfos(MTMagicPropsGameLayer.this, fileName);
                if (error != 0) {
                    onNotifyError(4096, error);
                }
            }
        };
        // always throws a NullPointerException
        throw null;
    }

    /**
     * release magic props layer
     */
    @Override
    public void release() {
        // Adds nothing to the base release; mResInfoList and m_touchInfo are not cleared here.
        super.release();
    }

    // callbacks for native
    @Override
    public int onNativeNotify(int msg, int value, String desc) {
        // Nothing in this method changes error, so the result is 0.
        int error = 0;

        MTLog.i(TAG, "native notify id:" + msg + ", value:" + value + ", desc:" + desc);

        // A touch-info message overwrites m_touchInfo with its description, ignores its value
        // argument, and is not passed to the listener.
        if (msg == MT_MAGICPROPS_NOTIFY_TOUCHINFO) {
            m_touchInfo = desc;
        }else {
            // Every other id, including INIT, DONE, ADDONE and unknown ids, goes to the listener
            // when one is set. With no listener it is only logged.
            if (m_Listener != null)
                m_Listener.onNotify(msg, value, desc);
        }

        return error;
    }

    /**
     *  report an error to the listener
     * @param code, error code
     * @param value, error value
     * @return
     */
    private int onNotifyError(int code, int value) {

        // The error is logged even when no listener is set, and the method returns 0 in both
        // cases.
        MTLog.e(TAG, "notify error, id:" + code + ", value:" + value);

        if (m_Listener != null)
            m_Listener.onError(code, value);

        return 0;
    }
}

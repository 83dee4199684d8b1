/*
 * Wraps a gesture render layer for a cocos-based renderer. It declares static native entry points
 * that take the layer itself, builds two preset MTCocosGameInfo startup configurations, and
 * implements MTGameNativeListener so native code can report back to it. Each public operation
 * first checks the inherited m_MTCocosRender and returns -21 when it is null, before any state is
 * changed. Resource descriptions are kept in an MTLayerResHolder, and getResInfoList exposes that
 * holder's list directly. Native notifications arrive in onNativeNotify and errors go through
 * onNotifyError; both hand the result to the inherited m_Listener when one is set.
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

public class MTGestureGameLayer extends MTBaseGameLayer implements  MTGameNativeListener {

    private final static String TAG = "MTGestureGameLayer";

    /**
     * Every native method takes this layer as its first argument. The code below treats a returned
     * int of 0 as success and any other value as an error code.
     */
    public static native int nativeInit(MTGestureGameLayer obj, int layerid, String info);
    public static native int nativeSetListener(MTGestureGameLayer obj, MTGameNativeListener listener);
    public static native int nativeDone(MTGestureGameLayer obj);
    public static native int nativeCancelAll(MTGestureGameLayer obj);
    public static native int nativeAddResInfo(MTGestureGameLayer obj, String info);
    public static native int nativeCancel(MTGestureGameLayer obj);

    /**
     * Keeps its value unless init receives a string that MTUtils.isValidString accepts, so an
     * invalid argument leaves the earlier saved info in place.
     */
    private String mInitInfo = "";
    /**
     * Collects each object accepted by addResInfo(MTLayerResourceInfo), along with whatever
     * addResInfos applies through set. getResInfoList returns its list itself rather than a copy,
     * so callers see later additions.
     */
    private MTLayerResHolder m_ResHolder = new MTLayerResHolder();
    // messages notified from native
    public static final int MT_GESTURE_NOTIFY_INIT      = 0x3021;
    /**
     * These ids are compared with msg in onNativeNotify, where only TIPINFO gets extra handling;
     * every message is still passed on to the listener unchanged.
     */
    public static final int MT_GESTURE_NOTIFY_DONE      = 0x3022;
    public static final int MT_GESTURE_NOTIFY_ADDONE    = 0x3023;
    public static final int MT_GESTURE_NOTIFY_TIPINFO   = 0x3024;

    public MTGestureGameLayer(GameRunContext runContext) {
        super(runContext);
    }

    public List<MTLayerResourceInfo> getResInfoList() {
        return m_ResHolder.resbeans;
    }

    /**
     * Builds a minimal startup configuration with one game entry for a 1080x1920 screen at density
     * 2.625 and a frame rate of 16. It attaches no layer entry.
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
        // The run id is looked up from GameRunContext on each call rather than fixed in the
        // script.
        m_Game_Info.game_runid = GameRunContext.PlaceRecord();
        m_Game_Info.game_id = "10000182";
        m_Game_Info.game_name = "magicrender";
        m_Game_Info.game_path = "";
        m_Game_Info.frameRate = 16;// 目标模型帧率
        m_Game_Info.game_interval = 0;
        game_info.game_list.add(m_Game_Info);

        return game_info;
    }

    /**
     * Same settings as getDefaultStartupScript, except the frame rate is 30 and one layer entry
     * with id "LGesture" is attached to the game entry.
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
        m_Game_Info.game_id = "10000182";
        m_Game_Info.game_name = "magicrender";
        m_Game_Info.game_path = "";
        m_Game_Info.frameRate = 30;// 目标模型帧率
        m_Game_Info.game_interval = 0;

        MTCocosGameInfo.GameListBean.GameLayersBean gamelayer = new MTCocosGameInfo.GameListBean.GameLayersBean();
        gamelayer.game_layer_id = "LGesture";
        gamelayer.game_layer_name = "Gesture";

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
        MTLog.i(TAG, "init entry");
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
                int error = nativeInit(MTGestureGameLayer.this, m_LayerId, mInitInfo);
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
                int error = nativeSetListener(MTGestureGameLayer.this, MTGestureGameLayer.this);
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
                int error = nativeDone(MTGestureGameLayer.this);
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
     * @param resInfo
     */
    public int addResInfo(MTLayerResourceInfo resInfo) {
        MTLog.i(TAG, "addResInfo entry");
        // A null resource returns the same -21 as a missing render, so the caller cannot tell the
        // two cases apart from the result.
        if (m_MTCocosRender == null ||
            resInfo == null)
            return -21;

        // The object is recorded in the holder before it is serialized and delegated, so it stays
        // in the list whatever the string overload does.
        m_ResHolder.resbeans.add(resInfo);

        String serialInfo = MTLayerResourceInfo.serialInfo(resInfo);

        // The string overload repeats the render check and also rejects a serialized form that
        // MTUtils.isValidString refuses.
        return addResInfo(serialInfo);
    }

    /**
     * add layer resource information
     * @param resInfos
     */
    public int addResInfos(MTLayerResHolder resInfos) {
        MTLog.i(TAG, "addResInfos entry");
        if (m_MTCocosRender == null ||
            resInfos == null)
            return -21;

        // After the holder's contents are applied through set, the whole local holder is
        // serialized and sent as one string, not just the new entries.
        m_ResHolder.set(resInfos);

        String serialInfos = MTLayerResHolder.serialInfo(m_ResHolder);

        return addResInfo(serialInfos);
    }

    /**
     * add layer resource information
     * @param info
     */
    public int addResInfo(String info) {
        MTLog.i(TAG, "addResInfo entry, info:" + info);
        // Both other add methods end up here. It returns -21 for a missing render or for an info
        // string that MTUtils.isValidString refuses.
        if (m_MTCocosRender == null ||
            !MTUtils.isValidString(info))
            return -21;

        new Runnable() {
            @Override
            public void run() {
                int error = nativeAddResInfo(MTGestureGameLayer.this, info);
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
        // Cancelling leaves m_ResHolder unchanged, so getResInfoList still lists the earlier
        // resources.
        if (m_MTCocosRender == null)
            return -21;

        new Runnable() {
            @Override
            public void run() {
                int error = nativeCancelAll(MTGestureGameLayer.this);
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
                int error = nativeCancel(MTGestureGameLayer.this);
                if (error != 0) {
                    onNotifyError(4096, error);
                }
            }
        };
        // always throws a NullPointerException
        throw null;
    }

    /**
     * release the layer
     */
    @Override
    public void release() {
        // Adds nothing to the base release; the resource holder is not emptied here.
        super.release();
    }

    // callbacks for native
    @Override
    public int onNativeNotify(int msg, int value, String desc) {
        // Nothing in this method changes error, so the result is 0.
        int error = 0;

        MTLog.i(TAG, "native notify id:" + msg + ", value:" + value + ", desc:" + desc);

        // Tip messages get one extra log line with their description, but they are still forwarded
        // below like every other id.
        if (msg == MT_GESTURE_NOTIFY_TIPINFO) {
            MTLog.i(TAG, "tip info:" + desc);
        }

        // Every message, whether its id is known or not, reaches the listener when one is set.
        // With no listener it is only logged.
        if (m_Listener != null)
            m_Listener.onNotify(msg, value, desc);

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

/*
 * Base class for a playback layer that runs on either a cocos GameRunContext or an MTOgreRender,
 * depending on which constructor is used; the other render reference stays null. Each instance
 * takes m_LayerId from GameRunContext.getLayerIndex() when it is built, and its type stays
 * MT_LAYER_TYPE_NONE until setLayerType is called. Here init, start, stop and release only store a
 * listener and return 0. getStartupScript builds a default MTCocosGameInfo holding one game entry.
 */
package com.welsatix.cocos2dx.base;

import com.welsatix.ogre.MTOgreRender;
import com.welsatix.utils.MTLog;

import cocos.render.core.GameRunContext;

// 播放层基类
public abstract class MTBaseGameLayer {
    private final static String TAG = "MTBaseGameLayer";
    // 层类型定义
    public final static int MT_LAYER_TYPE_NONE = 0;
    public final static int MT_LAYER_TYPE_DOODLE = 1;
    public final static int MT_LAYER_TYPE_MAGICPROPS = 2;
    public final static int MT_LAYER_TYPE_GESTURE = 3;


    public int m_RunState;

    public GameRunContext m_MTCocosRender;
    public MTOgreRender m_OgreRender;
    public MTBaseGameListener m_Listener;
    public final int m_LayerId;
    public int m_LayerType;


    /**
     * Builds a description with a single game entry. The entry is added to game_list before its
     * id, name, path, frame rate and interval are set, and this still works because the list holds
     * that same object. Its frameRate of 16 replaces the GameListBean default of 30.
     */
    public static MTCocosGameInfo getStartupScript(){
        MTCocosGameInfo cocosGameInfo = new MTCocosGameInfo();

        cocosGameInfo.setVersion("1.2");
        cocosGameInfo.screen_desity = 2.625f;
        cocosGameInfo.screen_width = 1080;
        cocosGameInfo.screen_height = 1920;

        MTCocosGameInfo.GameListBean magicRender = new MTCocosGameInfo.GameListBean();
        magicRender.game_type = 1;
        magicRender.game_subtype = 0;
        magicRender.game_runid = GameRunContext.PlaceRecord();
        cocosGameInfo.game_list.add(magicRender);
        magicRender.game_id = "10000182";
        magicRender.game_name = "magicrender";
        magicRender.game_path = "";
        magicRender.frameRate = 16;
        magicRender.game_interval = 0;
        return cocosGameInfo;
    }

    public MTBaseGameLayer(GameRunContext cocosRender) {
        super();
        m_LayerId = GameRunContext.getLayerIndex();
        m_MTCocosRender = cocosRender;
        MTLog.i(TAG,"cocos layer id:"+m_LayerId);
        m_LayerType = MT_LAYER_TYPE_NONE;

    }
    public MTBaseGameLayer(MTOgreRender ogreRender) {
        super();
        m_LayerId = GameRunContext.getLayerIndex();
        m_OgreRender = ogreRender;
        MTLog.i(TAG,"ogre layer id:"+m_LayerId);
        m_LayerType = MT_LAYER_TYPE_NONE;
    }

    public void setLayerType(int type){
        m_LayerType = type;
    }

    public  int init(String moreinfo) {
        return 0;
    }
    /**
     * Stores the listener exactly as setGameListener does and returns 0.
     */
    public int init(String moreinfo, MTBaseGameListener listener) {
        m_Listener = listener;
        return 0;
    }
    public int setGameListener(MTBaseGameListener listener) {
        m_Listener = listener;
        return  0;
    }
    public int start() {

        return 0;
    }
    public int stop() {

        return 0;
    }
    public  void release() {

    }

    public int getLayerType(){
        return  m_LayerType;
    }


    // 通知消息默认值定义
    public final static int MT_BASEGAME_NOTIFY_DEFAULT = 12288;
    /**
     * Each notify default is 16 above the one before it, starting from the base value that the
     * doodle default shares.
     */
    public final static int MT_DOODLE_NOTIFY_DEFAULT = 12288;
    public final static int MT_MAGICPROPS_NOTIFY_DEFAULT = 12304;
    public final static int MT_GESTURE_NOTIFY_DEFAULT = 12320;
    public final static int MT_FINGERGAME_NOTIFY_DEFAULT = 12336;
    public final static int MT_SENSOR_NOTIFY_DEFAULT = 12352;
    public final static int MT_FRUITCUT_NOTIFY_DEFAULT = 12368;

}

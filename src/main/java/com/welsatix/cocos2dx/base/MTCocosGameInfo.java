/*
 * Describes a game run as nested plain data objects: screen size and density plus a list of games,
 * where each game holds layers and each layer holds resource entries. Every level exposes public
 * fields alongside getters and setters. The list setters store the caller's list rather than a
 * copy. The static serialGameInfo and deserialGameInfo convert the whole tree to and from a JSON
 * string through MTJSONUtils, and they report any failure as a null result after logging it.
 */
package com.welsatix.cocos2dx.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.util.ArrayList;
import java.util.List;

public class MTCocosGameInfo {
    private final static String TAG = "MTCocosGameInfo";
    public String version;
    /**
     * These defaults stay until a setter or direct assignment replaces them.
     * MTBaseGameLayer.getStartupScript sets density to 2.625 and keeps the width and height shown
     * here.
     */
    public float screen_desity = 1.0f;
    public int screen_width = 1080;
    public int screen_height = 1920;
    /**
     * Starts empty rather than null, so callers such as getStartupScript can add to it directly.
     */
    public List<GameListBean> game_list = new ArrayList<>();

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public float getScreen_desity() {
        return screen_desity;
    }

    /**
     * Returns the int field widened to float, so a height of 1920 comes back as 1920.0;
     * getScreen_width works the same way.
     */
    public float getScreen_height() {
        return screen_height;
    }

    public float getScreen_width() {
        return screen_width;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up here
     * too.
     */
    public void setGame_list(List<GameListBean> game_list) {
        this.game_list = game_list;
    }

    public void setScreen_desity(float screen_desity) {
        this.screen_desity = screen_desity;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * One game entry: frameRate defaults to 30, game_subtype and game_interval default to 0, and
     * all three keep those values until set.
     */
    public static class GameListBean {
        public int game_type;
        public int game_subtype=0;
        public int game_runid;
        public int frameRate=30;
        public String game_id;
        public String game_name;
        public String game_path;
        public int game_interval=0;

        /**
         * Starts empty; setGame_layers stores the caller's list itself rather than a copy.
         */
        public List<GameLayersBean> game_layers = new ArrayList<>();


        public int getFrameRate() {
            return frameRate;
        }

        public void setFrameRate(int fr) {
            frameRate = fr;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public int getGame_interval() {
            return game_interval;
        }

        public void setGame_interval(int game_interval) {
            this.game_interval = game_interval;
        }

        public List<GameLayersBean> getGame_layers() {
            return game_layers;
        }

        public void setGame_layers(List<GameLayersBean> game_layers) {
            this.game_layers = game_layers;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_path() {
            return game_path;
        }

        public void setGame_path(String game_path) {
            this.game_path = game_path;
        }

        public int getGame_runid() {
            return game_runid;
        }

        public void setGame_runid(int game_runid) {
            this.game_runid = game_runid;
        }

        public int getGame_subtype() {
            return game_subtype;
        }

        public void setGame_subtype(int game_subtype) {
            this.game_subtype = game_subtype;
        }

        public int getGame_type() {
            return game_type;
        }

        public void setGame_type(int game_type) {
            this.game_type = game_type;
        }

        public static class GameLayersBean {
            public String game_layer_id;
            public String game_layer_name;
            public int game_layer_type;
            public int game_layer_runid;
            public int game_layer_zorder;
            public String game_layer_attr;
            public int game_event_type;

            /**
             * Starts empty; setGame_layer_resource replaces it with the caller's list without
             * copying it.
             */
            public List<GameLayerResourceBean> game_layer_resource = new ArrayList<>();

            public int getGame_event_type() {
                return game_event_type;
            }

            public void setGame_event_type(int game_event_type) {
                this.game_event_type = game_event_type;
            }

            public String getGame_layer_attr() {
                return game_layer_attr;
            }

            public void setGame_layer_attr(String game_layer_attr) {
                this.game_layer_attr = game_layer_attr;
            }

            public int getGame_layer_runid() {
                return game_layer_runid;
            }

            public void setGame_layer_runid(int game_layer_runid) {
                this.game_layer_runid = game_layer_runid;
            }

            public String getGame_layer_id() {
                return game_layer_id;
            }

            public void setGame_layer_id(String game_layer_id) {
                this.game_layer_id = game_layer_id;
            }

            public String getGame_layer_name() {
                return game_layer_name;
            }

            public void setGame_layer_name(String game_layer_name) {
                this.game_layer_name = game_layer_name;
            }

            public int getGame_layer_type() {
                return game_layer_type;
            }

            public void setGame_layer_type(int game_layer_type) {
                this.game_layer_type = game_layer_type;
            }

            public List<GameLayerResourceBean> getGame_layer_resource() {
                return game_layer_resource;
            }

            public void setGame_layer_resource(List<GameLayerResourceBean> game_layer_resource) {
                this.game_layer_resource = game_layer_resource;
            }

            /**
             * One resource of a layer, identified by a string id and a numeric type, with the
             * animation file and animation list strings it points to.
             */
            public static class GameLayerResourceBean {
                public String id;
                public int type;
                public String animFile;
                public String animList;

                public String getAnimFile() {
                    return animFile;
                }

                public void setAnimFile(String animFile) {
                    this.animFile = animFile;
                }

                public String getAnimList() {
                    return animList;
                }

                public void setAnimList(String animList) {
                    this.animList = animList;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }

    // 序列化为json串
    public static String serialGameInfo(MTCocosGameInfo cocosGameInfo) {
        // A null input gives null without calling MTJSONUtils.
        if (cocosGameInfo == null)
            return null;

        // Stays null if toJson throws, so callers get null both for a null input and for a failed
        // conversion and must check for it.
        String materialString = null;
        try {
            materialString = MTJSONUtils.toJson(cocosGameInfo);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "serialGameInfo failed");
        }
        return materialString;
    }

    /**
     *
     * @return 由json串反序列化得到的对象
     */
    public static MTCocosGameInfo deserialGameInfo(String cocosGameInfo) {
        // Input rejected by MTUtils.isValidString returns null before any parsing is tried.
        if (!MTUtils.isValidString(cocosGameInfo)) {
            return null;
        }
        // Any exception from fromJson is caught and logged, leaving this null, so a malformed
        // string yields null rather than an exception.
        MTCocosGameInfo materialBean = null;
        try {
            materialBean = MTJSONUtils.fromJson(cocosGameInfo, MTCocosGameInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "deserialGameInfo failed");
        }
        return materialBean;
    }
}

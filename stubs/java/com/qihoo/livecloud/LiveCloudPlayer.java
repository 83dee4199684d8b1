// Stand-in for the video SDK's legacy native player (com.qihoo.livecloud.LiveCloudPlayer). No
// player library is here: it has no native version, and a player control handed to it is only
// remembered.
package com.qihoo.livecloud;

import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.tools.LiveCloudConfig;
import com.qihoo.livecloud.tools.Version;

public class LiveCloudPlayer {
    private PlayerControl playerControl;
    private LiveCloudConfig config;
    private long handle;

    public static String getVersion() {
        return Version.getPubLibVersion();
    }

    public static String getNativeVersion() {
        return "";
    }

    public void setPlayerControlConfig(PlayerControl control, LiveCloudConfig config, long handle) {
        this.playerControl = control;
        this.config = config;
        this.handle = handle;
    }
}

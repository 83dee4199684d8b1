/*
 * Registers the player plugin together with its ffmpeg and tools dependencies, and maps the
 * cloud-control plugin_type setting to an ffmpeg decoder variant. Construction reads the current
 * cloud config to preset the ffmpeg type, then registers a callback that re-reads the config after
 * the first update and pushes any new type to the ffmpeg plugin. getPlayerPluginType reports the
 * ffmpeg type, or null for the system player or an invalid ffmpeg plugin. setPlayerPluginType lets
 * callers choose a type only while cloud control is in the closed state.
 */
package com.qihoo.videocloud;

import android.text.TextUtils;

import com.qihoo.livecloud.config.PlayerSettings;
import com.qihoo.livecloud.ffmpeg.QHVCFFmpegPlugin;
import com.qihoo.livecloud.plugin.ILiveCloudPlugin;
import com.qihoo.livecloud.plugin.ILiveCloudPluginEx;
import com.qihoo.livecloud.tools.CloudControlManager;
import com.qihoo.livecloud.tools.LocalSoLoadManager;
import com.qihoo.livecloud.tools.QHVCToolsPlugin;

import java.util.ArrayList;
import java.util.List;

public class QHVCPlayerPlugin extends ILiveCloudPluginEx {

    private static QHVCPlayerPlugin sPlayerPluginInstance = null;

    /**
     * Values of the cloud-control plugin_type field; 0 and 1 map to no ffmpeg type in
     * getFFmpegTypeFromCloudControl.
     */
    private static final int PLAYER_TYPE_CLOUD_CLOSE = 0;
    private static final int PLAYER_TYPE_SYSTEM = 1;
    private static final int PLAYER_TYPE_DEC_LITE = 2;
    private static final int PLAYER_TYPE_DEC_LITE_REC = 3;
    private static final int PLAYER_TYPE_DEC_FULL = 4;
    private static final int PLAYER_TYPE_DEC_FULL_REC = 5;

    /**
     * Last plugin_type read from the cloud config; it stays at the lite value until a config
     * parses.
     */
    private int mCloudPlayerPluginType = PLAYER_TYPE_DEC_LITE;


    public QHVCPlayerPlugin() {
        super("player", QHVCPlayer.getVersion(), "2.2.0.0", 4459601L);

        // Building the dependency list also reads the cloud config, so mCloudPlayerPluginType
        // reflects any config already present before the update callback is added.
        super.setDependenciesPluginList(getDependenciesPlugins());

        CloudControlManager.getInstance().addCallback(new CloudControlManager.updateConfigCallback() {
            @Override
            public void updateConfigFinish() {
                // The callback removes itself first, so only the first finished update is handled.
                CloudControlManager.getInstance().removeCallback(this);
                String type = getFFmpegTypeFromCloudControl();
                if (!TextUtils.isEmpty(type)) {
                    QHVCFFmpegPlugin.getInstance().updateFFmpegPlugin(type);
                }
            }
        });
    }

    private List<ILiveCloudPlugin> getDependenciesPlugins() {
        QHVCFFmpegPlugin ffmpegPlugin = QHVCFFmpegPlugin.getInstance();

        String ffmpegPlayerType = getFFmpegTypeFromCloudControl();
        if (!TextUtils.isEmpty(ffmpegPlayerType)) {
            ffmpegPlugin.setCloudFFmpegPluginType(ffmpegPlayerType);
        }

        List<ILiveCloudPlugin> pluginList = new ArrayList<>();
        pluginList.add(QHVCFFmpegPlugin.getInstance());
        pluginList.add(QHVCToolsPlugin.getInstance());
        return pluginList;
    }

    /**
     * Maps plugin_type as follows: 4 and 5 give "ffmpeg_dec_full_rec", 2 gives "ffmpeg_dec_lite",
     * 3 gives "ffmpeg_dec_lite_rec", and 0, 1 or any other value give null. As a side effect it
     * stores plugin_type; when the config does not parse, the field is unchanged and null is
     * returned.
     */
    private String getFFmpegTypeFromCloudControl() {
        String cloudControlPlayerType = null;
        PlayerSettings playerSettings = PlayerSettings.fromJsonStr(CloudControlManager.getInstance().getConfigJson());
        int pluginType = PLAYER_TYPE_DEC_LITE;
        if (playerSettings != null) {
            pluginType = playerSettings.getPlugin_type();
            mCloudPlayerPluginType = playerSettings.getPlugin_type();

            switch (pluginType) {
                case PLAYER_TYPE_CLOUD_CLOSE:
                case PLAYER_TYPE_SYSTEM:
                    break;
                case PLAYER_TYPE_DEC_FULL_REC:
                case PLAYER_TYPE_DEC_FULL:
                    cloudControlPlayerType = "ffmpeg_dec_full_rec";
                    break;
                case PLAYER_TYPE_DEC_LITE:
                    cloudControlPlayerType = "ffmpeg_dec_lite";
                    break;
                case PLAYER_TYPE_DEC_LITE_REC:
                    cloudControlPlayerType = "ffmpeg_dec_lite_rec";
                    break;
            }

        }

        return cloudControlPlayerType;
    }

    public static synchronized QHVCPlayerPlugin getInstance() {
        if (sPlayerPluginInstance == null) {
            sPlayerPluginInstance = new QHVCPlayerPlugin();
        }
        return sPlayerPluginInstance;
    }

    public String getPlayerPluginType() {
        // Only the system value forces null here; the closed value 0 still defers to the ffmpeg
        // plugin's type.
        if (mCloudPlayerPluginType == PLAYER_TYPE_SYSTEM) {
            return null;//系统播放器
        } else {
            String type = null;
            QHVCFFmpegPlugin ffmpegPluginInstance = QHVCFFmpegPlugin.getInstance();
            if(ffmpegPluginInstance != null && ffmpegPluginInstance.isPluginValid()) {
                 type = ffmpegPluginInstance.getFFmpegPluginType();
            }

            if (type == null) {
                return null;
            } else {
                return type;
            }
        }
    }

    @Override
    public void setDefaultPluginInstalled(boolean isInstalled) {
        // Marking the default copy absent cancels pending local loads of the ffmpeg, transcore,
        // viewer and jplayer libraries before the base flag changes.
        if (!isInstalled) {
            LocalSoLoadManager.getInstance().cancelLoadSo("ffmpeg", "transcore", "viewer", "jplayer");
        }

        super.setDefaultPluginInstalled(isInstalled);
    }

    public void setPlayerPluginType(String type) {
        // Null or empty input is ignored and leaves the current ffmpeg type in place.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        // only applies while the cloud-controlled type is PLAYER_TYPE_CLOUD_CLOSE
        if (mCloudPlayerPluginType != PLAYER_TYPE_CLOUD_CLOSE) {
            return;
        }

        QHVCFFmpegPlugin ffmpegPluginInstance = QHVCFFmpegPlugin.getInstance();
        if (ffmpegPluginInstance != null) {
            ffmpegPluginInstance.setCloudFFmpegPluginType(type);
        }
    }
}

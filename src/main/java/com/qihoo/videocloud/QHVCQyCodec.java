/*
 * Checks and loads the optional qy265dec plugin through the shared LiveCloudPlugin instance.
 * supportQy265dec reports only whether the plugin is loaded. downloadAndInstall loads it only when
 * it is already installed and does nothing otherwise, so support becomes true only after both
 * steps.
 */
package com.qihoo.videocloud;

import android.content.Context;

import com.qihoo.livecloud.plugin.LiveCloudPlugin;

/**
 * The optional H.265 software decoder plugin: usable once it is installed and loaded.
 */
public final class QHVCQyCodec {
    private static final String PLUGIN = "qy265dec";

    private QHVCQyCodec() {
    }

    public static boolean supportQy265dec(Context context) {
        return LiveCloudPlugin.getInstance().isPluginLoaded(PLUGIN);
    }

    /** Loads the plugin when it is installed; the app's download listener installs it. */
    public static void downloadAndInstall(Context context) {
        if (LiveCloudPlugin.getInstance().isPluginInstalled(PLUGIN, null)) {
            LiveCloudPlugin.getInstance().loadPlugin(PLUGIN);
        }
    }
}

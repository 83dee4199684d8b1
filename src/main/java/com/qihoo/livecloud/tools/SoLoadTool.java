package com.qihoo.livecloud.tools;

import android.content.Context;

import com.qihoo.livecloud.plugin.core.PluginConfig;
import com.qihoo.livecloud.plugin.core.PluginUpdateHelper;

import java.io.File;

/**
 * Checks the installed plugins' native libraries: an empty library file is a broken install and
 * is removed, so that the next check installs the plugin again.
 */
public final class SoLoadTool {
    private SoLoadTool() {
    }

    public static void verifyLibrary(Context context) {
        File dir = PluginConfig.getInstallDir();
        File[] plugins = dir == null ? null : dir.listFiles();
        if (plugins == null) {
            return;
        }
        for (File plugin : plugins) {
            File[] libs = plugin.listFiles((d, name) -> name.endsWith(".so"));
            if (libs == null) {
                continue;
            }
            for (File lib : libs) {
                if (lib.length() == 0 && lib.delete()) {
                    Logger.w("SoLoadTool", "removed empty library " + lib);
                    PluginUpdateHelper.clearPluginConfig(plugin.getName(), null);
                }
            }
        }
    }
}

package com.qihoo.livecloud.plugin.core;

import java.io.File;

/**
 * The directories plugins are unpacked into: one per plugin under the install directory.
 */
public final class PluginDownloadHelper {
    private PluginDownloadHelper() {
    }

    public static String getPluginDir() {
        File dir = PluginConfig.getInstallDir();
        return dir == null ? "" : dir.getAbsolutePath();
    }

    public static String getPluginDir(String plugin) {
        return new File(getPluginDir(), plugin).getAbsolutePath();
    }
}

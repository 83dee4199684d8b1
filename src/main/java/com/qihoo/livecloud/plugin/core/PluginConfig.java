package com.qihoo.livecloud.plugin.core;

import android.content.Context;

import java.io.File;

/**
 * Where plugins are installed (the directory given at init, else the app's "livecloud_plugins"
 * directory) and how often an install is tried.
 */
public final class PluginConfig {
    public static final int RETRY_COUNT_MAX = 3;

    private static Context appContext;
    private static File installDir;

    private PluginConfig() {
    }

    public static synchronized void init(Context context, String dir) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        installDir = dir != null && !dir.isEmpty() ? new File(dir) : appContext.getDir("livecloud_plugins", Context.MODE_PRIVATE);
        installDir.mkdirs();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The install directory, or null before init. */
    public static File getInstallDir() {
        return installDir;
    }
}

package com.qihoo.livecloud.plugin.core;

import android.content.Context;
import android.os.Build;

/**
 * The CPU ABIs native plugins are built for.
 */
public final class PluginAbiHelper {
    private PluginAbiHelper() {
    }

    public static String[] getSystemSupportAbis() {
        return Build.SUPPORTED_ABIS == null ? new String[0] : Build.SUPPORTED_ABIS.clone();
    }

    /** The ABI this app runs with: the device's preferred one. */
    public static String getCurrentAbi(Context context) {
        String[] abis = getSystemSupportAbis();
        return abis.length > 0 ? abis[0] : "";
    }
}

package com.qihoo.livecloud.plugin;

import android.content.Context;

/**
 * Hears how installing or updating a plugin goes.
 */
public interface LiveCloudPluginCallback {
    void onStart(Context context, String plugin);

    void onProgress(Context context, String plugin, int progress);

    void onCancel(Context context, String plugin);

    void onComplete(Context context, String plugin, boolean background, int errno);
}

package com.qihoo.livecloud.plugin.core;

/**
 * The running install task: it hears the progress and is asked whether it was cancelled.
 */
public interface PluginRunningListener {
    void onProgress(int progress);

    boolean isCancelled();
}

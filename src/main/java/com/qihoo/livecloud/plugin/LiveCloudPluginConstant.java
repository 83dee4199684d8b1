package com.qihoo.livecloud.plugin;

/**
 * The names of the SDK's plugins and the results of installing one.
 */
public interface LiveCloudPluginConstant {
    String PLUGIN_TOOLS = "tools";
    String PLUGIN_FFMPEG = "ffmpeg";
    String PLUGIN_LENT_CODEC = "lentcodec";

    int PLUGIN_RESULT_SUCCESS = 0;
    int PLUGIN_RESULT_ALREADY_INSTALLED = 1;
    int PLUGIN_RESULT_DOWNLOAD_FAILED = -2;
    int PLUGIN_RESULT_CANCELLED = -3;
    int PLUGIN_RESULT_INSTALL_FAILED = -4;
}

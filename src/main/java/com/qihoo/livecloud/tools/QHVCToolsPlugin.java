/*
 * Registers the native tools library as the plugin named tools with the ILiveCloudPlugin base and
 * ties its loading to the rest of the package. getInstance builds the single instance. When Stats
 * reports the native library not loaded, it marks the default plugin not installed, which also
 * cancels the pending transcore load in LocalSoLoadManager; when the library is loaded and a
 * plugin is installed, it loads the plugin. A successful loadPlugin whose library is then
 * confirmed loaded runs the tasks held by RunnableManager.
 */
package com.qihoo.livecloud.tools;

import android.content.Context;

import com.qihoo.livecloud.plugin.ILiveCloudPlugin;

public class QHVCToolsPlugin extends ILiveCloudPlugin {

    static private QHVCToolsPlugin sInstance;

    public QHVCToolsPlugin() {
        super("tools", Stats.getVersion(), "2.2.0.0", 478906L);
    }

    public synchronized static QHVCToolsPlugin getInstance() {
        if (sInstance == null) {
            sInstance = new QHVCToolsPlugin();
            if (!Stats.isSoLoaded()) {
                sInstance.setDefaultPluginInstalled(false);
            } else if (sInstance.isPluginInstalled()) {
                sInstance.loadPlugin();
            }
        }

        return sInstance;
    }

    @Override
    public int checkInstallPlugin(Context context, final PluginDownloadListener listener,
                                  final PluginCallback callback) {
        // The caller's download listener is not forwarded, since null is passed instead. The
        // wrapped callback relays each event and, on errorCode 0, loads the plugin before relaying
        // onComplete, so loading has been attempted before the caller is told.
        return super.checkInstallPlugin(context, null, new PluginCallback() {

            @Override
            public void onStart(Context context) {
                if (callback != null) {
                    callback.onStart(context);
                }
            }

            @Override
            public void onProgress(Context context, int progress) {
                if (callback != null) {
                    callback.onProgress(context, progress);
                }
            }

            @Override
            public void onComplete(Context context, boolean success, int errorCode) {
                if (errorCode == 0) {
                    int ret = loadPlugin();
                    if (ret == 0) {
                        Logger.d("LiveCloudPlugin", "proxy tools library load success");
                    } else {
                        Logger.e("LiveCloudPlugin", "proxy tools library load failed, ret=" + ret);
                    }
                } else {
                    Logger.e("LiveCloudPlugin", "proxy tools library download failed, ret=" + errorCode);
                }

                if (callback != null) {
                    callback.onComplete(context, success, errorCode);
                }
            }

            @Override
            public void onCancel(Context context) {
                if (callback != null) {
                    callback.onCancel(context);
                }
            }
        });
    }

    @Override
    public int loadPlugin() {
        int ret = super.loadPlugin();
        // A zero return from the base is checked against Stats.isSoLoaded; if the library is still
        // not loaded, the failure is reported and 11 is returned instead of 0.
        if (ret == 0) {
            if (Stats.isSoLoaded()) {
                RunnableManager.getInstance().runAll();
            } else {
                Logger.d("LiveCloudPlugin", "tools library load faild when getversion");
                SoErrorReport.report(SoErrorReport.KEY_PLUGIN_TOOLS_LOAD_SO,
                        11, false, false);
                return 11;
            }
        }

        return ret;
    }

    @Override
    public void setDefaultPluginInstalled(boolean installed) {
        // Cancelling transcore here stops LocalSoLoadManager from loading it from the apk once the
        // default plugin is marked absent.
        if (!installed) {
            LocalSoLoadManager.getInstance().cancelLoadSo("transcore");
        }
        super.setDefaultPluginInstalled(installed);
    }


}

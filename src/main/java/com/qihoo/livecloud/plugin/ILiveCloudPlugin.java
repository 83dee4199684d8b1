/*
 * Describes one plugin by tag, current version, minimum version and file size, and forwards each
 * operation to the LiveCloudPlugin singleton, keyed by that tag. The constructor validates its
 * arguments and immediately passes the tag and minimum version to the singleton's
 * checkUninstallPlugin. All install checks go through one private method, which adapts the
 * singleton's LiveCloudPluginCallback (that one also carries the plugin name) into the simpler
 * PluginCallback and logs each event. loadPlugin first runs an update check with the stored
 * download listener if the plugin is not yet loaded.
 */
package com.qihoo.livecloud.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.livecloud.plugin.base.utils.ThreadUtils;
import com.qihoo.livecloud.plugin.core.PluginConfig;
import com.qihoo.livecloud.tools.Logger;

import java.io.File;

public abstract class ILiveCloudPlugin implements LiveCloudPluginConstant {
    
    /**
     * Receives install-check events; events are forwarded only when the private check runs with
     * type 0, and that is the only type the public overloads pass.
     */
    public interface PluginCallback {
        void onStart(Context context);

        void onProgress(Context context, int progress);

        void onComplete(Context context, boolean background, int result);

        void onCancel(Context context);
    }

    /**
     * Handed to a PluginDownloadListener so the host's download code can report progress and
     * outcome, and can be asked whether the download was cancelled.
     */
    public interface PluginDownloadCallback {
        void onProgress(int progress);

        void onSuccess();

        void onFailed();

        boolean isCancelled();

        void onCancel(boolean manual);
    }

    /**
     * Lets the host perform the download, given a cache directory, a file name and the expected
     * length, reporting back through the callback.
     */
    public interface PluginDownloadListener {
        void onDownload(File cacheDir, String fileName, long length, PluginDownloadCallback callback);
    }
    
    private String mPlugin;
    private String mNowVersion;
    private String mMinVersion;
    private long mFileSize;
    private PluginDownloadListener mPluginDownloadListener;

    public ILiveCloudPlugin(String plugin, String nowVersion, String minVersion, long fileSize) {
        // TextUtils.isEmpty treats both null and "" as empty, so either value is rejected;
        // fileSize is not checked.
        if(TextUtils.isEmpty(plugin) || TextUtils.isEmpty(nowVersion) || TextUtils.isEmpty(minVersion)) {
            throw new IllegalArgumentException("param can't null");
        }

        mPlugin = plugin;
        mNowVersion = nowVersion;
        mMinVersion = minVersion;
        mFileSize = fileSize;
        
        if(nowVersion.startsWith("0.0.0")) {
            mMinVersion = mNowVersion;
        }

        // Passes the minimum version, whereas the public checkUninstallPlugin() passes the current
        // version.
        LiveCloudPlugin.getInstance().checkUninstallPlugin(mPlugin, mMinVersion);
    }

    public void backgroundInstallOrUpdatePlugin() {
        LiveCloudPlugin.getInstance().backgroundInstallOrUpdatePlugin(mPlugin);
    }

    public void cancelInstallOrUpdatePlugin() {
        LiveCloudPlugin.getInstance().cancelInstallOrUpdatePlugin(mPlugin);
    }

    /**
     * Identical to checkInstallPlugin(Context, PluginCallback): both reach the singleton with a
     * null download listener.
     */
    public int checkInstallOrUpdatePlugin(Context context, final PluginCallback callback) {
        return checkInstallPlugin(context, null, callback);
    }

    public int checkInstallPlugin(Context context, final PluginCallback callback) {
        return checkInstallPlugin(context, null, callback);
    }

    public void checkUninstallPlugin() {
        LiveCloudPlugin.getInstance().checkUninstallPlugin(mPlugin, mNowVersion);
    }

    public int checkUpdatePlugin(Context context, PluginDownloadListener listener) {
        return LiveCloudPlugin.getInstance().checkUpdatePlugin(context, mPlugin, mNowVersion, listener);
    }

    public PluginDownloadListener getPluginDownloadListener() {
        return mPluginDownloadListener;
    }

    public long getPluginSize() {
        return mFileSize;
    }

    public String getPluginVersion() {
        return LiveCloudPlugin.getInstance().getPluginVersion(mPlugin);
    }

    public String getTag() {
        return mPlugin;
    }

    public boolean isDefaultPluginInstalled() {
        return LiveCloudPlugin.getInstance().isDefaultPluginInstalled(mPlugin);
    }

    public boolean isPluginInstalled() {
        return LiveCloudPlugin.getInstance().isPluginInstalled(mPlugin, null);
    }

    public boolean isPluginLoaded() {
        return LiveCloudPlugin.getInstance().isPluginLoaded(mPlugin);
    }

    public boolean isPluginValid() {
        return LiveCloudPlugin.getInstance().isPluginValid(mPlugin);
    }

    public int loadPlugin() {
        // The update check runs only when the plugin is not loaded; its result is ignored, and
        // loading is attempted either way.
        if(!LiveCloudPlugin.getInstance().isPluginLoaded(mPlugin)) {
            checkUpdatePlugin(PluginConfig.getAppContext(), getPluginDownloadListener());
        }
        
        return LiveCloudPlugin.getInstance().loadPlugin(mPlugin);
    }
    
    public int removePlugin() {
        return LiveCloudPlugin.getInstance().removePlugin(mPlugin);
    }

    public void setDefaultPluginInstalled(boolean flag) {
        LiveCloudPlugin.getInstance().setDefaultPluginInstalled(mPlugin, flag);
    }

    public void setPluginDownloadListener(PluginDownloadListener listener) {
        mPluginDownloadListener = listener;
    }

    public int checkInstallOrUpdatePlugin(Context context, PluginDownloadListener listener, final PluginCallback callback) {
        return checkInstallPlugin(context, listener, callback);
    }

    public int checkInstallPlugin(Context context, PluginDownloadListener listener, final PluginCallback callback) {
        // Always passes type 0, so the wrapper below forwards every event to the callback.
        return checkInstallPlugin(context, 0, listener, callback);
    }

    private int checkInstallPlugin(Context context, final int type, PluginDownloadListener listener, final PluginCallback callback) {
        // The anonymous callback captures type and callback; it ignores its plugin argument and
        // logs getTag() instead.
        return LiveCloudPlugin.getInstance().checkInstallPlugin(context, mPlugin, mNowVersion, type, listener, new LiveCloudPluginCallback() {

            @Override
            public void onCancel(Context context, String plugin) {
                Logger.i("LiveCloudPlugin", "(%s) (%s) checkInstallPlugin onCancel, type=%d", ThreadUtils.getCurThreadName(), ILiveCloudPlugin.this.getTag(), type);
                // With a null callback or a non-zero type, the event is still logged but not
                // forwarded; the other three handlers follow the same rule.
                if(callback != null && type == 0) {
                    callback.onCancel(context);
                }
            }

            @Override
            public void onComplete(Context context, String plugin, boolean background, int ret) {
                Logger.i("LiveCloudPlugin", "(%s) (%s) checkInstallPlugin onComplete, type=%d result=%d", ThreadUtils.getCurThreadName(), ILiveCloudPlugin.this.getTag(), type, ret);
                if(callback != null && type == 0) {
                    callback.onComplete(context, background, ret);
                }
            }

            @Override
            public void onProgress(Context context, String plugin, int progress) {
                // Progress is logged at debug level, while start, complete and cancel are logged
                // at info level.
                Logger.d("LiveCloudPlugin", "(%s) (%s) checkInstallPlugin onProgress, type=%d progress=%d", ThreadUtils.getCurThreadName(), ILiveCloudPlugin.this.getTag(), type, progress);
                if(callback != null && type == 0) {
                    callback.onProgress(context, progress);
                }
            }

            @Override
            public void onStart(Context context, String plugin) {
                Logger.i("LiveCloudPlugin", "(%s) (%s) checkInstallPlugin onStart, type=%d", ThreadUtils.getCurThreadName(), ILiveCloudPlugin.this.getTag(), type);
                if(callback != null && type == 0) {
                    callback.onStart(context);
                }
            }
        });
    }
}

/*
 * Presents four FFmpeg plugin variants as one shared ILiveCloudPlugin. Each variant is a
 * MyFFmpegPlugin kept in a map keyed by its type string. Most calls are forwarded to the variant
 * picked by getFFmpegPlugin. That method prefers the tag recorded by a successful loadPlugin and
 * otherwise uses the type set through setCloudFFmpegPluginType. Install, load and validity queries
 * also scan every variant, so any usable one can stand in for the selected one.
 */
package com.qihoo.livecloud.ffmpeg;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qihoo.livecloud.plugin.ILiveCloudPlugin;
import com.qihoo.livecloud.tools.LocalSoLoadManager;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.Stats;

import java.util.HashMap;
import java.util.Map;

public class QHVCFFmpegPlugin extends ILiveCloudPlugin {
    /**
     * Adds nothing beyond the superclass constructor. The outer constructor builds one instance
     * per variant type, each with its own size.
     */
    public static class MyFFmpegPlugin extends ILiveCloudPlugin {

        public MyFFmpegPlugin(String pluginName, String sdkVersion, String pluginVersion,
                              long pluginSize) {
            super(pluginName, sdkVersion, pluginVersion, pluginSize);
        }
    }

    private static QHVCFFmpegPlugin sInstance;

    /**
     * The lock covers only creation of the shared instance. The other methods take no lock.
     */
    public static synchronized QHVCFFmpegPlugin getInstance() {
        if (sInstance == null) {
            sInstance = new QHVCFFmpegPlugin();
        }
        return sInstance;
    }

    public static final String TYPE_FFMPEG_DEC_LITE = "ffmpeg_dec_lite";
    public static final String TYPE_FFMPEG_DEC_LITE_REC = "ffmpeg_dec_lite_rec";
    public static final String TYPE_FFMPEG_DEC_FULL_REC = "ffmpeg_dec_full_rec";
    public static final String TYPE_FFMPEG_FULL = "ffmpeg_full";

    /**
     * TextUtils.equals returns false for null, so a null type is rejected here as well.
     */
    private static boolean isFFmpegPluginTypeValid(String pluginType) {
        return TextUtils.equals(pluginType, TYPE_FFMPEG_DEC_LITE)
                || TextUtils.equals(pluginType, TYPE_FFMPEG_DEC_LITE_REC)
                || TextUtils.equals(pluginType, TYPE_FFMPEG_DEC_FULL_REC)
                || TextUtils.equals(pluginType, TYPE_FFMPEG_FULL);
    }

    /**
     * The configured variant. It changes only through setCloudFFmpegPluginType, which accepts only
     * types that are keys of the map.
     */
    private String mFFmpegPluginType = TYPE_FFMPEG_DEC_LITE;  // default
    /**
     * Null until loadPlugin succeeds. After that it takes precedence over mFFmpegPluginType in
     * getFFmpegPlugin and getFFmpegPluginType. Nothing in this class clears it.
     */
    private String mLoadedFFmpegPluginType = null;
    /**
     * Filled with all four variants in the constructor and not changed afterwards in this class.
     */
    private Map<String, ILiveCloudPlugin> mFFmpegPluginMap;

    public QHVCFFmpegPlugin() {
        // The facade's own superclass state is set up with the lite variant's name, version and
        // size.
        super(TYPE_FFMPEG_DEC_LITE, Stats.getVersion(), "2.2.0.0", 2121545);

        String sdkVersion = Stats.getVersion();
        mFFmpegPluginMap = new HashMap<String, ILiveCloudPlugin>();
        mFFmpegPluginMap.put(TYPE_FFMPEG_DEC_LITE,
                new MyFFmpegPlugin(TYPE_FFMPEG_DEC_LITE, sdkVersion, "2.2.0.0", 2121545));
        mFFmpegPluginMap.put(TYPE_FFMPEG_DEC_LITE_REC,
                new MyFFmpegPlugin(TYPE_FFMPEG_DEC_LITE_REC, sdkVersion, "2.2.0.0", 2741600));
        mFFmpegPluginMap.put(TYPE_FFMPEG_DEC_FULL_REC,
                new MyFFmpegPlugin(TYPE_FFMPEG_DEC_FULL_REC, sdkVersion, "2.2.0.0", 8618747));
        mFFmpegPluginMap.put(TYPE_FFMPEG_FULL,
                new MyFFmpegPlugin(TYPE_FFMPEG_FULL, sdkVersion, "2.2.0.0", 11616761));
    }

    /**
     * The loaded tag wins only when it is also a map key. For example, with loaded "ffmpeg_full"
     * and configured "ffmpeg_dec_lite", the full variant is returned. With no loaded tag, the lite
     * variant is returned.
     */
    private ILiveCloudPlugin getFFmpegPlugin() {
        if (!TextUtils.isEmpty(mLoadedFFmpegPluginType)
                && mFFmpegPluginMap.containsKey(mLoadedFFmpegPluginType)) {
            return mFFmpegPluginMap.get(mLoadedFFmpegPluginType);
        }
        if (mFFmpegPluginMap.containsKey(mFFmpegPluginType)) {
            return mFFmpegPluginMap.get(mFFmpegPluginType);
        }
        return null;
    }

    @Override
    public void backgroundInstallOrUpdatePlugin() {
        if (getFFmpegPlugin() != null) {
            getFFmpegPlugin().backgroundInstallOrUpdatePlugin();
        }
    }

    @Override
    public void cancelInstallOrUpdatePlugin() {
        if (getFFmpegPlugin() != null) {
            getFFmpegPlugin().cancelInstallOrUpdatePlugin();
        }
    }

    @Override
    public int checkInstallOrUpdatePlugin(Context context,
                                          PluginCallback callback) {
        // Both two-argument install entry points end in the three-argument checkInstallPlugin with
        // a null download listener.
        return checkInstallPlugin(context, callback);
    }

    @Override
    public int checkInstallPlugin(Context context,
                                  PluginCallback callback) {
        return checkInstallPlugin(context, null, callback);
    }

    @Override
    public void checkUninstallPlugin() {
        if (getFFmpegPlugin() != null) {
            getFFmpegPlugin().checkUninstallPlugin();
        }
    }

    @Override
    public int checkUpdatePlugin(Context context, PluginDownloadListener pluginDownloadListener) {
        ILiveCloudPlugin plugin = getFFmpegPlugin();
        if (plugin != null) {
            return plugin.checkUpdatePlugin(context, pluginDownloadListener);
        }
        // Returns 0 when there is no variant to ask.
        return 0;
    }

    /**
     * Once a load has succeeded, this reports the loaded tag, even if the configured type was
     * changed later.
     */
    public String getFFmpegPluginType() {
        if (!TextUtils.isEmpty(mLoadedFFmpegPluginType)) {
            return mLoadedFFmpegPluginType;
        }
        return mFFmpegPluginType;
    }

    @Override
    public long getPluginSize() {
        if (getFFmpegPlugin() != null) {
            return getFFmpegPlugin().getPluginSize();
        }
        return 0;
    }

    @Override
    public String getPluginVersion() {
        ILiveCloudPlugin plugin = getFFmpegPlugin();
        // With no variant available, this reports the Android release string instead of a plugin
        // version.
        return plugin == null ? Build.VERSION.RELEASE : plugin.getPluginVersion();
    }

    @Override
    public String getTag() {
        ILiveCloudPlugin plugin = getFFmpegPlugin();
        if (plugin != null) {
            return plugin.getTag();
        }
        return "";
    }

    @Override
    public boolean isDefaultPluginInstalled() {
        ILiveCloudPlugin plugin = getFFmpegPlugin();
        if (plugin != null) {
            return plugin.isDefaultPluginInstalled();
        }
        // With no variant available, the default plugin is reported as installed.
        return true;
    }

    @Override
    public boolean isPluginInstalled() {
        ILiveCloudPlugin plugin = getFFmpegPlugin();
        if (plugin != null && plugin.isPluginInstalled()) {
            return true;
        }
        // If the selected variant is not installed, any installed variant makes the result true.
        // So true does not mean the selected variant is installed.
        for (ILiveCloudPlugin itPlugin : mFFmpegPluginMap.values()) {
            if (itPlugin.isPluginInstalled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPluginLoaded() {
        ILiveCloudPlugin plugin = getFFmpegPlugin();
        if (plugin != null && plugin.isPluginLoaded()) {
            return true;
        }
        // Same fallback as isPluginInstalled: any loaded variant counts.
        for (ILiveCloudPlugin itPlugin : mFFmpegPluginMap.values()) {
            if (itPlugin.isPluginLoaded()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPluginValid() {
        ILiveCloudPlugin plugin = getFFmpegPlugin();
        if (plugin != null && plugin.isPluginValid()) {
            return true;
        }
        // Any valid variant makes the result true.
        for (ILiveCloudPlugin itPlugin : mFFmpegPluginMap.values()) {
            if (itPlugin.isPluginValid()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int loadPlugin() {
        ILiveCloudPlugin plugin = getFFmpegPlugin();
        if (plugin == null) {
            return -1;
        }
        int ret = plugin.loadPlugin();
        if (ret == 0) {
            mLoadedFFmpegPluginType = plugin.getTag();
        } else {
            // This is the configured variant, which may differ from the one that just failed if a
            // loaded tag was already recorded.
            plugin = mFFmpegPluginMap.get(mFFmpegPluginType);
            if (plugin != null) {
                // Loading failed: start installing the configured plugin, then try any installed one
                Logger.i("Logger", "auto checkInstallPlugin plugin=" + plugin.getTag());
                // The call's return code is ignored. The installed-variant scan below runs right
                // after it.
                plugin.checkInstallPlugin(Stats.getContext(), getPluginDownloadListener(), null);
            }
            for (ILiveCloudPlugin itPlugin : mFFmpegPluginMap.values()) {
                if (itPlugin.isPluginInstalled()) {
                    if (itPlugin.loadPlugin() == 0) {
                        ret = 0;
                        mLoadedFFmpegPluginType = itPlugin.getTag();
                        break;
                    }
                }
            }
        }
        return ret;
    }

    @Override
    public int removePlugin() {
        ILiveCloudPlugin plugin = getFFmpegPlugin();
        if (plugin != null) {
            return plugin.removePlugin();
        }
        // Returns 10 when there is no variant to remove.
        return 10;
    }

    public void setCloudFFmpegPluginType(String pluginType) {
        Logger.i("Logger", "setCloudFFmpegPluginType=" + pluginType);
        // Invalid, empty or unknown types leave the previous choice in place. The new choice has
        // no effect on delegation once a load has recorded a tag.
        if (!TextUtils.isEmpty(pluginType) && isFFmpegPluginTypeValid(pluginType)
                && mFFmpegPluginMap.containsKey(pluginType)) {
            mFFmpegPluginType = pluginType;
        }
    }

    @Override
    public void setDefaultPluginInstalled(boolean installed) {
        // Cancels the local "ffmpeg" library load before the flag is passed to every variant. The
        // cancel happens only when installed is false.
        if (!installed) {
            LocalSoLoadManager.getInstance().cancelLoadSo("ffmpeg");
        }
        for (ILiveCloudPlugin itPlugin : mFFmpegPluginMap.values()) {
            itPlugin.setDefaultPluginInstalled(installed);
        }
    }

    /**
     * Does not change the configured type. It only starts installing the requested variant.
     * Example: configured lite, request "ffmpeg_full" not yet installed, so full's install starts.
     * Requesting lite, or an already installed full, does nothing.
     */
    public void updateFFmpegPlugin(String pluginType) {
        Logger.i("Logger", "updateFFmpegPlugin=" + pluginType + ", current plugin=" + mFFmpegPluginType);
        if (!TextUtils.isEmpty(pluginType) && isFFmpegPluginTypeValid(pluginType)
                && pluginType.compareTo(mFFmpegPluginType) != 0) {
            ILiveCloudPlugin itPlugin = mFFmpegPluginMap.get(pluginType);
            if (itPlugin != null && !itPlugin.isPluginInstalled()) {
                Logger.i("Logger", "cloud control checkInstallPlugin plugin=" + itPlugin.getTag());
                itPlugin.checkInstallPlugin(Stats.getContext(), getPluginDownloadListener(), null);
            }
        }
    }

    @Override
    public int checkInstallOrUpdatePlugin(Context context,
                                          PluginDownloadListener pluginDownloadListener, PluginCallback callback) {
        return checkInstallPlugin(context, pluginDownloadListener, callback);
    }

    @Override
    public int checkInstallPlugin(Context context,
                                  PluginDownloadListener pluginDownloadListener, PluginCallback callback) {
        // Returns -1 when no variant resolves. Otherwise the result is the selected variant's own
        // code.
        if (getFFmpegPlugin() != null) {
            return getFFmpegPlugin()
                    .checkInstallPlugin(context, pluginDownloadListener, callback);
        }
        return -1;
    }

    /**
     * The by-type overloads bypass the selection and address one variant directly. An unknown type
     * is silently ignored here.
     */
    public void checkUninstallPlugin(String pluginType) {
        ILiveCloudPlugin plugin = mFFmpegPluginMap.get(pluginType);
        if (plugin != null) {
            plugin.checkUninstallPlugin();
        }
    }

    public int removePlugin(String pluginType) {
        ILiveCloudPlugin plugin = mFFmpegPluginMap.get(pluginType);
        if (plugin != null) {
            return plugin.removePlugin();
        }
        // An unknown type returns the same 10 as removePlugin() with no variant.
        return 10;
    }

    public boolean isPluginInstalled(String pluginType) {
        ILiveCloudPlugin plugin = mFFmpegPluginMap.get(pluginType);
        if (plugin != null) {
            return plugin.isPluginInstalled();
        }
        // An unknown type reports true, the same default as isDefaultPluginInstalled.
        return true;
    }
}

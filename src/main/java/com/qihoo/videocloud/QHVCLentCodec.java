/*
 * Decides whether the "lenthevcdec" HEVC decoding library can be used and, when asked, installs
 * and loads it through a shared plugin singleton. supportLent265dec first looks for
 * liblenthevcdec.so in the app's native library directory. If it is there, it marks the plugin's
 * default copy as installed; otherwise it clears that flag and falls back to whether a downloaded
 * copy is installed. downloadAndInstall blocks overlapping runs with a volatile flag and hands off
 * to initProxy. initProxy succeeds at once for a default copy, loads an already installed copy, or
 * starts installation and loads the plugin when installation completes. All logging goes through
 * MyLog, which stays silent until setDebug(true).
 */
package com.qihoo.videocloud;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.livecloud.plugin.ILiveCloudPlugin;
import com.qihoo.livecloud.plugin.core.PluginDownloadHelper;

import java.io.File;

public class QHVCLentCodec {
    public static final String LENT_CODEC = "lenthevcdec";
    private static final String TAG = "LENT_CODEC";
    private static final String PLUGIN = "lenthevcdec";
    private static final String VERSION = "6.5.40.18080301";
    /**
     * Cached result of supportLent265dec: once true, later calls return it without probing, while
     * a false result makes every call probe again.
     */
    private static boolean sIsLentCodecValid = false;
    /**
     * Set while a downloadAndInstall run is pending and cleared by both callback outcomes;
     * volatile so a check on another thread sees the latest value.
     */
    private static volatile boolean sTaskDoing = false;
    /**
     * Gates every MyLog method; false by default, so nothing is logged until setDebug(true).
     */
    private static boolean sDebug = false;

    /**
     * Debug-only wrappers around android.util.Log; the format overloads skip String.format
     * entirely while logging is off.
     */
    public static class MyLog {
        private MyLog() {
        }

        public static void d(final String tag, final String message) {
            if (sDebug) {
                Log.d(tag, message);
            }
        }

        public static void e(final String tag, final String message) {
            if (sDebug) {
                Log.e(tag, message);
            }
        }

        public static void i(final String tag, final String message) {
            if (sDebug) {
                Log.i(tag, message);
            }
        }

        public static void d(final String tag, final String format, final Object... args) {
            if (sDebug) {
                String message = String.format(format, args);
                Log.d(tag, message);
            }
        }

        public static void e(final String tag, final String format, final Object... args) {
            if (sDebug) {
                String message = String.format(format, args);
                Log.e(tag, message);
            }
        }

        public static void i(final String tag, final String format, final Object... args) {
            if (sDebug) {
                String message = String.format(format, args);
                Log.i(tag, message);
            }
        }
    }

    public static class QHVCLentCodecPlugin extends ILiveCloudPlugin {

        public QHVCLentCodecPlugin() {
            super(PLUGIN, VERSION, VERSION, 172032L);
        }

        /**
         * Lazily built synchronized singleton shared by initProxy and supportLent265dec, so the
         * default-installed flag set in one is seen by the other.
         */
        public static synchronized QHVCLentCodecPlugin getInstance() {
            if (sInstance == null) {
                sInstance = new QHVCLentCodecPlugin();
            }
            return sInstance;
        }

        private static QHVCLentCodecPlugin sInstance = null;
    }

    /**
     * Outcome of initProxy; onFailed gets the nonzero install or load result, or 1 when
     * installation is cancelled.
     */
    public interface Callback {
        void onFailed(int ret);

        void onSuccess();
    }

    /**
     * True only when a non-null context yields a non-empty native library directory that contains
     * liblenthevcdec.so; any missing piece gives false.
     */
    public static boolean isLentSoInApk(Context ctx) {
        if (ctx != null) {
            String installPath = getLentSoInstallPath(ctx);

            if (!TextUtils.isEmpty(installPath)) {
                // installPath already ends with a separator, so a directory "lib/" yields
                // "lib/liblenthevcdec.so".
                final String lentSo = installPath + "liblenthevcdec.so";
                if (new File(lentSo).exists()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns nativeLibraryDir with a trailing separator, or null for a null context, an empty
     * directory, or any Throwable raised while reading ApplicationInfo.
     */
    public static String getLentSoInstallPath(Context ctx) {
        if (ctx != null) {
            try {
                String nativeLibraryDir = ctx.getApplicationInfo().nativeLibraryDir;
                if (!TextUtils.isEmpty(nativeLibraryDir)) {
                    return nativeLibraryDir + File.separator;
                }
            } catch (Throwable t) {
                //ignore
            }
        }

        return null;
    }

    /**
     * 动态下载lentheve解码库
     */
    public static void downloadAndInstall(final Context ctx) {
        MyLog.i(TAG, "download and install");
        // A second call while a run is pending only logs; both callbacks clear the flag, so a
        // later call can retry after either success or failure.
        if (!sTaskDoing) {
            sTaskDoing = true;

            initProxy(ctx, new Callback() {
                @Override
                public void onFailed(int ret) {
                    MyLog.i(TAG, "not init, because ret=" + ret);
                    sTaskDoing = false;
                }

                @Override
                public void onSuccess() {
                    MyLog.i(TAG, "on success");
                    sTaskDoing = false;
                }
            });
        } else {
            MyLog.i(TAG, "download and install. task doing...");
        }
    }


    /**
     * Tries three cases in order: a default copy, which supportLent265dec flags when the .so is in
     * the APK, counts as success with no load; an installed copy is loaded, and 0 means success;
     * otherwise installation is requested and the outcome is handled in the callback.
     */
    private static void initProxy(Context context, final Callback cb) {
        final QHVCLentCodecPlugin lentCodecPlugin = QHVCLentCodecPlugin.getInstance();

        if (lentCodecPlugin.isDefaultPluginInstalled()) {
            MyLog.d(TAG, "default %s plugin installed", PLUGIN);
            cb.onSuccess();
        } else if (lentCodecPlugin.isPluginInstalled()) {
            int result = lentCodecPlugin.loadPlugin();
            if (result == 0) {
                MyLog.d(TAG, "%s plugin valid, version=%s", PLUGIN, lentCodecPlugin.getPluginVersion());
                cb.onSuccess();
            } else {
                MyLog.d(TAG, "%s plugin load failed, result=%d", PLUGIN, result);
                cb.onFailed(result);
            }
        } else {
            ILiveCloudPlugin.PluginCallback pluginCallback = new ILiveCloudPlugin.PluginCallback() {
                @Override
                public void onStart(Context ctx) {
                    MyLog.d(TAG, "%s plugin onStart", PLUGIN);
                }

                @Override
                public void onComplete(Context ctx, boolean isAsync, int result) {
                    MyLog.d(TAG, "%s plugin onComplete, background=%b, result=%d", PLUGIN, isAsync, result);
                    // An install result of 0 still needs loadPlugin to return 0; a nonzero value
                    // from either step is passed to onFailed.
                    if (result == 0) {
                        result = lentCodecPlugin.loadPlugin();
                        if (result == 0) {
                            MyLog.d(TAG, "%s plugin onComplete load success", PLUGIN);
                            cb.onSuccess();
                        } else {
                            MyLog.e(TAG, "%s plugin onComplete load failed, result=%d", PLUGIN, result);
                            cb.onFailed(result);
                        }
                    } else {
                        MyLog.e(TAG, "%s plugin onComplete failed, result=%d", PLUGIN, result);
                        cb.onFailed(result);
                    }
                }

                @Override
                public void onProgress(Context ctx, int percent) {
                    MyLog.d(TAG, "%s plugin onProgress, progress=%d", PLUGIN, percent);
                }

                @Override
                public void onCancel(Context ctx) {
                    MyLog.d(TAG, "%s plugin onCancel", PLUGIN);
                    // Cancellation is reported as failure code 1, so downloadAndInstall still
                    // clears its in-progress flag.
                    cb.onFailed(1);
                }
            };

            // The outcome arrives through pluginCallback and may come after this method returns.
            lentCodecPlugin.checkInstallPlugin(context, pluginCallback);
        }
    }

    /**
     * A .so found in the APK marks the default copy installed, so initProxy skips downloading;
     * otherwise the flag is cleared and validity rests on an installed plugin.
     */
    public static boolean supportLent265dec(Context ctx) {
        if (!sIsLentCodecValid) {
            boolean valid = false;
            try {
                MyLog.i(TAG, "load library: lenthevcdec");

                if (isLentSoInApk(ctx)) {
                    QHVCLentCodecPlugin.getInstance().setDefaultPluginInstalled(true);
                    valid = true;
                }
            } catch (Throwable t) {
                //ignore
            }

            if (!valid) {
                QHVCLentCodecPlugin lentCodecPlugin = QHVCLentCodecPlugin.getInstance();

                lentCodecPlugin.setDefaultPluginInstalled(false);
                valid = lentCodecPlugin.isPluginInstalled();
            }

            sIsLentCodecValid = valid;
        }

        return sIsLentCodecValid;
    }


    public static String getPluginDir() {
        return PluginDownloadHelper.getPluginDir();
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }
}

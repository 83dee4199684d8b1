package com.qihoo.livecloud.plugin.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.qihoo.livecloud.plugin.ILiveCloudPlugin;
import com.qihoo.livecloud.plugin.LiveCloudPluginConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Installs, loads and removes the SDK's native plugins. The app downloads a plugin package (a
 * zip of .so files, "plugin_version.zip") through its download listener; the package is unpacked
 * into the plugin's directory and the installed version is kept in the "livecloud_plugins"
 * preferences. Loading a plugin loads each of its libraries.
 */
public final class PluginUpdateHelper {
    private static final String PREFS = "livecloud_plugins";
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    private PluginUpdateHelper() {
    }

    private static SharedPreferences prefs() {
        Context context = PluginConfig.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The installed version, or "" when none is. */
    public static String getPluginVersion(String plugin) {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(plugin + ".version", "");
    }

    /** Whether the plugin is installed: in the given version, or in any when version is null. */
    public static boolean isPluginInstalled(String plugin, String version) {
        String installed = getPluginVersion(plugin);
        return !installed.isEmpty() && (version == null || version.equals(installed))
                && new File(PluginDownloadHelper.getPluginDir(plugin)).isDirectory();
    }

    public static boolean isDefaultPluginInstalled(String plugin) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(plugin + ".default", false);
    }

    public static void setDefaultPluginInstalled(String plugin, boolean installed) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(plugin + ".default", installed).apply();
        }
    }

    public static boolean isPluginLoaded(String plugin) {
        return LOADED.contains(plugin);
    }

    /** Loads the plugin's libraries; 0 when all loaded, -1 when it is not installed or one failed. */
    public static int loadPlugin(String plugin) {
        File[] libs = new File(PluginDownloadHelper.getPluginDir(plugin)).listFiles((d, n) -> n.endsWith(".so"));
        if (libs == null || libs.length == 0) {
            return -1;
        }
        try {
            for (File lib : libs) {
                System.load(lib.getAbsolutePath());
            }
        } catch (Throwable t) {
            return -1;
        }
        LOADED.add(plugin);
        return 0;
    }

    /** Makes an unpacked version the installed one; 0 on success, -1 when it is not there. */
    public static int updatePlugin(String plugin, String version) {
        File staged = new File(PluginDownloadHelper.getPluginDir(plugin) + "_" + version);
        if (!staged.isDirectory()) {
            return isPluginInstalled(plugin, version) ? 0 : -1;
        }
        File dir = new File(PluginDownloadHelper.getPluginDir(plugin));
        deleteRecursively(dir);
        if (!staged.renameTo(dir)) {
            return -1;
        }
        prefs().edit().putString(plugin + ".version", version).apply();
        return 0;
    }

    /** Removes the plugin (the given version, or whichever is installed when null). */
    public static int removePlugin(String plugin, String version) {
        if (version != null && !version.equals(getPluginVersion(plugin))) {
            return -1;
        }
        deleteRecursively(new File(PluginDownloadHelper.getPluginDir(plugin)));
        clearPluginConfig(plugin, version);
        LOADED.remove(plugin);
        return 0;
    }

    /** Forgets the installed version (only if it is the given one, when a version is given). */
    public static void clearPluginConfig(String plugin, String version) {
        SharedPreferences prefs = prefs();
        if (prefs != null && (version == null || version.equals(getPluginVersion(plugin)))) {
            prefs.edit().remove(plugin + ".version").apply();
        }
    }

    /**
     * One install attempt. Type 0 installs, any other type stages an update that updatePlugin
     * applies. Returns 0 when installed, 1 when the version was already there, or a negative
     * LiveCloudPluginConstant result.
     */
    public static int checkInstallOrUpdatePlugin(String plugin, String version, int type, int retry,
            ILiveCloudPlugin.PluginDownloadListener listener, final PluginRunningListener running) {
        if (isPluginInstalled(plugin, version)) {
            return LiveCloudPluginConstant.PLUGIN_RESULT_ALREADY_INSTALLED;
        }
        File installDir = PluginConfig.getInstallDir();
        if (listener == null || installDir == null) {
            return LiveCloudPluginConstant.PLUGIN_RESULT_DOWNLOAD_FAILED;
        }
        File cacheDir = new File(installDir, "cache");
        cacheDir.mkdirs();
        final String fileName = plugin + "_" + version + ".zip";
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicInteger result = new AtomicInteger(LiveCloudPluginConstant.PLUGIN_RESULT_DOWNLOAD_FAILED);
        listener.onDownload(cacheDir, fileName, 0L, new ILiveCloudPlugin.PluginDownloadCallback() {
            @Override
            public void onProgress(int progress) {
                running.onProgress(progress);
            }

            @Override
            public void onSuccess() {
                result.set(LiveCloudPluginConstant.PLUGIN_RESULT_SUCCESS);
                done.countDown();
            }

            @Override
            public void onFailed() {
                done.countDown();
            }

            @Override
            public boolean isCancelled() {
                return running.isCancelled();
            }

            @Override
            public void onCancel(boolean manual) {
                result.set(LiveCloudPluginConstant.PLUGIN_RESULT_CANCELLED);
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return LiveCloudPluginConstant.PLUGIN_RESULT_CANCELLED;
        }
        if (result.get() != LiveCloudPluginConstant.PLUGIN_RESULT_SUCCESS) {
            return result.get();
        }
        File target = new File(PluginDownloadHelper.getPluginDir(plugin) + (type == 0 ? "" : "_" + version));
        File zip = new File(cacheDir, fileName);
        try {
            deleteRecursively(target);
            unzip(zip, target);
        } catch (IOException e) {
            deleteRecursively(target);
            return LiveCloudPluginConstant.PLUGIN_RESULT_INSTALL_FAILED;
        } finally {
            zip.delete();
        }
        if (type == 0) {
            prefs().edit().putString(plugin + ".version", version).apply();
        }
        return LiveCloudPluginConstant.PLUGIN_RESULT_SUCCESS;
    }

    private static void unzip(File zip, File dir) throws IOException {
        dir.mkdirs();
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the plugin directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}

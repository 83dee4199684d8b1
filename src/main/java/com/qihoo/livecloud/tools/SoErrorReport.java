/*
 * Sends diagnostic reports about native-library loading failures through Stats.notifyWithoutJni.
 * report gathers the module and SDK versions, whether the tools library ships in the apk or as a
 * downloaded plugin, the supported ABIs, the native version, a permission string from ls, and the
 * MD5 of the downloaded libtranscore.so. It then merges in any caller parameters. Each step is
 * wrapped so that a failing report is swallowed and never throws into the loading code that calls
 * it.
 */
package com.qihoo.livecloud.tools;

import android.text.TextUtils;

import com.qihoo.livecloud.plugin.ILiveCloudPlugin;
import com.qihoo.livecloud.plugin.core.PluginAbiHelper;
import com.qihoo.livecloud.plugin.core.PluginConfig;
import com.qihoo.livecloud.plugin.core.PluginDownloadHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class SoErrorReport {
    public final static String KEY_PLUGIN_TOOLS_LOAD_SO = "pluginToolsLoadSo";
    public final static String KEY_PLUGIN_DOWNLOAD_AND_LOAD_SO = "pluinDownloadAndLoadSo";
    public final static String KEY_PLUGIN_LAOD_INSTALLED_SO = "pluinLoadInstalledSo";
    public final static String KEY_PLUGIN_DOWNLOAD_CONFIG = "pluginDownloadConfig";
    public final static String KEY_PLUGIN_DOWNLOAD_ZIP = "pluginDownloadZip";
    public final static String KEY_PLUGIN_DOWNLOAD_FAILED = "pluinDownloadFailed";
    public final static String KEY_PLUGIN_CHECKSOINAPK = "checkSoInApk";//apk中包含的so
    public static final String KEY_PLUGIN_DECIPHERING = "deciphering";
    public final static String KEY_PLUGIN_NETWORK = "plugin_network";
    public final static String KEY_LOG_SET_LOG_DISPLAY = "logsetlogdisplay";
    public final static String KEY_LOG_SET_LOGPATH = "logsetlogpath";
    public final static String KEY_LOGENTRY_LOADLIBARAY = "LogEntryLoadLibrary";
    public final static String KEY_GPWEBRTCSETTING_LOADLIBARAY = "GPWebrtcSettingsLoadLibrary";
    public final static String KEY_LOG_START = "logstart";
    public final static String KEY_STATS_LOADLIBARAY = "StatsloadLibrary";
    public final static String KEY_CORE_ON_APP_START = "coreOnAppStart";

    public static String TAG = "SoErrorReport";

    /**
     * Runs ls -l on the parent of the plugin install directory and returns the first ten
     * characters of the first line mentioning files, the type-and-permission column of ls -l
     * output such as drwxrwx--x. It returns the empty string if the command fails, no line matches
     * or the matched line is shorter than ten characters.
     */
    private static String getFilesAttri() {
        String filesAttri = "";
        Process process = null;
        InputStreamReader ir = null;
        BufferedReader input = null;
        try {
            String path = PluginConfig.getInstallDir().getParentFile().getAbsolutePath();
            process = Runtime.getRuntime().exec("ls  -l " + path);
            ir = new InputStreamReader(process.getInputStream());
            input = new BufferedReader(ir);
            String line = "";
            while ((line = input.readLine()) != null) {
                if (!TextUtils.isEmpty(line) && line.contains("files")) {
                    filesAttri = line.substring(0, 10);
                    break;
                }
            }
        } catch (Throwable e) {

        } finally {
            if (ir != null) {
                try {
                    ir.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (input != null) {
                try {
                    input.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }


        return filesAttri;
    }


    public static void report(String key, int soloaderr, boolean relink,
                              boolean error) {
        // Same report with no extra parameters.
        report(key, soloaderr, relink, error, null);
    }


    public static void report(String key, int soloaderr, boolean relink,
                              boolean error, Map<String, String> params) {

        try {

            Map<String, String> datas = new HashMap<String, String>();
            datas.put("module", "tools");
            datas.put("sdk_ver", Stats.getVersion());
            ILiveCloudPlugin tools = QHVCToolsPlugin.getInstance();

            if (tools.isDefaultPluginInstalled()) {
                datas.put("soinapk", "1");
            } else {
                // With error true, nothing is reported unless the tools library ships in the apk.
                if (error) return;

                boolean isInstall = tools.isPluginInstalled();
                datas.put("isInstall", isInstall ? "1" : "0");
                if (isInstall) {
                    datas.put("pluginver", tools.getPluginVersion());
                }
            }


            // Each supported ABI is followed by a dot, so arm64-v8a and armeabi-v7a give
            // arm64-v8a.armeabi-v7a.; a null array gives the empty string.
            String abi = "";
            String[] abis = PluginAbiHelper.getSystemSupportAbis();
            if (abis != null) {
                for (int i = 0; i < abis.length; i++) {
                    abi += abis[i];
                    abi += ".";
                }
            }


            datas.put("sover", Stats.getNativeVersion());
            datas.put("fkey", key);
            datas.put("relink", relink ? "1" : "0");
            datas.put("abi", abi);
            datas.put("filesAttri", getFilesAttri());


            // The hash is added only when the plugin's libtranscore.so exists; any error here only
            // drops the libmd5 entry.
            try {
                String tranLibPath = PluginDownloadHelper.getPluginDir("tools") + "/libtranscore.so";
                File f = new File(tranLibPath);
                if (f.exists()) {
                    String md5 = MD5.encryptMD5(f);
                    datas.put("libmd5", md5);
                }
            } catch (Throwable t) {
            }


            // Added last, so caller entries replace built-in keys of the same name, such as
            // module.
            if (params != null) {
                datas.putAll(params);
            }

            // soloaderr is passed as the numeric argument alongside the collected map.
            Stats.notifyWithoutJni("debug", "soload", "405", soloaderr,
                    datas);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}

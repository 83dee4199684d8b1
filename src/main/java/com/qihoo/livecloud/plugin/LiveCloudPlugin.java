/*
 * Manages download, install, update, loading and removal of named plugins, handing file work to
 * PluginUpdateHelper and running each download as an AsyncTask. The singleton keeps one PluginTask
 * slot per plugin name. checkInstallPlugin starts a Task when no Task is running for that name;
 * otherwise it attaches the caller's callback to the running one. A Task retries the helper up to
 * PluginConfig.RETRY_COUNT_MAX times and reports start, progress, cancel and completion to its
 * callbacks. It records the attempt through NetReport and then resets the slot so a later call can
 * start again. Most operations return -1 or false when PluginConfig has no install directory.
 */
package com.qihoo.livecloud.plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.qihoo.livecloud.plugin.base.utils.ThreadUtils;
import com.qihoo.livecloud.plugin.core.PluginConfig;
import com.qihoo.livecloud.plugin.core.PluginRunningListener;
import com.qihoo.livecloud.plugin.core.PluginUpdateHelper;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.MD5;
import com.qihoo.livecloud.tools.NetUtil;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.tools.UrlSafeEncode;
import com.qihoo.livecloud.tools.Version;
import com.qihoo.livecloud.utils.DiskUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class LiveCloudPlugin {

    /**
     * Created lazily inside getInstance, which holds the class lock so two threads cannot each
     * create one.
     */
    private static LiveCloudPlugin sLiveCloudPlugin = null;
    /**
     * Maps plugin name to its slot; entries are reused across runs and never removed here, and a
     * slot's running flag decides whether a new Task may start.
     */
    private Map<String, PluginTask> mPluginTasks = new HashMap<String, PluginTask>();

    public synchronized static LiveCloudPlugin getInstance() {
        if (sLiveCloudPlugin == null) {
            sLiveCloudPlugin = new LiveCloudPlugin();
        }
        return sLiveCloudPlugin;
    }

    private LiveCloudPlugin() {

    }

    /**
     * Gate used by most public methods: a null install directory makes them return -1 or false
     * before touching PluginUpdateHelper.
     */
    private boolean isInstallDirInvalid() {
        if (PluginConfig.getInstallDir() == null) {
            return true;
        }
        return false;
    }

    /**
     * Type 0 is the install path: NetReport labels it "install", and doInBackground accepts any
     * installed version as success.
     */
    public int checkInstallPlugin(Context ctx, String plugin, String version, ILiveCloudPlugin.PluginDownloadListener l, LiveCloudPluginCallback cb) {
        return checkInstallPlugin(ctx, plugin, version, 0, l, cb);
    }

    /**
     * Removes the plugin only when the recorded version is older than the given one; e.g. recorded
     * "1.2" against "1.3" compares below zero and removes it. An empty recorded version means
     * nothing is installed, so it returns.
     */
    public void checkUninstallPlugin(String plugin, String version) {
        if (isInstallDirInvalid()) {
            return;
        }

        String oldVersion = PluginUpdateHelper.getPluginVersion(plugin);
        Logger.i("LiveCloudPlugin", "(%s) (%s) checkUninstallPlugin, newVersion=%s, oldVersion=%s", ThreadUtils.getCurThreadName(), plugin, version, (oldVersion != null ? oldVersion : ""));
        if (TextUtils.isEmpty(oldVersion)) {
            return;
        }
        if (Version.compare(oldVersion, version) < 0) {
            removePlugin(plugin);
        }
    }

    /**
     * Only sets a flag; the download keeps running, and the flag is passed to NetReport.stop and
     * to onComplete.
     */
    public void backgroundInstallOrUpdatePlugin(String plugin) {
        Logger.i("LiveCloudPlugin", "(%s) (%s) backgroundInstallOrUpdatePlugin", ThreadUtils.getCurThreadName(), plugin);
        PluginTask task = mPluginTasks.get(plugin);
        if (task != null && task.task != null && task.running.get()) {
            task.task.background(true);
        }
    }

    /**
     * cancel(true) makes Task.isCancelled() true, which the helper can poll through
     * PluginRunningListener; AsyncTask then calls onCancelled instead of onPostExecute.
     */
    public void cancelInstallOrUpdatePlugin(String plugin) {
        Logger.i("LiveCloudPlugin", "(%s) (%s) cancelInstallOrUpdatePlugin", ThreadUtils.getCurThreadName(), plugin);
        PluginTask task = mPluginTasks.get(plugin);
        if (task != null && task.task != null && task.running.get()) {
            task.task.cancel(true);
        }
    }

    /**
     * Returns -1 for no install directory and 17 when the new version is on disk but the plugin is
     * already loaded. Otherwise it returns updatePlugin's result, checkInstallPlugin's 0 or 12, or
     * 0 when nothing was done.
     */
    public int checkUpdatePlugin(Context ctx, String plugin, String newVersion, ILiveCloudPlugin.PluginDownloadListener l) {
        if (isInstallDirInvalid()) {
            return -1;
        }

        if (ctx == null) {
            ctx = PluginConfig.getAppContext();
        }

        int ret = 0;
        // A default plugin is never updated here; ret stays 0.
        if (isDefaultPluginInstalled(plugin)) {
            Logger.i("LiveCloudPlugin", "(%s) (%s) checkUpdatePlugin default plugin install", ThreadUtils.getCurThreadName(), plugin);
        } else {
            String oldVersion = getPluginVersion(plugin);
            Logger.i("LiveCloudPlugin", "(%s) (%s) checkUpdatePlugin oldVersion=%s, newVersion=%s", ThreadUtils.getCurThreadName(), plugin, oldVersion, newVersion);
            // Acts only when both versions are known and the new one is not older; e.g. new "2.0"
            // over old "1.5" proceeds, new "1.4" over "1.5" returns 0.
            if (!TextUtils.isEmpty(newVersion) && !TextUtils.isEmpty(oldVersion) && Version.compare(newVersion, oldVersion) >= 0) {
                // No copy of any version is installed, so there is nothing to update.
                if (!isPluginInstalled(plugin, null)) {
                    Logger.i("LiveCloudPlugin", "(%s) (%s) checkUpdatePlugin old plugin not install", ThreadUtils.getCurThreadName(), plugin);
                    ret = 0;
                } else {
                    if (isPluginInstalled(plugin, newVersion)) {
                        Logger.i("LiveCloudPlugin", "(%s) (%s) checkUpdatePlugin update new plugin", ThreadUtils.getCurThreadName(), plugin);
                        // A loaded plugin cannot be switched now, so 17 is returned instead of
                        // calling updatePlugin.
                        if (!isPluginLoaded(plugin)) {
                            ret = PluginUpdateHelper.updatePlugin(plugin, newVersion);
                        } else {
                            ret = 17;
                        }
                        Logger.i("LiveCloudPlugin", "(%s) (%s) checkUpdatePlugin update new plugin, ret=%d", ThreadUtils.getCurThreadName(), plugin, ret);
                    } else {
                        Logger.i("LiveCloudPlugin", "(%s) (%s) checkUpdatePlugin download new plugin", ThreadUtils.getCurThreadName(), plugin);
                        final Context finalContext = ctx;
                        // Type 1 starts an update download; this callback only logs. If a Task is
                        // already running for the plugin, it is added to that Task and 12 is
                        // returned.
                        ret = checkInstallPlugin(finalContext, plugin, newVersion, 1, l, new LiveCloudPluginCallback() {

                            @Override
                            public void onStart(Context context, String plugin) {
                                Logger.i("LiveCloudPlugin", "(%s) (%s) checkInstallPlugin onStart, type=%d", ThreadUtils.getCurThreadName(), plugin, 1);
                            }

                            @Override
                            public void onProgress(Context context, String plugin, int progress) {
                                Logger.d("LiveCloudPlugin", "(%s) (%s) checkInstallPlugin onProgress, type=%d progress=%d", ThreadUtils.getCurThreadName(), plugin, 1,
                                        progress);
                            }

                            @Override
                            public void onCancel(Context context, String plugin) {
                                Logger.i("LiveCloudPlugin", "(%s) (%s) checkInstallPlugin onCancel, type=%d", ThreadUtils.getCurThreadName(), plugin, 1);
                            }

                            @Override
                            public void onComplete(Context context, String plugin, boolean background, int errno) {
                                Logger.i("LiveCloudPlugin", "(%s) (%s) checkInstallPlugin onComplete, type=%d result=%d", ThreadUtils.getCurThreadName(), plugin, 1, errno);
                            }

                        });
                        Logger.i("LiveCloudPlugin", "(%s) (%s) checkUpdatePlugin download new plugin, ret=%d", ThreadUtils.getCurThreadName(), plugin, ret);
                    }
                }
            }
        }
        return ret;
    }

    public String getPluginVersion(String plugin) {
        return PluginUpdateHelper.getPluginVersion(plugin);
    }

    public boolean isDefaultPluginInstalled(String plugin) {
        return PluginUpdateHelper.isDefaultPluginInstalled(plugin);
    }

    public boolean isPluginInstalled(String plugin, String version) {
        if (isInstallDirInvalid()) {
            return false;
        }

        return PluginUpdateHelper.isPluginInstalled(plugin, version);
    }

    public boolean isPluginLoaded(String plugin) {
        if (isInstallDirInvalid()) {
            return false;
        }

        return PluginUpdateHelper.isPluginLoaded(plugin);
    }

    /**
     * True for a default plugin, or for one that is both installed (any version) and loaded.
     */
    public boolean isPluginValid(String plugin) {
        return isDefaultPluginInstalled(plugin) || (isPluginInstalled(plugin, null) && isPluginLoaded(plugin));
    }

    /**
     * An already loaded plugin returns 0 without being loaded again.
     */
    public int loadPlugin(String plugin) {
        if (isInstallDirInvalid()) {
            return -1;
        }

        if (PluginUpdateHelper.isPluginLoaded(plugin)) {
            return 0;
        }
        return PluginUpdateHelper.loadPlugin(plugin);
    }

    public int removePlugin(String plugin) {
        if (isInstallDirInvalid()) {
            return -1;
        }

        // A null version is passed, and the version is read again after removal for the log line.
        int result = PluginUpdateHelper.removePlugin(plugin, null);
        Logger.i("LiveCloudPlugin", "(%s) (%s) removePlugin, version=%s, result=%d", ThreadUtils.getCurThreadName(), plugin, PluginUpdateHelper.getPluginVersion(plugin), result);
        return result;
    }

    public void setDefaultPluginInstalled(String plugin, boolean installed) {
        Logger.i("LiveCloudPlugin", "(%s) (%s) setDefaultPluginInstalled, install=%b", ThreadUtils.getCurThreadName(), plugin, installed);
        PluginUpdateHelper.setDefaultPluginInstalled(plugin, installed);
    }

    /**
     * Returns -1 without an install directory, 12 when a Task is already running for this name,
     * and 0 when a new Task was started. With 12, this call's version, type and listener are
     * ignored and only cb is kept.
     */
    public int checkInstallPlugin(Context ctx, String plugin, String version, int type, ILiveCloudPlugin.PluginDownloadListener l, LiveCloudPluginCallback cb) {
        if (isInstallDirInvalid()) {
            return -1;
        }

        if (ctx == null) {
            ctx = PluginConfig.getAppContext();
        }
        Logger.i("LiveCloudPlugin", "(%s) (%s) checkInstallPlugin, version=%s, type=%d", ThreadUtils.getCurThreadName(), plugin, version, type);
        PluginTask task = mPluginTasks.get(plugin);
        if (task != null && task.running.get()) {
            if (task.task != null) {
                task.task.addCallback(cb);
            }
            return 12;
        } else {
            if (task == null) {
                task = new PluginTask();
                mPluginTasks.put(plugin, task);
            }
            // running is set before execute, so a second call made before the Task reaches
            // onPreExecute already gets 12.
            task.plugin = plugin;
            task.running.set(true);
            task.task = new Task(ctx, plugin, version, type, l, cb);
            // AsyncTask.execute must be called on the main thread; the Task reads its fields, not
            // these parameters.
            task.task.execute(plugin, version);
            return 0;
        }
    }

    /**
     * One slot per plugin name; running stays true from checkInstallPlugin until the Task calls
     * clear().
     */
    public class PluginTask {
        public String plugin;
        public Task task;
        public AtomicBoolean running;

        private PluginTask() {
            running = new AtomicBoolean(false);
        }
    }

    /**
     * Steps run in AsyncTask order: onPreExecute opens the stats session, and doInBackground
     * retries the helper. Then either onPostExecute or onCancelled notifies callbacks and frees
     * the slot.
     */
    public class Task extends AsyncTask<String, Integer, Integer> {

        private Context context;
        private String plugin;
        private String version;
        private AtomicBoolean background;
        private int type;
        private ILiveCloudPlugin.PluginDownloadListener listener;
        /**
         * Guarded by locking the set itself, because addCallback and removeCallback can run while
         * a dispatch loop iterates it.
         */
        private Set<LiveCloudPluginCallback> callbacks;
        /**
         * Built with the Task, so the session id and free-space figure are taken when the Task is
         * created.
         */
        private NetReport netReport;

        public Task(Context context, String plugin, String version, int type, ILiveCloudPlugin.PluginDownloadListener listener, LiveCloudPluginCallback cb) {
            this.context = context;
            this.plugin = plugin;
            this.version = version;
            this.background = new AtomicBoolean(false);
            this.type = type;
            this.listener = listener;
            this.callbacks = new HashSet<LiveCloudPluginCallback>();
            if (cb != null) {
                synchronized (callbacks) {
                    callbacks.add(cb);
                }
            }
            this.netReport = new NetReport();
        }

        /**
         * Looks the slot up by name and resets it, so the next checkInstallPlugin for this plugin
         * starts a fresh Task.
         */
        private void clear() {
            PluginTask task = mPluginTasks.get(plugin);
            if (task != null) {
                task.running.set(false);
                task.task = null;
            }
        }

        public void addCallback(LiveCloudPluginCallback cb) {
            if (cb != null) {
                synchronized (callbacks) {
                    callbacks.add(cb);
                }
            }
        }

        public void background(boolean background) {
            this.background.set(background);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // Cancellation is reported to stats as code 1, the same value that ends the retry loop
            // early.
            netReport.stop(1, background.get());
            synchronized (callbacks) {
                for (LiveCloudPluginCallback cb : callbacks) {
                    if (cb != null) {
                        cb.onCancel(context, plugin);
                    }
                }
            }
            // Called after the callbacks, so a callback that starts the same plugin again still
            // receives 12.
            clear();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            netReport.start(plugin, version, type);
            synchronized (callbacks) {
                for (LiveCloudPluginCallback cb : callbacks) {
                    if (cb != null) {
                        cb.onStart(context, plugin);
                    }
                }
            }
        }

        public void removeCallback(LiveCloudPluginCallback cb) {
            if (cb != null) {
                synchronized (callbacks) {
                    callbacks.remove(cb);
                }
            }
        }

        @Override
        public Integer doInBackground(String... params) {
            int ret = 0;
            int retry = 0;
            // The post-increment numbers attempts from 1; with RETRY_COUNT_MAX 3, the helper gets
            // retry values 1, 2 and 3. Results 0 and 1 stop the loop early.
            while (retry++ < PluginConfig.RETRY_COUNT_MAX) {
                ret = PluginUpdateHelper.checkInstallOrUpdatePlugin(plugin, version, type, retry, listener, new PluginRunningListener() {
                    @Override
                    public void onProgress(int progress) {
                        publishProgress(progress);
                    }

                    @Override
                    public boolean isCancelled() {
                        return Task.this.isCancelled();
                    }

                });
                if (ret == 0 || ret == 1) {
                    break;
                }
            }

            // a failed attempt still counts as success when the plugin ended up installed
            if (ret != 0 && isPluginInstalled(plugin, type == 0 ? null : version)) {
                // For an install (type 0) any installed version counts; for an update only the
                // requested version does.
                ret = 0;
            }

            // Result 1 leaves the plugin's config in place. Other failures clear it: for any
            // version on install, for the requested version on update.
            if (ret != 0 && ret != 1) {
                PluginUpdateHelper.clearPluginConfig(plugin, type == 0 ? null : version);
            }

            return ret;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            netReport.stop(result, background.get());
            // Callbacks are invoked on a copy and without the lock held, so a callback can add or
            // remove callbacks on this Task while the loop runs.
            Set<LiveCloudPluginCallback> holdCallbacks = new HashSet<LiveCloudPluginCallback>();
            synchronized (callbacks) {
                holdCallbacks.addAll(callbacks);
            }
            for (LiveCloudPluginCallback cb : holdCallbacks) {
                if (cb != null) {
                    cb.onComplete(context, plugin, background.get(), result);
                }
            }
            // Like onCancelled, the slot is freed only after every callback has run.
            clear();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            synchronized (callbacks) {
                for (LiveCloudPluginCallback cb : callbacks) {
                    if (cb != null) {
                        // Each publishProgress call carries exactly one value, taken from the
                        // helper's onProgress.
                        cb.onProgress(context, plugin, values[0]);
                    }
                }
            }
        }
    }

    /**
     * Wraps one stats session per Task, keyed by sid, with a start event and a closing result
     * event.
     */
    public static class NetReport {

        private String plugin;
        private String plugin_ver;
        private String plugin_dt;
        private String sid;
        private boolean start;
        private long time;
        private long space;

        public NetReport() {
            // The id is an MD5 of the current time plus a random int, unique per Task in practice.
            sid = MD5.encryptMD5(String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt()));
            try {
                // Free bytes in the install directory; any failure, such as a null directory,
                // stores -1.
                space = DiskUtils.getFreeSpaces(PluginConfig.getInstallDir().getAbsolutePath());
            } catch (Throwable tr) {
                space = -1;
            }
        }

        public void start(String plugin, String version, int type) {
            try {
                String network = NetUtil.getNetworkTypeName(PluginConfig.getAppContext());
                time = System.currentTimeMillis();
                this.plugin = plugin;
                this.plugin_ver = version;
                // Type 0 is labelled "install"; every other type is labelled "update".
                plugin_dt = (type == 0 ? "install" : "update");
                Map<String, String> args = new HashMap<String, String>();
                args.put("module", "tools");
                args.put("sdk_ver", Stats.getVersion());
                args.put("plugin", this.plugin);
                args.put("plugin_ver", this.plugin_ver);
                args.put("plugin_dt", plugin_dt);
                args.put("plugin_space", String.valueOf(space));
                // start is true only if sessionStart succeeded; any exception leaves it false, and
                // stop then takes the standalone report path.
                start = Stats.sessionStart(sid, null, null, network, null, args);
            } catch (Throwable tr) {
                start = false;
            }
        }

        public void stop(int error, boolean background) {
            // Without an open session, a single standalone event carries all fields, including
            // elapsed time and the background flag.
            if (!start) {
                Map<String, String> args = new HashMap<String, String>();
                args.put("module", "tools");
                args.put("sdk_ver", Stats.getVersion());
                args.put("plugin", plugin);
                args.put("plugin_ver", plugin_ver);
                args.put("plugin_dt", plugin_dt);
                args.put("plugin_space", String.valueOf(space));
                args.put("plugin_time", String.valueOf(System.currentTimeMillis() - time));
                args.put("plugin_bg", String.valueOf(background));
                Stats.notifyWithoutJni("debug", "plugin", "404", error, args);
                return;
            }
            try {
                Map<String, String> args = new HashMap<String, String>();
                args.put("plugin_time", String.valueOf(System.currentTimeMillis() - time));
                args.put("plugin_bg", String.valueOf(background));
                StringBuilder sbPostData = new StringBuilder();
                // Builds a string like "&plugin_time=1200&plugin_bg=false" with encoded values;
                // key order follows HashMap iteration.
                for (Map.Entry<String, String> d : args.entrySet()) {
                    sbPostData.append("&").append(d.getKey()).append("=").append(UrlSafeEncode.encode(d.getValue()));
                }
                Stats.notifyCommonStat(sid, "plugin", 404, error, sbPostData.toString());
                // The session is stopped and destroyed after the result is sent. Exceptions are
                // swallowed, so reporting cannot stop callbacks or clear() from running.
                Stats.sessionStop(sid);
                Stats.sessionDestroy(sid);
            } catch (Throwable tr) {
            }
        }
    }

}

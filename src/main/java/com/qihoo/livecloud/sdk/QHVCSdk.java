/*
 * Process-wide entry point that wires the SDK's subsystems together from one QHVCSdkConfig. init
 * must run first: it stores the config and the application context, then sets up, in order,
 * plugins, native library loading, logging, crash handling, the network listener, stats and auth.
 * Later calls such as enableStatisticsService, updateCloudControlServiceArea and updateDebugUtils
 * adjust the stored config and the Stats and LogEntry layers. The network listener writes each new
 * network type back into that same config. destroy only unregisters that listener.
 */
package com.qihoo.livecloud.sdk;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.livecloud.authentication.QHVCAppAuth;
import com.qihoo.livecloud.crashupload.DefaultExceptionHandler;
import com.qihoo.livecloud.network.NetworkStateMonitor;
import com.qihoo.livecloud.plugin.core.PluginConfig;
import com.qihoo.livecloud.tools.LocalSoLoadManager;
import com.qihoo.livecloud.tools.LogEntry;
import com.qihoo.livecloud.tools.LogPrintCallBack;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.ModuleVersion;
import com.qihoo.livecloud.tools.RunnableManager;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.tools.Version;

public class QHVCSdk {

    private static final String TAG = "QHVCSdk";
    /**
     * Logged when init receives a null config, just before it returns -1.
     */
    private static final String ERROR_INIT_CONFIG_WITH_NULL = "QHVCSdk configuration can not be initialized with null";

    /**
     * singleton instance
     */
    private static volatile QHVCSdk instance;

    /**
     * Application context taken from the config in init, then handed to PluginConfig, the crash
     * handler and QHVCAppAuth.
     */
    private Context context;
    /**
     * Stays null until init succeeds, so the methods that read it check for null and can be called
     * before init.
     */
    private QHVCSdkConfig config;

    /**
     * 网络状态监听
     */
    private NetworkStateMonitor.NetworkChangeListener mNetworkChangeListener = new NetworkStateMonitor.NetworkChangeListener() {

        private int mLastNetworkType = 0;

        @Override
        public void onNetworkChange(NetworkInfo networkInfo, String type) {
            Logger.d(TAG, "onNetworkChange type= " + type);
            // The null check means a network callback that arrives with no stored config changes
            // nothing.
            if (config != null) {
                config.setNetworkType(type);
            }
        }
    };

    /**
     * 功能：单例模式获取类实例
     */
    public static QHVCSdk getInstance() {
        // Double-checked locking: the volatile field means another thread never sees a partly
        // built instance, and the lock is taken only on the first calls.
        if (instance == null) {
            synchronized (QHVCSdk.class) {
                if (instance == null) {
                    instance = new QHVCSdk();
                }
            }
        }
        return instance;
    }

    /**
     * 功能：log初始化同，配置相应的日志输出级别
     */
    private void logInit() {
        // Called only from init after the config field is assigned, so config is non-null here.
        DebugUtils debugUtils = config.getDebugUtils();
        if (debugUtils != null && debugUtils.isWriteLogs()) {
            Logger.enable();
        }
        if (debugUtils != null) {
            LogEntry.setKeyLogLevel(debugUtils.getKeyLogLevel());
        }

        // Holds the setup that needs the native library: file logging, module levels and the
        // native log callback.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "logInit: runnable run");
                // Reads the config field when the task runs, which may be later if it was queued,
                // so a config set by a newer init call is the one used.
                DebugUtils debugUtils = config.getDebugUtils();
                if (debugUtils != null && debugUtils.isWriteLogs()) {
                    if (config != null) {
                        LogEntry.logStart(config.getContext());
                        LogEntry.logSetLogLevel(LogEntry.logGetTransportId(), debugUtils.getTransportLogLevel());
                        LogEntry.logSetLogLevel(LogEntry.logGetPlayerId(), debugUtils.getPlayerLogLevel());
                    } else {
                        Logger.e(TAG, TAG + ", logInit failed, config is null....");
                    }
                }
                // The callback is installed whether or not writeLogs is set, so native log lines
                // always reach Logger, which decides whether to print them.
                LogEntry.logSetLogCb(new LogPrintCallBack() {
                    @Override
                    public void logPrint(int logId, int logLevel, String tag) {

                        // for test
                        TestCallback callback = testLogCallback;
                        // Copying the field to a local first means a concurrent
                        // testSetLogCallback(null) cannot clear it between the check and the call;
                        // exceptions from the hook are swallowed so logging continues.
                        if (callback != null) {
                            try {
                                callback.onSuccess(tag);
                            } catch (Exception e) {
                            }
                        }

                        // Maps native levels to Logger: 0 verbose, 1 debug, 2 info, 3 warn, 4 to 6
                        // error, anything else debug; for example level 5 prints through Logger.e
                        // and level 9 through Logger.d.
                        switch (logLevel) {
                            case 0:
                                Logger.v("LiveCloud", tag);
                                break;
                            case 1:
                                Logger.d("LiveCloud", tag);
                                break;
                            case 2:
                                Logger.i("LiveCloud", tag);
                                break;
                            case 3:
                                Logger.w("LiveCloud", tag);
                                break;
                            case 4:
                            case 5:
                            case 6:
                                Logger.e("LiveCloud", tag);
                                break;
                            default:
                                Logger.d("LiveCloud", tag);
                                break;
                        }
                    }
                });
            }
        };

        // When Stats reports the library as loaded, the task runs at once on the calling thread,
        // inside init's lock.
        if (Stats.isSoLoaded()) {
            runnable.run();
        } else {
            Logger.i(TAG, "logInit: no so");

            // 当so未加载的时候,将此任务放入队列待so加载完执行
            RunnableManager.getInstance().addRunnable(runnable);
        }

    }

    /**
     * destroy，取消注册一些listener等
     * 当APP完全销毁的时候，需要调用此方法
     */
    public synchronized void destroy() {
        // Without a stored config there is no context to unregister with, so calling this before
        // init does nothing.
        if (config != null) {
            // 取消注册网络变化监听
            NetworkStateMonitor.getInstance().unRegisterNetworkChangeListener(
                    config.getContext(),
                    mNetworkChangeListener
            );
        }
    }

    /**
     * 设置是否统计
     */
    public void enableStatisticsService(boolean enableStats) {
        if (config != null) {
            config.setEnableStats(enableStats);
        }
        // Forwarded to Stats even when init has not run, so the flag reaches Stats even without a
        // config.
        Stats.setCloudControlToTranscore(enableStats);
    }

    /**
     * get the configuration object.
     */
    public QHVCSdkConfig getConfig() {
        return config;
    }

    /**
     * get version
     */
    public String getVersion() {
        // The same string is recorded as the tools version in init.
        return Version.getPubLibVersion();
    }

    /**
     * 功能：sdk的初始化方法
     */
    public synchronized int init(QHVCSdkConfig config) {
        Logger.i(TAG, "QHVCSdk init. config = " + config);
        // A null config leaves all state unchanged and yields -1; success yields 0.
        if (config == null) {
            Logger.iif(LogEntry.logGetTransportId(), TAG, ERROR_INIT_CONFIG_WITH_NULL);
            return -1;
        }

        DebugUtils debugUtils = config.getDebugUtils();
        // Uses android.util.Log directly, so it prints even though Logger is not enabled until
        // logInit.
        if (debugUtils != null && debugUtils.isWriteLogs()) {
            Log.w(TAG, "QHVCSdk init. config: " + config.toString());
        }

        // Precondition: the config must carry a non-null context, or this line throws
        // NullPointerException.
        this.context = config.getContext().getApplicationContext();
        this.config = config;

        // Read before the other steps and passed to Stats.coreOnAppStart at the end of init.
        boolean enableCloundControl = config.getEnableCloudControl();
        PluginConfig.init(context, config.getPluginInstallDir());
        //设置模全局tools的版本号
        ModuleVersion.setToolsVersion(getVersion());
        //初始化so加载管理
        LocalSoLoadManager.getInstance().init(config.getContext());

        //初始化log
        logInit();

        // Logged after logInit so it runs under the log settings just applied.
        Logger.iif(LogEntry.logGetTransportId(), TAG, "QHVCSdk init. after logInit. config: " + config.toString());

        //crash 初始化和 当前文件目录上报
        DefaultExceptionHandler.getInstance().init(context);
        // Upload runs after the handler is initialised with the context.
        DefaultExceptionHandler.getInstance().uploadCrashZipFile();

        //注册网络状态变化的监听器
        NetworkStateMonitor.getInstance().registerNetworkChangeListener(
                config.getContext(),
                mNetworkChangeListener
        );

        // getBusinessId returns the same value as the app id; the control URL is "" only when the
        // config has no server address.
        Stats.coreOnAppStart(
                config.getContext(),
                config.getBusinessId(),
                config.getAppVersion(),
                config.getMachineId(),
                config.getControlUrl(),
                enableCloundControl
        );

        // The context is set before authInvokeCheck, which runs right after it.
        QHVCAppAuth.getInstance().setContext(context);
        QHVCAppAuth.getInstance().authInvokeCheck();

        return 0;
    }

    /**
     * update the cloud control service area.
     *
     * @param serverAreaCode 服务区域
     */
    public int updateCloudControlServiceArea(String serverAreaCode, boolean enableCloudControl) {
        // A null or empty area code leaves the current area unchanged, but the cloud control flag
        // is still applied.
        if (!TextUtils.isEmpty(serverAreaCode)) {
            ServiceAreaConfig.setCurrentArea(serverAreaCode);
        }

        if (config != null) {
            config.setEnableCloudControl(enableCloudControl);
        }
        Stats.updateCloudControl(enableCloudControl, false);

        // Always returns 0, whatever the inputs.
        return 0;
    }


    /**
     * update debug configuration.
     *
     * @param debugUtils 相关的debug配置
     */
    public void updateDebugUtils(DebugUtils debugUtils) {
        // A null argument is ignored; the object passed is not stored in config, so
        // config.getDebugUtils keeps returning the one from init.
        if (debugUtils != null) {
            Logger.iif(LogEntry.logGetTransportId(), TAG, "QHVCSdk updateDebugUtils. debugUtils: " + debugUtils.toString());
            // true starts the user log and enables Logger; false only disables Logger.
            if (debugUtils.isWriteLogs()) {
                LogEntry.userLogStart();
                Logger.enable();
            } else {
                Logger.disable();
            }

            // Levels are applied whatever the writeLogs value.
            LogEntry.logSetLogLevel(LogEntry.logGetTransportId(), debugUtils.getTransportLogLevel());
            LogEntry.logSetLogLevel(LogEntry.logGetPlayerId(), debugUtils.getPlayerLogLevel());
        }
    }

    /**
     * 鉴权
     */
    public int validityCheck(String appId, String appKey, long time, int timeout, QHVCAppAuth.ResultCallback<String> resultCallback) {
        // Returns 0 at once; the outcome arrives later through resultCallback.
        QHVCAppAuth.getInstance().apiAuth(appId, appKey, time, timeout, resultCallback);
        return 0;
    }

    // only for test.
    public interface TestCallback<T> {
        void onSuccess(T data);
    }

    /**
     * Read by the native log callback for every log line and given the line's text.
     */
    public TestCallback testLogCallback;

    /**
     * Synchronized with init and destroy; the callback reads the field without the lock, through a
     * local copy.
     */
    public synchronized void testSetLogCallback(TestCallback<String> callback) {
        testLogCallback = callback;
    }

}

/*
 * Carries the settings that QHVCSdk.init consumes: app identity, device and network details, debug
 * options, server URLs, and switches for cloud control and stats. Instances come from Builder,
 * whose build fills defaults (empty userId, detected network type, default server addresses)
 * before the constructor copies its fields. The constructor then reads an optional options map
 * that can override the switches, set the global service area and set a log path. A few setters
 * let QHVCSdk change the network type, cloud control and stats after construction.
 */
package com.qihoo.livecloud.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.livecloud.tools.DeviceIDUtils;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.NetUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * 功能：sdk的一些配置
 */
public class QHVCSdkConfig {

    /**
     * 是否打开云控，默认是打开的
     */
    public static final String QHVC_KEY_ENABLE_CLOUD_CONTROL = "enable_cloud_control";
    /**
     * 是否开统计，默认是打开的
     */
    public static final String QHVC_KEY_ENABLE_STATS = "enable_stats";
    /**
     * 服务器区域码
     */
    public static final String QHVC_KEY_SERVICEAREA = "qhvc_key_servicearea";
    /**
     * log输出路径
     */
    public static final String QHVC_KEY_LOG_PATH = "qhvc_key_log_path";

    /**
     * 应用版本号，默认为"0.0.0.0"
     */
    private String appVersion = "0.0.0.0";

    /**
     * Source retention only, so the annotation leaves no trace in compiled classes and cannot be
     * seen by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface QhvcCommonOptionKey {
    }

    /**
     * 应用ID, 用于区分app
     */
    private String appId;
    /**
     * 应用上下文
     */
    private Context context;

    /**
     * 设备机器码
     */
    private String machineId;
    /**
     * 系统版本
     */
    private String systemVersion;
    /**
     * 网络类型
     */
    private String networkType;
    /**
     * 用户ID，用于上报等
     */
    private String userId;
    /**
     * 是否开启崩溃日志的统计上报
     */
    private boolean crashReportEnable = true;
    /**
     * 插件安装路径
     */
    private String pluginInstallDir;

    /**
     * 上报到不同服务器的URL
     */
    private QHVCServerAddress serverAddress;

    /**
     * debug相关
     */
    private DebugUtils debugUtils;

    //是否开启云控
    private boolean enableCloudControl = true;
    /**
     * Defaults to true; changed by the QHVC_KEY_ENABLE_STATS option or by
     * QHVCSdk.enableStatisticsService.
     */
    private boolean enableStats = true;

    // log 文件夹目录
    private String mKeyLogPath;


    /**
     * Public, so calling it directly with an unbuilt Builder skips the defaults that build fills
     * in, such as the server address and the empty userId.
     */
    public QHVCSdkConfig(Builder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
        this.appVersion = builder.appVersion;
        this.machineId = builder.machineId;
        this.systemVersion = builder.systemVersion;
        this.networkType = builder.networkType;
        this.userId = builder.userId;
        this.crashReportEnable = builder.crashReportEnable;
        this.pluginInstallDir = builder.pluginInstallDir;
        this.debugUtils = builder.debugUtils;
        this.serverAddress = builder.serverAddress;

        //读取可变参数
        Map<String, Object> qhvcOptions = builder.options;
        // A null or empty map keeps both switches true and leaves the log path null.
        if (qhvcOptions != null && !qhvcOptions.isEmpty()) {
            Logger.i("TAG", "QHVCSdkConfig options = " + qhvcOptions.toString());

            // 云控默认是打开的，传入0时关闭
            Object object = qhvcOptions.get(QHVC_KEY_ENABLE_CLOUD_CONTROL);
            // Only Integer values count: Integer 0 turns cloud control off and Integer 2 keeps it
            // on, while a Long 0L or a String "0" is ignored and the default true stays.
            if (object != null && object instanceof Integer) {
                if ((Integer) object == 0) {
                    this.enableCloudControl = false;
                } else {
                    this.enableCloudControl = true;
                }
            }

            // 是否开统计服务
            object = qhvcOptions.get(QHVC_KEY_ENABLE_STATS);
            if (object != null && object instanceof Integer) {
                // Same rule as cloud control: an Integer 0 disables stats, any other Integer
                // enables them, and other types are ignored.
                this.enableStats = (Integer) object != 0;
            }

            //读取服务区域码
            object = qhvcOptions.get(QHVC_KEY_SERVICEAREA);
            if (object != null && object instanceof String) {
                // The area is global state in ServiceAreaConfig, set during construction, so
                // building a config changes the current area even if the config never reaches
                // init.
                ServiceAreaConfig.setCurrentArea((String) object);
            }

            //设置日志文件输出路径
            object = qhvcOptions.get(QHVC_KEY_LOG_PATH);
            if (object != null && object instanceof String) {
                // Only this option sets the key log path; without it getKeyLogPath returns null.
                mKeyLogPath = (String) object;
            }
        }
    }

    /**
     * 使用默认配置创建
     */
    public static QHVCSdkConfig createDefault(Context context) {
        // A default config has no app id and the placeholder version, so build logs both errors
        // but still returns a config.
        return new QHVCSdkConfig.Builder(context).build();
    }

    /**
     * get app id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * get app version build
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * get business id,
     * deprecated, please use {@link com.qihoo.livecloud.sdk.QHVCSdkConfig#getAppId()}
     *
     */
    @Deprecated
    public String getBusinessId() {
        // Returns the same field as getAppId.
        return appId;
    }

    /**
     * get the context
     */
    public Context getContext() {
        return context;
    }

    /**
     * get cloud config server url.
     */
    public String getControlUrl() {
        // Each URL getter returns "" only when serverAddress is null, which happens only if the
        // constructor was called without build.
        return serverAddress != null ? serverAddress.getControl() : "";
    }

    /**
     * @hide
     * @deprecated no longer use for recording state
     */
    @Deprecated
    public boolean getCrashReportEnable() {
        // QHVCSdk.init does not read this flag.
        return crashReportEnable;
    }

    /**
     * get debug configuration.
     */
    public DebugUtils getDebugUtils() {
        return debugUtils;
    }

    /**
     * get if cloud control is enabled.
     */
    public boolean getEnableCloudControl() {
        return enableCloudControl;
    }

    /**
     * 是否开启统计服务
     */
    public boolean getEnableStats() {
        return enableStats;
    }

    /**
     * get feedback server url.
     */
    public String getFeedbackUrl() {
        return serverAddress != null ? serverAddress.getFeedback() : "";
    }

    /**
     * get log debug path.
     */
    public String getKeyLogPath() {
        return mKeyLogPath;
    }

    /**
     * get device machine id.
     */
    public String getMachineId() {
        return machineId;
    }

    /**
     * get merge server url.
     */
    public String getMergeUrl() {
        return serverAddress != null ? serverAddress.getMerge() : "";
    }

    /**
     * get mic server url.
     */
    public String getMicUrl() {
        return serverAddress != null ? serverAddress.getMic() : "";
    }

    /**
     * get network type
     */
    public String getNetworkType() {
        return networkType;
    }

    /**
     * @hide
     * 获取插件安装目录
     */
    public String getPluginInstallDir() {
        return pluginInstallDir;
    }

    /**
     * @hide
     * get schedule server url.
     */
    public String getScheduleUrl() {
        return serverAddress != null ? serverAddress.getSchedule() : "";
    }

    /**
     * get stat server url.
     */
    public String getStatUrl() {
        return serverAddress != null ? serverAddress.getStat() : "";
    }

    /**
     * get system version.
     */
    public String getSystemVersion() {
        return systemVersion;
    }

    /**
     * 用户ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @hide
     * set app id
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * @deprecated use sdk config builder to build this  {@link com.qihoo.livecloud.sdk.QHVCSdkConfig.Builder#setCrashReportEnable(boolean)}.
     * @hide
     * 设置是否开启崩溃日志的统计上报
     */
    @Deprecated
    public void setCrashReportEnable(boolean crashReportEnable) {
        this.crashReportEnable = crashReportEnable;
    }

    /**
     * @hide
     * enable or disable cloud control
     *
     * @see com.qihoo.livecloud.sdk.QHVCSdk#updateCloudControlServiceArea(String, boolean)
     */
    public void setEnableCloudControl(boolean enableCloudControl) {
        this.enableCloudControl = enableCloudControl;
    }

    /**
     * 是否打开统计服务
     */
    public void setEnableStats(boolean enableStats) {
        this.enableStats = enableStats;
    }

    /**
     * @hide
     * set network type
     */
    public void setNetworkType(String networkType) {
        // Called by QHVCSdk's network listener on every network change.
        this.networkType = networkType;
    }

    /**
     * @hide
     * 设置插件存放路径
     */
    public void setPluginInstallDir(String installPath) {
        this.pluginInstallDir = installPath;
    }

    /**
     * @hide
     * set user id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "QHVCSdkConfig{" +
                "context=" + context +
                ", appId='" + appId + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", machineId='" + machineId + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", networkType='" + networkType + '\'' +
                ", userId='" + userId + '\'' +
                ", crashReportEnable=" + crashReportEnable +
                ", pluginInstallDir='" + pluginInstallDir + '\'' +
                ", serverAddress=" + serverAddress +
                ", debugUtils=" + debugUtils +
                '}';
    }

    /**
     * build fills empty fields of this Builder itself before the constructor copies them, so a
     * reused Builder keeps the values filled in by an earlier build.
     */
    public static class Builder {
        // server and url
        private static final String scheduleUrl = "http://g2.live.example/";
        /**
         * These default endpoints are used only when no QHVCServerAddress was set before build.
         */
        private static final String statUrl = "http://qos.live.example/vc.gif";
        private static final String mergeUrl = "http://fb.live.example/meg.gif";
        private static final String micUrl = "http://fb.live.example/mic.gif";
        private static final String feedbackUrl = "http://fb.live.example/fb.gif";
        private static final String controlUrl = "http://sdk.live.example/";

        private String appId;
        private String appVersion = "0.0.0.0";
        /**
         * Defaults to the device's Android release string.
         */
        private String systemVersion = Build.VERSION.RELEASE;
        private String networkType;
        private String userId;
        private String pluginInstallDir;
        /**
         * Filled from DeviceIDUtils in the constructor when a context is given; setMachineId
         * overrides it.
         */
        private String machineId;
        @Deprecated
        private boolean crashReportEnable = true;
        private QHVCServerAddress serverAddress;
        private DebugUtils debugUtils;

        private Context context;

        /**
         * Holds the caller's map by reference and reads it once in the QHVCSdkConfig constructor;
         * keys are the QHVC_KEY_* constants.
         */
        private Map<String, Object> options;

        /**
         * A null context leaves context and machineId null, and QHVCSdk.init later dereferences
         * the context.
         */
        public Builder(Context context) {
            if (context != null) {
                this.context = context.getApplicationContext();
                this.machineId = DeviceIDUtils.getIMEI2(context);
            }
        }

        /**
         * This function fill the empty items with default values
         */
        private void initEmptyFieldsWithDefaultValues() {
            // A missing app id is only logged; build still succeeds.
            if (TextUtils.isEmpty(appId)) {
                Log.e("QHVCSdkConfig", "Builder. need business id!");
            }
            if (TextUtils.isEmpty(userId)) {
                userId = "";
            }
            // Compared against the default text, so setAppVersion(null) makes this line throw
            // NullPointerException.
            if (appVersion.equals("0.0.0.0")) {
                Log.e("QHVCSdkConfig", "Builder. need appVersion!");
            }
            if (TextUtils.isEmpty(networkType)) {
                // The network type is looked up only when the caller gave none or an empty one.
                networkType = NetUtil.getNetworkTypeName(context);
            }
            if (null == serverAddress) {
                // The defaults replace the whole address only when none was set; a caller's
                // address is kept as given, even with null URLs.
                serverAddress = new QHVCServerAddress(scheduleUrl, statUrl, mergeUrl, micUrl, feedbackUrl, controlUrl);
            }
        }

        public QHVCSdkConfig build() {
            // Defaults must be filled before the constructor, because the constructor only copies
            // these fields.
            this.initEmptyFieldsWithDefaultValues();
            return new QHVCSdkConfig(this);
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        @Deprecated
        public Builder setCrashReportEnable(boolean crashReportEnable) {
            this.crashReportEnable = crashReportEnable;
            return this;
        }

        public Builder setDebugUtils(DebugUtils debugUtils) {
            this.debugUtils = debugUtils;
            return this;
        }

        public Builder setMachineId(String machineId) {
            this.machineId = machineId;
            return this;
        }

        public Builder setNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        /**
         * 功能：传入可变扩展的字段Map
         * 这里打开或关闭云控，可以使用： options.put(QHVC_KEY_ENABLE_CLOUD_CONTROL, 1); 这里0为关闭，其他值为打开
         */
        public Builder setOptions(Map<String, Object> options) {
            // QHVC_KEY_ENABLE_STATS also expects an Integer; QHVC_KEY_SERVICEAREA and
            // QHVC_KEY_LOG_PATH expect Strings, and values of other types are ignored.
            this.options = options;
            return this;
        }

        public Builder setPluginInstallDir(String pluginInstallDir) {
            this.pluginInstallDir = pluginInstallDir;
            return this;
        }

        public Builder setServerAddress(QHVCServerAddress address) {
            this.serverAddress = address;
            return this;
        }

        public Builder setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
            return this;
        }

        /**
         * A null or empty user id becomes "" at build.
         */
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

    }

}

/*
 * Fetches a JSON configuration from a remote endpoint, keeps it in memory and persists it
 * Base64-encoded in shared preferences under a key chosen by the current service area, then tells
 * registered callbacks each time a fetch attempt ends. loadConfig must run first: it stores the
 * app name and version sent with each request, creates the preferences helper and a main-looper
 * Handler; without it updateGodSeesConfig returns at once and setupUpdateTimer does nothing. After
 * every response, success or failure, the refresh Timer is torn down and rebuilt on the main
 * thread so its period follows the latest "update_interval". The callback set is guarded by the
 * instance monitor, the lazy cache load by mLockObject.
 */
package com.qihoo.livecloud.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qihoo.livecloud.network.HttpCallBack;
import com.qihoo.livecloud.network.LCHttpPost;
import com.qihoo.livecloud.network.LiveCloudHttpParam;
import com.qihoo.livecloud.sdk.ServiceAreaConfig;
import com.qihoo.livecloud.utils.JsonUtils;
import com.qihoo.livecloud.utils.PreferencesUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudControlManager {
    public static final String TAG = "LiveCloud_NewCloudControl";

    private static final String SP_NAME = "sp.livecloud.database";
    private static final int SP_MODE = Context.MODE_PRIVATE;

    private static CloudControlManager instance;

    private Context sContext;

    private boolean enable = true;

    private volatile SharedPreferences sDatabase;

    private PreferencesUtils preferencesUtils;

    private String mBid;

    // 应用版本号
    private String mVersion;

    /**
     * In-memory copy of the config JSON; when it is null or empty, getConfigJson reloads it from
     * preferences, and a successful fetch overwrites it.
     */
    private String mConfigJson;

    /**
     * Guarded by this object's monitor; being a set, adding the same callback twice keeps one
     * entry.
     */
    private Set<updateConfigCallback> mCallbacks = new HashSet<updateConfigCallback>();

    private final static String KEY_CONFIG = "key.config2";

    /**
     * Default refresh period in milliseconds (300000, five minutes), used when the config has no
     * usable update_interval.
     */
    private final static int CONFIG_UPATE_INTERVAL_TIME = 5 * 60 * 1000;

    private Timer mTimer = null;

    private TimerTask mTimerTask = null;

    /**
     * Guards only the lazy load in getConfigJson, separate from the monitor that guards the
     * callbacks.
     */
    private Object mLockObject = new Object();

    /**
     * Turns the string into UTF-8 bytes for Stats.decryptConfig; null input or any Throwable
     * yields an empty string instead of an exception.
     */
    private static String decryptAES(String str) {
        if (str == null) {
            return "";
        }
        try {
            byte[] edata = str.getBytes("UTF-8");
            String data = Stats.decryptConfig(edata);
            Logger.v(CloudControlManager.TAG, "json " + data);
            return data;
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.e(CloudControlManager.TAG, "json " + t.getMessage());
        }
        return "";
    }

    /**
     * Iterates a snapshot so a callback may add or remove callbacks while being notified;
     * callbacks run on the thread that calls this.
     */
    private void doCallBack() {
        Set<updateConfigCallback> tmp = getAllCallback();
        if (tmp != null) {
            for (updateConfigCallback callback : tmp) {
                if (callback != null) {
                    callback.updateConfigFinish();
                }
            }
        }
    }

    private Set<updateConfigCallback> getAllCallback() {
        Set<updateConfigCallback> ret = new HashSet<updateConfigCallback>();
        synchronized (this) {
            ret.addAll(mCallbacks);
        }
        return ret;
    }

    /**
     * 获取同一区域对应的配置key
     */
    private String getCurrConfigKey() {
        // Example: an empty area or "cn" gives "key.config2", while an area "us" gives
        // "key.config2.us", so each area keeps its own persisted config.
        String curArea = ServiceAreaConfig.getCurrentArea();
        if (TextUtils.isEmpty(curArea) || curArea.equals("cn")) {
            return KEY_CONFIG;
        }
        return KEY_CONFIG + "." + curArea;
    }

    /**
     * Returns an empty string until loadConfig or getConfigJson(Context) has created the
     * preferences helper.
     */
    private String getString(String key) {
        if (preferencesUtils != null) {
            return preferencesUtils.getString(key);
        }
        return "";
    }

    public static synchronized CloudControlManager getInstance() {
        if (instance == null) {
            instance = new CloudControlManager();
        }
        return instance;
    }

    /**
     * Main-looper handler created by loadConfig; while it is null, setupUpdateTimer posts nothing
     * and no timer is started.
     */
    private Handler mHandler;

    private void setString(String key, String value) {
        if (preferencesUtils != null) {
            preferencesUtils.putString(key, value);
        }
    }

    /**
     * Cancels and rebuilds rather than rescheduling, since a cancelled Timer or TimerTask cannot
     * be scheduled again; rebuilding also applies a changed update_interval.
     */
    private void setupUpdateTimer() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    unInitUpdateTimer();
                    initUpdateTimer();
                }
            });
        }
    }

    public void addCallback(updateConfigCallback callback) {
        synchronized (this) {
            if (callback != null) {
                mCallbacks.add(callback);
            }
        }
    }

    /**
     * The next getConfigJson call reads the persisted copy for the current area again.
     */
    public void clearLocalCache() {
        mConfigJson = null;
    }

    @Override
    public void finalize() throws Throwable {
        unInitUpdateTimer();
        super.finalize();
    }

    /**
     * When the cache is empty, decodes the persisted URL-safe Base64 value for the current area as
     * UTF-8; if no value decodes, the cache stays unset and the next call tries again.
     */
    public String getConfigJson() {
        synchronized (mLockObject) {
            if (TextUtils.isEmpty(mConfigJson)) {
                String configData = getString(getCurrConfigKey());
                if (configData != null) {
                    byte[] decodeData = URLSafeBase64.decode(configData);
                    if (decodeData != null) {
                        try {
                            mConfigJson = new String(decodeData, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
            return mConfigJson;
        }
    }

    /**
     * Example: {"common":{"update_interval":600}} gives a period of 600000 ms, with the first run
     * after 600000 ms and then every 600000 ms; a missing key, unparsable JSON or a value of 0
     * falls back to 300000 ms.
     */
    public void initUpdateTimer() {
        long interval = 0;
        String cfg = getConfigJson();
        long period = 0;
        if (!TextUtils.isEmpty(cfg)) {
            try {
                JSONObject jsonObject = new JSONObject(cfg);
                JSONObject commonJson = jsonObject.optJSONObject("common");
                if (commonJson != null && commonJson.has("update_interval")) {
                    interval = commonJson.getLong("update_interval");
                    period = interval * 1000L;
                    Logger.v(TAG, "comm json get update_interval " + period);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (0 == period) {
            period = CONFIG_UPATE_INTERVAL_TIME;
        }
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {

                @Override
                public void run() {
                    updateGodSeesConfig();
                }
            };
        }
        // Scheduling an already scheduled task or a cancelled timer throws inside and is
        // swallowed, so a second call without unInitUpdateTimer keeps the existing schedule.
        try {
            mTimer.scheduleAtFixedRate(mTimerTask, period, period);
        } catch (Exception e) {
        }
    }

    /**
     * 加载云端数据
     *
     * @param appContext
     *            The application context
     * @param appkey
     *            The key for your application (unused)
     * @param bid
     *            The name of your application
     * @param version
     *            The version name of your application
     * @param callback
     *            Progress callback when update config
     */
    public void loadConfig(Context appContext, String appkey, String bid, String version,
            updateConfigCallback callback) {
        // Fields are set before updateGodSeesConfig reads them; the preferences helper and Handler
        // are created once, so later calls keep the first context's storage.
        sContext = appContext;
        mBid = bid;
        mVersion = version;
        addCallback(callback);
        if (preferencesUtils == null) {
            preferencesUtils = new PreferencesUtils(sContext, SP_NAME);
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // When disabled, no request is made and no timer starts; callbacks are told at once so
        // callers don't wait.
        if (enable) {
            updateGodSeesConfig();
        } else {
            doCallBack();
        }
    }

    /**
     * 强制重新拉取一次云端数据
     * @param callback The update config callbacks
     */
    public void reloadConfig(updateConfigCallback callback) {
        // Stops periodic refresh first; the timer comes back through setupUpdateTimer when the
        // response arrives. If a request is already in flight, the new callback is still told when
        // that request ends.
        addCallback(callback);
        unInitUpdateTimer();
        if (enable) {
            updateGodSeesConfig();
        } else {
            doCallBack();
        }
    }

    public void removeCallback(updateConfigCallback callback) {
        synchronized (this) {
            if (callback != null) {
                mCallbacks.remove(callback);
            }
        }
    }

    /**
     * Checked only by loadConfig and reloadConfig; an already running timer keeps fetching.
     */
    public void setEnableCloudControl(boolean bEnable) {
        enable = bEnable;
    }

    @Deprecated
    public void setConfigUrl(String url) {
    }

    /**
     * Both references are cleared so the next initUpdateTimer builds fresh objects.
     */
    public void unInitUpdateTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Set while a request is in flight so overlapping calls from the timer or a reload return
     * early; cleared on both success and failure.
     */
    private AtomicBoolean mUpdatingConfig = new AtomicBoolean(false);

    public void updateGodSeesConfig() {
        // Without an app name nothing is sent, no callback fires and no timer is set up.
        if (TextUtils.isEmpty(mBid)) {
            return;
        }
        if (mUpdatingConfig.get()) {
            return;
        }
        mUpdatingConfig.set(true);
        final String url = ServiceAreaConfig.getCloudControlURL();
        HashMap<String, String> postParameter = new HashMap<String, String>();
        postParameter.put("app_name", UrlSafeEncode.encode(mBid));
        postParameter.put("platform", "android");
        postParameter.put("version", UrlSafeEncode.encode(mVersion));
        LiveCloudHttpParam httpParam = new LiveCloudHttpParam();
        httpParam.setPostParameter(postParameter);
        // Both outcomes end the same way: clear the flag, rebuild the timer, notify callbacks.
        HttpCallBack callback = new HttpCallBack() {

            @Override
            public void onFailed(int errCode, String errMessage) {
                Logger.i(TAG,
                        TAG
                                + "，updateGodSeesConfig onFailed, errCode : " + errCode + ", errMessage: "
                                + errMessage);
                // The cached and persisted config are left unchanged on failure.
                mUpdatingConfig.set(false);
                setupUpdateTimer();
                doCallBack();
            }

            @Override
            public void onProgressAdd(int inc) {

            }

            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, TAG + "，updateGodSeesConfig onSuccess result : " + result);
                mUpdatingConfig.set(false);
                String json = result;
                // The do/while(false) lets any bad response break out straight to the timer
                // rebuild and callbacks. Expected shape: {"errno":0,"data":{"encrypt":0 or
                // 1,"ccdata":"..."}}; a missing errno reads as -1 and is rejected.
                do {
                    if (TextUtils.isEmpty(json)) {
                        break;
                    }
                    try {
                        JSONObject jsonRootObj = new JSONObject(json);
                        int errno = JsonUtils.getJsonInt(jsonRootObj, "errno", -1);
                        JSONObject jsonRetObj = jsonRootObj.optJSONObject("data");
                        if (errno != 0 || jsonRetObj == null) {
                            break;
                        }
                        int iencrypt = JsonUtils.getJsonInt(jsonRetObj, "encrypt", -1);
                        String strConfig = JsonUtils.getJsonString(jsonRetObj, "ccdata");
                        if (iencrypt == 0) {// 不加密
                            mConfigJson = strConfig;
                            // The persisted copy is Base64-encoded and stored under the current
                            // area's key, which getConfigJson decodes later.
                            setString(getCurrConfigKey(), URLSafeBase64.encodeToString(mConfigJson));
                        } else if (iencrypt == 1) {// 加密
                            mConfigJson = decryptAES(strConfig);
                            Logger.i(TAG,
                                    TAG + ", set cloudControl : " + mConfigJson);
                            setString(getCurrConfigKey(), URLSafeBase64.encodeToString(mConfigJson));
                        } else {
                            Logger.e(TAG, "error! encrypt error, encrypt : "
                                    + iencrypt);
                        }
                    } catch (JSONException e) {
                        Logger.e(TAG, e.getMessage());
                        e.printStackTrace();
                    }
                } while (false);
                setupUpdateTimer();
                doCallBack();
            }

        };
        new LCHttpPost(url, httpParam, callback).post();
    }

    /**
     * Fires after every fetch attempt, successful or not, and immediately when cloud control is
     * disabled.
     */
    public interface updateConfigCallback {
        /**
         * 更新数据完成的回调，来自于网络请求或者本地缓存
         */
        void updateConfigFinish();
    }

    /**
     * Lets a caller read the persisted config before loadConfig by creating the preferences helper
     * from the given context; if one already exists, the context is ignored.
     */
    public String getConfigJson(Context cnt) {
        if (preferencesUtils == null) {
            preferencesUtils = new PreferencesUtils(cnt, SP_NAME);
        }
        return getConfigJson();
    }
}

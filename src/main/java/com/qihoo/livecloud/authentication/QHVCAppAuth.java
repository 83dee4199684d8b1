/*
 * Tracks whether the app has passed server-side authentication and reports each attempt to stats.
 * authInvokeCheck reads the cloud-control config to learn whether authentication is enabled and
 * how long to wait. If it is enabled, a timer marks the status AUTH_NOT_INVOKED when apiAuth has
 * not been called by the deadline. apiAuth posts the appid with signed headers, parses the JSON
 * reply and hands the result to the caller on the main thread; a reply whose errno is nonzero sets
 * AUTH_FAILED. authInvokeCheck must run before apiAuth, because enableAuthenticate starts at 0 and
 * apiAuth returns early while it is 0.
 */
package com.qihoo.livecloud.authentication;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.livecloud.network.HttpCallBack;
import com.qihoo.livecloud.network.LCHttpPost;
import com.qihoo.livecloud.network.LiveCloudHttpParam;
import com.qihoo.livecloud.sdk.QHVCSdk;
import com.qihoo.livecloud.sdk.QHVCSdkConfig;
import com.qihoo.livecloud.tools.CloudControlManager;
import com.qihoo.livecloud.tools.CloudControlTrans;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.MD5;
import com.qihoo.livecloud.tools.NetUtil;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.tools.UrlSafeEncode;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class QHVCAppAuth {

    /**
     * Callbacks arrive on the main thread; onSuccess receives the whole response body, and
     * onFailed receives the server's errno and errmsg when the body is JSON.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);
        void onFailed(int code, String message);
    }

    public interface StatusCode {
        //鉴权通过
        int AUTH_OK             = 1;
        //鉴权失败
        int AUTH_FAILED         = -11001;
        //未进行鉴权
        int AUTH_NOT_INVOKED    = -11002;
    }

    private final String QHVCITL_RELEASE_ENV_ROOM_SERVER_URL  = "https://auth.videoservice.example";
    private final String QHVCITL_DEV_ENV_ROOM_SERVER_URL      = "http://10.182.222.108:8187";
    private final String AUTH_PATH                            = "/ApiAuth/getAppidInfo";

    private Context mContext;
    private static boolean DEBUG = false;
    private static final String TAG = QHVCAppAuth.class.getSimpleName();
    private ScheduledExecutorService mExecutorService = null;
    private final String AUTH_VERSION = "1.0";
    /**
     * Starts at AUTH_OK, so status reads as passed until the timer or a nonzero errno changes it;
     * nothing in this class sets it back to AUTH_OK.
     */
    private int mAuthStatus = StatusCode.AUTH_OK;
    /**
     * Atomic because apiAuth sets it on the caller's thread while the timer task reads it on the
     * executor thread.
     */
    private AtomicBoolean invokedAuthAPI = new AtomicBoolean(false);
    /**
     * Stays 0 until authInvokeCheck loads a config; while it is 0, apiAuth does nothing and no
     * timer is started.
     */
    private int enableAuthenticate = 0;

    /**
     * Bound to the main looper, so every HttpCallBack result from commonHttpPost is re-posted to
     * the UI thread.
     */
    private Handler sHandler = new Handler(Looper.getMainLooper());

    public QHVCAppAuth() {
    }

    /**
     * The instance is created when the holder class is first loaded, that is on the first
     * getInstance call, and JVM class initialisation makes that creation happen once.
     */
    public static class QHVCAppAuthHolder {

        private static QHVCAppAuth instance = new QHVCAppAuth();

        private QHVCAppAuthHolder() { }
    }

    public static QHVCAppAuth getInstance() {
        return QHVCAppAuthHolder.instance;
    }

    private String getServerRoomServerUrl() {
        String url;

        if(DEBUG) {
            url = QHVCITL_DEV_ENV_ROOM_SERVER_URL;
        }else{
            url = QHVCITL_RELEASE_ENV_ROOM_SERVER_URL;
        }

        return url;
    }

    public void setDebug(boolean debug) {
        // DEBUG is static, so setting it through any instance switches the endpoint for all of
        // them.
        this.DEBUG = debug;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * When authentication is disabled this returns without invoking the callback. The invoked flag
     * is set before the request, so even a failed request stops the timer from recording
     * AUTH_NOT_INVOKED.
     */
    public void apiAuth(final String appId,
                        final String authorization,
                        final long authTime,
                        final int  randomNum,
                        final ResultCallback<String> callback) {
        Logger.i(TAG, TAG + ", apiAuth, appId: " + appId + " authorization: " + (authorization != null ? "***" : null) + " authTime: " + authTime + " randomNum: " + randomNum);
        if (enableAuthenticate == 0){
            return;
        }
        invokedAuthAPI.set(true);
        commonHttpPost(getServerRoomServerUrl() + AUTH_PATH, appId, authorization, authTime, randomNum, new HttpCallBack() {
            @Override
            public void onFailed(int errCode, String errMessage) {
                Logger.i(TAG, "apiAuth(), onFailed, errCode: " + errCode + " errMessage: " + errMessage);
                if (callback != null) {
                    callback.onFailed(errCode, errMessage);
                }

                // Stats are reported on both paths; success reports errCode 0 with the message
                // "non".
                auhtDot(appId,authorization,authTime,randomNum,errCode,errMessage);
            }

            @Override
            public void onProgressAdd(int progress) {}

            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "apiAuth(), onSuccess, result: " + result);
                if (callback != null) {
                    callback.onSuccess(result);
                }
                auhtDot(appId,authorization,authTime,randomNum,0,"non");

            }
        });
    }

    /**
     * Sends one stat in a throwaway session: the id is the MD5 of the current time plus a random
     * int, and the session is started, given one aksk_auth event with errCode, then stopped and
     * destroyed. The network type falls back to "unknow" when no context is set.
     */
    private void auhtDot(String appId, String authorization, long authTime, int  randomNum, int errCode, String errMessage){
        String sessionId = MD5.encryptMD5(String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt()));
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("appid",appId);
        valueMap.put("token",authorization);
        valueMap.put("time",""+authTime);
        valueMap.put("random",""+randomNum);
        valueMap.put("errmsg",errMessage);

        QHVCSdkConfig sdkConfig = QHVCSdk.getInstance().getConfig();
        String userId = "";
        if (sdkConfig != null) {
            userId = sdkConfig.getUserId();
        }
        Stats.sessionStart(sessionId,userId,"QHVC_auth",
                mContext !=null ? NetUtil.getNetworkTypeName(mContext) : "unknow",
                UrlSafeEncode.encode(appId+authorization+authTime+randomNum),null);
        Stats.notifyCommonStat(sessionId, "aksk_auth", 413, errCode, valueMap);
        Stats.sessionStop(sessionId);
        Stats.sessionDestroy(sessionId);

    }


    /**
     * Only appid goes in the POST body; the time, auth version, authorization and random number
     * travel as request headers.
     */
    private void commonHttpPost(String api, final String appId, final String authorization, final long authTime, final int randomNum, final HttpCallBack callback) {
        HashMap<String, String> postParameter = new HashMap<>();
        postParameter.put("appid", appId);

        HashMap<String, String> requestProperty = new HashMap<>();
        requestProperty.put("Auth-Time", authTime + "");
        requestProperty.put("Auth-Ver", AUTH_VERSION);
        requestProperty.put("Authorization", authorization);
        requestProperty.put("Rand-Num", randomNum + "");
        final LiveCloudHttpParam params = new LiveCloudHttpParam();
        params.setPostParameter(postParameter);
        params.setRequestProperty(requestProperty);

        LCHttpPost basicPost = new LCHttpPost(api, params, new HttpCallBack() {
            @Override
            public void onFailed(int errCode, String errMessage) {
                // A failed request's message may be a JSON body. Its errno and errmsg replace the
                // code and message; for example {"errno":5,"errmsg":"x"} becomes onFailed(5, "x").
                // Text that is not JSON throws, the exception is swallowed, and the original
                // values pass through.
                try {
                    final JSONObject result = new JSONObject(errMessage);
                    if (result.has("errno")) {
                        errCode = result.optInt("errno");
                    }
                    if (result.has("errmsg")) {
                        errMessage = result.optString("errmsg");
                    }
                } catch (Throwable e) {
                }

                // Copied into finals because the anonymous Runnable can only capture effectively
                // final locals, and errCode and errMessage were reassigned above.
                final int finalErrCode = errCode;
                final String finalErrMessage = errMessage;
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailed(finalErrCode, finalErrMessage);
                        }
                    }
                });
            }

            @Override
            public void onProgressAdd(final int progress) {
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onProgressAdd(progress);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(final String errMessage) {
                if (callback != null) {
                    int errCode = 0;
                    String data = null;
                    try {
                        final JSONObject result = new JSONObject(errMessage);
                        errCode = result.optInt("errno", 0);
                        data = result.optString("errmsg");
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    if (errCode == 0) {
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(errMessage);
                            }
                        });
                    } else {
                        // A transport success carrying a nonzero errno records AUTH_FAILED and
                        // shuts down the pending timer, since the outcome is already known.
                        setAuthStatus(StatusCode.AUTH_FAILED);
                        releaseExecutorService();
                        //此种错误也会被判断为鉴权失败
                        final int finalErrCode = errCode;
                        final String finalData = data;
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed(finalErrCode, finalData);
                            }
                        });
                    }
                }
            }
        });
        basicPost.post();
    }

    /**
     * With no config, authentication stays at its current enable value and the delay defaults to
     * 120 seconds. The timer is created only while mExecutorService is null, so repeated calls add
     * no second timer.
     */
    public void authInvokeCheck() {
        final CloudControlTrans config = CloudControlTrans.fromJsonString(CloudControlManager.getInstance().getConfigJson());
        int authenticateDelay = 120;
        if (config != null) {
            enableAuthenticate = config.enable_authenticate;
            authenticateDelay = config.authenticate_delay;
        }
        Logger.i(TAG, TAG + ", authInvokeCheck, enableAuthenticate: " + enableAuthenticate + " authenticateDelay: " + authenticateDelay);
        if (enableAuthenticate == 0){
            return;
        }
        if (mExecutorService == null){
            mExecutorService = Executors.newScheduledThreadPool(1);
            // The initial delay equals the period, but the task releases the executor on its first
            // run, so it fires once. With a delay of 120, if apiAuth has not been called after 120
            // s, the status becomes AUTH_NOT_INVOKED.
            mExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    if (!invokedAuthAPI.get()){
                        setAuthStatus(StatusCode.AUTH_NOT_INVOKED);
                    }
                    releaseExecutorService();
                }
            }, authenticateDelay, authenticateDelay, TimeUnit.SECONDS);
        }
    }

    private synchronized void releaseExecutorService() {
        // Shutdown runs on a new thread because this is called from inside the scheduled task.
        // Waiting for termination on the task's own thread would block on itself.
        new Thread(){
            @Override
            public void run() {
                if (mExecutorService!=null) {
                    mExecutorService.shutdown();
                    try {
                        mExecutorService.awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    mExecutorService = null;
                }
            }
        }.start();
    }

    /**
     * Returns null when no context is set or the package lookup throws; getAuthStatus passes that
     * value to Stats.localAuchCheck as is.
     */
    private synchronized String getPackageName(){
        try {
            if (mContext != null) {
                PackageManager manager = mContext.getPackageManager();
                PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
                return info.packageName;
            }else{
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private synchronized void setAuthStatus(int code){
        mAuthStatus = code;
    }

    /**
     * A package accepted by Stats.localAuchCheck always reads AUTH_OK, whatever status was
     * recorded; any other package gets the stored mAuthStatus.
     */
    public synchronized int getAuthStatus(){
        String packageName  = getPackageName();
        boolean isWhiteList = Stats.localAuchCheck(packageName);
        Logger.i(TAG, TAG + ", authInvokeCheck, " + " isWhiteList:  " + isWhiteList + ", packageName: "+packageName);
        if (isWhiteList){
            return  StatusCode.AUTH_OK;
        }
        return mAuthStatus;
    }
}

/*
 * Runs one-tap login prefetch. A singleton built by init loads the OAID and runs a precheck on a
 * background executor. startLogin then checks network and SIM, waits briefly for config, and asks
 * one carrier or all carriers for a number token, through SDK helpers or server requests. Every
 * carrier outcome funnels into prefetchListener, which turns a success into loginResult or sends a
 * failure to handlePrefetchError. A separate timeout thread waits on timeoutLock and reports
 * TIMEOUT unless a result arrives first. Successes reach the listener directly, or, when an auth
 * page is configured, only after LoginAuthActivity broadcasts back through the registered
 * receiver.
 */
package quicklogin.prelogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;

import cc.quicklogin.sdk.open.OperatorType;

import quicklogin.base.common.OperatorNames;
import quicklogin.base.net.NetworkClient;
import quicklogin.base.net.RequestCallback;
import quicklogin.base.net.RequestQueue;
import quicklogin.base.oaid.ChatEventIds;
import quicklogin.base.oaid.OaidCallback;
import quicklogin.base.result.EventCenter;
import quicklogin.base.result.ResultCodes;
import quicklogin.base.result.ResultInfo;
import quicklogin.base.util.DeviceStore;
import quicklogin.base.util.Logger;
import quicklogin.base.util.NetworkState;
import quicklogin.base.util.NetworkUtil;
import quicklogin.prelogin.api.BaseViewModel;
import quicklogin.prelogin.api.BlackListStatus;
import quicklogin.prelogin.api.ChatMessageBean;
import quicklogin.prelogin.api.LoginAuthActivity;
import quicklogin.prelogin.api.LoginOptions;
import quicklogin.prelogin.dispatch.TokenDispatcher;
import quicklogin.prelogin.listener.TokenListener;
import quicklogin.prelogin.listener.TokenResult;
import quicklogin.prelogin.model.OperatorConfig;
import quicklogin.prelogin.operator.CtAuthHelper;
import quicklogin.prelogin.operator.MobileTokenHelper;
import quicklogin.prelogin.request.CmTokenRequest;
import quicklogin.prelogin.request.CtLegacyTokenRequest;
import quicklogin.prelogin.request.CtTokenRequest;
import quicklogin.prelogin.request.HandLandmarksListener;
import quicklogin.prelogin.request.LoginLogRequest;
import quicklogin.prelogin.request.PrivacyConfigRequest;
import quicklogin.prelogin.request.UnifiedTokenRequest;
import quicklogin.prelogin.support.AuthPageManager;
import quicklogin.prelogin.support.LocalBroadcastHelper;
import quicklogin.prelogin.util.ConfigParser;
import quicklogin.prelogin.util.SdkConfig;
import quicklogin.prelogin.util.StepSensor;
import quicklogin.prelogin.util.TokenEncoder;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录
 */
public class OneKeyLogin {
    /**
     * The pool has a single worker thread. The constructor's OAID and precheck job and every
     * PrefetchTask share it, so they run one after another rather than in parallel.
     */
    public static final ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) Executors.newScheduledThreadPool(1);
    /**
     * Shared by the CT auth-code fallback in prefetchListener, and handed to AuthPageManager in
     * startLogin before any carrier request starts.
     */
    public static final Random random = new Random();
    public final Context context;
    public final String appKey;
    /**
     * The listener from the latest startLogin call. Both failures and successes go to it; while it
     * is null, results are only logged.
     */
    public BlackListStatus loginListener;
    /**
     * Monitor that startLogin waits on for the precheck to end; notifyInitDone wakes it.
     */
    public final Object initLock = new Object();
    /**
     * Monitor the timeout thread waits on. Accepted successes and non-timeout failures notify it
     * so the wait ends early.
     */
    public final Object timeoutLock = new Object();
    /**
     * volatile so the double-checked locking in init never sees a partly constructed instance.
     */
    public volatile static OneKeyLogin instance;
    /**
     * The single listener that every carrier path reports to. It stays null if the constructor
     * returned early on an empty key with a callback.
     */
    public TokenListener prefetchListener;
    /**
     * Receives the precheck outcome: true from finishFlow, false on an empty key or a failed
     * precheck request. It is null when the instance is built through init.
     */
    public final ChatMessageBean resultCallback;
    public ChatEventIds oaidHelper;
    /**
     * Most recent accepted success, held until it is delivered to loginListener. Delivery and
     * handlePrefetchError set it back to null. In cacheMode it is kept, so a later non-silent call
     * can reuse it while it is still fresh.
     */
    public BaseViewModel loginResult;
    public BroadcastReceiver receiver;
    /**
     * Set by notifyInitDone when the precheck ends, whether it succeeded or failed. Once config is
     * loaded, this lets startLogin skip its wait on initLock.
     */
    public boolean initDone;
    /**
     * Set once TIMEOUT has been delivered. Later results for that call are then ignored until
     * startLogin resets it.
     */
    public boolean preLoginTimeout = false;
    /**
     * Set when a success or a non-timeout failure is accepted. The timeout thread checks it after
     * waking, and prefetchMobile uses it to skip the CMCC SDK prefetch step.
     */
    public boolean resultReceived = false;
    /**
     * True for startLoginSilently. A success then goes to the listener as a copy without token or
     * auth code, and loginResult is kept instead of being completed.
     */
    public boolean cacheMode = false;
    /**
     * Count of carrier requests still outstanding in prefetchAll. Each non-timeout failure
     * decrements it, so only the last failure reaches the error handler.
     */
    public final AtomicInteger pendingCarriers = new AtomicInteger();

    /**
     * Keeps the application context rather than whatever context the caller passed, since the
     * instance is long-lived. With an empty key and a non-null callback, it reports APP_KEY_EMPTY
     * and returns before prefetchListener or the receiver exist. With a null callback, as from
     * init, construction continues even when the key is empty.
     */
    public OneKeyLogin(Context ctx, String key, ChatMessageBean resultCallback) {
        this.context = ctx.getApplicationContext();
        this.appKey = key;
        this.resultCallback = resultCallback;
        if (TextUtils.isEmpty(appKey) && resultCallback != null) {
            ResultInfo error = ResultCodes.APP_KEY_EMPTY;
            Logger.info(error.toString());
            resultCallback.onResult(false, error.getMsg());
            return;
        }
        TokenDispatcher dispatcher = TokenDispatcher.getInstance();
        EventCenter.getInstance().register(dispatcher);
        // The listener is stored in prefetchListener as well as in the shared TokenDispatcher,
        // because carrier callbacks and reportResult call it directly.
        dispatcher.setListener(prefetchListener = new TokenListener() {
            @Override
            public void onFailure(ResultInfo error) {
                // While all carriers are tried, a carrier's failure is held back until none is left
                // pending.
                if (ResultCodes.TIMEOUT.getCode() != error.getCode() && pendingCarriers.decrementAndGet() > 0) {
                    return;
                }
                // 已有未过期的预取号结果时直接使用
                if (!cacheMode && loginResult != null) {
                    // Remaining seconds equal expiredTime minus whole seconds elapsed since the
                    // stored timestamp. For example, expiredTime 120 with 60000 ms elapsed gives
                    // 120 - 60 = 60.
                    int remaining = loginResult.getExpiredTime() - (int) (System.currentTimeMillis() - loginResult.getTimestamp()) / 1000;
                    // Reuse needs more than 30 s left, and the cached carrier name must match the
                    // SIM's current carrier, so a token from another carrier or about to expire is
                    // not handed out. For example, 60 passes but 25 does not.
                    if (remaining > 30
                            && loginResult.getOperatorType().equalsIgnoreCase(OperatorNames.nameOf(StepSensor.detect(context).getType()))) {
                        // The stored expiry is shortened to the seconds actually left, so the
                        // caller sees the remaining lifetime and not the original one.
                        loginResult.setExpiredTime(remaining);
                        completeLogin();
                        return;
                    }
                }
                handlePrefetchError(error);
            }

            @Override
            public void onSuccess(TokenResult tokenResult) {
                String message;
                if (tokenResult != null) {
                    if (tokenResult.getCode() == ResultCodes.SUCCESS.getCode()) {
                        // A success counts only while a listener is set, the timeout has not
                        // fired yet and no result was delivered; otherwise it is only logged.
                        if (loginListener != null && !preLoginTimeout && !resultReceived) {
                            // resultReceived is set before notifying so the timeout thread, once
                            // woken, sees it set and does not also report TIMEOUT.
                            resultReceived = true;
                            synchronized (timeoutLock) {
                                try {
                                    Logger.info("成功，超时取消！");
                                    timeoutLock.notifyAll();
                                } catch (Exception ignored) {
                                }
                            }
                            // A fresh model replaces any held result, so fields from an earlier
                            // success never leak into this one.
                            loginResult = new BaseViewModel();
                            loginResult.setCode(tokenResult.getCode());
                            loginResult.setMsg(tokenResult.getMsg());
                            loginResult.setOperatorType(OperatorNames.nameOf(tokenResult.getOperatorType()));
                            loginResult.setMobile(tokenResult.getMobile());
                            loginResult.setExpiredTime(tokenResult.getExpiredTime());
                            loginResult.setTimestamp(tokenResult.getTimestamp());
                            loginResult.setAccessInfo(tokenResult.getAccessInfo());
                            String authCode = tokenResult.getAuthCode();
                            // A CT result without an auth code gets a random four-digit one:
                            // nextInt(8999) gives 0..8998, so the code falls in 1000..9998. Other
                            // carriers get an empty string.
                            if (TextUtils.isEmpty(authCode)) {
                                if (tokenResult.getOperatorType() == OperatorType.CT.getType().intValue()) {
                                    authCode = "" + (random.nextInt(8999) + 1000);
                                } else {
                                    authCode = "";
                                }
                            }
                            loginResult.setAuthCode(authCode);
                            // The handed-out token is TokenEncoder's encoding of the raw token,
                            // access info, operator app id and the auth code chosen above, so that
                            // auth code and the token stay consistent.
                            loginResult.setToken(TokenEncoder.encodeToken(ctx, tokenResult.getToken(),
                                    tokenResult.getAccessInfo(), tokenResult.getOperatorAppId(), authCode));
                            // Silent mode hands over a copy with only code, message, carrier,
                            // mobile and expiry. No success log is sent and loginResult stays set,
                            // so the freshness check in onFailure can reuse it later.
                            if (cacheMode) {
                                BaseViewModel copy = new BaseViewModel();
                                copy.setCode(loginResult.getCode());
                                copy.setMsg(loginResult.getMsg());
                                copy.setOperatorType(loginResult.getOperatorType());
                                copy.setMobile(loginResult.getMobile());
                                copy.setExpiredTime(loginResult.getExpiredTime());
                                loginListener.onComplete(copy);
                                return;
                            }
                            completeLogin();
                            return;
                        }
                        // Reached when a success comes with no listener, after the timeout, or
                        // after a result was already accepted; it is only logged.
                        message = "TokenResult LoginResultListener:" + loginListener + ",preLoginTimeout:"
                                + preLoginTimeout;
                    } else {
                        message = "TokenResult Code is failed!";
                    }
                } else {
                    message = "TokenResult is null!";
                }
                Logger.info(message);
            }
        });
        if (executor != null) {
            // The OAID load and the precheck run off the caller's thread. Exceptions there are
            // dropped, and startLogin's waits on initLock are timed, so they end even without a
            // notify.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        oaidHelper = ChatEventIds.getInstance();
                        oaidHelper.loadOaid(context, new OaidCallback() {
                            @Override
                            public void onOaid(String oaid) {
                                Logger.debug("oaid: " + oaid);
                                // The OAID is stored in DeviceStore when the helper reports it.
                                DeviceStore.getInstance(context).setOaid(oaid);
                            }
                        });
                        // The precheck runs on the executor thread after loadOaid returns.
                        requestLoginToken();
                    } catch (Exception ignored) {
                    }
                }
            });
        }
        AuthPageManager.init(context);
        // The receiver stays registered until release() unregisters it.
        registerReceiver(this.context);
    }

    /**
     * Returns null until init has run once.
     */
    public static OneKeyLogin getInstance() {
        return instance;
    }

    /**
     * Reports the carrier of the current SIM; reportLoginState uses it to name the carrier when a
     * prefetch fails.
     */
    public static OperatorType getOperatorType(Context context) {
        return StepSensor.detect(context.getApplicationContext());
    }

    /**
     * 初始化SDK
     *
     * @param context context
     * @param key     key
     * @return 单例
     */
    public static OneKeyLogin init(Context context, String key) {
        // Only the first call's context and key build the instance, and later keys are ignored.
        // initConfig still refreshes SdkConfig on every call. The instance gets a null callback,
        // so an empty key does not stop construction.
        if (instance == null) {
            synchronized (OneKeyLogin.class) {
                if (instance == null) {
                    // 当前类未被初始化
                    instance = new OneKeyLogin(context, key, null);
                }
            }
        }
        initConfig(context);
        return instance;
    }

    public static void initConfig(Context context) {
        SdkConfig.getInstance(context.getApplicationContext()).refresh();
    }

    /**
     * When SdkConfig needs no precheck, this finishes at once. Otherwise it enqueues a request
     * carrying the key: success calls finishFlow, and failure reports false yet still marks init
     * as done.
     */
    public final void requestLoginToken() {
        SdkConfig sdk = getSdkInstance();
        if (!sdk.needsPrecheck()) {
            finishFlow();
            return;
        }
        // An empty key returns without notifying initLock, so a waiting startLogin runs into its
        // timed wait instead.
        if (TextUtils.isEmpty(getAppKey())) {
            Logger.warn("key未设置，一键登录将不可用！！！");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("key", getAppKey());
        } catch (JSONException ignored) {
        }
        HandLandmarksListener request = new HandLandmarksListener(context, object, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                finishFlow();
            }

            @Override
            public void onFailure(ResultInfo error) {
                // The precheck failure reaches resultCallback only when one was given, which init
                // never does.
                if (resultCallback != null) {
                    resultCallback.onResult(false, error.getMsg());
                }
                notifyInitDone();
            }
        });
        RequestQueue.getInstance(context).enqueue(request);
    }

    /**
     * handlePrefetchError calls this on RELEASE_REQUIRED. After it, auth-page broadcasts no longer
     * reach this instance.
     */
    public void release() {
        NetworkClient.getInstance(context).release();
        LocalBroadcastHelper.getInstance(context).unregister(receiver);
    }

    public final void finishFlow() {
        // When CM mode is "2" and no privacy config is stored yet, a privacy-config request is
        // queued. It is not awaited before success is reported.
        if ("2".equals(getCmMode())) {
            String privacy = getSdkInstance().getPrivacyConfig();
            if (TextUtils.isEmpty(privacy)) {
                PrivacyConfigRequest privacyRequest = new PrivacyConfigRequest(context, null, null);
                RequestQueue.getInstance(context).enqueue(privacyRequest);
            }
        }
        if (resultCallback != null) {
            resultCallback.onResult(true, ResultCodes.SUCCESS.getMsg());
        }
        // Waiters on initLock are woken only after resultCallback has been told.
        notifyInitDone();
    }

    public final void notifyInitDone() {
        // initDone is set before notifying, so a thread checking it before it starts to wait, or
        // after it wakes, sees it set.
        initDone = true;
        synchronized (initLock) {
            try {
                initLock.notifyAll();
            } catch (Exception e) {
                if (prefetchListener != null) {
                    prefetchListener.onFailure(ResultCodes.GENERAL_ERROR);
                }
            }
        }
    }

    public final SdkConfig getSdkInstance() {
        return SdkConfig.getInstance(context);
    }

    /**
     * Same SdkConfig as getSdkInstance; startLogin reads the prefetch mode through it.
     */
    public final SdkConfig getConfigManager() {
        return SdkConfig.getInstance(context);
    }

    public final String getCmMode() {
        // Parses the operator config on every call. When the parser returns null, CM defaults to
        // "2" here and CT defaults to "3" below.
        OperatorConfig operatorConfig = ConfigParser.parseOperatorConfig(getSdkInstance().getOperatorConfig());
        return operatorConfig != null ? operatorConfig.getCmMode() : "2";
    }

    public final String getCtMode() {
        OperatorConfig operatorConfig = ConfigParser.parseOperatorConfig(getSdkInstance().getOperatorConfig());
        return operatorConfig != null ? operatorConfig.getCtMode() : "3";
    }

    /**
     * Runs a non-silent prefetch, so a success goes through completeLogin.
     */
    public void getLoginToken(BlackListStatus listener, int timeoutMS, LoginOptions callback,
                              OperatorType type) {
        startLogin(listener, timeoutMS, callback, type, false);
    }

    public void getLoginToken(BlackListStatus listener, int timeoutMS) {
        getLoginToken(listener, timeoutMS, null, null);
    }

    /**
     * Runs with no options or carrier and with cacheMode on, so the listener gets a token-less
     * copy of the result.
     */
    public void startLoginSilently(BlackListStatus listener, int timeoutMS) {
        startLogin(listener, timeoutMS, null, null, true);
    }

    public void startLogin(final BlackListStatus listener, final int timeoutMS,
                           final LoginOptions callback, final OperatorType type, boolean silent) {
        // startTime is taken before any waiting, so the durations logged in prefetchUnicom and
        // PrefetchCallback include the config waits.
        final long startTime = System.currentTimeMillis();
        // A null listener ends the call with only a log line and no callback.
        if (listener == null) {
            Logger.info("LoginResultListener 不能为空！");
            return;
        }
        // cacheMode and loginListener are set before the key check, so the key error below reaches
        // this listener.
        this.cacheMode = silent;
        this.loginListener = listener;
        // The empty-key error goes straight to the error handler, since prefetchListener is null
        // when the constructor got an empty key with a callback.
        if (TextUtils.isEmpty(getAppKey())) {
            handlePrefetchError(ResultCodes.APP_KEY_EMPTY);
            return;
        }
        // The checks and waits run on a new thread, so the caller's thread, possibly the main one,
        // never blocks on initLock.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    prefetchListener.onFailure(ResultCodes.NETWORK_UNAVAILABLE);
                    return;
                } else if (!NetworkState.getInstance(context).isSimReady()) {
                    prefetchListener.onFailure(ResultCodes.SIM_NOT_READY);
                    return;
                }

                // A null answer gives no verdict and prefetch goes on; only an explicit false
                // stops it.
                Boolean canReprefetch = NetworkState.getInstance(context).isPrefetchAllowed();
                if (canReprefetch != null && !canReprefetch) {
                    prefetchListener.onFailure(ResultCodes.PREFETCH_NOT_ALLOWED);
                    return;
                }
                // Timeouts outside 1500..20000 ms only trigger a warning; the value passed to wait
                // is never clamped.
                if (timeoutMS < 1500) {
                    Logger.warn("超时时间设置小于1500ms，将导致预取号失败率变大，请谨慎设置！");
                }
                if (timeoutMS > 20000) {
                    Logger.warn("超时时间设置大于20000ms，意义不是很大，请谨慎设置！");
                }
                // The flags are reset before the timeout thread starts, so a result from an
                // earlier call does not cancel this wait.
                preLoginTimeout = false;
                resultReceived = false;
                pendingCarriers.set(0);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (timeoutLock) {
                            try {
                                Logger.debug("预取号超时等待 " + timeoutMS + " ms");
                                // The timeout thread is woken early by a success or failure
                                // notify. If it wakes without resultReceived set, TIMEOUT is
                                // reported, and the error handler turns that into preLoginTimeout
                                // = true.
                                timeoutLock.wait(timeoutMS);
                                if (!resultReceived) {
                                    prefetchListener.onFailure(ResultCodes.TIMEOUT);
                                }
                            } catch (InterruptedException e) {
                                // 不做处理
                            }
                        }
                    }
                }).start();

                // && binds tighter than ||, so the wait happens when config is missing, or when a
                // precheck is required and has not finished. It lasts up to 3000 ms, plus 1000 ms
                // more if the precheck config request is still in flight, so about 4 s at most.
                if (!getSdkInstance().isConfigLoaded() || getSdkInstance().needsPrecheck() && !initDone) {
                    Logger.debug("等待获取配置信息");
                    Logger.debug("当前线程是否为主线程？" + (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()));
                    synchronized (initLock) {
                        try {
                            initLock.wait(3000);
                        } catch (InterruptedException e) {
                            // An interrupted wait reports GENERAL_ERROR, but execution still
                            // continues to the config check below.
                            prefetchListener.onFailure(ResultCodes.GENERAL_ERROR);
                        }
                    }
                    if (!getSdkInstance().isConfigLoaded()
                            && RequestQueue.getInstance(context).isRequesting("uaid/v2/auth/precheck/config")) {
                        Logger.debug("正在获取配置信息，等待结果");
                        synchronized (initLock) {
                            try {
                                initLock.wait(1000);
                            } catch (InterruptedException e) {
                                prefetchListener.onFailure(ResultCodes.GENERAL_ERROR);
                            }
                        }
                    }
                }
                // Missing config reports an error and prefetch does not start.
                if (!getSdkInstance().isConfigLoaded()) {
                    prefetchListener.onFailure(ResultCodes.GENERAL_ERROR);
                    return;
                }
                AuthPageManager.getInstance().setRandom(random);


                // With no carrier given, prefetch mode "2" targets only the SIM's detected
                // carrier, and falls back to all carriers when detection matches none. Any other
                // mode asks all carriers.
                if (type == null) {
                    String priority = getConfigManager().getPrefetchMode();
                    if (!priority.equals("2")) {
                        prefetchAll(startTime, silent);
                        return;
                    }
                    OperatorType operatorType = StepSensor.detect(context);
                    if (OperatorType.CM.equals(operatorType)) {
                        prefetchMobile(startTime, silent);
                        return;
                    } else if (OperatorType.CT.equals(operatorType)) {
                        prefetchCt(startTime);
                        return;
                    } else if (OperatorType.CU.equals(operatorType)) {
                        // 预取联通号码
                        prefetchUnicom(startTime, false);
                        return;
                    }
                    prefetchAll(startTime, silent);
                    return;
                } else {
                    // An explicit carrier skips detection. CU and CT never run silently here,
                    // since only prefetchMobile takes the flag. pendingCarriers stays 0 on these
                    // paths.
                    switch (type) {
                        case CU:
                            // 预取联通号码
                            prefetchUnicom(startTime, false);
                            break;
                        case CM:
                            // 预取移动号码
                            prefetchMobile(startTime, silent);
                            break;
                        case CT:
                            // 预取电信号码
                            prefetchCt(startTime);
                            break;
                        default:
                            prefetchListener.onFailure(ResultCodes.GENERAL_ERROR.withMsg("operatorType参数错误"));
                    }
                }
            }
        }).start();

    }

    /* 预取号码、同时三个运营商，用户不选择运营商时触发 */
    public final void prefetchAll(long startTime, boolean silent) {
        // Counts one for CM unless its mode is "3", one for CT unless its mode is "2", and one for
        // the unified request. For example, CM "1" and CT "3" give 3, and CM "3" and CT "2" give
        // 1. The count is set before any request starts.
        pendingCarriers.set(("3".equals(getCmMode()) ? 0 : 1) + ("2".equals(getCtMode()) ? 0 : 1) + 1);
        if (!"3".equals(getCmMode())) {  // 配置需要预取中国移动号码
            // In CM mode "3" and CT mode "2", the carrier's own route is skipped because
            // prefetchUnicom accepts that carrier's result from the unified request.
            prefetchMobile(startTime, silent);
        }
        if (!"2".equals(getCtMode())) {  // 配置需要预取号码的运营商 （电信）
            prefetchCt(startTime);
        }
        // 预取联通号码
        prefetchUnicom(startTime, false);
    }

    public final void prefetchCt(long startTime) {
        String ctMode = getCtMode();
        // Mode "1" uses the CT auth SDK, "3" the CT API through a server request, "4" a legacy
        // request and "2" the unified request. Any other mode starts nothing.
        switch (ctMode) {  //配置需要预取号码的运营商 （电信）
            case "1":
                try {
                    // Class.forName checks that the CT SDK is on the classpath. When it is absent,
                    // the failure goes to prefetchListener rather than surfacing as a
                    // missing-class error later.
                    Class.forName("cn.com.chinatelecom.account.sdk.CtAuth"); // 检查CT SDK是否存在
                    CtAuthHelper.getInstance(context, appKey).requestToken(new TokenListener() {
                        @Override
                        public void onSuccess(TokenResult tokenResult) {
                            OperatorType operatorType = OperatorType.CT;
                            // The CT SDK supplies its own auth code and expiry, unlike the fixed
                            // expiries used for CM and the unified path.
                            loginWithToken(tokenResult.getToken(), tokenResult.getMobile(), operatorType, tokenResult.getAuthCode(),
                                    tokenResult.getExpiredTime(), tokenResult.getOperatorAppId(), startTime);
                        }

                        @Override
                        public void onFailure(ResultInfo info) {
                            prefetchListener.onFailure(info);
                        }


                    }, 5000);
                } catch (ClassNotFoundException e) {
                    prefetchListener.onFailure(ResultCodes.GENERAL_ERROR.withMsg("未导入电信行业版SDK，请联系技术获取电信SDK！"));
                }
                break;
            case "2":
                prefetchUnicom(startTime, false);
                break;
            case "3":
                try {
                    Class.forName("cn.com.chinatelecom.account.api.Helper");
                    CtTokenRequest request = new CtTokenRequest(context, null, new RequestCallback() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String token = object.optString("token", "");
                                String mobile = object.optString("mobile", "");
                                String authCode = object.optString("authCode", "");
                                // optInt yields 0 when expiredTime is missing. A held result would
                                // then fail the freshness check in onFailure, since 0 is not above
                                // 30.
                                int expiredTime = object.optInt("expiredTime");
                                String operatorAppId = object.optString("operatorAppId", "");
                                OperatorType operatorType = OperatorType.CT;
                                loginWithToken(token, mobile, operatorType, authCode, expiredTime,
                                        operatorAppId, startTime);
                            } catch (JSONException e) {
                                prefetchListener.onFailure(ResultCodes.GENERAL_ERROR.withMsg("电信结果解析异常！"));
                            }
                        }

                        @Override
                        public void onFailure(ResultInfo info) {
                            prefetchListener.onFailure(info);
                        }
                    });
                    RequestQueue.getInstance(context).execute(request, true);
                } catch (ClassNotFoundException e) {
                    prefetchListener.onFailure(ResultCodes.GENERAL_ERROR.withMsg("未导入电信SDK，请联系技术获取电信SDK！"));
                }
                break;
            case "4": {
                CtLegacyTokenRequest request = new CtLegacyTokenRequest(context, null, new RequestCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String token = object.optString("token", "");
                            String mobile = object.optString("mobile", "");
                            String operatorAppId = object.optString("operatorAppId", "");
                            int expiredTime = object.optInt("expiredTime");
                            OperatorType operatorType = OperatorType.CT;
                            // The legacy response has no auth code, so null is passed and
                            // prefetchListener later substitutes a random four-digit CT code.
                            loginWithToken(token, mobile, operatorType, null, expiredTime,
                                    operatorAppId, startTime);
                        } catch (JSONException e) {
                            prefetchListener.onFailure(ResultCodes.GENERAL_ERROR.withMsg("电信结果解析异常！"));
                        }
                    }

                    @Override
                    public void onFailure(ResultInfo info) {
                        prefetchListener.onFailure(info);
                    }
                });
                RequestQueue.getInstance(context).execute(request, true);
                break;
            }
            default:
                break;
        }
    }

    public final void prefetchMobile(long startTime, boolean silent) {
        String cmMode = getCmMode();
        // Mode "1" uses the CMCC SDK, "2" a server request and "3" the unified request; other
        // modes start nothing. CM expiry is fixed at 120 s on every route.
        switch (cmMode) {  //配置需要预取号码的运营商
            case "1": {
                MobileTokenHelper helper = MobileTokenHelper.getInstance(context);
                Logger.debug("开始执行CMCC SDK预取号");
                TokenListener listener;
                // Silent calls take the token straight from the SDK prefetch result, without a
                // second token request.
                if (silent) {
                    listener = new TokenListener() {
                        @Override
                        public void onSuccess(TokenResult tokenResult) {
                            OperatorType operatorType = OperatorType.CM;
                            loginWithToken(tokenResult.getToken(), tokenResult.getMobile(), operatorType, null,
                                    120, tokenResult.getOperatorAppId(), startTime);
                        }

                        @Override
                        public void onFailure(ResultInfo info) {
                            prefetchListener.onFailure(info);
                        }
                    };
                } else {
                    // Once a result has been accepted, for example from another carrier in
                    // prefetchAll, the SDK prefetch step is skipped and a token is requested
                    // directly.
                    if (this.resultReceived) {
                        MobileTokenHelper.getInstance(context).requestToken(new TokenListener() {
                            @Override
                            public void onSuccess(TokenResult tokenResult) {
                                OperatorType operatorType = OperatorType.CM;
                                loginWithToken(tokenResult.getToken(), tokenResult.getMobile(), operatorType, null,
                                        120, tokenResult.getOperatorAppId(), startTime);
                            }

                            @Override
                            public void onFailure(ResultInfo info) {
                                prefetchListener.onFailure(info);
                            }
                        }, 5000);
                        break;
                    }
                    // Normal path: the SDK prefetch runs first, and only after it succeeds is the
                    // token requested.
                    listener = new TokenListener() {
                        @Override
                        public void onSuccess(TokenResult tokenResult) {
                            // 预取成功后再获取token
                            MobileTokenHelper.getInstance(context).requestToken(new TokenListener() {
                                @Override
                                public void onSuccess(TokenResult tokenResult) {
                                    OperatorType operatorType = OperatorType.CM;
                                    loginWithToken(tokenResult.getToken(), tokenResult.getMobile(), operatorType, null,
                                            120, tokenResult.getOperatorAppId(), startTime);
                                }

                                @Override
                                public void onFailure(ResultInfo info) {
                                    prefetchListener.onFailure(info);
                                }
                            }, 5000);
                        }

                        @Override
                        public void onFailure(ResultInfo info) {
                            prefetchListener.onFailure(info);
                        }
                    };
                }
                helper.prefetch(listener, 5000);
                break;
            }
            case "3":  // 预取联通号码
                prefetchUnicom(startTime, false);
                break;
            case "2": {  // 预取移动号码
                CmTokenRequest request = new CmTokenRequest(context, null, new RequestCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String token = object.optString("token", "");
                            String mobile = object.optString("mobile", "");
                            String operatorAppId = object.optString("operatorAppId", "");
                            OperatorType operatorType = OperatorType.CM;
                            // The CM server response has no auth code or expiry, so null and the
                            // fixed 120 s are passed.
                            loginWithToken(token, mobile, operatorType, null, 120,
                                    operatorAppId, startTime);
                        } catch (JSONException e) {
                            prefetchListener.onFailure(ResultCodes.GENERAL_ERROR.withMsg("移动结果解析异常！"));
                        }
                    }

                    @Override
                    public void onFailure(ResultInfo info) {
                        prefetchListener.onFailure(info);
                    }
                });
                RequestQueue.getInstance(context).execute(request, true);
                break;
            }
            default:
                break;
        }
    }

    /* 注册登录页事件广播接收器 */
    public final void registerReceiver(Context context) {
        // The int extra "code" selects the outcome. A missing code reads as -1 and, like any other
        // unlisted code, is ignored.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    int code = intent.getIntExtra("code", -1);
                    switch (code) {
                        case 50102:
                            handlePrefetchError(ResultCodes.USER_CANCEL);
                            break;
                        // This code completes the auth-page path begun in completeLogin. The held
                        // loginResult goes to the listener and is cleared, so it is delivered
                        // once; with nothing held, the listener gets an error instead.
                        case 50104:
                            if (loginListener != null) {
                                if (loginResult != null) {
                                    loginListener.onComplete(loginResult);
                                    loginResult = null;
                                } else {
                                    handlePrefetchError(ResultCodes.GENERAL_ERROR.withMsg("预取号获取信息失败！"));
                                }
                            } else {
                                Logger.warn("监听未设置");
                            }
                            break;
                        case 50103:
                            handlePrefetchError(ResultCodes.USER_CANCEL.withMsg("用户切换其他登录方式"));
                            break;
                        case 50106:
                            handlePrefetchError(ResultCodes.SIM_NOT_READY);
                            break;
                        case 50107:
                            handlePrefetchError(ResultCodes.AUTH_PAGE_ERROR.withMsg("尝试隐藏关键信息"));
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("cc.bitlib.quicklogin.MAIN_ACTION");
        LocalBroadcastHelper.getInstance(context).register(receiver, filter);
    }

    /* 错误回调 */
    public final void handlePrefetchError(ResultInfo info) {
        // NEED_RETRY on a CU SIM retries the unified request in silent mode and tells the listener
        // nothing yet. The retry's start time is now, not when the original call began.
        if (ResultCodes.NEED_RETRY.getCode() == info.getCode() &&
                OperatorType.CU.equals(StepSensor.detect(context))) {  // 尝试联通预取号
            prefetchUnicom(System.currentTimeMillis(), true);
            return;
        }
        // Blocks a second report after a timeout. With no listener, the error is only logged.
        if (loginListener == null || preLoginTimeout) {
            Logger.warn("监听未设置或超时忽略回调");
            return;
        }
        // TIMEOUT needs no notify because it comes from the timeout thread itself. Other failures
        // set resultReceived and wake that thread, so it exits without reporting TIMEOUT.
        if (ResultCodes.TIMEOUT.getCode() == info.getCode()) {
            preLoginTimeout = true;
        } else {
            resultReceived = true;
            synchronized (timeoutLock) {
                try {
                    Logger.debug("失败，超时取消！");
                    timeoutLock.notifyAll();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        // The listener gets a model with only code and message. The loginResult field is cleared
        // so a stale success is neither reused nor delivered by the page receiver.
        BaseViewModel loginResult = new BaseViewModel();
        loginResult.setCode(info.getCode());
        loginResult.setMsg(info.getMsg());
        loginListener.onComplete(loginResult);
        this.loginResult = null;
        reportLoginState(false, info.getCode(), info.getMsg());

        if (info.getCode() == ResultCodes.RELEASE_REQUIRED.getCode()) {
            release();
        }
    }

    /* 处理预取号得到的token */
    public final void loginWithToken(String token, String mobile, OperatorType operatorType,
                                     String authCode, int expiredTime, String operatorAppId, long startTime) {
        // CU tokens, and any token when operator check mode is "1", are reported at once without
        // an SSO token. Others go through PrefetchTask on the executor, which asks the carriers
        // for an access code to add.
        if (operatorType == OperatorType.CU || "1".equals(getSdkInstance().getOperatorCheckMode())) {
            reportResult(operatorType.getType(), token, null, mobile, authCode, expiredTime, operatorAppId);
            return;
        }
        executor.execute(new PrefetchTask(this, operatorType, startTime, token, mobile, authCode, expiredTime, operatorAppId));
    }

    /* 组装预取号结果并回调 */
    public final void reportResult(int type, String uniToken, String ssoToken, String mobile,
                                   String authCode, int expiredTime, String operatorAppId) {
        // Always reports success, with state 1 and a timestamp of now. Access info is encoded from
        // the SSO token and mobile, and ssoToken is null when no access code was obtained.
        TokenResult info = new TokenResult();
        ResultInfo success = ResultCodes.SUCCESS;
        info.setCode(success.getCode());
        info.setMsg(success.getMsg());
        info.setOperatorType(type);
        info.setState(1);
        info.setToken(uniToken);
        info.setAccessInfo(TokenEncoder.encodeAccess(ssoToken, mobile));
        info.setMobile(mobile);
        info.setAuthCode(authCode);
        info.setExpiredTime(expiredTime);
        info.setTimestamp(System.currentTimeMillis());
        info.setOperatorAppId(operatorAppId);
        prefetchListener.onSuccess(info);
    }

    public final void reportLoginState(boolean result, Integer code, String msg) {
        // On success this reads loginResult, so it must run before that field is cleared, as
        // completeLogin does. state is "0" for success and "-1" for failure.
        JSONObject object = new JSONObject();
        try {
            SdkConfig config = getSdkInstance();
            object.put("key", appKey);
            object.put("state", result ? "0" : "-1");
            object.put("init_count", config.getInitCount());
            if (result) {
                object.put("token", loginResult.getToken());
                object.put("operator_type", loginResult.getOperatorType());
                object.put("mobile", loginResult.getMobile());
            } else {
                object.put("operator_type", OperatorNames.nameOf(getOperatorType(context).getType()));
                JSONObject failure = new JSONObject();
                failure.put("resultCode", code);
                failure.put("msg", msg);

                object.put("msg", failure.toString());

            }
        } catch (Exception e) {
            // Any exception while filling the JSON is printed, and the log request is still queued
            // with the fields filled so far.
            e.printStackTrace();
        }

        LoginLogRequest loginLog = new LoginLogRequest(context, object, null);
        RequestQueue.getInstance(context).enqueue(loginLog);
    }

    /* 完成，回调结果给开发者 */
    public final void completeLogin() {
        reportLoginState(true, null, null);
        // With a page config, the result is held in loginResult and the listener gets it later
        // through the 50104 broadcast. FLAG_ACTIVITY_NEW_TASK is needed because context is the
        // application context, not an activity.
        if (AuthPageManager.getInstance().getPageConfig() != null) {
            Intent intent = new Intent(context, LoginAuthActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("mobile", loginResult.getMobile());
            intent.putExtra("operatorType", loginResult.getOperatorType());
            context.startActivity(intent);
        } else {
            loginListener.onComplete(loginResult);
            loginResult = null;
        }
    }

    public final void prefetchUnicom(final long startTime, boolean silent) {
        // One server request returns the token for whichever carrier the SIM is on, named in
        // operatorTypeStr.
        UnifiedTokenRequest unifiedRequest = new UnifiedTokenRequest(context, null,
                silent, new RequestCallback() {
            @Override
            public void onFailure(ResultInfo info) {
            }

            @Override
            public void onSuccess(String response) {
                Logger.info(response + "\n 耗时：" + (System.currentTimeMillis() - startTime) + "毫秒");
                try {
                    JSONObject object = new JSONObject(response);
                    String token = object.optString("token", "");
                    String mobile = object.optString("mobile", "");
                    String operatorTypeStr = object.optString("operatorTypeStr", "");
                    String operatorAppId = object.optString("operatorAppId", "");
                    OperatorType operatorType;
                    switch (operatorTypeStr.toUpperCase()) {
                        case "CM":
                            operatorType = OperatorType.CM;
                            break;
                        case "CT":
                            operatorType = OperatorType.CT;
                            break;
                        case "CU":
                            operatorType = OperatorType.CU;
                            break;
                        default:
                            operatorType = null;
                    }
                    if (operatorType == null) {
                        throw ResultCodes.GENERAL_ERROR.withMsg("预取号失败，无法确定当前运营商");
                    }
                    // A CM result counts only when CM mode is "3", the case where prefetchAll
                    // skipped the dedicated CM route; otherwise it is dropped so that route alone
                    // reports. The token gets "3" appended and a 120 s expiry.
                    if (operatorType == OperatorType.CM) {
                        if (!"3".equals(getCmMode())) {
                            return;
                        }
                        token += "3";
                        loginWithToken(token, mobile, operatorType, null, 120, operatorAppId, startTime);
                        return;
                    } else if (operatorType == OperatorType.CT) {
                        // CT likewise counts only under CT mode "2", with "2" appended and a 3600
                        // s expiry. CU always counts, with 1800 s.
                        if (!getCtMode().equals("2")) {
                            return;
                        }
                        token += "2";
                        loginWithToken(token, mobile, operatorType, null, 3600, operatorAppId, startTime);
                        return;
                    } else {
                        loginWithToken(token, mobile, operatorType, null, 1800, operatorAppId, startTime);
                        return;
                    }
                } catch (JSONException e) {
                    prefetchListener.onFailure(ResultCodes.GENERAL_ERROR.withMsg("一键登录结果解析异常！"));
                }
            }
        });
        RequestQueue.getInstance(context).execute(unifiedRequest, true);
    }


    public void enableLog() {
        Logger.setEnabled(true);
    }

    public String getAppKey() {
        return appKey;
    }
}

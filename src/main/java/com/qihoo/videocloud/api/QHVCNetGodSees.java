/*
 * Static Android facade over the GodSees core that starts and stops the service, creates live,
 * playback and record-download sessions, routes signalling messages, and encrypts or decrypts them
 * with per-device stream keys. startService must run first; it picks one of three signalling
 * modes, and that mode later decides whether messages go through MQTT, the core's tracker, or a
 * listener the app supplies. Each session id maps to a SessionInfo that holds its listeners. The
 * nested callback proxy posts core events to the main thread with that SessionInfo as the Handler
 * token, so events for unregistered ids are dropped. Static maps keep connect types, device
 * prefixes, stream keys and encryption capabilities between calls.
 */
package com.qihoo.videocloud.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.qihoo.livecloud.sdk.QHVCSdk;
import com.qihoo.livecloud.sdk.QHVCSdkConfig;
import com.qihoo.livecloud.sdk.ServiceAreaConfig;
import com.qihoo.livecloud.tools.CloudControlManager;
import com.qihoo.livecloud.tools.RC4;
import com.qihoo.videocloud.config.CloudControlNet;
import com.qihoo.videocloud.godsees.GodSees;
import com.qihoo.videocloud.godsees.MqttManager;
import com.qihoo.videocloud.godsees.QHVCGodSeesRecordTimeline;
import com.qihoo.videocloud.godsees.QHVCGodSeesRecordTimelineDay;
import com.qihoo.videocloud.godsees.QHVCNetGodSeesDownloadRecordFileStatus;
import com.qihoo.videocloud.godsees.QHVCNetGodSeesRecordTimeline;
import com.qihoo.videocloud.mqtt.MqttHelper;
import com.qihoo.videocloud.utils.NetLogger;
import com.qihoo.videocloud.utils.QHVCToolUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.plugin.license.LicenseManager;
import app.plugin.license.RelaySigner;

import net.qihoo.videocloud.LocalServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * QHVCNetGodSees SDK
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class QHVCNetGodSees extends QHVCNet {

    private final static String TAG = "QHVCNetGodSees";

    public final static String MODEL_NAME = "netsdk";

    // Outbound signalling hook that the callback proxy calls for every core message. The app sets
    // it only in mode 1, internalSignalingInit replaces it with an MQTT sender in mode 2, and it
    // stays null in mode 3, where the proxy then returns -1. stopService clears it.
    private static OnGodSeesSignallingSendDataListener sOnGodSeesSignallingSendDataListener;
    // Receivers for signalling messages whose model field is not MODEL_NAME; both the tracker path
    // and the MQTT path feed them. It is read and changed under the class lock, and stopService
    // does not clear it, so listeners survive a restart.
    private static List<OnGodSeesSignallingReceiveDataListener> sOnGodSeesSignallingReceiveDataListeners = new ArrayList<>();

    // Maps a session id to its SessionInfo. An entry exists only after a successful create or
    // download start, and every listener setter and posted callback looks the id up here, so
    // without an entry both do nothing. Each SessionInfo object is also the Handler token for its
    // queued callbacks.
    private static ConcurrentHashMap<String, SessionInfo> sSessionInfoMap = new ConcurrentHashMap<>();
    // Created on the first successful startService and passed to GodSees.init. stopService keeps
    // it, so its main-thread Handler and its removal of callbacks by token keep working after a
    // restart.
    private static QHVCNetGodSeesCallbackProxy sQHVCNetGodSeesCallbackProxy;

    //信令sdk内部使用第三方sdk=3，内部mqtt=2，mqtt外部发送接收=1
    private static int sUseInternalSignaling = 3;
    // Non-null only while the mode-2 MQTT connect timeout is pending. The connect, fail and stop
    // paths remove the timeout message and then set this back to null.
    private static Handler servicesCallbackCheckHander;

    // Stream keys per id. Each value map holds an int[] of key indexes under the index entry and a
    // parallel String[] of keys under the value entry; the getEncryptIndex and getEncryptKey
    // helpers read them back.
    private static HashMap<String, HashMap>streamKeysCache =new HashMap<>();
    private static String kQHVCNetGodSeesStreamKeysCacheMapIndex = "indexs";
    private static String kQHVCNetGodSeesStreamKeysCacheMapValue = "values";

    // Encryption capability per device sn, as reported by onDeviceBaseCapacityCallBack. encryptMsg
    // writes it as the algo field: 1 selects RC4, and a missing entry or 0 sends plaintext.
    private static HashMap<String, Integer>encryptAlgoCache =new HashMap<>();

    /***************************** 以下是流加密 ******************************/
    private static String QHVCNET_KEY_SN = "sn";
    // JSON field names used in signalling messages. sn picks the device and its key set, index
    // selects a key (0 marks plaintext), algo names the cipher, bc marks a message handled with
    // the base-capacity key, and data is the payload that gets encrypted.
    private static String QHVCNET_KEY_INDEX = "index";
    private static String QHVCNET_KEY_ALGO = "algo";
    private static String QHVCNET_KEY_BASE_CAPCITY = "bc";
    private static String QHVCNET_KEY_DATA = "data";
/***************************** 以上是流加密******************************/
    /**
     * The error code：successfully
     */
    public static final int QHVC_NET_GODSEES_ERROR_CODE_SUCCESS = 0;

    /**
     * The error code: failed
     */
    public static final int QHVC_NET_GODSEES_ERROR_CODE_FAILED = 1;

    /**
     * The error code: invalid param
     */
    public static final int QHVC_NET_GODSEES_ERROR_CODE_INVALID_PARAM = 2;

    /**
     * The error code: The signalling model
     */
    public static final int QHVC_NET_GODSEES_ERROR_CODE_SIGNALLING_MODEL_ERROR = 3;

    /**
     * The error code: The mqtt connect error
     */
    public static final int QHVC_NET_GODSEES_ERROR_CODE_MQTT_CONNECT_ERROR = 104;

    /**
     * The error code: mqtt connect wait timeout
     */
    public static final int QHVC_NET_GODSEES_ERROR_CODE_MQTT_CONNECT_WAIT_TIMEOUT_ERROR = 105;

    /**
     * The error code: The mqtt subscribe topic error
     */
    public static final int QHVC_NET_GODSEES_ERROR_CODE_MQTT_SUBSCRIBE_ERROR = 103;

    public static final int QHVC_NET_GODSEES_SESSION_SUCCESS = 1;

    public static final int QHVC_NET_GODSEES_SESSION_BE_USED = 2;

    public static final int QHVC_NET_GODSEES_SESSION_REJECT = 3;

    public static final int QHVC_NET_GODSEES_SESSION_TIMEOUT = 4;

    public static final int QHVC_NET_GODSEES_SESSION_NO_SUPPORT_SPY_RTC = 5;

    public static final int QHVC_NET_GODSEES_SESSION_UNKNOWN_RES = 50;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QHVCNetGodSeesErrorCode {}

     /**
     *  Talk mode：half duplex
     */
    public static final int QHVC_NET_GODSEES_TALLK_MODE_HALF_DUPLEX = 1;

    /**
     * Talk mode：full duplex
     */
    public static final int QHVC_NET_GODSEES_TALLK_MODE_FULL_DUPLEX = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QHVCNetGodSeesTalkMode {}


    /**
     * Rtc session type：live
     */
    public static final int QHVC_NET_GODSEES_SESSION_TYPE_LIVE = 1;

    /**
     * Rtc session type：record
     */
    public static final int QHVC_NET_GODSEES_SESSION_TYPE_RECORD = 2;

    /**
     * Rtc session type：file download
     */
    public static final int QHVC_NET_GODSEES_SESSION_TYPE_FILE_DOWNLOAD = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QHVCNetGodSeesRtcSessionType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface QHVCNetGodSeesSessionType {}

    /**
     * the stream type: main stream
     */
    public static final int QHVC_NET_GODSEES_STREAM_TYPE_MAIN = 1;

    /**
     * the stream type: deputy stream
     */
    public static final int QHVC_NET_GODSEES_STREAM_TYPE_DEPUTY = 2;

    /**
     * the stream type: third stream
     */
    public static final int QHVC_NET_GODSEES_STREAM_TYPE_THIRD = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QHVCNetGodSeesStreamType {}

    /**
     * Player receive data from APP SDK via callback.
     */
    public static final int QHVC_NET_GODSEES_PLAYER_RECEIVE_DATA_MODE_CALLBACK = 1;

    /**
     * Player receive data from APP SDK via local flv downstream.
     */
    public static final int QHVC_NET_GODSEES_PLAYER_RECEIVE_DATA_MODE_FLV = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QHVCNetGodSeesPlayerReceiveDataMode {}

    /**
     *  not encrypt
     */
    private static final int QHVC_NET_GODSEES_ENCRYPT_ALGO_NONE = 0;

    /**
     * RC4 encrypt
     */
    private static final int QHVC_NET_GODSEES_ENCRYPT_ALGO_RC4 = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QHVCNetGodSeesEncryptAlgoType {}

    /**
     * 网络连接类型：p2p
     */
    public static final int QHVC_NET_GODSEES_NETWORK_CONNECT_TYPE_P2P = 1;

    /**
     * 网络连接类型：转发
     */
    public static final int QHVC_NET_GODSEES_NETWORK_CONNECT_TYPE_RELAY = 1 << 1;

    /**
     * 网络连接类型：跨网段直连
     */
    public static final int QHVC_NET_GODSEES_NETWORK_CONNECT_TYPE_DIRECT_IP = 1 << 2;

    // The three connect types above are single bits that callers OR together. For example, 3 is
    // P2P (1) plus relay (2), which handShake uses when a device has no registered type.
    @Retention(RetentionPolicy.SOURCE)
    public @interface QHVCNetGodSeesNetConnectType {}
    /***
     * Player receive data from APP SDK via flv downstream.  The key is 'QHVC_NET_GODSEES_KEY_PLAYER_RECEIVE_DATA_TYPE'.
     */
    public static final String QHVC_NET_GODSEES_KEY_PLAYER_RECEIVE_DATA_TYPE = "QHVC_NET_GODSEES_KEY_PLAYER_RECEIVE_DATA_TYPE";

    /***
     * The max number of the sdk try to reconnect to the device when the sso file download fails The key is 'QHVC_NET_GODSEES_KEY_RECONNECT_MAX_COUNT'.
     */
    public static final String QHVC_NET_GODSEES_KEY_RECONNECT_MAX_COUNT = "QHVC_NET_GODSEES_KEY_RECONNECT_MAX_COUNT";

    /***
     * The stream type: main stream、deputy stream
     */
    public static final String QHVC_NET_GODSEES_KEY_STREAM_TYPE = "QHVC_NET_GODSEES_KEY_STREAM_TYPE";

    @Retention(RetentionPolicy.SOURCE)
    public @interface CreateGodSeesSessionOptionsKey {}

    /**
     * The common record file
     */
    public static final int QHVC_NET_GODSEES_RECORD_DATA_TYPE_NORMAL = 0;

    /**
     * The picture change record file
     */
    public static final int QHVC_NET_GODSEES_RECORD_DATA_TYPE_PICTURE_CHANGE = 1;

    /**
     * The intelligent record file
     */
    public static final int QHVC_NET_GODSEES_RECORD_DATA_TYPE_INTELLIGENT = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QHVCNetGodSeesRecordDataType {}

    /**
     * When appSdk does not use GodSdk sig encryption, the means of decryption at this time need to be informed.
     */
    public static final int QHVC_NET_GODSEES_DECRYPTION_RULES_NONE = 0x00;
    public static final int QHVC_NET_GODSEES_DECRYPTION_RULES_XOR = 0x01;
    public static final int QHVC_NET_GODSEES_DECRYPTION_RULES_RC4 = 0x02;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QHVCNetGodSeesDecryptionRules {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface GodSeesDownloadRecordFileOptionKey {}

    // Device prefixes registered through setGodSeesDevicePrefix. upDateDevicePrefix gives them
    // priority over any productId or business id passed at call time.
    private static Map<String, String> prefixList = new HashMap<>();
    private static Map<String, Integer> deviceLLSupportList = new HashMap<>();
    // Serial number mapped to the connect-type bitmask set by setGodSeesDeviceSupportSignalling.
    // In mode 2, having a key here also controls MQTT use: only registered devices get their topic
    // subscribed on create and their messages sent over MQTT.
    public static Map<String, Integer>connectTypeMap = new HashMap<>();

    // User overrides, where -1 means unset. updateGodSeesColudControl ANDs a set network type with
    // the cloud-control value, and once a P2P wait time is set the cloud value is no longer
    // applied.
    private static int settingNetworkConnectType = -1;
    private static int settingP2PMaxWaitTime = -1;

    // Milliseconds that startService waits in mode 2 for the MQTT connection before it reports
    // error 105.
    private static final int MQTT_CONNECT_WAIT_TIME = 30 * 1000;

    // Makes sure startService reports completion only once. Whichever comes first of MQTT connect,
    // MQTT failure or the timeout sets it; later events see it true and stay silent.
    private static boolean isGodSeesServicesCallBacked = false;

    // The message 'what' value for the timeout posted to servicesCallbackCheckHander.
    private static final int MQTT_CONNECT_WAIT_TIMEOUT_MESSAGE = 1000;

    /***************************************************************************
     *                              Create QHVCNetGodSees Service
     ***************************************************************************/

    /**
     * 启动基于GodSees的服务
     *
     * @param applicationContext  the Android Application Context
     * @param machineId           使用此SDK的机器码
     * @param accessKeyId         也称clientId: 用于服务端鉴权识别用户身份
     * @param options             扩展属性，可指定信令方式：信令sdk内部使用第三方sdk=3，内部mqtt=2，mqtt外部发送接收=1
     * @return isSuccess - true,成功
     */
    public static synchronized boolean startService(Context applicationContext,
                                                     String serviceUUID,
                                                     String machineId,
                                                     String accessKeyId,
                                                     Map<String, Object> options,
                                                     OnGodSeesCompletionListener completionListener) {
        // The base service start must succeed first. If it fails, nothing below runs and no
        // completion callback is issued.
        boolean isSuccess = QHVCNet.startService(applicationContext, serviceUUID, machineId, accessKeyId, options);
        if (isSuccess) {
            //signalling 传输接口回调
            if (sQHVCNetGodSeesCallbackProxy == null) {
                // Created before GodSees.init below, because init receives it as the sink for all
                // core events.
                sQHVCNetGodSeesCallbackProxy = new QHVCNetGodSeesCallbackProxy();
            }

            // The option value must be stored as an Integer, because the cast fails for other
            // boxed types. The mode is read here, before the branch below, because it decides how
            // completion is reported.
            if (options != null && options.containsKey("qhvc_net_param_use_internal_signaling")){
                Object value = options.get("qhvc_net_param_use_internal_signaling");
                if(value != null){
                    sUseInternalSignaling = (int)value;
                    NetLogger.w(TAG, "QHVC_NetGodSeeds sUseInternalSignaling:" + sUseInternalSignaling);
                }else {
                    NetLogger.w(TAG, "QHVC_NET_PARAM_USE_INTERNAL_SIGNALING param invalid");
                }
            }

            boolean enableNotifyStats = true;
            QHVCSdkConfig config = QHVCSdk.getInstance().getConfig();
            if (null != config) {
                // Mode 2 reports completion later: the 30 s timer starts first so that the connect
                // callbacks in internalSignalingInit can cancel it. Mode 3, and any other value
                // except 1, reports success immediately. Mode 1 reports after core init below. If
                // the config is null, no mode other than 1 ever calls the listener.
                if (sUseInternalSignaling == 2) {
                    //内部信令
                    servicesCompletionCheckTimerInit(completionListener);
                    internalSignalingInit(applicationContext.getApplicationContext(), accessKeyId, completionListener);
                } else if(sUseInternalSignaling != 1 && completionListener != null) {
                    NetLogger.i(TAG, "startService QHVCNET_CONNECT_SERVICE_TYPE_TRACKER: completionListener.onSuccess()");
                    completionListener.onSuccess();
                }

                enableNotifyStats = config.getEnableStats();
                String deviceModel = android.os.Build.MODEL;
                String system = android.os.Build.VERSION.RELEASE + "_" + android.os.Build.BRAND + "_" + deviceModel;

                // Null or empty identity values are replaced by empty strings, so the core never
                // receives null for them.
                GodSees.coreOnAppStart(checkParam(accessKeyId), "android", checkParam(config.getAppVersion()), system, checkParam(machineId), deviceModel, checkParam(config.getControlUrl()), options);
            }

            // The overall result becomes the core init result. In mode 1 the listener still
            // reports success even when this is non-zero.
            int res = GodSees.init(sQHVCNetGodSeesCallbackProxy);
            isSuccess = (res == 0);
            // Sends the current cloud-control JSON and service area to the core before any session
            // is created.
            updateCC();
            GodSees.setNotifySwitch(enableNotifyStats);
            /// 设置调度地址
            GodSees.setScheduleAddr(ServiceAreaConfig.getScheduleUrl());

            // External mode marks completion as delivered, so no later MQTT callback or timeout
            // can report a second time.
            if (sUseInternalSignaling == 1) {
                //外部信令
                isGodSeesServicesCallBacked = true;
                if (completionListener != null) {
                    NetLogger.i(TAG, "OnGodSeesCompletionListener onSuccess. sUseInternalSignaling: false");
                    completionListener.onSuccess();
                }
            }
        }
        return isSuccess;
    }

    @Deprecated
    public static synchronized boolean startLocalServer(Context applicationContext,
                                                        String serviceUUID,
                                                        String machineId,
                                                        String accessKeyId,
                                                        Map<String ,Object> options) {
        // Starts only the base service; there is no GodSees init, no signalling setup and no
        // completion callback.
        return QHVCNet.startService(applicationContext, serviceUUID, machineId, accessKeyId, options);
    }

    // Returns an empty string for null or empty input and any other value unchanged. Example: null
    // becomes an empty string and 'v1' stays 'v1'.
    private static synchronized String checkParam(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }

    public static int coreOnAppStart(String accessKeyId, String platform, String appVersion, String system,
                                     String machineId, String deviceModel, String controlUrl,
                                     Map<String, Object> options) {
        return GodSees.coreOnAppStart(accessKeyId, platform, appVersion, system, machineId, deviceModel, controlUrl, options);
    }

    public static int extendDeviceIdSwitch(int flag) {
        return GodSees.extendDeviceIdSwitch(flag);
    }

    /**
     * 结束基于GodSees的服务
     */
    public static synchronized void stopService() {
        // The pending MQTT timeout is cancelled first so it cannot fire onFailed after the service
        // is gone.
        if(servicesCallbackCheckHander != null){
            servicesCallbackCheckHander.removeMessages(MQTT_CONNECT_WAIT_TIMEOUT_MESSAGE);
            servicesCallbackCheckHander = null;
        }

        // Only mode 2 owns an MQTT client, created in internalSignalingInit; the other modes have
        // none to destroy.
        if (sUseInternalSignaling == 2) {
            MqttManager.destory(sContext);
        }

        // Each SessionInfo is reset under its own lock, the same lock onSessionDestroy uses, so
        // the two never clear it at the same time. The map is then emptied, so callbacks still in
        // the queue find nothing.
        for (SessionInfo sessionInfo : sSessionInfoMap.values()) {
            if (sessionInfo != null) {
                synchronized (sessionInfo) {
                    sessionInfo.reset();
                }
            }
        }
        sSessionInfoMap.clear();

        sOnGodSeesSignallingSendDataListener = null;

        if (sQHVCNetGodSeesCallbackProxy != null) {
            // A null token removes every callback and message on the proxy's main-thread Handler,
            // dropping all queued session events at once.
            sQHVCNetGodSeesCallbackProxy.removeRunnableByToken(null);
        }

        if (LicenseManager.getInstance().getCache() != null) {
            LicenseManager.getInstance().clearCache();
        }
        // The base service and the core are torn down last, after all local state is cleared. The
        // signalling mode and the receive listeners are left as they are.
        QHVCNet.stopService();
        GodSees.destory();
    }

    /**
     * 结束基于GodSees的服务
     */
    @Deprecated
    public static synchronized void stopLocalServer() {
        stopService();
    }

    /***************************************************************************
     *                                     Signalling
     ***************************************************************************/

    /**
     * 设置信令SDK的回调，信令内容通过该回调返回给应用层统一发送和接受
     *
     * @param listener the OnGodSeesSignallingSendDataListener object
     */
    public static synchronized void setOnGodSeesSignallingSendDataListener(OnGodSeesSignallingSendDataListener listener) {
        NetLogger.v(TAG, "setOnGodSeesSignallingSendDataListener listener = " + listener+ " UseInternalSignaling= "+sUseInternalSignaling);
        // Ignored unless the mode is 1; mode 2 installs its own MQTT sender and mode 3 uses none.
        if (sUseInternalSignaling != 1) {
            //仅外部信令时设置
            return;
        }
        sOnGodSeesSignallingSendDataListener = listener;
    }

    /**
     * 发送信令消息
     *
     * @return 0代表成功，其他代表失败
     */
    public static synchronized int requestGodSeesSignallingSendData(String toUserID, String data) {
        NetLogger.v(TAG, "[use internal signaling] requestGodSeesSignallingSendData sn = " + toUserID + "data = " + data+ " UseInternalSignaling= "+sUseInternalSignaling);
        // Mode 2 with the device registered in connectTypeMap sends over MQTT. Every other mode
        // except 1, including mode 2 with an unregistered device, sends through the core's
        // tracker. Both paths encrypt first when keys are cached for the message's sn. Mode 1
        // returns 3, the signalling-model error code, because the app sends data itself.
        if(sUseInternalSignaling == 2
                && connectTypeMap.containsKey(toUserID)){
            //内部信令
            return MqttManager.sendData(toUserID, encryptSignallingMsg(data));
        }else if (sUseInternalSignaling != 1) {
            return  GodSees.sendTrakerMessage(toUserID, encryptSignallingMsg(data));
        }
        return 3;
    }

    /**
     * 接收信令消息
     *
     * @param trackerMessage 信令消息
     */
    public static int receiveGodSeesSignallingData(String trackerMessage) {
        NetLogger.v(TAG, "receiveGodSeesSignallingData msg = " + trackerMessage+ " UseInternalSignaling= "+sUseInternalSignaling);
        // Only mode 1 accepts messages pushed in by the app, and they are decrypted before the
        // core sees them. Other modes return 3 because their messages arrive through MQTT or the
        // tracker callback.
        if (sUseInternalSignaling == 1) {
            //外部信令
            return GodSees.receiveSignalingMessages(decryptSignallingData(trackerMessage));
        }
        //do nothing
        NetLogger.w(TAG, "do nothing. useInternalSignaling= " + sUseInternalSignaling);
        return 3;
    }

    /**
     * 添加信令监听器
     *
     * @param listener the OnGodSeesSignallingReceiveDataListener object
     */
    public static synchronized void addOnGodSeesSignallingReceiveDataListener(OnGodSeesSignallingReceiveDataListener listener) {
        NetLogger.v(TAG, "[use internal signaling] addOnGodSeesSignallingReceiveDataListener listener = " + listener+ " UseInternalSignaling= "+sUseInternalSignaling);
        if (sUseInternalSignaling == 1) {
            //外部信令
            return;
        }

        // Duplicates are ignored, so each listener is called at most once per message.
        if (!sOnGodSeesSignallingReceiveDataListeners.contains(listener)) {
            sOnGodSeesSignallingReceiveDataListeners.add(listener);
        }
    }

    /**
     * 删除信令监听器
     *
     * @param listener the OnGodSeesSignallingReceiveDataListener object
     */
    public static synchronized void removeOnGodSeesSignallingReceiveDataListener(OnGodSeesSignallingReceiveDataListener listener) {
        NetLogger.v(TAG, "[use internal signaling] removeOnGodSeesSignallingReceiveDataListener listener = " + listener+ " UseInternalSignaling= "+sUseInternalSignaling);
        if (sUseInternalSignaling == 1) {
            //外部信令
            return;
        }

        sOnGodSeesSignallingReceiveDataListeners.remove(listener);
    }

    /**
     * 信令发送接口，该接口应由SDK内部进行调用
     */
    public static interface OnGodSeesSignallingSendDataListener {
        /**
         * 返回信令内容，0代表成功，其他代表失败
         *
         * @param toUserID 信令数据所期望发送的用户ID
         * @param data     信令数据
         * @return the send result
         */
        int onGodSeesSignallingSendData(String toUserID, String data);
    }

    /**
     * 信令接口
     */
    public static interface OnGodSeesSignallingReceiveDataListener {
        /**
         * sdk信令数据
         *
         * @param data sdk信令数据
         * @return the send result
         */
        int onGodSeesSignallingReceiveData(String data);

    }

    /***************************************************************************
     *                               Create Live
     ***************************************************************************/

    /**
     * 创建GodSees Session
     */
    public static synchronized int createGodSeesSession(String sessionID, String from_id, String sname,
                                                        String userID, String serialNumber, int deviceChannelNo, String sign, int sessionType, Map<String, Object> options) {
        // Resolves the device prefix before the core creates the session. An empty productId means
        // the registered prefix or the business id is used. This path creates the session with
        // sign rule 0.
        upDateDevicePrefix(serialNumber,"");
        return createGodSeesSession(sessionID, from_id, sname, userID, serialNumber, deviceChannelNo, sign, sessionType, 0, options);
    }
    // Returns at once; the result comes through the listener. The listener runs synchronously when
    // a cached signature exists, and on the fetch callback otherwise.
    public static void createGodSeesSessionByProductId(String productId, long nonce, int randomNum, String productSign, String sessionID,
                                                       String userId, String serialNumber, int deviceChannelNo, int sessionType,
                                                       Map<String, Object> options,final OnCreateSessionCompletionListener<Integer> listener){
        {
            NetLogger.i(TAG, "QHVCNetGodSees createGodSeesSessionByProductId productId:" + productId+",authTime: "+nonce
                    +", randomNum: "+randomNum+", productSign: "+productSign+",sessionId:"+sessionID
                    +",userId:"+userId+",serialNumber: "+serialNumber+", deviceChannelNumber："+deviceChannelNo
            +",sessionType:"+sessionType);
            upDateDevicePrefix(serialNumber,productId);
            // A relay signature cached for the same nonce, random number, product sign and device
            // skips the network fetch. Both branches then read sname and sign from the license
            // cache by serial number, which preVerifySignatureByProductId fills before it calls
            // onSuccess.
            RelaySigner.RelaySignData signData = LicenseManager.getInstance().getCachedSign(nonce, randomNum, productSign, serialNumber);
            if(signData == null){
                preVerifySignatureByProductId(productId,nonce,randomNum,productSign,serialNumber, new OnpreVerifySignatureCompletionListener<RelaySigner.RelaySignData>() {
                    @Override
                    public void onSuccess(RelaySigner.RelaySignData data) {
                        // Runs on whatever thread the relay fetch calls back on. It creates the
                        // session with sign rule 1 and the machine id as from_id. A return of 0
                        // reports onSuccess(0); any other value reports onFailed with that code
                        // and an empty message.
                        final int ret = createGodSeesSession(sessionID, QHVCSdk.getInstance().getConfig().getMachineId(), ((RelaySigner.RelaySignData) LicenseManager.getInstance().getCache().get(serialNumber)).getSname(),
                                userId, serialNumber, deviceChannelNo, ((RelaySigner.RelaySignData) LicenseManager.getInstance().getCache().get(serialNumber)).getSign(), sessionType, 1, options);

                        if (listener != null) {
                            if (ret == 0) {
                                listener.onSuccess(ret);
                                NetLogger.d(TAG,  "QHVCNetGodSees，mRelaySignData ==null,createGodSeesSessionByProductId  onSuccess:  ret:"+ret);
                            } else {
                                listener.onFailed(ret,"");
                                NetLogger.d(TAG,  "QHVCNetGodSees1,createGodSeesSessionByProductId  onFailed:  ret:"+ret+" , data:"+data);
                            }

                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        NetLogger.d(TAG,   "QHVCNetGodSeescreateGodSeesSessionByProductId  onFailed:  errCode:"+errCode+",errMsg:"+errMsg );
                        if (listener != null) {
                            listener.onFailed(errCode,errMsg);
                        }
                    }
                });
            } else{
                // Cached path: the same creation as the fetch path, but synchronous, so the
                // listener is called before this method returns.
                final int ret = createGodSeesSession(sessionID, QHVCSdk.getInstance().getConfig().getMachineId(), ((RelaySigner.RelaySignData) LicenseManager.getInstance().getCache().get(serialNumber)).getSname(),
                        userId, serialNumber, deviceChannelNo, ((RelaySigner.RelaySignData) LicenseManager.getInstance().getCache().get(serialNumber)).getSign(), sessionType, 1, options);
                NetLogger.i(TAG,"QHVCNetGodSees，mRelaySignData！=null,createGodSeesSessionByProductId  onSuccess:  ret:"+ret);

                if (listener != null) {
                    if (ret == 0) {
                        listener.onSuccess(ret);
                    } else {
                        listener.onFailed(ret,"");
                    }
                }
            }
        }
    }

    /**
     * 创建session接口
     *
     * @param sessionID the session ID for the new session
     * @param from_id   for set username signalling用
     * @param signRule  0->无权限认证  1->license验证
     */

    private static synchronized int createGodSeesSession(String sessionID, String from_id, String sname,
                                                         String userID, String serialNumber, int deviceChannelNo, String sign, int sessionType,int signRule, Map<String, Object> options) {
        // Cloud control is re-read on every create, so the network type and P2P wait settings
        // follow the latest config.
        updateGodSeesColudControl();
        NetLogger.d("rmx", "live createSession in GodSess,signRule:" + signRule);
        int ret = GodSees.createSession(sessionID, from_id, sname, userID, serialNumber, deviceChannelNo, sign, sessionType, signRule, options);
        if (ret == 0) {
            // The handshake runs only after the core accepts the session; handShake sends the
            // device's connect type first.
            handShake(serialNumber);

            NetLogger.v(TAG, "create listener manager object. sessionId = " + sessionID);
            // Reusing a session id replaces its SessionInfo. Callbacks still queued with the old
            // object as token are removed so they cannot reach the new listeners. Listener setters
            // must be called after this put, because before it they find no entry and do nothing.
            Object old = sSessionInfoMap.remove(sessionID);
            if( (old != null) && (sQHVCNetGodSeesCallbackProxy != null) ){
                sQHVCNetGodSeesCallbackProxy.removeRunnableByToken(old);
            }

            SessionInfo info = new SessionInfo();
            info.sn = serialNumber;
            sSessionInfoMap.put(sessionID, info);

            NetLogger.i(TAG, "===createGodSeesSession sUseInternalSignaling="+sUseInternalSignaling);
            //内部mqtt信令时订阅设备topic
            if((sUseInternalSignaling == 2)
                    && connectTypeMap.containsKey(serialNumber)){
                NetLogger.i(TAG, "connectTypeMap.containsKey(serialNumber)="+connectTypeMap.containsKey(serialNumber));
                MqttManager.requestSignAndSubcribeTopic(sBusinessId, serialNumber);
            }
        }
        return ret;
    }

    /**
     * 设置是否打开视频状态检测，监测超时会触发 onVideoState 回调
     *
     * @param enable 是否打开视频状态检测
     * @return 是否有效
     */
    public static int enableGodSeesMonitorVideoState(boolean enable) {
        return GodSees.setMonitorVideoState(enable);
    }

    /**
     * 设置音视频数据回调开关
     * @param sessionId
     * @return 是否有效
     */
    public static int mediaDataCallbackSwitch(String sessionId, int enable) {
        return GodSees.mediaDataCallbackSwitch(sessionId, enable);
    }

    /**
     * 获取playUrl
     *
     * @param sessionId the session ID
     * @return URL string which represents the playback address, NOT NULL represents success, NULL otherwise.
     */
    public static String getGodSeesPlayUrl(String sessionId) {
        return GodSees.getPlayUrl(sessionId);
    }

    /**
     * 销毁session接口
     *
     * @param sessionID the session ID
     * @return 2 if the session ID is empty, otherwise the result of GodSees
     */
    public static synchronized int destroyGodSeesSession(String sessionID) {
        NetLogger.v(TAG, "destory listener manager object. sessionId = " + sessionID);
        // Only asks the core to destroy the session. The SessionInfo stays in the map until
        // onSessionDestroy resets it, so the destroy listener still receives the event. An empty
        // id returns 2, the invalid-param code.
        if (!TextUtils.isEmpty(sessionID)) {
            int ret = GodSees.destroySession(sessionID);
            return ret;
        }
        return 2;
    }

    /**
     * 设置底层视频数据接收监听器
     */
    public static synchronized void setOnGodSeesFrameDataListener(String sessionID, OnGodSeesReceiveFrameDataListener listener) {
        NetLogger.v(TAG, "setOnGodSeesFrameDataListener sessionId = " + sessionID + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionID)) {
            // Set under the class lock that onFrameDataCallback also holds, so a listener change
            // never overlaps a frame delivery.
            SessionInfo info = sSessionInfoMap.get(sessionID);
            if (info != null) {
                info.frameDataListener = listener;
            }
        }
    }

    /**
     * Set the listener to receive video state from GodSees Core by callback.
     *
     * @param sessionID the session ID
     * @param listener  the OnGodSeesVideoStateListener object
     */
    public static void setOnGodSeesVideoStateListener(String sessionID,
                                                      OnGodSeesVideoStateListener listener) {
        NetLogger.v(TAG, "setOnGodSeesVideoStateListener sessionId = " + sessionID + ", listener = " + listener);

        if (!TextUtils.isEmpty(sessionID)) {
            SessionInfo info = sSessionInfoMap.get(sessionID);
            if (info != null) {
                info.videoStateListener = listener;
            }
        }
    }

    /**
     * 设置错误回调监听器
     */
    public static void setOnGodSeesErrorListener(String sessionId, OnGodSeesErrorListener listener) {
        NetLogger.v(TAG, "setOnGodSeesErrorListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.errorListener = listener;
            }
        }
    }

    /**
     * 底层视频数据接收接口
     */
    public interface OnGodSeesReceiveFrameDataListener {

        /**
         * 返回底层接收的视频数据
         */
        void onGodSeesReceiveFrameData(
                String sessionId,
                int nStreamIndex, long pServerTimestamp, int nFrameSize, long pFrameData,
                long pFrameTimestamp, int sourceFrameType, long source_timestamp);
    }

    /**
     * 接收session被销毁回调接口
     *
     * @param listener the OnGodSeesDestroyListener object
     */
    public static void setOnGodSeesDestroyListener(String sessionId,
                                                   OnGodSeesDestroyListener listener) {
        NetLogger.v(TAG, "setOnGodSeesDestroyListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.godSeesDestroyListener =listener;
            }
        }
    }

    /**
     * session被销毁回调监听器
     */
    public interface OnGodSeesDestroyListener {
        void onGodSeesDestroyListener(String sessionId);
    }

    /**
     * 错误回调接口
     */
    public interface OnGodSeesErrorListener {
        void onGodSeesError(String sessionId, int errorCode);
    }

    public interface OnCreateSessionCompletionListener<T> {
        public void onSuccess(T data);

        public void onFailed(int retCode, String errMsg);
    }

    public interface OnpreVerifySignatureCompletionListener<T> {
        public void onSuccess(T data);

        public void onFailed(int retCode, String errMsg);
    }

    public interface OnGodSeesCompletionListener {
        void onSuccess();

        void onFailed(int retCode, String errMsg);
    }

    public interface OnCommonListener {
        void onSuccess(String sessionId, Object o);

        void onFailed(int retCode, String errMsg);
    }

    public static long decryptGodSeesMediaDataWithSecretKey(int secretId,
                                                            String secretKey,
                                                            long pFrameData,
                                                            long frameSize) {
        // Passes the native frame pointer and size straight to the core and returns its result
        // unchanged.
        long ret = GodSees.decryptMediaData(secretId, secretKey, pFrameData, frameSize);
        return ret;
    }

    // Starts downloading the recorded span between the two timestamps into the MP4 file after
    // getting a relay signature. The outcome comes through the completion listener, possibly on
    // the fetch thread.
    public static void startGodSeesDownloadRecordFileByProductId(String productId,
                                                                 long nonce,
                                                                 int randomNum,
                                                                 String productSign,
                                                                 String sessionId,
                                                                 String userId,
                                                                 String userToken,
                                                                 String serialNumber,
                                                                 int deviceChannelNo,
                                                                 long startTimeMS,
                                                                 long endTimeMS,
                                                                 final String destMp4FileName,
                                                                 final Map<String, Object> options,
                                                                 final OnGodSeesCompletionListener completionListener) {
        // Final copies let the anonymous listener below capture the arguments.
        final String newSessionId = sessionId;
        final String newUserId = userId;
        final long newStartTimeMS = startTimeMS;
        final long newEndTimeMS = endTimeMS;
        final String newDestMp4FileName = destMp4FileName;
        final String newProductId = productId;
        final String deviceId = QHVCSdk.getInstance().getConfig().getMachineId();
        NetLogger.i(TAG, "QHVCNetGodSees startGodSeesDownloadRecordFileByProductId, productId: " + productId + ",authTime: " + nonce
                + ",randomNum : " + randomNum + ",productSign:" + productSign + ",sessionId:" + newSessionId
                + ",userId:" + newUserId + ",deviceId:" + deviceId + ",userToken:"  + (TextUtils.isEmpty(userToken) ? "" : "***") + ",serialNumber:" + serialNumber + ", deviceChannelNo: " + deviceChannelNo
                +",startTimeMS: "+newStartTimeMS + ",endTimeMS:" + newEndTimeMS + ",destMp4FileName:" + newDestMp4FileName + ", options: " + options + ", completionListener: " + completionListener);

        // The serial number also serves as the device channel identifier passed to the core;
        // deviceChannelNo remains the numeric channel.
        final String deviceChannelNumber = serialNumber;

        // A null or empty token is sent as an empty string.
        if (TextUtils.isEmpty(userToken)) {
            userToken = "";
        }
        final String newUserToken = userToken;

        upDateDevicePrefix(serialNumber,productId);
        final OnGodSeesCompletionListener newCompletionListener = completionListener;
        // The license is taken from the cache or fetched. The download starts only inside
        // onSuccess, which may run later on the fetch thread.
        fetchLicence(newProductId, nonce, randomNum, productSign, deviceChannelNumber, new OnCommonListener() {
            @Override
            public void onSuccess(String s, Object o) {
                updateCC();
                String serverAgentDeviceBusinessName = "";
                String sign = "";
                // Without a RelaySignData the download starts with an empty sname and sign.
                if(o != null && o instanceof RelaySigner.RelaySignData){
                    serverAgentDeviceBusinessName = ((RelaySigner.RelaySignData) o).getSname();
                    sign = ((RelaySigner.RelaySignData)o).getSign();
                }
                int streamType = QHVCNetGodSees.QHVC_NET_GODSEES_STREAM_TYPE_MAIN;
                int reconnectMaxCount = 3;
                // Defaults are the main stream and 3 reconnects. Each option falls back to the
                // same default that is passed to objectToInt.
                if (options != null && !options.isEmpty()) {
                    streamType = QHVCToolUtils.objectToInt(options.get(QHVC_NET_GODSEES_KEY_STREAM_TYPE), QHVCNetGodSees.QHVC_NET_GODSEES_STREAM_TYPE_MAIN);
                    reconnectMaxCount = QHVCToolUtils.objectToInt(options.get(QHVC_NET_GODSEES_KEY_RECONNECT_MAX_COUNT), 3);
                }

                handShake(deviceChannelNumber);

                int result = GodSees.startDownloadRecordFile(newSessionId, deviceChannelNumber, deviceChannelNo, streamType, newUserToken, newStartTimeMS, newEndTimeMS, reconnectMaxCount, newUserId,
                        serverAgentDeviceBusinessName, deviceId,sign, newDestMp4FileName);
                // The SessionInfo is registered only when a completion listener exists and the
                // start succeeded. Without a listener no entry is made, so
                // setOnGodSeesDownloadRecordFileListener and the download callbacks for this id
                // have no effect.
                if (newCompletionListener != null) {
                    if (result == QHVC_NET_GODSEES_ERROR_CODE_SUCCESS) {
                        //设置底层初始化时或者上次session销毁未回调前处理
                        Object old = sSessionInfoMap.remove(newSessionId);
                        if( (old != null) && (sQHVCNetGodSeesCallbackProxy != null) ){
                            sQHVCNetGodSeesCallbackProxy.removeRunnableByToken(old);
                        }

                        SessionInfo info = new SessionInfo();
                        info.sn = deviceChannelNumber;
                        sSessionInfoMap.put(newSessionId, info);
                        newCompletionListener.onSuccess();
                    } else {
                        newCompletionListener.onFailed(result, "startDownloadRecordFile failed!");
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (newCompletionListener != null) {
                    newCompletionListener.onFailed(errCode,errMsg);
                }
            }
        });

    }

    public interface OnGodSeesDownloadRecordFileListener {
        void onRecordFileDownloadProgress(String sessionId, QHVCNetGodSeesDownloadRecordFileStatus status);

        void onRecordFileDownloadComplete(String sessionId, int errorCode, QHVCNetGodSeesDownloadRecordFileStatus status);
    }

    /**
     * 设置下载录像文件监听器
     *
     * @param sessionId
     * @param listener
     */
    public static void setOnGodSeesDownloadRecordFileListener(String sessionId, OnGodSeesDownloadRecordFileListener listener) {
        NetLogger.v(TAG, "setOnGodSeesDownloadRecordFileListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.downloadRecordFileListener = listener;
            }
        }
    }

    /**
     * 暂停下载录像文件
     *
     * @return 0 代表成功，其他表示失败
     */
    public static int pauseGodSeesDownloadRecordFile(String sessionId) {
        NetLogger.i(TAG, "QHVCNetGodSees pauseGodSeesDownloadRecordFile, sessionId: " + sessionId);
        int ret = GodSees.pauseDownloadRecordFile(sessionId);
        return ret;
    }

    /**
     * 继续下载录像文件
     *
     * @return 0 代表成功，其他表示失败
     */
    public static int resumeGodSeesDowloadRecordFile(String sessionId) {
        NetLogger.i(TAG, "QHVCNetGodSees resumeGodSeesDowloadRecordFile, sessionId: " + sessionId);
        return GodSees.resumeDownloadRecordFile(sessionId);
    }

    /**
     * 停止下载录像或录像文件
     *
     * @return 0 代表成功，其他表示失败
     */
    public static int stopGodSeesDownloadRecordFile(String sessionId, boolean deleteMp4File) {
        NetLogger.i(TAG, "QHVCNetGodSees stopGodSeesDownloadRecordFile, sessionId: " + sessionId + ",deleteMp4File: " + deleteMp4File);
        int ret = GodSees.stopDownloadRecordFile(sessionId, deleteMp4File);
        // After stopping, the entry is removed, so queued progress or completion callbacks find no
        // SessionInfo when they run and do nothing.
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.remove(sessionId);
        }
        return ret;
    }

    public static QHVCNetGodSeesDownloadRecordFileStatus getGodSeesDownloadRecordFileStatus(String sessionId) {
        NetLogger.i(TAG, "QHVCNetGodSees getGodSeesDownloadRecordFileStatus, sessionId: " + sessionId);
        return GodSees.getDownloadRecordFileStatus(sessionId);
    }

    /**
     * 开始对讲
     */
    public static int startTalk(String sessionId, int halfDeplex) {
        // Starting and stopping talk both reuse sendAudio with zero stream, timeout and type. The
        // talk mode (1 half, 2 full duplex) goes in the audioAlignedBytes argument, and stopTalk
        // sends 0 there.
        return sendAudio(sessionId, 0, 0L, 0, halfDeplex, 0, 0);
    }

    /**
     * 停止对讲
     */
    public static int stopTalk(String sessionId) {
        return sendAudio(sessionId, 0, 0L, 0, 0L, 0, 0);
    }

    /**
     * 接收方检测视频停播接口
     *
     * @param sessionId SessionID
     * @param info      视频停播
     */
    public static interface OnGodSeesVideoStateListener {
        void onGodSeesVideoState(String sessionId, String info);
    }

    /**
     * 判断反向打洞是否成功接口
     *
     * @param listener 判断反向打洞是否成功接口
     */
    public static void setOnGodSeesPullStreamSucceedListener(String sessionID, OnGodSeesPullStreamSucceedListener listener) {
        NetLogger.v(TAG, "setOnGodSeesPullStreamSucceedListener sessionId = " + sessionID + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionID)) {
            SessionInfo info = sSessionInfoMap.get(sessionID);
            if (info != null) {
                info.verifyTokenListener = listener;
            }
        }
    }

    /**
     * 判断反向打洞是否成功接口
     */
    public interface OnGodSeesPullStreamSucceedListener {
        void onGodSeesPullStreamSucceed(String sessionId, int reason);
    }

    /***************************************************************************
     *                               Create Replay
     ***************************************************************************/

    /**
     * 缓存会话的流加密密钥索引和密钥，并设置到GodSees
     * @param sessionId 会话id
     * @param secretIndexs 密钥索引
     * @param secretKeys 密钥
     * @param playMode 播放器接收数据方式
     */
    public static int updateGodSeesVideoStreamSecurityKeys(String sessionId,
                                                           int[] secretIndexs,
                                                           String[] secretKeys, int playMode) {

        // The map stores both arrays. The encrypt helpers pick a key by position and the decrypt
        // helper by matching index, so entry i of secretKeys must belong to entry i of
        // secretIndexs. The helpers look the map up by a message's sn, so they find it only when
        // the id passed here equals that sn.
        HashMap secretIndexAndKeyMap =new HashMap<>();
        secretIndexAndKeyMap.put(kQHVCNetGodSeesStreamKeysCacheMapIndex,secretIndexs);
        secretIndexAndKeyMap.put(kQHVCNetGodSeesStreamKeysCacheMapValue,secretKeys);
        streamKeysCache.remove(sessionId);
        streamKeysCache.put(sessionId,secretIndexAndKeyMap);

        // The core also receives the keys, together with the player's receive mode (1 callback, 2
        // FLV).
        int ret = GodSees.updateSecretKey(sessionId,secretIndexs,secretKeys,playMode);
        return ret;
    }

    // Receives every GodSees event. Signalling and frame events are handled immediately on the
    // calling thread under the class lock. All other session events are posted to the main thread
    // with the session's SessionInfo as token, and they re-read the map when they run.
    public static class QHVCNetGodSeesCallbackProxy implements GodSees.EventCallback {
        private Handler mHandler;
        public QHVCNetGodSeesCallbackProxy() {
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
        }

        public void post(Runnable r, Object token) {
            // A null token drops the runnable, which is how events for ids without a SessionInfo
            // are discarded. Posting at the current uptime runs the runnable as soon as possible
            // in queue order, and the token keeps it removable.
            if (mHandler != null && r != null && token != null) {
                mHandler.postAtTime(r, token, SystemClock.uptimeMillis());
            }
        }
        public void removeRunnableByToken(Object token){
            // Removes only the entries posted with this token; a null token removes everything on
            // the Handler.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(token);
            }
        }

        @Override
        public int onSignallingSendData(String toUserID, String data) {
            int ret = -1;
            // Holds the class lock, so the send listener runs while every static synchronized
            // method of the facade is blocked. Returns -1 when no sender is installed, as in mode
            // 3.
            synchronized (QHVCNetGodSees.class) {
                if (sOnGodSeesSignallingSendDataListener != null) {
                    NetLogger.e(TAG, "onSignallingSendData destId = " + toUserID + ", data = " + data);
                    // Encryption is applied here as well, so messages sent by the core get the
                    // same treatment as app-sent ones when keys are cached.
                    data = encryptSignallingMsg(data);
                    ret = sOnGodSeesSignallingSendDataListener.onGodSeesSignallingSendData(toUserID, data);
                }
            }
            return ret;
        }

        @Override
        public void onTrackerMessage(String from_id, String data) {
            synchronized (QHVCNetGodSees.class) {
                NetLogger.i(TAG, "onTrackerMessage from_id = " + from_id+",data:"+data);
                if(!TextUtils.isEmpty(data)){
                    try {
                        NetLogger.d(TAG, "onMessageArrived: rmx streamSecurity track："+data);
                        // The message is decrypted before parsing. One without a model field
                        // throws JSONException and is logged and dropped. Model 'netsdk' goes to
                        // the core; any other model goes to each registered receive listener in
                        // order.
                        data = decryptSignallingData(data);
                        JSONObject msg = new JSONObject(data);
                        String model = msg.getString("model");
                        if (TextUtils.equals(model, MODEL_NAME)) {
                            GodSees.receiveSignalingMessages(data);
                        } else {
                            synchronized (QHVCNetGodSees.class) {
                                for (OnGodSeesSignallingReceiveDataListener listener : sOnGodSeesSignallingReceiveDataListeners) {
                                    NetLogger.i(TAG, "track on message receive. call listener: "+ listener);
                                    listener.onGodSeesSignallingReceiveData(data);
                                }
                            }
                        }

                    } catch (JSONException ex) {
                        NetLogger.e(TAG, "mqtt on message receive. ex: " + ex.getMessage());
                    }catch (Throwable t) {

                        NetLogger.e(TAG, "mqtt on message receive. throwable: " + t.getMessage());
                    }
                }

            }
        }

        @Override
        public void onVerifyToken(final String sessionId, final int result) {
            NetLogger.i(TAG, "live token onVerifyToken sessionId = " + sessionId + ", result = " + result);
            if (!TextUtils.isEmpty(sessionId)) {
                // All posted callbacks below follow this pattern. The SessionInfo fetched at post
                // time is only the token, and run() reads the map again. So a listener set after
                // the event but before it runs is used, and an entry removed in between means no
                // call.
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.verifyTokenListener != null) {
                                info.verifyTokenListener.onGodSeesPullStreamSucceed(sessionId, result);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }


        @Override
        public void onSeekComplete(final String sessionId) {
            NetLogger.i(TAG, "onSeekComplete sessionId = " + sessionId);
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.seekCompleteListener != null) {
                                info.seekCompleteListener.onGodSeesSeekComplete(sessionId);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRecordUpdateCurrentTimestamp(final String sessionId, final long timestampMS) {
            NetLogger.v(TAG, "onRecordUpdateCurrentTimestamp sessionId = " + sessionId + ", param1 = " + timestampMS);
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.recordUpdateCurrentTimestampListener != null) {
                                info.recordUpdateCurrentTimestampListener.onGodSeesRecordUpdateCurrentTimestamp(sessionId, timestampMS);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRecordPlaybackRate(final String sessionId, final double playbackRate) {
            NetLogger.i(TAG, "onRecordPlaybackRate sessionId = " + sessionId + " speed = " + playbackRate);
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.recordPlaybackRateListener != null) {
                                info.recordPlaybackRateListener.onGodSeesRecordPlaybackRate(sessionId, playbackRate);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onUserRequestDeviceStop(final String sessionId, final int reason, final String message) {
            NetLogger.i(TAG, "onUserRequestDeviceStop sessionId = " + sessionId + ", reasonNo = " + reason + " reasonMsg=" + message);
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.userRequestDeviceStopListener != null) {
                                info.userRequestDeviceStopListener.onUserRequestDeviceStop(sessionId, reason, message);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRecordTimeline(final String sessionId, final QHVCNetGodSeesRecordTimeline[] timelines) {
            NetLogger.i(TAG, "onRecordTimeline sessionId = " + sessionId + " timeline count = " + ((timelines != null) ? timelines.length : 0));
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.recordTimelineListener != null) {
                                info.recordTimelineListener.onGodSeesRecordTimeline(sessionId, timelines);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRtcSession(final String sessionId, final int rtcSessionType) {
            NetLogger.i(TAG, "onRtcSession sessionId = " + sessionId + ", sessionType = " + rtcSessionType);
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.rtcSessionListener != null) {
                                info.rtcSessionListener.onGodSeesRtcSession(sessionId, rtcSessionType);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onFrameDataCallback(String sessionId, int nStreamIndex, long pServerTimestamp, int nFrameSize, long pFrameData, long pFrameTimestamp, int sourceFrameType, long source_timestamp) {
            // Frames are delivered synchronously on the core's thread under the class lock instead
            // of being posted, and the listener receives the native frame pointer during the call.
            synchronized (QHVCNetGodSees.class) {
                if (sessionId != null) {
                    SessionInfo info = sSessionInfoMap.get(sessionId);
                    if (info != null) {
                        if (info.frameDataListener != null) {
                            info.frameDataListener.onGodSeesReceiveFrameData(sessionId, nStreamIndex, pServerTimestamp, nFrameSize, pFrameData, pFrameTimestamp, sourceFrameType, source_timestamp);
                        }
                    }
                }
            }
        }

        @Override
        public void onVideoState(final String sessionId, final String info) {
            NetLogger.d(TAG, "onVideoState sessionId = " + sessionId + ", info = " + info);
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo sessionInfo = sSessionInfoMap.get(sessionId);
                        if (sessionInfo != null) {
                            if (sessionInfo.videoStateListener != null) {
                                sessionInfo.videoStateListener.onGodSeesVideoState(sessionId, info);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onSessionDestroy(final String sessionId) {
            NetLogger.i(TAG, "onSessionDestroy sessionId = " + sessionId);
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.godSeesDestroyListener != null) {
                                NetLogger.i(TAG, "onSessionDestroy onGodSeesDestroyListener sessionId = " + sessionId);
                                info.godSeesDestroyListener.onGodSeesDestroyListener(sessionId);
                            }
                        }
                        // After notifying, mode 2 unsubscribes the device's MQTT topic, the
                        // SessionInfo is reset under its lock, and its other queued callbacks are
                        // removed. The entry stays in the map with every listener null until the
                        // id is reused or stopService clears it.
                        if (info != null) {
                            if (sUseInternalSignaling == 2) {
                                MqttManager.unSubscribe(sContext, info.sn);
                            }

                            synchronized (info){
                                info.reset();
                            }
                            if (sQHVCNetGodSeesCallbackProxy != null) {
                                sQHVCNetGodSeesCallbackProxy.removeRunnableByToken(info);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onError(final String sessionId, final int errorCode) {
            NetLogger.e(TAG, "onError sessionId = " + sessionId + ", errCode = " + errorCode);
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.errorListener != null) {
                                info.errorListener.onGodSeesError(sessionId, errorCode);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRecordPause(final String sessionId) {
            NetLogger.i(TAG, "onRecordPause sessionId = " + sessionId);
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.recordPauseRespondListener != null) {
                                info.recordPauseRespondListener.onGodSeesRecordPause(sessionId);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRecordResume(final String sessionId) {
            NetLogger.i(TAG, "onRecordResume sessionId = " + sessionId);
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.recordResumeRespondListener != null) {
                                info.recordResumeRespondListener.onGodSeesRecordResume(sessionId);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRecordPlayComplete(final String sessionId) {
            NetLogger.i(TAG, "onRecordPlayComplete sessionId = " + sessionId);
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.recordPlayCompleteListener != null) {
                                info.recordPlayCompleteListener.onGodSeesRecordPlayComplete(sessionId);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRecordBackgroundImage(final String sessionId, final int errCode, final byte[] jpegImageData, final long timePointOfImage) {
            NetLogger.i(TAG, "onRecordBackgroundImage sessionId = " + sessionId + " errCode = " + errCode + ",timePointOfImage:" + timePointOfImage + ",datasize: " + (jpegImageData != null ? jpegImageData.length : 0));
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.recordBackgroundImageDataListener != null) {
                                info.recordBackgroundImageDataListener.onRecordBackgroundImageData(sessionId, errCode, jpegImageData, timePointOfImage);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRecordMultiTypeDay(final String sessionId, final QHVCNetGodSeesRecordTimeline[] data) {
            NetLogger.i(TAG, "onRecordMultiTypeDay sessionId = " + sessionId + " timeline count = " + ((data != null) ? data.length : 0));
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.recordTimelineByDayListener != null) {
                                QHVCGodSeesRecordTimelineDay[] timelines = null;
                                int recordType = 0;
                                // Converts each entry to a day entry of time point and user flag.
                                // recordType ends up as the last entry's type: entries of types 0,
                                // 0, 1 give the listener 1. Null or empty data gives a null array
                                // and type 0.
                                if (data != null && data.length > 0) {
                                    timelines = new QHVCGodSeesRecordTimelineDay[data.length];
                                    for (int i = 0; i < data.length; i++) {
                                        timelines[i] = new QHVCGodSeesRecordTimelineDay(
                                                data[i].getTimePoint(), data[i].getUserFlag());
                                        recordType = data[i].getRecordType();
                                    }
                                }
                                info.recordTimelineByDayListener.onGodSeesRecordTimeline(sessionId, timelines, recordType);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRecordMultiTypeTimeline(final String sessionId, final QHVCNetGodSeesRecordTimeline[] data) {
            NetLogger.i(TAG, "onRecordMultiTypeTimeline sessionId = " + sessionId + " timeline count = " + ((data != null) ? data.length : 0));
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.recordTimelineByTypeListener != null) {
                                QHVCGodSeesRecordTimeline[] timelines = null;
                                int recordType = 0;
                                // Copies start, duration, user flag and background image fields
                                // into the app-facing type. recordType is again the last entry's
                                // value, and null or empty data gives a null array with type 0.
                                if (data != null && data.length > 0) {
                                    timelines = new QHVCGodSeesRecordTimeline[data.length];
                                    for (int i = 0; i < data.length; i++) {
                                        timelines[i] = new QHVCGodSeesRecordTimeline();
                                        timelines[i].setStartMS(data[i].getStartMS());
                                        timelines[i].setDurationMS(data[i].getDurationMS());
                                        timelines[i].setUserFlag(data[i].getUserFlag());
                                        timelines[i].setBackgroundImageNum(data[i].getBackgroundImageNum());
                                        timelines[i].setBackgroundImageId(data[i].getBackgroundImageId());
                                        recordType = data[i].getRecordType();
                                    }
                                }
                                info.recordTimelineByTypeListener.onGodSeesRecordTimeline(sessionId, timelines, recordType);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRecordFileDownloadProgress(final String sessionId, final QHVCNetGodSeesDownloadRecordFileStatus recordFileStatus) {
            NetLogger.i(TAG, "QHVCNetGodSees onRecordFileDownloadProgress sessionId = " + sessionId + ",recordFileStatus:" + recordFileStatus.toString());
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.downloadRecordFileListener != null) {
                                Log.d(TAG, "run: marlo did");
                                info.downloadRecordFileListener.onRecordFileDownloadProgress(sessionId, recordFileStatus);
                            }
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onRecordFileDownloadComplete(final String sessionId, final int errCode, final QHVCNetGodSeesDownloadRecordFileStatus recordFileStatus) {
            NetLogger.i(TAG, "QHVCNetGodSees onRecordFileDownloadComplete sessionId = " + sessionId + " errCode = " + errCode + ",recordFileStatus:" + recordFileStatus.toString());
            if (!TextUtils.isEmpty(sessionId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        SessionInfo info = sSessionInfoMap.get(sessionId);
                        if (info != null) {
                            if (info.downloadRecordFileListener != null) {
                                info.downloadRecordFileListener.onRecordFileDownloadComplete(sessionId, errCode, recordFileStatus);
                            }
                            // Completion ends the download. The entry is removed after the
                            // listener call, so later events for this id are dropped and a new
                            // start is needed.
                            sSessionInfoMap.remove(sessionId);
                        }
                    }
                }, sSessionInfoMap.get(sessionId));
            }
        }

        @Override
        public void onDeviceBaseCapacityCallBack(String sn,int capacity) {
            NetLogger.i(TAG, "onDeviceBaseCapacityCallBack 加密能力回调 sessionId = " + sn + ", capacity = " + capacity);
            if (!TextUtils.isEmpty(sn)) {
                // The latest capacity per sn overwrites the previous one; encryptMsg reads it as
                // the cipher to use.
                encryptAlgoCache.put(sn,capacity);
            }
        }
    }

    // Speed changes are confirmed through onRecordPlaybackRate and seeks through onSeekComplete,
    // both posted to the main thread.
    public static int setGodSeesRecordPlayRate(String sessionId, double fSpeed) {
        return GodSees.setRecordPlaySpeed(sessionId, fSpeed);
    }

    public static int setGodSeesRecordSeek(String sessionId, long timestamp) {
        return GodSees.recordSeek(sessionId, timestamp);
    }

    // Pause and resume responses arrive through onRecordPause and onRecordResume on the main
    // thread.
    public static int setGodSeesRecordPause(String sessionId) {
        return GodSees.recordPause(sessionId);
    }

    public static int setGodSeesRecordResume(String sessionId) {
        return GodSees.recordCancelPause(sessionId);
    }

    /**
     * 设置回放播放完毕监听器
     */
    public static void setOnGodSeesRecordPlayCompleteListener(
            String sessionId,
            OnGodSeesRecordPlayCompleteListener listener) {
        NetLogger.v(TAG, "setOnGodSeesRecordPlayCompleteListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.recordPlayCompleteListener = listener;
            }
        }
    }

    /**
     * 设置回放暂停监听器
     */
    public static void setOnGodSeesRecordPauseListener(
            String sessionId,
            OnGodSeesRecordPauseListener listener) {
        NetLogger.v(TAG, "setOnGodSeesRecordPauseListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.recordPauseRespondListener = listener;
            }
        }
    }

    /**
     * 设置回放恢复监听器
     */
    public static void setOnGodSeesRecordResumeListener(
            String sessionId,
            OnGodSeesRecordResumeListener listener)  {
        NetLogger.v(TAG, "setOnGodSeesRecordResumeListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.recordResumeRespondListener = listener;
            }
        }
    }

    /**
     * 设置回放播放速度变化监听器
     */
    public static void setOnGodSeesRecordPlaybackRateListener(
            String sessionId,
            OnGodSeesRecordPlaybackRateListener listener) {
        NetLogger.v(TAG, "setOnGodSeesRecordPlaybackRateListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.recordPlaybackRateListener = listener;
            }
        }
    }

    /**
     * 设置seek完成监听器
     */
    public static void setOnGodSeesSeekCompleteListener(
            String sessionId,
            OnGodSeesSeekCompleteListener listener) {
        NetLogger.v(TAG, "setOnGodSeesSeekCompleteListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.seekCompleteListener = listener;
            }
        }
    }

     /**
     * 设置录像时间片监听器
     */
    public static void setOnGodSeesRecordTimelineListener(
            String sessionId,
            OnGodSeesRecordTimelineListener listener) {
        NetLogger.v(TAG, "setOnGodSeesRecordTimelineListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.recordTimelineListener = listener;
            }
        }
    }

    /**
     * 设置录像当前播放位置监听器
     */
    public static void setOnGodSeesRecordUpdateCurrentTimestampListener(
            String sessionId,
            OnGodSeesRecordUpdateCurrentTimestampListener listener) {
        NetLogger.v(TAG, "setOnGodSeesRecordUpdateCurrentTimestampListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.recordUpdateCurrentTimestampListener = listener;
            }
        }
    }

    /**
     * 设置录像背景图数据监听器
     */
    public static void setOnGodSeesRecordBackgroundImageDataListener(
            String sessionId,
            OnGodSeesRecordBackgroundImageDataListener listener) {
        NetLogger.v(TAG, "setOnGodSeesRecordBackgroundImageDataListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.recordBackgroundImageDataListener = listener;
            }
        }
    }


    public static int getGodSeesRecordBackgroundImage(String sessionId, long timePointOfImage) {
        NetLogger.i(TAG, "QHVCNetGodSees getGodSeesRecordBackgroundImage = " + sessionId+",timePointOfImage:"+timePointOfImage);
        // A non-positive time point is rejected with the invalid-param code 2 before reaching the
        // core.
        if (timePointOfImage <= 0)
            return QHVC_NET_GODSEES_ERROR_CODE_INVALID_PARAM;
        else
            return GodSees.getRecordBackgroundImage(sessionId, timePointOfImage);
    }
    /**
     * 设置接收用户请求使用的相关监听器(用于其它端主动请求主端断开)
     */
    public static void setOnGodSeesUserRequestDeviceStopListener(String sessionId, OnGodSeesUserRequestDeviceStopListener listsner){
        NetLogger.v(TAG, "setOnGodSeesUserRequestDeviceStopListener sessionId = " + sessionId+ ", listener = " + listsner);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.userRequestDeviceStopListener = listsner;
            }
        }
    }

    /**
     * 主端视频数据流结束的回调接口
     */
    public static interface OnGodSeesUserRequestDeviceStopListener {
        void onUserRequestDeviceStop(String sessionId,final int reasonNo, final String reasonMsg);
    }

    /**
     * 设置rtc session类型监听器
     */
    public static void setOnGodSeesRtcSessionListener(
            String sessionId,
            OnGodSeesRtcSessionListener listener) {
        NetLogger.v(TAG, "setOnGodSeesRtcSessionListener sessionId = " + sessionId + ", listener = " + listener);
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.rtcSessionListener = listener;
            }
        }
    }

    /**
     * rtc session 类型回调接口
     */
    public interface OnGodSeesRtcSessionListener {
        void onGodSeesRtcSession(String sessionId, int rtcSessionType);
    }

    /**
     * seek事件完成回调接口
     */
    public static interface OnGodSeesSeekCompleteListener {
        void onGodSeesSeekComplete(String sessionId);
    }

    /**
     * 回放时间片回调接口
     * 空代表当前回放资源为空
     *
     */
    public interface OnGodSeesRecordTimelineListener {
        void onGodSeesRecordTimeline(String sessionId, QHVCNetGodSeesRecordTimeline[] timelines);
    }

    /**
     * 按天返回录像时间片的回调接口
     */
    public interface OnGodSeesRecordTimelineByDayListener {
        void onGodSeesRecordTimeline(String sessionId, QHVCGodSeesRecordTimelineDay[] timelines, int recordType);
    }

    /**
     * 按类型返回录像时间片的回调接口
     */
    public interface OnGodSeesRecordTimelineByTypeListener {
        void onGodSeesRecordTimeline(String sessionId, QHVCGodSeesRecordTimeline[] timelines, int recordType);
    }

    /**
    * 返回当前录像播放位置接口
    */
    public interface OnGodSeesRecordUpdateCurrentTimestampListener {
        void onGodSeesRecordUpdateCurrentTimestamp(String sessionId, long timestampMS);
    }

    /**
    *判断当前播放速度
    */
    public interface OnGodSeesRecordPlaybackRateListener {
        void onGodSeesRecordPlaybackRate(String sessionId, double fSpeed);
    }

    /**
     * 回放播放完毕回调接口
     */

    public interface OnGodSeesRecordPlayCompleteListener {
        void onGodSeesRecordPlayComplete(String sessionId);
    }

    /**
     * 记录恢复播放回调接口
     */

    public interface OnGodSeesRecordResumeListener {
        void onGodSeesRecordResume(String sessionId);
    }

    /**
     * 记录停止回放回调接口
     */
    public interface OnGodSeesRecordPauseListener {
        void onGodSeesRecordPause(String sessionId);
    }

    /**
     * Set the file of background image jpeg data callback.
     */
   public interface OnGodSeesRecordBackgroundImageDataListener {
        public void onRecordBackgroundImageData(String sessionId, int errorCode, byte[] jpegImageData, long timePointOfImage);
    }

    /**
     * 获取指定时间范围内的录像时间片，结果通过OnGodSeesRecordTimelineListener返回
     */
    @Deprecated
    public static int getGodSeesRecordTimeline(String sessionId, long startTimeMS, long endTimeMS) {
        NetLogger.i(TAG, "QHVCNetGodSees getGodSeesRecordTimeline = " + sessionId + ",startTimeMS:" + startTimeMS + ",endTimeMS: " + endTimeMS);
        return GodSees.getRecordTimeline(sessionId, startTimeMS, endTimeMS);
    }

    public static int getGodSeesRecordTimeline(String sessionId, int recordType, long startTimeMS, long endTimeMS, OnGodSeesRecordTimelineByTypeListener listener) {
        if (!TextUtils.isEmpty(sessionId)) {
            // The listener is stored before the request so a fast reply finds it. With no
            // SessionInfo for the id the request still goes out, but its reply has no token and is
            // dropped.
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.recordTimelineByTypeListener = listener;
            }
        }
        int ret = GodSees.getRecordMultiTypeTimeline(sessionId, recordType, startTimeMS, endTimeMS);
        return ret;
    }

    /**
     * 返回从startTime开始的若干天的录像时间片信息
     * @param sessionId
     * @param startTime
     * @param listener
     * @return
     */
    public static int getGodSeesRecordTimelineByDays(String sessionId, int startTime, OnGodSeesRecordTimelineByDayListener listener) {
        // Same as the typed timeline request: the listener is stored first, and without an entry
        // the reply is dropped.
        if (!TextUtils.isEmpty(sessionId)) {
            SessionInfo info = sSessionInfoMap.get(sessionId);
            if (info != null) {
                info.recordTimelineByDayListener = listener;
            }
        }
        int ret = GodSees.getRecordMultiTypeDay(sessionId, startTime);
        return ret;
    }

    public static int getGodSeesRecordTimelineWithType(String sessionId,
                                                       int type,
                                                       long start,
                                                       long end) {
        return GodSees.getRecordTimelineWithType(sessionId, type, start, end);
    }

    public static int setGodSeesDeviceSupportSignalling(String serialNumber, int type){
        // Registration sets the connect type that handShake sends. In mode 2 it also turns on MQTT
        // routing and topic subscription for the device. Always returns 1.
        connectTypeMap.put(serialNumber,type);
        NetLogger.i(TAG, "===setGodSeesDeviceSupportSignalling() serialNumber:" + serialNumber + ",connectType:" + type+",sUseInternalSignaling:"+sUseInternalSignaling);
        return 1;
    }

    public static int preConnectGodSeesDevice(String serialNumber, int port) {

        // Refreshes cloud control, then sends the connect type and the handshake before the core
        // pre-connects.
        updateGodSeesColudControl();

        handShake(serialNumber);

        // Unlike session creation, pre-connect subscribes the device topic in mode 2 whether or
        // not the device is registered, provided the business id and serial number are non-empty.
        if((sUseInternalSignaling == 2)
                && (!TextUtils.isEmpty(sBusinessId)) && (!TextUtils.isEmpty(serialNumber))){
            MqttManager.preRequestSignAndSubcribeTopic(sBusinessId, serialNumber, null);

            NetLogger.d("rmx", "mqtt subcribeTopic:" + serialNumber);
        }
        return GodSees.preConnect(serialNumber, port);
    }

    public static void handShake(String serialNumber){

        // A registered type is sent as it is; otherwise 0b11 = 3 (P2P 1 plus relay 2) is sent. The
        // connect type is always set before the handshake.
        if(connectTypeMap.containsKey(serialNumber)){
            GodSees.connectTpye(serialNumber, connectTypeMap.get(serialNumber));
        }else{
            //未设置时默认连接类型为3
            GodSees.connectTpye(serialNumber, 0b0000011);
        }
        GodSees.handShake(serialNumber);
    }

    public static void upDateDevicePrefix(String serialNumber,String prefix){
        NetLogger.d("---", "upDateDevicePrefix(),serialNumber:" + serialNumber);

        // Prefix order: a value registered through setGodSeesDevicePrefix comes first, then the
        // prefix argument, then the business id. Example: argument 'p1' with nothing registered
        // becomes 'p1/'; an empty argument with business id 'b' becomes 'b/'.
        if (!TextUtils.isEmpty(prefixList.get(serialNumber))) {
            prefix = prefixList.get(serialNumber);
            NetLogger.d("---", "upDateDevicePrefix(),prefixList.get(serialNumber):" + prefixList.get(serialNumber));
        } else if (!TextUtils.isEmpty(prefix)) {
            NetLogger.d("---", "prefix:" + prefix);
            if 	(!prefix.endsWith("/")) {
                prefix = prefix + "/";
            }
        } else {
            prefix = QHVCSdk.getInstance().getConfig().getBusinessId() + "/";
        }
        // Adds a trailing slash in the registered-prefix case too, so every prefix sent to the
        // core ends in '/'.
        if 	(!prefix.endsWith("/")) {
            prefix = prefix + "/";
        }
        GodSees.setDevicePrefix(serialNumber,prefix);
    }

    public static int setGodSeesDeviceNetworkAddress(String serialNumber, String ip, int port) {
        return GodSees.setDeviceNetAddr(serialNumber, ip, port);
    }

    public static int setGodSeesNetworkConnectType(int networkConnectType) {
        // Remembered so that later cloud-control updates AND their network type with this value.
        settingNetworkConnectType = networkConnectType;
        return GodSees.setNetConnectType(networkConnectType);
    }

    public static int setGodSeesP2PConnectionSucceedMaxWaitTime(int waitTimeMS) {
        // Once set, cloud-control updates stop applying their own P2P wait time.
        settingP2PMaxWaitTime = waitTimeMS;
        return GodSees.setMaxWaitP2pTime(waitTimeMS);
    }
    
    // Decrypts the data field in place with the key cached for the message's sn at the given
    // index. The message is returned unchanged when sn is empty, index is 0, algo is 0, or no key
    // matches. Only algo 1 (RC4 over Base64-decoded data) is handled; other algo values pass
    // through.
    private static JSONObject decryptMsg(JSONObject msg) {

        if(msg == null){
            return msg;
        }

        String sn = msg.optString(QHVCNET_KEY_SN);
        int index = msg.optInt(QHVCNET_KEY_INDEX);
        Integer algo = msg.optInt(QHVCNET_KEY_ALGO);
        String data = msg.optString(QHVCNET_KEY_DATA);

        if (TextUtils.isEmpty(sn) || index == 0 || algo == null || algo == QHVC_NET_GODSEES_ENCRYPT_ALGO_NONE || data == null ) {
            NetLogger.d("rmx", "streamSecurity (decrypt) 无需解密 sn=" + sn + ",index=" + index + ",algo=" + algo);
            return msg;
        }

        String key = getEncryptKey(sn, index);
        if (key == null) {
            return msg;
        }

        NetLogger.d("rmx", "streamSecurity (decrypt) 开始解码解密 algo=" + algo + ",keyIdx=" + index + ",key=***");

        if(algo == QHVC_NET_GODSEES_ENCRYPT_ALGO_RC4) {

            // Base64 without line wrapping matches encryptMsg's encoding. If the put fails, the
            // old data is kept.
            String decry_data = RC4.decry_RC4(Base64.decode(data, Base64.NO_WRAP), key);
         try {
             msg.put(QHVCNET_KEY_DATA, decry_data);
             NetLogger.d(TAG, "streamSecurity: 解密完成 解密后的数据:" + decry_data);
         } catch (Exception e) {
                     e.printStackTrace();
         }
        }
        return msg;
    }
    // Encrypts the data field in place for device sn. The algo from the capability cache and the
    // sn are always written first, and index 0 marks plaintext when there is no key, no capability
    // or capability 0. For RC4, the data is encrypted, Base64-encoded without wrapping, and stored
    // with the index from getEncryptIndex. Exceptions are logged and the partly updated message is
    // returned.
    private static JSONObject encryptMsg(String sn, JSONObject msg){

        if(TextUtils.isEmpty(sn) || msg == null){
            return msg;
        }
        byte[] dst = null;
        try {
            Integer algo=encryptAlgoCache.get(sn);
            int  index = getEncryptIndex(sn);
            String key = getEncryptKey(sn);
            String encry_data = msg.optString(QHVCNET_KEY_DATA);
            msg.put(QHVCNET_KEY_ALGO, algo == null ? QHVC_NET_GODSEES_ENCRYPT_ALGO_NONE:algo);
            msg.put(QHVCNET_KEY_SN,sn);
            //算法类型(0:none, 1:RC4)
            if (encry_data == null || index == 0 || key == null || algo == null || algo == QHVC_NET_GODSEES_ENCRYPT_ALGO_NONE) {
                NetLogger.d("rmx", "streamSecurity (encrypt) 不加密 原因 ： sn=" + sn + ",algo=" + algo + ",keyIdx=" + index + ",encryptKey=" + (key == null ? "null" : "***"));
                msg.put(QHVCNET_KEY_INDEX, 0);
                return msg;
            }
            if (algo == QHVC_NET_GODSEES_ENCRYPT_ALGO_RC4) {
                dst = RC4.encry_RC4_byte(encry_data, key);
                NetLogger.d(TAG, "streamSecurity (encrypt) 加密后的数据： " + dst.toString());
            }

            if (dst != null) {
                encry_data = Base64.encodeToString(dst, Base64.NO_WRAP);
                NetLogger.d(TAG, "treamSecurity (encrypt) 编码后的数据： " + encry_data);
                msg.put(QHVCNET_KEY_INDEX, index);
                msg.put(QHVCNET_KEY_DATA, encry_data);
            }
            NetLogger.d("rmx", "streamSecurity (encrypt) 加密编码流程 结束。");
        }catch (Exception e)
        {
            NetLogger.d("rmx", "streamSecurity (encrypt) 加密编码 异常 " + e.toString());
            e.printStackTrace();
        }
        return msg;
    }
    // Only messages that have an sn, have no bc field, and have keys cached under that sn are
    // encrypted; all others go out as the original string. Example: {sn:'d1', data:'x'} with keys
    // for 'd1' and capability 1 gets RC4 data plus index, algo and sn fields.
    private static String encryptSignallingMsg(String msg){
        JSONObject msgjson = QHVCToolUtils.stringConvertToJSONObject(msg);
        if(msgjson == null){
            return msg;
        }

        String sn = msgjson.optString(QHVCNET_KEY_SN);
        String baseCapcity = msgjson.optString(QHVCNET_KEY_BASE_CAPCITY);

        if(TextUtils.isEmpty(sn) || !TextUtils.isEmpty(baseCapcity)){
            NetLogger.d(TAG, "streamSecurity (encrypt) 不加密加密 sn = " + sn +" ,capacity:"+baseCapcity);
            return msg;
        }

        if( streamKeysCache.get(sn) == null ){
            NetLogger.d(TAG, "streamSecurity (encrypt) 不加密 秘钥缓存为空" );
            return msg;
        }

        msgjson = encryptMsg(sn, msgjson);
        String encryMsg = QHVCToolUtils.jsonObjectConvertToString(msgjson);
        return encryMsg;
    }
    // Chooses the decryption by the bc field. Absent or empty uses the per-device key index via
    // decryptMsg; '2' uses RC4 with the core's base-capacity key. Any other value, a parse
    // failure, or a missing sn returns the raw string.
    private static String decryptSignallingData(String rawData) {

        JSONObject jsonObject = QHVCToolUtils.stringConvertToJSONObject(rawData);
        if(jsonObject == null){
            return rawData;
        }

        String sn = jsonObject.optString(QHVCNET_KEY_SN);
        String baseCapcity = jsonObject.optString(QHVCNET_KEY_BASE_CAPCITY);
        String data = jsonObject.optString(QHVCNET_KEY_DATA);

        if (TextUtils.isEmpty(sn)|| data == null ) {
            return rawData;
        }

        if (TextUtils.isEmpty(baseCapcity)){ //基础能力为空
            NetLogger.d(TAG, "streamSecurity: 基础能力为空，走原解密流程");
            return QHVCToolUtils.jsonObjectConvertToString(decryptMsg(jsonObject));
        } else if(baseCapcity.equals("2")){ //基础能力等于 2

            NetLogger.d(TAG, "streamSecurity: 基础能力为2 走baseCapcity解密");
        String baseCapcityKey = GodSees.getBaseCapcityKey();
        String decry_data = RC4.decry_RC4(Base64.decode(data, Base64.NO_WRAP),baseCapcityKey);

         try {
             jsonObject.put(QHVCNET_KEY_DATA,decry_data);
             return QHVCToolUtils.jsonObjectConvertToString(jsonObject);
         } catch (Exception e) {
                     e.printStackTrace();
         }
        }
        return rawData;
    }

    // Finds index in the cached index array by linear search and returns the key at the same
    // position. Example: indexes [5, 9, 12] and index 9 give the key at position 1. An absent
    // index, no cache entry or an empty array gives null, which leaves the message undecrypted.
    private static String getEncryptKey(String sn, int index) {
        HashMap map = streamKeysCache.get(sn);
        if(map == null){
            return null;
        }

        int[] indexs = (int[]) map.get(kQHVCNetGodSeesStreamKeysCacheMapIndex);
        String[] values = (String[]) map.get(kQHVCNetGodSeesStreamKeysCacheMapValue);
        if(indexs.length == 0 || values.length==0){
            return null;
        }

        int idx = -1;
        for (int i = 0; i < indexs.length; i++) {
            if (index == indexs[i]) {
                idx = i;
                break;
            }
        }

        if (idx == -1) {
            return null;
        }
        return values[idx];
    }

    // Picks the cached index at position length/3 with integer division: 6 indexes give position 2
    // and 2 indexes give 0. Returns 0, the plaintext marker, when there is no cache entry or no
    // index.
    private static int getEncryptIndex(String sn) {
        HashMap map= streamKeysCache.get(sn);
        if(map == null){
            return 0;
        }
        int[] indexs = (int[]) map.get(kQHVCNetGodSeesStreamKeysCacheMapIndex);
        if(indexs.length == 0){
            return 0;
        }

        return indexs[indexs.length/3];
    }

    // Uses the same length/3 position as getEncryptIndex, so a key and its index stay paired when
    // both arrays have equal length; for example, 3 keys give position 1.
    private static String getEncryptKey(String sn) {
        HashMap map= streamKeysCache.get(sn);
        if(map == null){
            return null;
        }
        String[] values = (String[]) map.get(kQHVCNetGodSeesStreamKeysCacheMapValue);
        if(values.length == 0){
            return null;
        }

        return values[values.length/3];
    }

    /**
     * 设置音频通道数、采样率、PCM或AAC编码, 接口不可重入
     */
    public static int setSendAudioParam(String sessionId,
                                        int bitsPerSample, int channels,
                                        int sampleRatesHz, int formatType) {
        return GodSees.setSendAudioParam(sessionId, bitsPerSample, channels, sampleRatesHz, formatType);
    }


    // Applies cloud-control limits. The P2P wait time is applied only when the user has not set
    // one and the cloud value is non-zero. The network mask starts as all bits (0xFF) or the
    // user's setting, is ANDed with the OR of the cloud array, and is sent only when it is neither
    // 0 nor all bits.
    private static void updateGodSeesColudControl(){
        String cloudControlJson = CloudControlNet.getNetCloudCtrolJsonStr(CloudControlManager.getInstance().getConfigJson());
        if(!TextUtils.isEmpty(cloudControlJson)){
            try{
                JSONObject cloudControlJsonObj = new JSONObject(cloudControlJson);
                if(settingP2PMaxWaitTime == -1) { //用户未设置则获取云控决策中P2P2最大等待时间
                    int p2PMaxWaitTime = cloudControlJsonObj.optInt("gs_p2p_max_wait_time");
                    if (p2PMaxWaitTime != 0) {
                        GodSees.setMaxWaitP2pTime(p2PMaxWaitTime);
                    }
                }
                //用户设置的网络类型
                int networkType = 0b11111111;
                if(settingNetworkConnectType != -1){
                    networkType = settingNetworkConnectType & 0xFF;
                }
                //云控返回的网络类型
                int cloudNetworkType = 0;
                JSONArray networkTypeArray = cloudControlJsonObj.optJSONArray("gs_network_con_type");
                if(networkTypeArray != null && networkTypeArray.length() > 0){
                    cloudNetworkType = networkTypeArray.getInt(0);
                    for (int i=1; i<networkTypeArray.length(); i++){
                        cloudNetworkType |= networkTypeArray.getInt(i);
                    }
                }
                // Example: no user setting and cloud [1, 2] give 0xFF & 3 = 3, which is set. A
                // user value of 4 with cloud 3 gives 0, which is skipped, so the core keeps its
                // previous type. No cloud array and no user setting leave 0xFF, which is also
                // skipped.
                if(cloudNetworkType != 0) { //只取云控网络类型和用户设置交集
                    networkType &= cloudNetworkType;
                }
                if(networkType != 0 && networkType != 0b11111111){ // 全部网络类型时不设置
                    GodSees.setNetConnectType(networkType);
                }
            }catch (Exception e) {
                // A malformed cloud JSON is logged and skipped, but updateCC still runs below.
                NetLogger.e("rmx", "updateGodSeesColudControl 解析云控异常:" + e.toString());
            }
        }
        updateCC();
    }

    // Sends the net cloud-control JSON and the current service area to the core. Called on start,
    // on every cloud-control refresh, and before each download start.
    private static void updateCC() {
        GodSees.updateCC(CloudControlNet.getNetCloudCtrolJsonStr(CloudControlManager.getInstance().getConfigJson()), ServiceAreaConfig.getCurrentArea());
    }

    /**
     *  基于GodSees getDeviceFileDownloadUrl 获取下载录像的url
     * @param fileKey 唯一标示当前下载文件
     * @param clientId  也称accessKeyId: 用于服务端鉴权识别用户身份
     * @param appId  接口参数
     * @param userId  用户标识
     * @param serialNumber  设备序列号
     * @param businessSign 业务签名
     * @param token    下载token
     * @param rangeStart 下载范围起始
     * @param rangeEnd   下载范围结束
     * @param maxReconnectCount sdk尝试重连设备的最大次数
     * @param downloadUrlListener
     * @return 0
     */
    public static int getDeviceFileDownloadUrlWithFileKey(String fileKey,
                                                          String clientId,
                                                          String appId,
                                                          String userId,
                                                          String serialNumber,
                                                          String businessSign,
                                                          String token,
                                                          long rangeStart,
                                                          long rangeEnd,
                                                          int maxReconnectCount,
                                                          final onGetDeviceFileDownloadUrlListener downloadUrlListener){
        // This public entry uses sign rule 0 and always returns 0. The URL arrives through the
        // listener, possibly after an MQTT subscription.
        upDateDevicePrefix(serialNumber,"");
        getDeviceFileDownloadUrlWithFileKey(fileKey,clientId,appId,userId,serialNumber,businessSign,token,rangeStart,rangeEnd,0,maxReconnectCount,downloadUrlListener);
        return 0;
    }

    public static void getDeviceFileDownloadUrlWithFileKeyByProductId(final String productId,
                                                                      final long nonce,
                                                                      final int randomNum,
                                                                      final String productSign,
                                                                      final String fileKey,
                                                                      final String appId,
                                                                      final String userId,
                                                                      final String serialNumber,
                                                                      final String token,
                                                                      final long rangeStart,
                                                                      final long rangeEnd,
                                                                      final int maxReconnectCount,
                                                                      final onGetDeviceFileDownloadUrlListener downloadUrlListener){
        upDateDevicePrefix(serialNumber,productId);
        // A cached signature is used directly; otherwise one is fetched, and on failure the
        // listener gets -1 with a null URL. Both paths use sign rule 1 and the machine id as
        // client id.
        RelaySigner.RelaySignData signDara = LicenseManager.getInstance().getCachedSign(nonce, randomNum, productSign, serialNumber);
        if(signDara == null)
        {
            preVerifySignatureByProductId(productId, nonce, randomNum, productSign, serialNumber, new OnpreVerifySignatureCompletionListener<RelaySigner.RelaySignData>() {
                @Override
                public void onSuccess(RelaySigner.RelaySignData data) {
                    // Reads the sign from the license cache, which preVerifySignatureByProductId
                    // fills before it calls onSuccess.
                    getDeviceFileDownloadUrlWithFileKey(fileKey, QHVCSdk.getInstance().getConfig().getMachineId(), appId,
                            userId, serialNumber, ((RelaySigner.RelaySignData) LicenseManager.getInstance().getCache().get(serialNumber)).getSign(), token,rangeStart
                            ,rangeEnd,1,maxReconnectCount,downloadUrlListener);
                    NetLogger.d(TAG,  "QHVCNetGodSees，mRelaySignData ==null,createGodSeesSessionByProductId  onSuccess");

                }
                @Override
                public void onFailed(int errCode, String errMsg) {
                    if(downloadUrlListener != null){
                        downloadUrlListener.onCompletion(-1, null);
                    }
                }
            });

        }else{
            getDeviceFileDownloadUrlWithFileKey(fileKey, QHVCSdk.getInstance().getConfig().getMachineId(), appId,
                    userId, serialNumber, signDara.getSign(), token,rangeStart
                    ,rangeEnd,1,maxReconnectCount,downloadUrlListener);
            NetLogger.d(TAG,  "QHVCNetGodSees，mRelaySignData！=null,createGodSeesSessionByProductId  onSuccess");
        }
    }
    private static int getDeviceFileDownloadUrlWithFileKey(String fileKey,
                                                          String clientId,
                                                          String appId,
                                                          String userId,
                                                          final String serialNumber,
                                                          String businessSign,
                                                          String token,
                                                          long rangeStart,
                                                          long rangeEnd,
                                                          int signRule,
                                                          int maxReconnectCount,
                                                          final onGetDeviceFileDownloadUrlListener downloadUrlListener) {
        NetLogger.v(TAG, "QHVCNetGodSeesgetDeviceFileDownloadUrlWithFileKey, fileKey: " + fileKey
                +", clientId: " + clientId
                +", appId: " + appId
                +", userId: " + userId
                +", serialNumber:" + serialNumber
                +", businessSign： " + (businessSign == null ? null : "***")
                +",token: " + (token == null ? null : "***")
                +", rangeStart : " + rangeStart
                +", rangeEnd: " + rangeEnd
                +"signRule:" + signRule
                +", downloadUrlListener: " + downloadUrlListener);

        updateGodSeesColudControl();

        // The URL is computed before any subscription, so both subscribe outcomes report the same
        // URL; only the status differs.
        final String url = GodSees.getDeviceFileDownloadUrl(fileKey, clientId, appId, userId, serialNumber, businessSign, token, rangeStart, rangeEnd, signRule, maxReconnectCount);

        // In mode 2 with a registered device, the listener fires from the subscribe result, and
        // the handshake is sent only on success. Otherwise the handshake and onCompletion(0, url)
        // run synchronously before this method returns.
        if((sUseInternalSignaling == 2)
                && connectTypeMap.containsKey(serialNumber)){
            MqttManager.preRequestSignAndSubcribeTopic(sBusinessId, serialNumber, new MqttManager.onSubscribeListener() {
                @Override
                public void onSubscribeSucc(String topic, int qos) {
                    NetLogger.v(TAG, "QHVCNetGodSeesgetDeviceFileDownloadUrlWithFileKey onSubscribeSucc and sUseInternalSignaling, topic : " + topic
                            +", grandQos: " + qos
                            +", url: " + url);
                    handShake(serialNumber);
                    if(downloadUrlListener != null){
                        downloadUrlListener.onCompletion(0, url);
                    }
                }

                @Override
                public void onSubscribeFail(String topic, int qos, String msg) {
                    NetLogger.v(TAG, "QHVCNetGodSeesgetDeviceFileDownloadUrlWithFileKey onSubscribeFail and sUseInternalSignaling, topic : " + topic
                            +", grandQos: " + qos
                            +", msg: " + msg
                            +", url: " + url);
                    if(downloadUrlListener != null){
                        downloadUrlListener.onCompletion(-1, url);
                    }
                }
            });
        }else{
            NetLogger.v(TAG, "QHVCNetGodSeesgetDeviceFileDownloadUrlWithFileKey onCompletion and sUseInternalSignaling:" + sUseInternalSignaling+ "url: " + url);
            handShake(serialNumber);
            if(downloadUrlListener != null){
                downloadUrlListener.onCompletion(0, url);
            }
        }
        return 0;
    }

    /**
     * 基于GodSees getDeviceFileDownloadUrl 下载url的回调接口
     */
    public interface onGetDeviceFileDownloadUrlListener{

        /**
         * @param status 0 成功，-1 订阅失败
         * @param  url  下载url
         */
        public void onCompletion(int status, String url);
    }

    // Arms a single 30 s timeout that reports error 105 once, unless a connect result came first.
    // The Handler binds to the calling thread's Looper, so the thread calling startService in mode
    // 2 needs one, and the timeout is delivered on that thread.
    private static void servicesCompletionCheckTimerInit(final OnGodSeesCompletionListener completionListener){
        // Cancels any earlier pending timeout so that two cannot fire.
        if(servicesCallbackCheckHander != null){
            servicesCallbackCheckHander.removeMessages(MQTT_CONNECT_WAIT_TIMEOUT_MESSAGE);
        }

        // Reset so this start can report once; the connect and fail callbacks below set it back to
        // true.
        isGodSeesServicesCallBacked = false;
        servicesCallbackCheckHander = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what == MQTT_CONNECT_WAIT_TIMEOUT_MESSAGE){
                    if (!isGodSeesServicesCallBacked){
                        isGodSeesServicesCallBacked = true;
                        if(completionListener != null){

                            NetLogger.d("rmx", "mqtt connect wait timeout completionListener.onFailed");

                            completionListener.onFailed(QHVC_NET_GODSEES_ERROR_CODE_MQTT_CONNECT_WAIT_TIMEOUT_ERROR, "mqtt connect wait timeout");
                        }
                    }
                }
                return true;
            }
        });

        servicesCallbackCheckHander.sendEmptyMessageDelayed(MQTT_CONNECT_WAIT_TIMEOUT_MESSAGE, MQTT_CONNECT_WAIT_TIME);
    }

    private static void internalSignalingInit(Context applicationContext, String accessKeyId, final OnGodSeesCompletionListener completionListener){
       // In mode 2, outgoing core messages go out over MQTT. The proxy has already encrypted them
       // before this listener is called.
       sOnGodSeesSignallingSendDataListener = new OnGodSeesSignallingSendDataListener() {
            @Override
            public int onGodSeesSignallingSendData(String destId, String data) {
                synchronized (QHVCNetGodSees.class) {
                    return MqttManager.sendData(destId,data);
                }
            }
        };

        MqttManager.create();
        MqttManager.enableLog(LocalServer.s() != 0);
        MqttManager.init(applicationContext,accessKeyId, new MqttHelper.MsgListener() {
            @Override
            public void onConnectComplete(boolean reconnect, String serverUri) {
                NetLogger.d("rmx", "mqtt onConnectComplete");
                // Only the first result among connect, fail and timeout reaches the listener, and
                // later reconnects find the flag set and stay silent. The timeout is then
                // cancelled and the handler dropped.
                if((!isGodSeesServicesCallBacked) && (completionListener != null)){
                    NetLogger.i(TAG, "OnGodSeesCompletionListener onSuccess. sUseInternalSignaling: true.");
                    completionListener.onSuccess();
                }
                isGodSeesServicesCallBacked = true;
                if(servicesCallbackCheckHander != null){
                    servicesCallbackCheckHander.removeMessages(MQTT_CONNECT_WAIT_TIMEOUT_MESSAGE);
                    servicesCallbackCheckHander = null;
                }
            }

            @Override
            public void onUnsubscribe(boolean reconnect, String[] topics, String msg) {
            }

            @Override
            public void onDisconnect(boolean byClient, Throwable throwable) {
                NetLogger.i(TAG, "mqtt onDisconnect, status: " + byClient + ", throwable : " + ((throwable != null) ? throwable.getMessage() : ""));
            }

            @Override
            public void onConnectFail(Throwable throwable) {
                String error = "";
                if(throwable != null){
                    error = throwable.getMessage();
                }
                NetLogger.i(TAG, "mqtt onConnectFail:" + error);
                // A failure after success or after the timeout is only logged.
                if((!isGodSeesServicesCallBacked) && (completionListener != null)){
                    NetLogger.i(TAG, "OnGodSeesCompletionListener onFailed. errmsg: "+ error
                            + ", sUseInternalSignaling: true.");
                    completionListener.onFailed(QHVC_NET_GODSEES_ERROR_CODE_MQTT_CONNECT_ERROR, error);
                }
                isGodSeesServicesCallBacked = true;
                if(servicesCallbackCheckHander != null){
                    servicesCallbackCheckHander.removeMessages(MQTT_CONNECT_WAIT_TIMEOUT_MESSAGE);
                    servicesCallbackCheckHander = null;
                }
            }

            @Override
            public void onDeliveryComplete(String topic, String content) {
            }

            @Override
            public void onMessageArrived(String topic, String message) {
                if(!TextUtils.isEmpty(message)){
                    try{
                        topic.indexOf("|");
                        NetLogger.d(TAG, "onMessageArrived: streamSecurity mqtt消息："+message);
                        // Same routing as the tracker path: decrypt, then send model 'netsdk' to
                        // the core and anything else to the receive listeners. Parse errors and
                        // listener exceptions are logged and the message is dropped.
                        message = decryptSignallingData(message);
                        JSONObject msg = new JSONObject(message);
                        String model = msg.getString("model");
                        if (TextUtils.equals(model, MODEL_NAME)) {
                            GodSees.receiveSignalingMessages(message);
                        } else {
                            synchronized (QHVCNetGodSees.class) {
                                for (OnGodSeesSignallingReceiveDataListener tmpListener : sOnGodSeesSignallingReceiveDataListeners) {
                                    NetLogger.i(TAG, "mqtt on message receive. call listener: "+ tmpListener);
                                    tmpListener.onGodSeesSignallingReceiveData(message);
                                }
                            }
                        }

                    } catch (JSONException ex) {
                        NetLogger.e(TAG, "mqtt on message receive. ex: " + ex.getMessage());
                    }catch (Throwable t) {

                        NetLogger.e(TAG, "mqtt on message receive. throwable: " + t.getMessage());
                    }
                }
            }

            @Override
            public void onConnectLost(String cause) {
                NetLogger.d(TAG, "mqtt onConnectLost  cause:"+cause);
            }

            @Override
            public void onSubscribeSucc(boolean reconnect, String sucTopic, int qos) {
                NetLogger.i(TAG, "mqtt  subcribeTopic success reconnect: " + reconnect +", topic: " + sucTopic
                        +",grandQos: " + qos);
            }

            @Override
            public void onSubscribeFail(boolean isReconnect, String failTopic, int qos, String msg) {
                NetLogger.i(TAG, " mqtt  subcribeTopic failed"+isReconnect+", topic: "+failTopic
                        +",grandQos: "+qos+", msg: "+msg);
            }

        });
    }

    public static void preVerifySignatureByProductId(final String productId,long authTime, int randomNum, String productSign,  final String serialNumber, final OnpreVerifySignatureCompletionListener listener)
    {
        // Fetches a relay signature for the device using the machine id. On success the signature
        // is stored in the license cache under the serial number before the listener runs; the
        // session and URL helpers rely on this when they read sname and sign from the cache.
        RelaySigner.getInstance().fetchRelaySign(productId, QHVCSdk.getInstance().getConfig().getMachineId(), productSign, randomNum, authTime, serialNumber, new RelaySigner.RelayCallback<RelaySigner.RelaySignData>() {

            @Override
            public void onSuccess(RelaySigner.RelaySignData data) {
                LicenseManager.getInstance().putCache(serialNumber,data);
                if (listener != null) {
                    listener.onSuccess(data);
                }
                NetLogger.d(TAG,  "QHVCNetGodSees,preVerifySignatureByProductId:"+(data == null ?"null":data.toString()));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (listener != null) {
                    listener.onFailed(errCode,errMsg);
                    NetLogger.d(TAG,  "QHVCNetGodSees,preVerifySignatureByProductId  onFailed:  errCode:"+errCode+" , errMsg:"+errMsg);

                }
            }
        });
    }
    private static void fetchLicence(final String productId,long authTime, int randomNum, String productSign, final String serialNumber, final OnCommonListener commonListener)
    {
        // Returns a matching cached signature synchronously; otherwise defers to
        // preVerifySignatureByProductId. The session id passed to the listener is always empty.
        RelaySigner.RelaySignData signData = LicenseManager.getInstance().getCachedSign(authTime, randomNum, productSign, serialNumber);
        if (signData == null) {
            preVerifySignatureByProductId(productId, authTime, randomNum, productSign, serialNumber, new OnpreVerifySignatureCompletionListener<RelaySigner.RelaySignData>() {


                @Override
                public void onFailed(int errCode, String errMsg) {
                    if(commonListener != null){
                        commonListener.onFailed(errCode,errMsg);
                    }

                }

                @Override
                public void onSuccess(RelaySigner.RelaySignData data) {
                    if(commonListener != null){
                        commonListener.onSuccess("",data);
                    }

                }
            });
        }else{
            if(commonListener != null){
                commonListener.onSuccess("",signData);
            }
        }

    }

    public static int pullRemoteDeviceDataStream(String sessionId, String token){
        NetLogger.i(TAG, "QHVCNetGodSees pullRemoteDeviceDataStreamsessionId = " + sessionId+",token:"+(token == null ? null : "***"));
        // The token is masked in the log and passed to the core for the session.
        return GodSees.transferTokenToDevice(sessionId, token);
    }

    /**
     * 发送音频数据
     */
    public static int sendAudio(String sessionId, int streamIndex, long timeoutInMilliSeconds,
                                int type, long audioAlignedBytes, int audioAlignedByteOffset, int pcmSamples) {
        return GodSees.sendAudio(sessionId, streamIndex, timeoutInMilliSeconds, type, audioAlignedBytes, audioAlignedByteOffset, pcmSamples);
    }

    public static void setGodSeesDevicePrefix(String serialNumber,String prefix){
        // Stored as given. upDateDevicePrefix adds the '/' the next time it runs for this device:
        // on session create, download start or URL request.
        if (null != prefixList) {
            prefixList.put(serialNumber, prefix);
        }
    }

    // Per-session listener holder; only this class constructs it. Its identity is also the Handler
    // token for the session's queued callbacks, and sn names the device whose MQTT topic is
    // unsubscribed on destroy.
    public static class SessionInfo {
        public OnGodSeesDownloadRecordFileListener downloadRecordFileListener;
        public OnGodSeesErrorListener errorListener;
        public OnGodSeesReceiveFrameDataListener frameDataListener;
        public OnGodSeesDestroyListener godSeesDestroyListener;
        public OnGodSeesRecordBackgroundImageDataListener recordBackgroundImageDataListener;
        public OnGodSeesRecordPauseListener recordPauseRespondListener;
        public OnGodSeesRecordPlayCompleteListener recordPlayCompleteListener;
        public OnGodSeesRecordPlaybackRateListener recordPlaybackRateListener;
        public OnGodSeesRecordResumeListener recordResumeRespondListener;
        public OnGodSeesRecordTimelineByDayListener recordTimelineByDayListener;
        public OnGodSeesRecordTimelineByTypeListener recordTimelineByTypeListener;
        public OnGodSeesRecordTimelineListener recordTimelineListener;
        public OnGodSeesRecordUpdateCurrentTimestampListener recordUpdateCurrentTimestampListener;
        public OnGodSeesRtcSessionListener rtcSessionListener;
        public OnGodSeesSeekCompleteListener seekCompleteListener;
        public String sn;
        public OnGodSeesUserRequestDeviceStopListener userRequestDeviceStopListener;
        public OnGodSeesPullStreamSucceedListener verifyTokenListener;
        public OnGodSeesVideoStateListener videoStateListener;

        private SessionInfo() {
        }

        /**
         * Clears every listener and sn, so queued callbacks that still find this object call
         * nothing. Callers hold the object's lock while resetting.
         */
        public void reset() {
            verifyTokenListener = null;
            recordTimelineListener = null;
            recordUpdateCurrentTimestampListener = null;
            recordPlaybackRateListener = null;
            seekCompleteListener = null;
            recordPlayCompleteListener = null;
            videoStateListener = null;
            errorListener = null;
            frameDataListener = null;
            recordPauseRespondListener = null;
            recordResumeRespondListener = null;
            rtcSessionListener = null;
            userRequestDeviceStopListener = null;
            godSeesDestroyListener = null;
            recordBackgroundImageDataListener = null;
            downloadRecordFileListener = null;
            sn = null;
        }
    }

}

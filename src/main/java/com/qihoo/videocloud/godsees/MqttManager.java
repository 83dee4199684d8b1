/*
 * Keeps one process-wide MQTT session on a static MqttHelper and tracks which business topics hold
 * a server-issued sign and a confirmed subscription. create builds the helper; init stores the
 * context and bid, registers callbacks and requests a user sign, and the first sign response calls
 * connect. Topic requests fill two maps keyed by "videocloud/<bid>|<topic>", one for pre-connect
 * callers and one for business callers. Each entry gets its own sign from NetServerApi.getSign and
 * is subscribed at once if connected, or later from onConnectComplete for business entries.
 * sendData publishes with a topic's cached sign. All shared state is static, changed under the
 * class lock, and cleared by destory; create must run before init, and init before the topic calls
 * that read sAppContext.
 */
package com.qihoo.videocloud.godsees;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.qihoo.livecloud.tools.DeviceIDUtils;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.videocloud.mqtt.MqttHelper;
import com.qihoo.videocloud.utils.NetLogger;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Mqtt 及数据请求接口封装
 */
public class MqttManager {
    /** 日志Tag */
    private static final String TAG = "MQTTSDK";

    /**
     * Passed as the QoS of every subscribe and publish made here.
     */
    private static final int mqtt_qos = 1;// 服务质量，至少送达1次

    /** mtqq 构造 */
    private static MqttHelper sMqttHelper = null;

    /** app上下文 */
    private static Context sAppContext = null;

    /** 用户 sign ，应该只使用一个，备用 */
    private static NetServerApi.SignData sUserSignData;

    /** 订阅监听 */
    private static onSubscribeListener sSubscribeListener;

    /** 请求签名最大次数，3 次 */
    private static final int REQUEST_SIGN_MAX_COUNT = 3;

    /**
     * Business topic entries, keyed by the full sign topic; onConnectComplete subscribes every
     * entry here that has a sign but no confirmed subscription.
     */
    private static ConcurrentHashMap<String, ItemData> sDataMap = new ConcurrentHashMap<>();
    /**
     * Pre-connect entries under the same key format; requestSignAndSubcribeTopic copies a finished
     * entry from here instead of asking for a new sign.
     */
    private static ConcurrentHashMap<String, ItemData> sPreConnectDataMap = new ConcurrentHashMap<>();
    /**
     * Set once connect returns 0, so a second sign response does not start another connect while
     * the first is pending; reset by init and destory.
     */
    private static boolean sMqttDoConnect = false;

    /**
     * Bid from init; sendData and unSubscribe build their keys with it, so they only find topics
     * registered under that same bid.
     */
    private static String sBid;
    /**
     * App key sent to getSign; the key plus "/" is stripped from the returned username and topic
     * and added back before subscribe.
     */
    private static final String MQTT_APP_KEY = "videocloud";
    private static final String MQTT_APP_KEY_WITH_SEPARATOR = "videocloud/";

    /**
     * Keeps the helper only if isValid reports success; otherwise it stays null, and init,
     * enableLog and sendData then do no MQTT work.
     */
    public static synchronized void create() {
        if (sMqttHelper == null) {
            sMqttHelper = new MqttHelper();
            if (!sMqttHelper.isValid()) {
                sMqttHelper = null;
                NetLogger.e(TAG, "Mqtt helper construction fail!");
            }
        }
    }

    /**
     * 销毁 Mqtt ，释放资源，清空缓存
     */
    public static synchronized void destory(Context context) {
        // Clears signs, bid, context and both maps, and resets the connect flag so a later init
        // can connect again; create must be called again because the helper is dropped.
        NetLogger.i(TAG, "MQTTSDK destory");
        sUserSignData = null;
        sBid = null;
        sAppContext = null;
        sDataMap.clear();
        sPreConnectDataMap.clear();
        // Without a context the helper is still dropped but disconnect is never called on it.
        if (context != null && sMqttHelper != null) {
            sMqttHelper.disconnect(context);
        }
        sMqttHelper = null;
        sMqttDoConnect = false;
    }

    /**
     * 日志开关
     *
     * @param enable 日志开关
     */
    public static void enableLog(boolean enable) {
        // Does nothing before create or after destory.
        if (sMqttHelper != null) {
            sMqttHelper.enableLog(enable);
        }
    }

    //////////////////////////数据请求相关////////////////////////////

    /**
     * 初始化，连接 mqtt
     *
     * @param context  上下文
     * @param bid      业务 id
     * @param listener mqtt 消息回调
     */
    public synchronized static void init(final Context context, String bid, final MqttHelper.MsgListener listener) {
        // Cleared so a sign response after a re-init may connect again.
        sMqttDoConnect = false;
        // context must be non-null; its application context is used for every later helper call
        // and device id lookup.
        sAppContext = context.getApplicationContext();
        // 面向全局的 app 参数
        sBid = bid;
        // If create failed or was not called, only the context and bid are stored and no sign is
        // requested.
        if (sMqttHelper != null) {
            // mqtt 连接和注册
            initMqtt(context, bid, listener);
            // app sign
            initRequestUserSign(context, sBid);
        }
    }

    /**
     * Wraps the caller's listener: every event is logged and forwarded, and connect and subscribe
     * events also update the topic maps.
     */
    private static void initMqtt(final Context context, final String bid, final MqttHelper.MsgListener listener) {
        if (sMqttHelper == null) {
            return;
        }
        sMqttHelper.initialize(context, new MqttHelper.MsgListener() {
            @Override
            public void onConnectComplete(boolean reconnect, String serverURI) {
                NetLogger.i(TAG, "MQTTSDK onConnectComplete: " + reconnect + " " + serverURI);
                // 连接成功后要去订阅，此时可能重连了
                synchronized (MqttManager.class) {
                    NetLogger.i(TAG, "MQTTSDK onConnectComplete: sDataMap size " + sDataMap.size());
                    for (ItemData o : sDataMap.values()) {
                        NetLogger.i(TAG, "MQTTSDK onConnectComplete:ItemData o" + o.toString() + ",sMqttHelper==" + (sMqttHelper == null ? null : sMqttHelper.toString()));
                        if (o.signData != null && !TextUtils.isEmpty(o.signData.getTopic()) && !o.isSubcribe) {
                            if (sMqttHelper != null) {
                                String topic = MQTT_APP_KEY_WITH_SEPARATOR + o.signData.getTopic();
                                NetLogger.i(TAG, "MQTTSDK subscribe. \ntopic=" + topic + "\naclSign=***" + "\nrandom=" + o.signData.getRandom() + "\n\n");
                                sMqttHelper.subscribe(sAppContext, topic, mqtt_qos, o.signData.getAclSign(), String.valueOf(o.signData.getRandom()));
                            }
                        }
                    }
                }
                // The caller hears of the connect only after the subscribes above have been
                // issued, and outside the lock.
                if (listener != null) {
                    listener.onConnectComplete(reconnect, serverURI);
                }
            }

            @Override
            public void onConnectFail(Throwable throwable) {
                NetLogger.w(TAG, "MQTTSDK onConnectFail: " + (throwable != null ? throwable.getMessage() : ""));
                if (listener != null) {
                    listener.onConnectFail(throwable);
                }
            }

            @Override
            public void onConnectLost(String serverURI) {
                NetLogger.w(TAG, "MQTTSDK onConnectLost: " + serverURI);
                if (listener != null) {
                    listener.onConnectLost(serverURI);
                }
            }

            @Override
            public void onDeliveryComplete(String topic, String message) {
                NetLogger.i(TAG, "MQTTSDK deliveryComplete: " + message);
                if (listener != null) {
                    listener.onDeliveryComplete(topic, message);
                }
            }

            @Override
            public void onDisconnect(boolean disconnect, Throwable throwable) {
                NetLogger.w(TAG, "MQTTSDK onDisconnect, status: " + disconnect + " throwable: " + (throwable != null ? throwable.getMessage() : ""));
                if (listener != null) {
                    listener.onDisconnect(disconnect, throwable);
                }
            }

            @Override
            public void onMessageArrived(String topic, String message) {
                NetLogger.i(TAG, "MQTTSDK onMessageArrived:" + "topic=" + topic + "  " + "content:" + message);
                if (listener != null) {
                    listener.onMessageArrived(topic, message);
                }
            }

            @Override
            public void onSubscribeFail(boolean reconnect, String topic, int grandQos, String msg) {
                NetLogger.w(TAG, "MQTTSDK onSubscribeFail. \nreconnect=" + reconnect + "\ntopic=" + topic + "\ngrandQos=" + grandQos + "\nmsg=" + msg + "\n\n");
                if (listener != null) {
                    listener.onSubscribeFail(reconnect, topic, grandQos, msg);
                }
                // sSubscribeListener is the last one given to preRequestSignAndSubcribeTopic, so
                // it receives results for every topic, not only its own.
                if (sSubscribeListener != null) {
                    sSubscribeListener.onSubscribeFail(topic, grandQos, msg);
                }
            }

            @Override
            public void onSubscribeSucc(boolean reconnect, String topic, int grandQos) {
                NetLogger.i(TAG, "MQTTSDK onSubscribeSucc. \nreconnect=" + reconnect + "\ntopic=" + topic + "\ngrandQos=" + grandQos + "\n\n");
                if (!TextUtils.isEmpty(topic)) {
                    //topic中可能带参数
                    String[] split = topic.split("\\?", 2);
                    if (split.length >= 1) {
                        String key = split[0];

                        // The same key may exist in both maps, so each map's entry is flagged.
                        synchronized (MqttManager.class) {
                            ItemData item1 = sPreConnectDataMap.get(key);
                            if (item1 != null) {
                                item1.isSubcribe = true;
                            }

                            ItemData item2 = sDataMap.get(key);
                            if (item2 != null) {
                                item2.isSubcribe = true;
                            }
                        }
                    }
                }
                if (listener != null) {
                    listener.onSubscribeSucc(reconnect, topic, grandQos);
                }
                if (sSubscribeListener != null) {
                    sSubscribeListener.onSubscribeSucc(topic, grandQos);
                }
            }

            @Override
            public void onUnsubscribe(boolean reconnect, String[] topics, String msg) {
                NetLogger.i(TAG, "MQTTSDK onUnsubscribe");
                if (listener != null) {
                    listener.onUnsubscribe(reconnect, topics, msg);
                }
            }
        }, null);
    }

    /**
     * Asks for a connect-only sign: username "videocloud/<bid>|<IMEI2>" and a null topic.
     */
    private static void initRequestUserSign(Context context, final String bid) {
        /** appsign topic 为空 */
        String username = MQTT_APP_KEY_WITH_SEPARATOR + bid + "|" + DeviceIDUtils.getIMEI2(sAppContext);
        String topic = null;
        requestSign(username, topic, REQUEST_SIGN_MAX_COUNT, new OnRequestSignListener() {
            @Override
            public void onRequestSignSuc(NetServerApi.SignData data) {
                // 拿到 userSign 后要进行 connect，此时 mqtt 可能已经连接了
                synchronized (MqttManager.class) {
                    // Connects only if not already connected and no earlier sign response started
                    // a connect; a nonzero return leaves the flag clear so a later sign response,
                    // such as one for a topic, can try again.
                    if (sMqttHelper != null && !sMqttHelper.isConnected(sAppContext)) {
                        if (!sMqttDoConnect) {
                            int ret = sMqttHelper.connect(sAppContext, data.getAppkey(), data.getUsername(), data.getUserSign(), String.valueOf(data.getRandom()));
                            NetLogger.i(TAG, "MQTTSDK connect. ret = " + ret + "\nappKey= " + data.getAppkey() + "\nusername=" + data.getUsername() + "\nuserSign=***" + "\nrandom=" + data.getRandom() + "\n\n");
                            if (ret == 0) {
                                sMqttDoConnect = true;
                            }
                        } else {
                            NetLogger.i(TAG, "MQTTSDK not connected. already do connect.");
                        }
                    }
                    // The first sign received is kept and never replaced; elsewhere it only serves
                    // as the test that some sign was obtained.
                    if (sUserSignData == null) {
                        sUserSignData = data;
                    }
                }
            }

            // After all retries fail nothing happens; a connect can still come from a later topic
            // sign request.
            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * 判断 mqtt 是否已经连接成功
     *
     * @return 是否已连接
     */
    public synchronized static boolean isMqttConnected() {
        // Reports false before create or after destory.
        return sMqttHelper != null && sMqttHelper.isConnected(sAppContext);
    }

    /**
     * 预连接，业务只做参数获取，连接等操作由 MQTTSDK 自动完成
     *
     * @param appid               业务 id
     * @param topic               上报数据频道
     * @param subscribeListener   订阅结果回调
     */
    public synchronized static void preRequestSignAndSubcribeTopic(String appid, String topic,
                                                                   onSubscribeListener subscribeListener) {
        // Replaces any earlier listener; only one is kept for all topics.
        sSubscribeListener = subscribeListener;
        String username = MQTT_APP_KEY_WITH_SEPARATOR + appid + "|" + DeviceIDUtils.getIMEI2(sAppContext);
        String sign_topic = MQTT_APP_KEY_WITH_SEPARATOR + appid + "|" + topic;
        NetLogger.i(TAG, "MQTTSDK preRequestSignAndSubcribeTopic. \n appId= " + appid + "\nusername=" + username + "\ntopic=" + sign_topic + "\n\n");
        ItemData o = sPreConnectDataMap.get(sign_topic);

        // Fast path when this topic already has a sign, a confirmed subscription and a user sign
        // exists: success is reported at once with grantQos -1, no request is made, and subCount
        // is not increased.
        if (o != null && o.isSubcribe && o.signData != null && sUserSignData != null) {
            if (subscribeListener != null) {
                NetLogger.i(TAG, "MQTTSDK preRequestSignAndSubcribeTopic, has PreConnect and onSubscribeSucc. \n appId= " + appid + "\nusername=" + username + "\ntopic=" + sign_topic + "\n\n");
                subscribeListener.onSubscribeSucc(sign_topic, -1);
            } else {
                NetLogger.w(TAG, "MQTTSDK preRequestSignAndSubcribeTopic, subscribeListener ==NUll ");
            }
        } else {
            o = sPreConnectDataMap.get(sign_topic);
            // Counts calls per topic: the first creates the entry with count 1, later ones add 1.
            if (o == null) {
                o = new ItemData();
                o.isSubcribe = false;
                o.subCount = 1;
                sPreConnectDataMap.put(sign_topic, o);
            } else {
                o.subCount++;
            }
            NetLogger.i(TAG, "MQTTSDK preRequestSignAndSubcribeTopic 2. \n o.subCount= " + o.subCount);
            // A new sign request is made on every slow-path call, even if one for this topic is
            // still pending.
            requestSignAndSubcribeTopicInternal(username, sign_topic, true, subscribeListener);
        }
    }

    /**
     * 获取SIGN，失败时按退避间隔重试
     *
     * @param username     用户名
     * @param topic        订阅频道，可为空
     * @param retuestCount 剩余请求次数
     * @param listener     结果回调
     */
    private static synchronized void requestSign(final String username, final String topic, final int retuestCount, final OnRequestSignListener listener) {
        // On success, strips the first "videocloud/" from username and topic, then turns aclSign
        // and userSign from URL-safe Base64 into strings with the platform charset before handing
        // the data on.
        NetLogger.i(TAG, "requestSign " + " username=" + username + " topic=" + topic + " retryCount=" + retuestCount);
        NetServerApi.getSign(sAppContext, MQTT_APP_KEY, username, topic, new NetServerApi.ResultCallback<NetServerApi.SignData>() {
            @Override
            public void onSuccess(NetServerApi.SignData data) {
                NetLogger.i(TAG, "requestSign /SdkAuth/getSign respond: " + data.toString());
                try {
                    if (!TextUtils.isEmpty(data.getUsername())) {
                        data.setUsername(data.getUsername().replaceFirst(MQTT_APP_KEY_WITH_SEPARATOR, ""));
                    }
                    if (!TextUtils.isEmpty(data.getTopic())) {
                        data.setTopic(data.getTopic().replaceFirst(MQTT_APP_KEY_WITH_SEPARATOR, ""));
                    }
                    if (!TextUtils.isEmpty(data.getAclSign())) {
                        byte[] aclSignBytes = Base64.decode(data.getAclSign(), Base64.URL_SAFE);
                        String aclSign = new String(aclSignBytes);
                        data.setAclSign(aclSign);
                    }
                    if (!TextUtils.isEmpty(data.getUserSign())) {
                        byte[] userSignBytes = Base64.decode(data.getUserSign(), Base64.URL_SAFE);
                        String userSign = new String(userSignBytes);
                        data.setUserSign(userSign);
                    }
                } catch (Exception e) {
                    NetLogger.e(TAG, e.getMessage());
                }
                NetLogger.i(TAG, "requestSign after decode base64: " + data.toString());
                if (listener != null) {
                    listener.onRequestSignSuc(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                NetLogger.e(TAG, "requestSign /SdkAuth/getSign failed. " + code + " " + msg);

                // Backoff with a maximum of 3: count 3 fails, becomes 2 and waits 500*2^1 = 1000
                // ms; count 2 becomes 1 and waits 2000 ms; count 1 reports onFailed, so at most
                // three requests are made.
                int remainCount = retuestCount;
                if (remainCount > 1) {
                    remainCount = remainCount - 1;
                    long sleepTime = 500L * (long) Math.pow(2.0D, (double) (REQUEST_SIGN_MAX_COUNT - remainCount));

                    try {
                        // The sleep blocks the thread that delivered the failure callback, and the
                        // retry then takes the class lock.
                        Thread.sleep(sleepTime);
                        requestSign(username, topic, remainCount, listener);
                    } catch (InterruptedException e) {
                        Logger.e(TAG, "requestSign thread sleep exception = " + e.getMessage());
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(code, msg);
                    }
                }
            }
        });
    }

    /**
     * 订阅对应 topic
     *
     * @param bid   业务 id
     * @param topic 上传数据频道
     */
    public synchronized static void requestSignAndSubcribeTopic(String bid, String topic) {
        // Same username and key format as preRequestSignAndSubcribeTopic, so both maps share keys.
        String username = MQTT_APP_KEY_WITH_SEPARATOR + bid + "|" + DeviceIDUtils.getIMEI2(sAppContext);
        String sign_topic = MQTT_APP_KEY_WITH_SEPARATOR + bid + "|" + topic;
        NetLogger.i(TAG, "MQTTSDK requestSignAndSubcribeTopic. \n appId= " + bid + "\nusername=" + username + "\ntopic=" + sign_topic + "\n\n");

        ItemData o = sPreConnectDataMap.get(sign_topic);
        // When pre-connect already finished for this key, its sign and success flag are copied
        // into the business entry and no sign request is made.
        if (o != null && o.isSubcribe && o.signData != null && sUserSignData != null) {
            // 预下发已经走完，直接把标志置正确
            ItemData tmpData = sDataMap.get(sign_topic);
            if (tmpData == null) {
                tmpData = new ItemData();
                tmpData.isSubcribe = true;
                tmpData.signData = o.signData;
                tmpData.subCount = 1;
                sDataMap.put(sign_topic, tmpData);
            } else {
                tmpData.isSubcribe = true;
                tmpData.signData = o.signData;
                tmpData.subCount++;
            }
        } else {
            ItemData tmpData = sDataMap.get(sign_topic);
            if (tmpData == null) {
                tmpData = new ItemData();
                tmpData.isSubcribe = false;
                tmpData.subCount = 1;
                sDataMap.put(sign_topic, tmpData);
            } else {
                tmpData.subCount++;
            }
            // A business entry that already has a sign and a confirmed subscription only gets its
            // count raised.
            if (tmpData.isSubcribe && tmpData.signData != null) {
                // 已经获取过sign 并且订阅成功
                return;
            }
            // Otherwise a sign is requested, even if an earlier request for this key is still
            // pending.
            requestSignAndSubcribeTopicInternal(username, sign_topic, false, null);
        }
    }

    /**
     * @param username          username
     * @param topic             topic
     * @param isPreConnect      是否是预连接的状态
     * @param subscribeListener 订阅结果回调，可为空
     */
    private static synchronized void requestSignAndSubcribeTopicInternal(String username, String topic,
                                                                         final boolean isPreConnect,
                                                                         final onSubscribeListener subscribeListener) {
        // Prefix that marks pre-connect requests in the log lines below.
        final String tagIsPreConnect = isPreConnect ? "[pre connect] " : "";
        NetLogger.i(TAG, "MQTTSDK requestSignAndSubcribeTopicInternal. \n username= " + username + " \n topic=" + topic + " \n isPreConnect =" + isPreConnect);
        requestSign(username, topic, REQUEST_SIGN_MAX_COUNT, new OnRequestSignListener() {
            @Override
            public void onRequestSignSuc(NetServerApi.SignData data) {
                // 拿到 userSign 后要进行 connect，此时 mqtt 可能已经连接
                synchronized (MqttManager.class) {
                    // Same one-time connect rule as for the user sign, since a topic sign can
                    // arrive before it.
                    if (sMqttHelper != null && !sMqttHelper.isConnected(sAppContext)) {
                        if (!sMqttDoConnect) {
                            NetLogger.i(TAG, tagIsPreConnect + "MQTTSDK connect. \nappKey= " + data.getAppkey() + "\nusername=" + data.getUsername() + "\nuserSign=***" + "\nrandom=" + data.getRandom() + "\n\n");
                            int ret = sMqttHelper.connect(sAppContext, data.getAppkey(), data.getUsername(), data.getUserSign(), String.valueOf(data.getRandom()));
                            if (ret == 0) {
                                sMqttDoConnect = true;
                            }
                        } else {
                            NetLogger.i(TAG, tagIsPreConnect + " MQTTSDK not connected. already do connect.");
                        }
                    }
                    if (sUserSignData == null) {
                        sUserSignData = data;
                    }
                    // The sign is stored in the map chosen by isPreConnect; if that entry is gone,
                    // for example after destory, the sign is only used for this subscribe.
                    ItemData tmp = (isPreConnect ? sPreConnectDataMap : sDataMap).get(topic);
                    if (tmp != null) {
                        tmp.signData = data;
                    }
                    // Subscribes only if already connected here; otherwise a business entry keeps
                    // its sign and is subscribed from onConnectComplete, while a pre-connect
                    // caller gets onSubscribeFail with -1.
                    if (sMqttHelper != null && sMqttHelper.isConnected(sAppContext)) {
                        // Needs both a topic and an acl sign; a sign without a topic, like the
                        // user sign, cannot subscribe.
                        if (!TextUtils.isEmpty(data.getTopic()) && !TextUtils.isEmpty(data.getAclSign())) {
                            String signTopic = MQTT_APP_KEY_WITH_SEPARATOR + data.getTopic();
                            NetLogger.i(TAG, tagIsPreConnect + "MQTTSDK subscribe. \ntopic= " + signTopic + "\naclSign=***" + "\nrandom=" + data.getRandom());
                            sMqttHelper.subscribe(sAppContext, signTopic, mqtt_qos, data.getAclSign(), String.valueOf(data.getRandom()));
                        } else {
                            NetLogger.e(TAG, tagIsPreConnect + "requestSign data invalid=" + data.toString());
                        }
                    } else {
                        NetLogger.w(TAG, tagIsPreConnect + "MQTTSDK not conected!");
                        if (subscribeListener != null) {
                            subscribeListener.onSubscribeFail(topic, -1, "requestSignAndSubcribeTopicInternal failed, MQTTSDK not conected!");
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Reached only after all retries in requestSign have failed.
                if (subscribeListener != null) {
                    subscribeListener.onSubscribeFail(topic, -1, "MqttManager requestSign failed, msg: " + msg);
                }
            }
        });
    }



    /**
     * 发送数据
     *
     * @param topic 上报数据频道
     * @param data  数据
     */
    public static int sendData(String topic, String data) {
        // The connection check runs outside the lock, as this method is not synchronized.
        if (sMqttHelper != null && sMqttHelper.isConnected(sAppContext)) {
            synchronized (MqttManager.class) {
                // Key built as in the register methods: bid "b" and topic "t" give
                // "videocloud/b|t"; the business sign is used first, then the pre-connect sign.
                topic = MQTT_APP_KEY_WITH_SEPARATOR + sBid + "|" + topic;
                NetServerApi.SignData signData = null;
                ItemData itemData = sDataMap.get(topic);
                if (itemData != null && itemData.signData != null) {
                    signData = itemData.signData;
                } else {
                    itemData = sPreConnectDataMap.get(topic);
                    if (itemData != null && itemData.signData != null) {
                        signData = itemData.signData;
                    }
                }
                if (signData != null) {
                    NetLogger.i(TAG, "MQTTSDK publish. \ntopic=" + topic + "\ndata=" + data + "\naclSign=***" + "\nrandom=" + signData.getRandom() + "\n\n");
                    // Returns 0 once publish is called; its outcome is not checked, and -1 means
                    // not connected or no sign cached.
                    sMqttHelper.publish(sAppContext, topic, mqtt_qos, false, data, signData.getAclSign(), String.valueOf(signData.getRandom()));
                    return 0;
                } else {
                    NetLogger.w(TAG, "MQTTSDK no sign cache. topic = " + topic);
                }
            }
        } else {
            NetLogger.w(TAG, "mqtt not connected!");
        }
        return -1;
    }

    /**
     * 取消订阅
     *
     * @param context context
     * @param topic   topic
     */
    public static synchronized void unSubscribe(Context context, String topic) {
        // Only lowers the business count, stopping at 1; the entry stays and the helper is not
        // asked to unsubscribe.
        topic = MQTT_APP_KEY_WITH_SEPARATOR + sBid + "|" + topic;
        ItemData o = sDataMap.get(topic);
        if (o != null) {
            if (o.subCount == 1) {
                NetLogger.i(TAG, "MQTTSDK unSubscribe. do nothing");
            } else {
                o.subCount--;
            }
        }
    }

    /**
     * Receives the decoded sign or the last failure from requestSign.
     */
    public interface OnRequestSignListener {
        void onRequestSignSuc(NetServerApi.SignData data);

        void onFailed(int code, String msg);
    }

    /**
     * Per-topic subscribe result; grantQos is -1 when no broker result exists, as in the fast path
     * or a failed sign.
     */
    public interface onSubscribeListener {
        void onSubscribeSucc(String topic, int grantQos);

        void onSubscribeFail(String topic, int grantQos, String err);
    }

    /**
     * State of one sign topic; only this class creates entries.
     */
    public static class ItemData {
        public NetServerApi.SignData signData;// 当前订阅的topic对应的sign
        /**
         * Raised on each register call for the topic, lowered by unSubscribe but not below 1.
         */
        public int subCount;// 业务订阅的次数
        /**
         * Set from onSubscribeSucc, or copied from the pre-connect entry by
         * requestSignAndSubcribeTopic.
         */
        public boolean isSubcribe;// 是否订阅成功

        private ItemData() {
        }

        @Override
        public String toString() {
            return "ItemData{" +
                    "signData=" + (signData == null ? null : signData.toString()) +
                    ", subCount=" + subCount +
                    ", isSubcribe=" + isSubcribe +
                    '}';
        }
    }
}

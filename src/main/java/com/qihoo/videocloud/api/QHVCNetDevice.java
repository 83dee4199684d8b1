/*
 * Connects a device to MQTT-based signalling and sorts incoming messages into three kinds of
 * callback for the caller. A single shared instance is reached through getInstance. Set the log
 * flag with enableLog before calling internalSignalingInit, because the flag is handed to
 * MqttManager only during initialisation. After each successful connection the device requests a
 * signature and subscribes to topics for its serial number. Arriving JSON is dispatched by its
 * "model" field and, for RTC messages, by the "cmd" inside "data"; requestSignallingSendData sends
 * outgoing data through the same MqttManager.
 */
package com.qihoo.videocloud.api;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.livecloud.tools.Logger;
import com.qihoo.videocloud.godsees.MqttManager;
import com.qihoo.videocloud.mqtt.MqttHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class QHVCNetDevice {
    private String TAG = QHVCNetDevice.class.getSimpleName();
    
    /**
     * Implemented by the caller; which method fires depends on the parsed message, and none fires
     * for empty or malformed content.
     */
    public interface OnMessageListener {
        void onNetSdkMessage(String topic, String content);

        void onRtcSdkMessage(String topic, String content);

        // invite_join_room
        void onRtcInvitedMessage(String room_id, String user_id, String invite_id, String roomchat_app_name,
                String roomchat_appkey, String roomchat_usign);
    }

    /**
     * Holds the one instance, which is created when this class is first loaded, i.e. on the first
     * getInstance call.
     */
    public static class QHVCNetDeviceHolder {
        private static QHVCNetDevice instance = new QHVCNetDevice();

        private QHVCNetDeviceHolder() {
        }
    }

    public static QHVCNetDevice getInstance() {
        return QHVCNetDeviceHolder.instance;
    }

    /**
     * Read only inside internalSignalingInit, so changing it after initialisation does not reach
     * MqttManager.
     */
    private boolean enable_log;

    public void enableLog(boolean enable) {
        enable_log = enable;
    }

    /**
     * Always returns 0 whatever happens during connection; failures arrive later through the log
     * callbacks. The listener is captured by the MQTT callback and may be null, in which case
     * messages are parsed and then dropped.
     */
    public int internalSignalingInit(Context context, final String appId, final String deviceSerialNumber,
            final OnMessageListener listener) {
        MqttManager.create();
        MqttManager.enableLog(enable_log);
        MqttManager.init(context, appId, new MqttHelper.MsgListener() {
            @Override
            public void onConnectComplete(boolean reconnect, String serverUri) {
                Logger.i(TAG, "leo, mqtt onConnectComplete, reconnect: " + reconnect + " uri : " + serverUri);
                // Runs after every connection, reconnects included, so the subscription is
                // requested again each time the link comes back.
                MqttManager.requestSignAndSubcribeTopic(appId, deviceSerialNumber);
            }

            @Override
            public void onConnectFail(Throwable throwable) {
                String exceptionMessage = "";
                if (throwable != null) {
                    exceptionMessage = throwable.getMessage();
                }

                Logger.i(TAG, "leo, mqtt onConnectFail, : " + exceptionMessage);
            }

            @Override
            public void onConnectLost(String cause) {
                Logger.i(TAG, "leo, mqtt onConnectLost, cause: " + cause);
            }

            @Override
            public void onDeliveryComplete(String topic, String content) {
                Logger.i(TAG, "leo, mqtt onDeliveryComplete, topic: " + topic + " content: " + content);
            }

            @Override
            public void onDisconnect(boolean byClient, Throwable throwable) {
                String exceptionMessage = "";
                if (throwable != null) {
                    exceptionMessage = throwable.getMessage();
                }

                Logger.i(TAG, "leo, mqtt onDisconnect, status: " + byClient + " throwable: " + exceptionMessage);
            }

            @Override
            public void onMessageArrived(String topic, String content) {
                Logger.i(TAG, "leo, mqtt onMessageArrived, topic: " + topic + " content : " + content);

                // Null or empty payloads are ignored without any callback.
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject json = new JSONObject(content);
                        // A payload without "model" throws here and is only logged at the catch
                        // below, so no listener method runs.
                        String model = json.getString("model");
                        if (TextUtils.equals(model, "rtcsdk")) {
                            String data = json.getString("data");
                            JSONObject dataJson = new JSONObject(data);
                            String cmd = dataJson.getString("cmd");

                            // The fields read here and below are required for every rtcsdk
                            // message, not only invitations; if any is missing the whole message
                            // is dropped instead of reaching onRtcSdkMessage.
                            String user_id = dataJson.getString("uid");
                            String room_id = dataJson.getString("room_id");

                            String roomchat_app_name = dataJson.getString("app_name");
                            String roomchat_appkey = dataJson.getString("appKey");
                            String roomchat_usign = dataJson.getString("usign");

                            // 被邀请者才会收到 invite_join_room
                            if (!TextUtils.isEmpty(cmd) && cmd.equals("invite_join_room")) {
                                // Only invitations must carry invite_id; other rtcsdk commands
                                // never read it.
                                String invite_id = dataJson.getString("invite_id");
                                if (listener != null) {
                                    listener.onRtcInvitedMessage(room_id, user_id, invite_id, roomchat_app_name,
                                            roomchat_appkey, roomchat_usign);
                                }
                            } else if (listener != null) {
                                // Passes the raw topic and full payload, not the fields parsed
                                // above.
                                listener.onRtcSdkMessage(topic, content);
                            }
                        } else if (listener != null) {
                            listener.onNetSdkMessage(topic, content);
                        }
                    } catch (JSONException e) {
                        Logger.e(TAG, "mqtt on message receive. ex: " + e.getMessage());
                    } catch (Throwable throwable) {
                        Logger.e(TAG, "mqtt on message receive. throwable: " + throwable.getMessage());
                    }
                }
            }

            @Override
            public void onSubscribeFail(boolean reconnect, String topic, int qos, String msg) {
                Logger.i(TAG, "leo, mqtt onSubscribeFail, reconnect: " + reconnect + " topic: " + topic + " grandQos: " + qos
                        + " msg: " + msg);
            }

            @Override
            public void onSubscribeSucc(boolean reconnect, String topic, int qos) {
                Logger.i(TAG, "leo, mqtt onSubscribeSucc, reconnect: " + reconnect + " topic: " + topic + " grandQos: " + qos);
            }

            @Override
            public void onUnsubscribe(boolean reconnect, String[] topics, String msg) {
                Logger.i(TAG, "leo, mqtt onUnsubscribe, b: " + reconnect + " s: " + msg);
            }
        });

        return 0;
    }

    /**
     * Synchronized so concurrent sends through this instance go one at a time; the return code
     * from MqttManager.sendData is passed back unchanged.
     */
    public synchronized int requestSignallingSendData(String topic, String data) {
        Logger.i(TAG, "[use internal signaling] requestSignallingSendData sn = " + topic + "data = " + data);
        int ret = MqttManager.sendData(topic, data);
        return ret;
    }
}

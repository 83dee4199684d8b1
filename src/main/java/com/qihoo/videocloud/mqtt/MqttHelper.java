/*
 * Drives an MQTT client library that is reached only through reflection, so this code has no
 * compile-time dependency on it. The constructor resolves the library's classes and methods by
 * name and keeps them in ConfigMethod, ManagerMethod and mSetLogable. Each later operation checks
 * that its Method was found, fetches the library's manager through getIoTMqttManagerInstance and
 * invokes the method on it. initialize pushes fixed settings and registers a dynamic proxy that
 * turns library callbacks into MsgListener calls. Operations report RET_SUC, RET_INVALID_PARAM or
 * RET_FAIL instead of throwing.
 */
package com.qihoo.videocloud.mqtt;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.videocloud.utils.NetLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

public class MqttHelper {
    private static final String TAG = "MqttHelper";
    /**
     * RET_SUC only means the reflective call returned without throwing. The negative codes
     * separate rejected arguments from a missing or failing library call.
     */
    public static final int RET_INVALID_PARAM = -1;
    public static final int RET_FAIL = -2;
    public static final int RET_SUC = 0;

    /**
     * Receives the library's callbacks, which the proxy in initialize forwards one to one. It
     * casts the library's arguments by position into these parameters.
     */
    public interface MsgListener {
        void onConnectComplete(boolean reconnect, String serverURI);

        void onConnectFail(Throwable exception);

        void onDisconnect(boolean byClient, Throwable cause);

        void onConnectLost(String cause);

        void onMessageArrived(String topic, String msg);

        void onDeliveryComplete(String topic, String msg);

        void onSubscribeSucc(boolean bEnableOffline, String fullTopic, int qos);

        void onSubscribeFail(boolean bEnableOffline, String fullTopic, int qos, String error);

        void onUnsubscribe(boolean bEnableOffline, String[] topics, String error);
    }

    /**
     * Static setters of the library's config class; they are invoked with a null receiver. A field
     * stays null when its lookup failed.
     */
    public static class ConfigMethod {
        public Method setRootCrt;
        public Method toggleHttps;
        public Method getVersion;
        public Method setAutomaticReconnect;
        public Method setMqttNetProtocl;
        public Method setKeepAliveInterval;
        public Method setDispatcherDomain;

        private ConfigMethod() {
        }

        /**
         * True only when every config method was resolved. initialize uses just three of them, but
         * MqttHelper.isValid requires all of them.
         */
        public boolean isValid() {
            return setRootCrt != null
                    && toggleHttps != null
                    && getVersion != null
                    && setAutomaticReconnect != null
                    && setMqttNetProtocl != null
                    && setKeepAliveInterval != null
                    && setDispatcherDomain != null;
        }
    }

    /**
     * Protocol codes passed to the library. The fields are static and non-final, so when
     * initMethod overwrites the 0/1 defaults with the library's TCP and TLS constants, the change
     * is shared by every MqttHelper instance.
     */
    public static class NetProtocol {
        public static int TCP = 0;
        public static int TLS = 1;

        private NetProtocol() {
        }
    }

    /**
     * Manager methods. getInstance is called with a null receiver, and each of the others is
     * invoked on the object it returns.
     */
    public static class ManagerMethod {
        public Method getInstance;
        public Method setMqttListener;
        public Method connect;
        public Method disconnect;
        public Method publish;
        public Method subscribe;
        public Method unSubscribe;
        public Method isConnected;

        private ManagerMethod() {
        }

        public boolean isValid() {
            return getInstance != null
                    && setMqttListener != null
                    && connect != null
                    && disconnect != null
                    && publish != null
                    && subscribe != null
                    && unSubscribe != null
                    && isConnected != null;
        }
    }

    private ConfigMethod mConfigMethod;
    private NetProtocol mNetProtocol;
    private ManagerMethod mManagerMethod;

    /**
     * Static logging switch of the library, driven by enableLog.
     */
    private Method mSetLogable;

    public MqttHelper() {
        initMethod();
    }

    /**
     * All lookups share one try block, so the first missing class or method stops the rest. Fields
     * after the failure stay null, and their operations later return RET_FAIL or false. For
     * example, if setRootCrt is absent, mSetLogable is already set, but the rest of the config
     * methods and every manager method stay unresolved. Errors are logged, not rethrown.
     */
    private void initMethod() {
        mConfigMethod = new ConfigMethod();
        mNetProtocol = new NetProtocol();
        mManagerMethod = new ManagerMethod();

        try {
            Class<?> NQLog = Class.forName("com.qihoo.mqtt.util.LogUtils");
            mSetLogable = NQLog.getMethod("setLogable", boolean.class);

            Class<?> ConfigClass = Class.forName("com.qihoo.mqtt.IoTMqttConfig");
            mConfigMethod.setRootCrt = ConfigClass.getMethod("setRootCrt", String.class);
            mConfigMethod.toggleHttps = ConfigClass.getMethod("toggleHttps", boolean.class);
            mConfigMethod.getVersion = ConfigClass.getMethod("getVersion");
            mConfigMethod.setKeepAliveInterval = ConfigClass.getMethod("setKeepAliveInterval", int.class);
            mConfigMethod.setAutomaticReconnect = ConfigClass.getMethod("setAutomaticReconnect", boolean.class);
            mConfigMethod.setMqttNetProtocl = ConfigClass.getMethod("setMqttNetProtocol", int.class);
            mConfigMethod.setDispatcherDomain = ConfigClass.getMethod("setDispatcherDomain", String.class);

            Class<?> NetProtocolClass = Class.forName("com.qihoo.mqtt.MqttNetProtocol");
            // Matches public fields by exact name. If a name is missing, the default code is kept.
            // getInt(null) reads a static field.
            for (Field field : NetProtocolClass.getFields()) {
                if ("TCP".compareTo(field.getName()) == 0) {
                    NetProtocol.TCP = field.getInt(null);
                } else if ("TLS".compareTo(field.getName()) == 0) {
                    NetProtocol.TLS = field.getInt(null);
                }
            }

            Class<?> IoTMqttManagerClass = Class.forName("com.qihoo.mqtt.IoTMqttManager");
            mManagerMethod.getInstance = IoTMqttManagerClass.getMethod("getInstance", Context.class);
            // The listener parameter type is loaded by name and must be the same interface that
            // initialize proxies.
            mManagerMethod.setMqttListener = IoTMqttManagerClass.getMethod("setMqttListener", Class.forName("com.qihoo.mqtt.IIoTMessageListener"));
            mManagerMethod.connect = IoTMqttManagerClass.getMethod("connect", String.class, String.class, String.class, String.class);
            mManagerMethod.disconnect = IoTMqttManagerClass.getMethod("disconnect");
            mManagerMethod.publish = IoTMqttManagerClass.getMethod("publish", String.class, int.class, boolean.class, String.class, String.class, String.class);
            mManagerMethod.subscribe = IoTMqttManagerClass.getMethod("subscribe", String.class, int.class, String.class, String.class);
            mManagerMethod.unSubscribe = IoTMqttManagerClass.getMethod("unSubscribe", String.class);
            mManagerMethod.isConnected = IoTMqttManagerClass.getMethod("isConnected");
        } catch (Throwable t) {
            NetLogger.w(TAG, TAG + " initMethod error " + t.getMessage());
        }
    }

    /**
     * All four credential strings must be non-empty. If the manager cannot be obtained, invoking
     * on a null receiver throws; the throw is caught and the method returns RET_FAIL.
     */
    public int connect(Context context, String appId, String clientId, String username, String password) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(clientId) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return RET_INVALID_PARAM;
        }
        if (mManagerMethod.connect != null) {
            try {
                mManagerMethod.connect.invoke(getIoTMqttManagerInstance(context), appId, clientId, username, password);
                return RET_SUC;
            } catch (Exception e) {
                NetLogger.w(TAG, TAG + " connect error " + e.getMessage());
            }
        }
        return RET_FAIL;
    }

    public int disconnect(Context context) {
        if (context == null) {
            return RET_INVALID_PARAM;
        }
        if (mManagerMethod.disconnect != null) {
            try {
                mManagerMethod.disconnect.invoke(getIoTMqttManagerInstance(context));
                return RET_SUC;
            } catch (Exception e) {
                NetLogger.w(TAG, TAG + " disconnect error " + e.getMessage());
            }
        }
        return RET_FAIL;
    }

    /**
     * Does nothing when the logging method was not resolved; a failing call is only logged.
     */
    public void enableLog(boolean enable) {
        if (mSetLogable != null) {
            try {
                mSetLogable.invoke(null, enable);
            } catch (Exception e) {
                NetLogger.w(TAG, TAG + " SetLogable error " + e.getMessage());
            }
        }
    }

    /**
     * The three setters run only when all three were resolved, and each sits in its own try so one
     * failure does not block the others. The return value reflects only the listener registration.
     * If any of the three setters is missing, nothing is configured and RET_FAIL is returned.
     */
    public int initialize(Context context, final MsgListener callback, Map<String, Object> options) {
        if (context == null || callback == null) {
            return RET_INVALID_PARAM;
        }
        if (mConfigMethod.setAutomaticReconnect != null && mConfigMethod.setMqttNetProtocl != null && mConfigMethod.setKeepAliveInterval != null) {
            try {
                mConfigMethod.setAutomaticReconnect.invoke(null, true);
            } catch (Throwable throwable) {
                NetLogger.w(TAG, TAG + " setAutomaticReconnect error " + throwable.getMessage());
            }

            try {
                // Always selects the TCP code, using the value that initMethod read from the
                // library.
                mConfigMethod.setMqttNetProtocl.invoke(null, NetProtocol.TCP);
            } catch (Throwable throwable) {
                NetLogger.w(TAG, TAG + " setMqttNetProtocl error " + throwable.getMessage());
            }

            try {
                mConfigMethod.setKeepAliveInterval.invoke(null, 60);
            } catch (Throwable throwable) {
                NetLogger.w(TAG, TAG + " setKeepAliveInterval error " + throwable.getMessage());
            }

            try {
                // The proxy implements the library's listener interface loaded through this
                // class's loader, so it can be passed to setMqttListener.
                ClassLoader classloader = MqttHelper.class.getClassLoader();
                Object o = Proxy.newProxyInstance(classloader,
                        new Class[]{
                                classloader.loadClass("com.qihoo.mqtt.IIoTMessageListener")
                        },
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                if (method.getName().equals("onConnectComplete")) {
                                    callback.onConnectComplete((Boolean) args[0], (String) args[1]);
                                } else if (method.getName().equals("onConnectFail")) {
                                    callback.onConnectFail((Throwable) args[0]);
                                } else if (method.getName().equals("onDisconnect")) {
                                    callback.onDisconnect((Boolean) args[0], (Throwable) args[1]);
                                } else if (method.getName().equals("onConnectLost")) {
                                    callback.onConnectLost((String) args[0]);
                                } else if (method.getName().equals("onMessageArrived")) {
                                    callback.onMessageArrived((String) args[0], (String) args[1]);
                                } else if (method.getName().equals("onDeliveryComplete")) {
                                    callback.onDeliveryComplete((String) args[0], (String) args[1]);
                                } else if (method.getName().equals("onSubscribeSucc")) {
                                    callback.onSubscribeSucc((Boolean) args[0], (String) args[1], (Integer) args[2]);
                                } else if (method.getName().equals("onSubscribeFail")) {
                                    callback.onSubscribeFail((Boolean) args[0], (String) args[1], (Integer) args[2], (String) args[3]);
                                } else if (method.getName().equals("onUnsubscribe")) {
                                    callback.onUnsubscribe((Boolean) args[0], (String[]) args[1], (String) args[2]);
                                }
                                return null;
                            }
                        });
                // A null manager makes this invoke throw, which is caught below and yields
                // RET_FAIL.
                mManagerMethod.setMqttListener.invoke(getIoTMqttManagerInstance(context), o);
                return RET_SUC;
            } catch (Exception e) {
                NetLogger.w(TAG, TAG + " setMqttListener error " + e.getMessage());
            }
        }
        return RET_FAIL;
    }

    /**
     * Returns false for a null context, a missing method or any failure, so false does not tell an
     * unavailable library apart from a dropped connection. A null result fails the Boolean
     * unboxing and is also reported as false.
     */
    public boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        if (mManagerMethod.isConnected != null) {
            try {
                return (Boolean) mManagerMethod.isConnected.invoke(getIoTMqttManagerInstance(context));
            } catch (Exception e) {
                NetLogger.w(TAG, TAG + " isConnected error " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * True only when logging, every config method and every manager method were resolved. Each
     * operation still checks just its own method, so some operations work even when this is false.
     */
    public boolean isValid() {
        return mSetLogable != null && mConfigMethod != null && mConfigMethod.isValid() && mManagerMethod != null && mManagerMethod.isValid();
    }

    /**
     * Uses qos 1 with offline delivery off.
     */
    public int publish(Context context, String topic, String msg, String from, String topicFrom) {
        return publish(context, topic, 1, false, msg, from, topicFrom);
    }

    /**
     * Uses qos 1.
     */
    public int subscribe(Context context, String topic, String msg, String topicFrom) {
        return subscribe(context, topic, 1, msg, topicFrom);
    }

    @Override
    public String toString() {
        return "MqttHelper{" +
                "mSetLogable=" + mSetLogable +
                ", mConfigMethod=" + mConfigMethod +
                ", mNetProtocol=" + mNetProtocol +
                ", mManagerMethod=" + mManagerMethod +
                '}';
    }

    public int unSubscribe(Context context, String topic) {
        if (context == null || TextUtils.isEmpty(topic)) {
            return RET_INVALID_PARAM;
        }
        if (mManagerMethod.unSubscribe != null) {
            try {
                mManagerMethod.unSubscribe.invoke(getIoTMqttManagerInstance(context), topic);
                return RET_SUC;
            } catch (Exception e) {
                NetLogger.w(TAG, TAG + " unSubscribe error " + e.getMessage());
            }
        }
        return RET_FAIL;
    }

    /**
     * Every string argument must be non-empty; qos and offlineabled are passed through unchecked.
     */
    public int publish(Context context, String topic, int qos, boolean offlineabled, String msg, String from, String topicFrom) {
        if (context == null || TextUtils.isEmpty(topic) || TextUtils.isEmpty(msg) || TextUtils.isEmpty(from) || TextUtils.isEmpty(topicFrom)) {
            return RET_INVALID_PARAM;
        }
        if (mManagerMethod.publish != null) {
            try {
                mManagerMethod.publish.invoke(getIoTMqttManagerInstance(context), topic, qos, offlineabled, msg, from, topicFrom);
                return RET_SUC;
            } catch (Exception e) {
                NetLogger.w(TAG, TAG + " publish error " + e.getMessage());
            }
        }
        return RET_FAIL;
    }

    /**
     * qos is passed through without a range check.
     */
    public int subscribe(Context context, String topic, int qos, String msg, String topicFrom) {
        if (context == null || TextUtils.isEmpty(topic) || TextUtils.isEmpty(msg) || TextUtils.isEmpty(topicFrom)) {
            return RET_INVALID_PARAM;
        }
        if (mManagerMethod.subscribe != null) {
            try {
                mManagerMethod.subscribe.invoke(getIoTMqttManagerInstance(context), topic, qos, msg, topicFrom);
                return RET_SUC;
            } catch (Exception e) {
                NetLogger.w(TAG, TAG + " subscribe error " + e.getMessage());
            }
        }
        return RET_FAIL;
    }

    /**
     * Asks the library for the manager on every call instead of caching it. Returns null when
     * getInstance was never resolved (invoking a null Method throws, caught here) or when the call
     * fails. The caller's own invoke then throws and reports RET_FAIL or false.
     */
    private Object getIoTMqttManagerInstance(Context ctx) {
        try {
            return mManagerMethod.getInstance.invoke(null, ctx);
        } catch (Throwable e) {
            NetLogger.w(TAG, TAG + " getInstance error " + e.getMessage());
            return null;
        }
    }
}

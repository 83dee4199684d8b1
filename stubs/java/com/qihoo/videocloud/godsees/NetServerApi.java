// Stand-in for the video SDK's signing client (com.qihoo.videocloud.godsees.NetServerApi), which
// asks the vendor's auth server to sign an MQTT login and topic. That server is not here: every
// request fails.
package com.qihoo.videocloud.godsees;

import android.content.Context;

public final class NetServerApi {
    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onFailed(int code, String msg);
    }

    /** A signed MQTT login: app key, user name and signature, topic and its ACL signature. */
    public static class SignData {
        private String appkey;
        private String username;
        private String userSign;
        private String topic;
        private String aclSign;
        private String random;

        public String getAppkey() {
            return appkey;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserSign() {
            return userSign;
        }

        public void setUserSign(String userSign) {
            this.userSign = userSign;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getAclSign() {
            return aclSign;
        }

        public void setAclSign(String aclSign) {
            this.aclSign = aclSign;
        }

        public String getRandom() {
            return random;
        }

        @Override
        public String toString() {
            return "SignData{appkey=" + appkey + ", username=" + username + ", topic=" + topic + "}";
        }
    }

    private NetServerApi() {
    }

    public static void getSign(Context context, String appKey, String username, String topic,
            ResultCallback<SignData> callback) {
        if (callback != null) {
            callback.onFailed(-1, "sign server not available");
        }
    }
}

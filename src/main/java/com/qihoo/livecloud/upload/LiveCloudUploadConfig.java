package com.qihoo.livecloud.upload;

/**
 * Who uploads what: user, session, channel, app version, network, resource id (the file name)
 * and machine id, as the stats session of an upload records them.
 */
public class LiveCloudUploadConfig {
    private static final String SDK_VERSION = "2.0.3.0";

    private final String uid;
    private final String sid;
    private final String cid;
    private final String appVersion;
    private final String net;
    private final String rid;
    private final String mid;

    public LiveCloudUploadConfig(String uid, String sid, String cid, String appVersion, String net, String rid,
            String mid) {
        this.uid = uid;
        this.sid = sid;
        this.cid = cid;
        this.appVersion = appVersion;
        this.net = net;
        this.rid = rid;
        this.mid = mid;
    }

    public static String getSdkver() {
        return SDK_VERSION;
    }

    public String getUid() {
        return uid;
    }

    public String getSid() {
        return sid;
    }

    public String getCid() {
        return cid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getNet() {
        return net;
    }

    public String getRid() {
        return rid;
    }

    public String getMid() {
        return mid;
    }
}

/*
 * Keeps one process-wide flag recording whether the last report post failed, persisted in
 * preferences. init must run before send because it loads the flag and creates the poster; each
 * send then posts and rewrites the flag from the result.
 */
package com.qihoo.sdk.report.transport;

import android.content.Context;

import com.qihoo.sdk.report.storage.CommonUtil;

import org.json.JSONObject;

/**
 * Whether the report address failed last time, so that posts go to the fallback address; a post
 * that succeeds clears it. The flag is kept across runs.
 */
public final class BlackListStatus {
    public static volatile boolean blacklisted;

    private static final String PREFS = "QH_SDK_values";
    private static final String KEY = "blacklisted";
    private static boolean initialized;
    private static HttpPoster poster;

    private BlackListStatus() {
    }

    public static synchronized void init(Context context) {
        blacklisted = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
        poster = new HttpPoster();
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** Posts the object as the report body; returns whether the server took it. */
    public static boolean send(Context context, JSONObject object) {
        PostResult result;
        try {
            result = poster.post(context, "p=qdas&k=" + CommonUtil.loadAppKey(context) + "&content="
                    + CommonUtil.gzipEncodeToString(object.toString()));
        } catch (Throwable t) {
            // Any failure, including a send made before init has created the poster, is logged and
            // becomes a default PostResult, which reads as not successful.
            CommonUtil.logError("BlackListStatus", "send", t);
            result = new PostResult();
        }
        // Success clears the flag and every failure sets it, and the new value is stored with
        // apply.
        blacklisted = !result.success;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, blacklisted).apply();
        return result.success;
    }
}

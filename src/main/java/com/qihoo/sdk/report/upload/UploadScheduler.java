/*
 * Sends the event queue to the report server. A process-wide instance, built on the application
 * context, owns a single upload thread and a single timer thread. scheduleUpload arms the timer,
 * which calls uploadNow, which runs flush on the upload thread. flush is synchronized, so a direct
 * call and a queued call never post the same records twice.
 */
package com.qihoo.sdk.report.upload;

import android.content.Context;

import com.qihoo.sdk.report.dispatch.EventDispatcher;
import com.qihoo.sdk.report.executor.ExecutorProvider;
import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.RequestHeaders;
import com.qihoo.sdk.report.transport.HttpPoster;
import com.qihoo.sdk.report.transport.PostResult;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uploads the event queue: the queued records go in one post with the request header, and leave
 * the queue only when the server took them. uploadNow runs an upload on the upload thread,
 * scheduleUpload runs one after a delay (one pending at a time), flush uploads on the caller's
 * thread.
 */
public final class UploadScheduler {
    private static UploadScheduler instance;

    private final Context context;
    private final ExecutorService executor;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private final HttpPoster poster = new HttpPoster();
    private final Object scheduleLock = new Object();
    /**
     * Guarded by scheduleLock; true while a delayed upload is waiting, so further requests in that
     * window are dropped rather than stacked.
     */
    private boolean scheduled;

    private UploadScheduler(Context context) {
        this.context = context;
        ExecutorProvider.init(context);
        this.executor = ExecutorProvider.wrap(Executors.newSingleThreadExecutor());
    }

    public static synchronized UploadScheduler getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new UploadScheduler(app != null ? app : context);
        }
        return instance;
    }

    public void uploadNow() {
        executor.execute(this::flush);
    }

    public void scheduleUpload(long delayMs) {
        synchronized (scheduleLock) {
            if (scheduled) {
                return;
            }
            scheduled = true;
            // A negative delay is treated as zero.
            timer.schedule(() -> {
                synchronized (scheduleLock) {
                    // Cleared before uploading, so a new delay can be armed while this upload is
                    // running.
                    scheduled = false;
                }
                uploadNow();
            }, Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
        }
    }

    /** Uploads what is queued; returns whether the queue was delivered (true when empty). */
    public synchronized boolean flush() {
        // Records are read without leaving the queue, so a failed post keeps them for the next
        // try.
        List<String> records = EventDispatcher.peek(context);
        if (records.isEmpty()) {
            return true;
        }
        try {
            JSONArray events = new JSONArray();
            for (String record : records) {
                // One unparsable record makes the whole upload fail and leaves every record
                // queued.
                events.put(new JSONObject(record));
            }
            String appKey = CommonUtil.loadAppKey(context);
            JSONObject body = new JSONObject();
            body.put("header", RequestHeaders.buildHeaders(context, appKey));
            body.put("events", events);
            PostResult result = poster.post(context,
                    "p=qdas&k=" + appKey + "&content=" + CommonUtil.gzipEncodeToString(body.toString()));
            if (result.success) {
                // Removes only as many records as were sent, so events queued during the post
                // stay; if 3 records were peeked and delivered, 3 are removed.
                EventDispatcher.remove(context, records.size());
            }
            return result.success;
        } catch (Throwable t) {
            CommonUtil.logError("UploadScheduler", "upload", t);
            return false;
        }
    }
}

/*
 * dispatch wraps an event in a typed record and appends it to the queue file; for L9 it then asks
 * UploadScheduler to upload at once. Uploads read records with peek and drop delivered ones with
 * remove. Every queue change reads the whole file, edits the list and rewrites the file, all under
 * the class lock, so these steps never interleave. isInitialized reports true only once init has
 * run.
 */
package com.qihoo.sdk.report.dispatch;

import android.content.Context;

import com.qihoo.sdk.report.QHStatAgent;
import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.FileStorage;
import com.qihoo.sdk.report.storage.ReportConfig;
import com.qihoo.sdk.report.upload.UploadScheduler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event queue: each record is one line {"type", "data"} in a file of the SDK's files
 * directory, kept in the order it came, so it outlives the process until an upload takes it.
 * Types: 1 a survival header, 2 an app event, 3 a record of the SDK itself. When the queue would
 * outgrow ReportConfig.getMaxCacheSize(), the oldest records go first. An L9 record asks for an
 * upload at once.
 */
public final class EventDispatcher {
    private static final String QUEUE_FILE = "QH_SDK_events";
    /**
     * volatile, so isInitialized sees the flag from any thread without taking the lock.
     */
    private static volatile boolean initialized;

    private EventDispatcher() {
    }

    public static synchronized void init(Context context) {
        FileStorage.getFilesPath(context);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void dispatch(Context context, JSONObject data, boolean appEvent, QHStatAgent.DataUploadLevel level)
            throws JSONException {
        // appEvent true gives type 2, false gives type 3.
        dispatchWithType(context, data, appEvent ? 2L : 3L, level);
    }

    public static void dispatchWithType(Context context, JSONObject data, long type, QHStatAgent.DataUploadLevel level)
            throws JSONException {
        JSONObject record = new JSONObject();
        record.put("type", type);
        record.put("data", data);
        // The record is written before the upload is requested, so an L9 upload finds it.
        // JSONObject.toString escapes newlines inside strings, so a record always fits on one
        // line.
        enqueue(context, record.toString());
        if (level == QHStatAgent.DataUploadLevel.L9) {
            UploadScheduler.getInstance(context).uploadNow();
        }
    }

    private static String queuePath(Context context) {
        return FileStorage.getFilesPath(context) + "/" + QUEUE_FILE;
    }

    private static synchronized void enqueue(Context context, String record) {
        List<String> records = readLines(context);
        records.add(record);
        // Sizes count characters, plus one newline per record.
        long limit = ReportConfig.getMaxCacheSize();
        long size = 0;
        for (String r : records) {
            size += r.length() + 1;
        }
        // The new record is never dropped, even when it alone exceeds the limit. With a limit of
        // 100 and records of 40, 40 and 30 characters, the count is 113, so the first record is
        // dropped, leaving 72.
        while (size > limit && records.size() > 1) {
            size -= records.remove(0).length() + 1;
            CommonUtil.logWarn("EventDispatcher", "queue over " + limit + " bytes, oldest record dropped", null);
        }
        write(context, records);
    }

    /** The queued records, oldest first. */
    public static synchronized List<String> peek(Context context) {
        return readLines(context);
    }

    /** Removes the given number of oldest records, once an upload has delivered them. */
    public static synchronized void remove(Context context, int count) {
        List<String> records = readLines(context);
        // A count above the queue size empties the queue; records added after a peek sit at the
        // end and stay.
        write(context, new ArrayList<>(records.subList(Math.min(count, records.size()), records.size())));
    }

    private static List<String> readLines(Context context) {
        List<String> lines = new ArrayList<>();
        // An empty file splits into a single empty string, which the check below skips, giving an
        // empty list.
        for (String line : FileStorage.getContent(queuePath(context)).split("\n")) {
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * Called only from the synchronized methods; each record ends with a newline.
     */
    private static void write(Context context, List<String> records) {
        StringBuilder sb = new StringBuilder();
        for (String r : records) {
            sb.append(r).append('\n');
        }
        FileStorage.writeContent(queuePath(context), sb.toString());
    }
}

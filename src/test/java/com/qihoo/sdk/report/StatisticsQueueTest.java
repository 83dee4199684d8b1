/*
 * Exercises statistics reporting against a local HttpServer. Before each test, the
 * QHSTAT_REPORT_URL manifest setting is pointed at the server, ReportConfig is re-read and the
 * event queue is emptied. Events are then queued through QHStatAgent or EventDispatcher. The
 * server decodes each post's content field (base64 of gzip) and keeps only reports that carry
 * events and arrive while status is 200. The tests check three things. An L9 event is uploaded
 * with no flush call. A failed flush leaves the queue intact and in order. A queue past
 * ReportConfig.getMaxCacheSize() drops its oldest records.
 */
package com.qihoo.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.qihoo.sdk.report.dispatch.EventDispatcher;
import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.ReportConfig;
import com.qihoo.sdk.report.upload.UploadScheduler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsQueueTest {
    /** The report server of the test: it keeps each decoded report and answers with status. */
    private static HttpServer server;
    /**
     * Shared by every test and by the server's handler thread, so the list is concurrent. It is
     * cleared before each test.
     */
    private static final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    /**
     * Volatile so the handler thread sees what a test sets. Both the reply code and whether a
     * report is kept follow this value.
     */
    private static volatile int status = 200;

    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port. The real one is read back from getAddress()
        // when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                String form = body.toString(StandardCharsets.UTF_8.name());
                // Everything after the first "content=" is taken as the value, so content has to
                // be the last form field.
                String content = form.substring(form.indexOf("content=") + "content=".length());
                JSONObject report = new JSONObject(CommonUtil.gunzipFromBase64(content.getBytes(StandardCharsets.UTF_8)));
                // Reports without events, and any sent while status is not 200, are answered but
                // not kept. reportedIds therefore sees only accepted uploads.
                if (status == 200 && report.has("events")) {
                    reports.add(report);
                }
            } catch (Exception e) {
                // A body that fails to decode throws out of the handler before any response is
                // sent.
                throw new RuntimeException(e);
            }
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void pointTheSettingAtTheTestServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // This is the package manager's own record, so metadata put here is what ReportConfig
        // reads through the context.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        if (info.applicationInfo.metaData == null) {
            info.applicationInfo.metaData = new Bundle();
        }
        // The server handles paths under /report. Reports arrive only if the upload path built on
        // this base starts with report.
        info.applicationInfo.metaData.putString("QHSTAT_REPORT_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Runs after the metadata is set because it reads the URL at this point. The first test
        // checks ReportConfig.URL against the server's port.
        ReportConfig.init(context);
        status = 200;
        reports.clear();
        // Removing Integer.MAX_VALUE records empties whatever earlier tests left queued.
        EventDispatcher.remove(context, Integer.MAX_VALUE);
    }

    /**
     * Reads data.eid from each queued JSON record and keeps only ids starting with t-, so other
     * queued events are ignored.
     */
    private static List<String> eventIds(List<String> records) throws Exception {
        List<String> ids = new ArrayList<>();
        for (String record : records) {
            JSONObject data = new JSONObject(record).getJSONObject("data");
            if (data.optString("eid").startsWith("t-")) {
                ids.add(data.getString("eid"));
            }
        }
        return ids;
    }

    /**
     * Same filter over the events array of every report the server kept.
     */
    private static List<String> reportedIds() throws Exception {
        List<String> ids = new ArrayList<>();
        for (JSONObject report : reports) {
            JSONArray events = report.getJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                String eid = events.getJSONObject(i).getJSONObject("data").optString("eid");
                if (eid.startsWith("t-")) {
                    ids.add(eid);
                }
            }
        }
        return ids;
    }

    private void queue(String eventId, QHStatAgent.DataUploadLevel level) {
        QHStatAgent.onEvent(context, eventId, "label", 1, level, QHStatAgent.SamplingPlan.NONE);
    }

    @Test
    public void anUrgentEventReachesTheReportServerOfTheSetting() throws Exception {
        // At L9 the event goes out without any flush call, so the test polls for up to 10 seconds
        // for it to arrive.
        queue("t-pay", QHStatAgent.DataUploadLevel.L9);
        long deadline = System.currentTimeMillis() + 10000;
        while (!reportedIds().contains("t-pay") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(List.of("t-pay"), reportedIds());
        assertEquals(context.getPackageName(), reports.get(0).getJSONObject("header").getString("pkg"));
        assertEquals("label", reports.get(0).getJSONArray("events").getJSONObject(0).getJSONObject("data").getString("label"));
        assertTrue(ReportConfig.URL.startsWith("http://127.0.0.1:" + server.getAddress().getPort()));
    }

    @Test
    public void eventsStayQueuedInOrderUntilAnUploadIsTaken() throws Exception {
        queue("t-1", QHStatAgent.DataUploadLevel.L5);
        queue("t-2", QHStatAgent.DataUploadLevel.L5);
        // L5 events stay queued. peek lists them oldest first without removing them.
        assertEquals(List.of("t-1", "t-2"), eventIds(EventDispatcher.peek(context)));

        status = 500;
        assertFalse(UploadScheduler.getInstance(context).flush());
        // With the server answering 500, flush returns false and the queue is unchanged.
        assertEquals(List.of("t-1", "t-2"), eventIds(EventDispatcher.peek(context)));

        status = 200;
        queue("t-3", QHStatAgent.DataUploadLevel.L5);
        // The retried flush sends all three events in queue order and then empties the queue.
        assertTrue(UploadScheduler.getInstance(context).flush());
        assertEquals(List.of("t-1", "t-2", "t-3"), reportedIds());
        assertTrue(eventIds(EventDispatcher.peek(context)).isEmpty());
    }

    @Test
    public void aFullQueueDropsItsOldestEvents() throws Exception {
        char[] filler = new char[20 * 1024];
        java.util.Arrays.fill(filler, 'x');
        // Each record carries 20480 padding characters. About getMaxCacheSize() / 20480 records
        // fill the queue, and five more force it to drop records.
        int count = (int) (ReportConfig.getMaxCacheSize() / filler.length) + 5;
        for (int i = 0; i < count; i++) {
            JSONObject data = new JSONObject().put("eid", "t-" + i).put("pad", new String(filler));
            // Queued at L5, which the previous test shows stays queued, so no upload empties the
            // queue while it fills.
            EventDispatcher.dispatch(context, data, true, QHStatAgent.DataUploadLevel.L5);
        }
        List<String> records = EventDispatcher.peek(context);
        List<String> ids = eventIds(records);
        assertFalse(ids.contains("t-0"));
        // The first record is gone and the newest is kept, so records are dropped from the oldest
        // end.
        assertEquals("t-" + (count - 1), ids.get(ids.size() - 1));
        long size = 0;
        for (String record : records) {
            // Adds each record's length plus one separator, and the total must fit within the
            // limit.
            size += record.length() + 1;
        }
        assertTrue(size <= ReportConfig.getMaxCacheSize());
    }
}

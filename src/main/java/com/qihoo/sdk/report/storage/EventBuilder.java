/*
 * Maps the event fields to short keys: eid, label, acl for the attributes, nid for the count, sid,
 * ab and time.
 */
package com.qihoo.sdk.report.storage;

import android.content.Context;

import com.qihoo.sdk.report.AbTestTag;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one event into the JSON object the queue stores and the server reads.
 */
public final class EventBuilder {
    private EventBuilder() {
    }

    public static JSONObject build(Context context, String eventId, String label, Map<String, Object> attributes,
            int count, String sessionId, AbTestTag abTestTag, long time) throws JSONException {
        JSONObject event = new JSONObject();
        // A null eventId leaves no eid key, because put with a null value removes the mapping.
        event.put("eid", eventId);
        // Optional fields are left out when null rather than written as null.
        if (label != null) {
            event.put("label", label);
        }
        if (attributes != null) {
            JSONObject acl = new JSONObject();
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                // Null attribute values are written as JSONObject.NULL so that their keys stay in
                // the object.
                acl.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
            event.put("acl", acl);
        }
        event.put("nid", count);
        if (sessionId != null) {
            event.put("sid", sessionId);
        }
        if (abTestTag != null) {
            event.put("ab", new JSONObject().put("id", abTestTag.testId).put("group", abTestTag.group));
        }
        // time is stored as given; the caller chooses its unit.
        event.put("time", time);
        return event;
    }
}

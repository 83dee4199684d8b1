/*
 * Wraps one indoor point of interest's JSON object unchanged. fromJson maps null to null, and
 * toString returns the object's JSON text.
 */
package app.location2.indoor;

import org.json.JSONObject;

/**
 * An indoor point of interest of a network reply (one entry of "indoor_poi").
 */
public class IndoorPoi {
    private final JSONObject json;

    private IndoorPoi(JSONObject json) {
        this.json = json;
    }

    public static IndoorPoi fromJson(JSONObject json) {
        return json == null ? null : new IndoorPoi(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

/*
 * Wraps the JSON object of an indoor fix as it is. fromJson returns null for null input, and
 * toString gives back the JSON text.
 */
package app.location2.indoor;

import org.json.JSONObject;

/**
 * An indoor fix of a network reply (its "indoor_loc" object).
 */
public class IndoorLocInfo {
    private final JSONObject json;

    private IndoorLocInfo(JSONObject json) {
        this.json = json;
    }

    public static IndoorLocInfo fromJson(JSONObject json) {
        return json == null ? null : new IndoorLocInfo(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

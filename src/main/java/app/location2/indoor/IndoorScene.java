/*
 * Wraps the indoor scene's JSON object without reading any field. fromJson returns null for a null
 * object, and toString prints the JSON.
 */
package app.location2.indoor;

import org.json.JSONObject;

/**
 * The indoor scene of a network reply (its "indoor_scene" object).
 */
public class IndoorScene {
    private final JSONObject json;

    private IndoorScene(JSONObject json) {
        this.json = json;
    }

    public static IndoorScene fromJson(JSONObject json) {
        return json == null ? null : new IndoorScene(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

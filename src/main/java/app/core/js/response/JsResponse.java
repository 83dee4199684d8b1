/*
 * Builds the uniform reply object. A null msg becomes an empty string and a null data becomes an
 * empty object, so a page can always read all three keys.
 */
package app.core.js.response;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer a page gets for a bridge call: {"code":..,"msg":..,"data":{..}}. */
public final class JsResponse {
    private JsResponse() {
    }

    public static JSONObject build(int code, String msg, JSONObject data) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", code);
            response.put("msg", msg == null ? "" : msg);
            response.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException ignored) {
            // keys are not null
        }
        return response;
    }
}

/*
 * Called by JsBridge for a registered method name, with parsed params.
 */
package jsbridge;

import org.json.JSONObject;

public interface JsHandler {

    void handle(String method, String callback, JSONObject params);
}

/*
 * Keeps one Callback given at construction. The field is final, so the receiver cannot be swapped
 * after the dispatcher is made.
 */
package app.core.js.callback;

import org.json.JSONObject;

/** Hands a result for a page's callback to the page's host. */
public final class JsCallbackDispatcher {
    public interface Callback {
        void callBackJs(String callbackName, JSONObject result);
    }

    private final Callback callback;

    public JsCallbackDispatcher(Callback callback) {
        this.callback = callback;
    }

}

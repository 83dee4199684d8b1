/*
 * A WebView subclass that answers page scripts by calling a page function by name, plus a
 * load-error hook.
 */
package app.core.web;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

/** The app's WebView: native answers go to the page by calling the page's function by name. */
public class AppWebView extends WebView {

    public AppWebView(Context context) {
        super(context);
    }

    /** Calls the page's function {@code callback} with the answer as its one argument. */
    public void invokeJs(String callback, JSONObject data) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        // For example, callback "onDone" with {"a":1} evaluates onDone({"a":1}), and a null data
        // sends {}. The result callback is null, so the function's return value is never read.
        evaluateJavascript("javascript:" + callback + "(" + (data == null ? "{}" : data.toString()) + ")", null);
    }

    /** A page that failed to load stops loading, so the host's error view stays in front. */
    public void handleLoadError() {
        stopLoading();
    }
}

package app.core.h5;

import org.json.JSONObject;

import app.core.web.AppWebView;

/**
 * The page's "route" call, which opens a native page: params {"type": "personal" | "detail" |
 * "extra" | anything else, ...} go to the listener's matching open.
 */
public class RouteBridge {
    public interface Listener {
        void onOpen(JSONObject params);

        void onOpenPersonal(JSONObject params);

        void onOpenDetail(JSONObject params);

        void onOpenExtra(JSONObject params);
    }

    private Listener listener;

    public RouteBridge(AppWebView webView) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void route(String scene, String method, String callback, JSONObject params) {
        if (listener == null || params == null) {
            return;
        }
        switch (params.optString("type")) {
            case "personal":
                listener.onOpenPersonal(params);
                break;
            case "detail":
                listener.onOpenDetail(params);
                break;
            case "extra":
                listener.onOpenExtra(params);
                break;
            default:
                listener.onOpen(params);
                break;
        }
    }
}

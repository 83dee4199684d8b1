/*
 * Dispatches a page's route call. A non-empty "action" key takes priority and is handled by
 * H5JumpManager against the activity on top of the app's stack, without involving the listener.
 * Otherwise the "type" key selects one of the listener's four open methods. The listener is
 * optional and may be replaced at any time through setListener.
 */
package app.core.h5;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

import app.base.activity.ActivityStack;
import app.bridge.jsapi.H5JumpManager;
import app.core.web.AppWebView;

/**
 * The page's "route" call, which opens a native page: params {"type": "personal" | "detail" |
 * "extra" | anything else, ...} go to the listener's matching open. Params with an "action" are
 * the page's native actions, done by {@link H5JumpManager} over the top screen: "openH5Page",
 * "showBalanceNotEnough", "startChat", "startCallWithCheck", with that action's arguments.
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
        // optString answers "" for a missing key, so the emptiness check covers both absent and
        // blank actions. For example, {"action":"startChat","type":"detail"} goes to jump and
        // never reaches onOpenDetail.
        if (params != null && !TextUtils.isEmpty(params.optString("action"))) {
            jump(params.optString("action"), params);
            return;
        }
        // Type routing needs both a listener and params. A call with no action made before
        // setListener is dropped.
        if (listener == null || params == null) {
            return;
        }
        // A missing type reads as "" and falls to onOpen, as does any unrecognised type such as
        // "home".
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

    private void jump(String action, JSONObject params) {
        // With no activity on the stack the action is dropped. An unrecognised action name is
        // ignored by the default branch.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        H5JumpManager manager = H5JumpManager.Companion.getInstance();
        switch (action) {
            case "openH5Page":
                manager.openH5Page(activity, params);
                break;
            case "showBalanceNotEnough":
                manager.showBalanceNotEnough(activity, params);
                break;
            case "startChat":
                manager.startChat(activity, params);
                break;
            case "startCallWithCheck":
                manager.startCallWithCheck(activity, params);
                break;
            default:
                break;
        }
    }
}

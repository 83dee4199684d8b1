/*
 * Opens native pages from JSON parameters sent by H5 pages, through ARouter or, for detail urls,
 * the app's own Router. Each method returns quietly when a field it requires is empty.
 */
package app.social.route;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;

import java.util.Iterator;

import app.core.utils.Router;

/**
 * Native pages an H5 page opens: a route {"path": "/app/...", "extras": {..}}, a user's page (a
 * route with {"userId"}) or an H5 detail page {"url"}.
 */
public final class SocialRouter {
    /**
     * Java callers reach the single instance as SocialRouter.Companion.getInstance().
     */
    public static final Companion Companion = new Companion();
    private static final SocialRouter INSTANCE = new SocialRouter();

    public static final class Companion {
        private Companion() {
        }

        public SocialRouter getInstance() {
            return INSTANCE;
        }
    }

    public void open(Activity activity, JSONObject params) {
        // optString gives "" for a missing key, so a missing path and an empty one both stop here.
        if (params == null || TextUtils.isEmpty(params.optString("path"))) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(params.optString("path"));
        JSONObject extras = params.optJSONObject("extras");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every extra is passed as a string: {"id": 5} arrives as the string "5".
                postcard.withString(key, extras.optString(key));
            }
        }
        postcard.navigation(activity);
    }

    public void openPersonal(Activity activity, JSONObject params) {
        String userId = params.optString("userId");
        // Both userId and path must be non-empty; otherwise nothing opens.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(params.optString("path"))) {
            ARouter.getInstance().build(params.optString("path")).withString("userId", userId).navigation(activity);
        }
    }

    public void openDetail(Activity activity, JSONObject params) {
        String url = params.optString("url");
        if (!TextUtils.isEmpty(url)) {
            Router.Page.build(url).go();
        }
    }

    /** A route with the whole params object handed on as the extra "extra". */
    public void openExtra(Activity activity, JSONObject params) {
        if (params == null || TextUtils.isEmpty(params.optString("path"))) {
            return;
        }
        // The receiving page gets the full JSON text, path included, under this one key.
        ARouter.getInstance().build(params.optString("path")).withString("extra", params.toString()).navigation(activity);
    }
}

/*
 * Opens H5 (web) pages inside the app through ARouter routes, or hands URLs to other apps with
 * VIEW intents. JumpBuilder holds a Postcard for one route plus the url and its query values. Some
 * setters write extras straight into the postcard; the others store fields that navigate appends
 * to the url as query parameters before passing it as the URL extra. SubscribeH5Jump,
 * RechargeH5Jump and H5DialogJump differ only in the route their constructors build. Postcard
 * setters must run before jump, because jump clears the postcard once it has started an intent.
 */
package app.media.save;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import app.core.env.AppFlags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JumpUtils {
    public static void openH5Page(String url) {
        // AppFlags is enabled before the page is built. The page then opens with sharing off, the
        // top bar hidden, and in a new task that clears the existing one.
        AppFlags.setEnabled(true);
        JumpUtils.JumpBuilder jumpBuilder =
                JumpUtils.JumpBuilder.create(url)
                        .setShare(false)
                        .setHideTopbar(true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        jumpBuilder.navigate();
    }

    public static class SubscribeH5Jump extends JumpBuilder {
        public SubscribeH5Jump() {
            // The JumpBuilder constructor runs first and builds the h5inner postcard, which this
            // then replaces with another route; scheme keeps the value that constructor set.
            postcard = ARouter.getInstance().build("/activity/subscripth5inner");
        }

        public static SubscribeH5Jump createSubscribe(String url) {
            SubscribeH5Jump subscribeH5Jump = new SubscribeH5Jump();
            subscribeH5Jump.url = url;
            return subscribeH5Jump;
        }
    }

    public static class RechargeH5Jump extends JumpBuilder {
        public RechargeH5Jump() {
            postcard = ARouter.getInstance().build("/activity/h5dialog_recharge");
        }

        public static RechargeH5Jump createRecharge(String url) {
            RechargeH5Jump rechargeH5Jump = new RechargeH5Jump();
            rechargeH5Jump.url = url;
            return rechargeH5Jump;
        }
    }

    public static class H5DialogJump extends JumpBuilder {
        public H5DialogJump() {
            postcard = ARouter.getInstance().build("/activity/h5dialog");
        }

        public static H5DialogJump createDialog(String url) {
            H5DialogJump h5DialogJump = new H5DialogJump();
            h5DialogJump.url = url;
            return h5DialogJump;
        }
    }

    /** The in-app H5 page (route /activity/h5inner) for a url. */
    public static class H5Inner extends JumpBuilder {
        public static JumpBuilder create(String url) {
            // Returns a plain JumpBuilder, which already targets /activity/h5inner, not an H5Inner
            // instance.
            return JumpBuilder.create(url);
        }
    }

    public static class JumpBuilder {
        public String appId;
        public Postcard postcard;
        /**
         * This field is static and mutable, so changing it changes the extra key that
         * setTimeOrderDisplay uses on every builder.
         */
        public static String timeOrderDisplayKey = "IS_TIME_ORDER_DISPLAY";
        public String url;
        /**
         * Given a fixed value in the constructor. jump checks whether the url starts with it to
         * choose between an outside VIEW intent and in-app routing.
         */
        public String scheme;
        public String type;
        public String uid;
        public String sonicRemainParams;
        /**
         * navigate passes this as the WarningType extra; it is null if never assigned.
         */
        public String warningType;

        public JumpBuilder() {
            scheme = "aniseed";
            postcard = ARouter.getInstance().build("/activity/h5inner");
        }

        public static JumpBuilder create(String url) {
            JumpBuilder jumpBuilder = new JumpBuilder();
            jumpBuilder.url = url;
            return jumpBuilder;
        }

        public static String buildUrl(String url, String uid, String appId, String type, String sonicRemainParams) {
            // On this path canreplace is never added.
            return buildUrlWithParams(url, uid, appId, type, null, sonicRemainParams);
        }

        public static String buildUrlWithParams(String url, String uid, String appId, String type, String canReplace, String sonicRemainParams) {
            // Only non-empty values are added. If every argument is empty, the map is empty and
            // appendQueryParams returns the url unchanged.
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(uid)) {
                params.put("uid", uid);
            }
            if (!TextUtils.isEmpty(appId)) {
                params.put("appId", appId);
            }
            if (!TextUtils.isEmpty(type)) {
                params.put("type", type);

            }
            if (!TextUtils.isEmpty(canReplace)) {
                params.put("canreplace", canReplace);
            }
            if (!TextUtils.isEmpty(sonicRemainParams)) {
                params.put("sonic_remain_params", sonicRemainParams);
            }
            return appendQueryParams(url, params);
        }

        public static void openInBrowser(Context context, String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public static String appendQueryParams(String url, Map<String, String> queryParams) {
            // A null or empty url, or no parameters, returns the url exactly as given, without
            // trimming.
            if (!TextUtils.isEmpty(url) && queryParams != null
                    && !queryParams.isEmpty()) {

                Uri uri = Uri.parse(url.trim());
                Uri.Builder builder = uri.buildUpon();

                // Opaque URIs (a scheme not followed by a slash) have no hierarchical query, so
                // they are returned unchanged.
                if (uri.isOpaque()) {
                    return url;
                }

                Set<String> keySet = queryParams.keySet();
                // HashMap iteration order is not fixed, so the order of the appended pairs may
                // vary.
                for (String key : keySet) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }

                    String value = queryParams.get(key);
                    if (value == null) {
                        value = "";
                    }

                    // A key whose current query value already equals the new value is skipped, so
                    // repeated calls do not duplicate it. A different existing value is kept, and
                    // the new pair is added after it: "...?uid=1" plus uid 2 gives
                    // "...?uid=1&uid=2".
                    if (TextUtils.equals(uri.getQueryParameter(key), value)) {
                        continue;
                    }

                    builder.appendQueryParameter(key, value);
                }

                return builder.toString();
            }

            return url;
        }

        /** Opens the page now. */
        public void build() {
            navigate();
        }

        public void navigate() {
            // An empty url, or a null postcard (as after jump has started an intent), is logged
            // and nothing is opened.
            if (TextUtils.isEmpty(url)) {
                Log.e("JumpUtils", "url is null!");
                return;
            }

            if (postcard == null) {
                Log.e("JumpUtils", "postcard is null, must create!");
                return;
            }

            // The extended url is rebuilt on each call; the url field itself is left as it was.
            postcard.withString("URL", buildUrl(url, uid, appId, type, sonicRemainParams));
            postcard.withString("WarningType", warningType);

            postcard.navigation();
        }

        public void jump(Context context) {
            if (TextUtils.isEmpty(url)) {
                Log.e("JumpUtils", "url is null!");
                return;
            }

            // A url starting with scheme gets uid, appId and type added, with no canreplace or
            // sonic parameters. It is stored back into url and sent as a VIEW intent. Any other
            // url goes through navigate.
            if (url.startsWith(scheme)) {
                url = buildUrlWithParams(url, uid, appId, type, null, "");
                startViewIntent(context);
                // With the postcard cleared, a later navigate on this builder logs and returns.
                postcard = null;
            } else {
                navigate();
            }
        }

        public final void startViewIntent(Context context) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The url is trimmed before parsing, as in appendQueryParams.
            intent.setData(Uri.parse(url.trim()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public JumpBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public JumpBuilder setHideTopbar(boolean hideTopbar) {
            // This and the other setters that write to the postcard need it non-null, so they must
            // be called before jump clears it.
            postcard.withBoolean("hideTopbar", hideTopbar);
            return this;
        }

        public JumpBuilder setTimeOrderDisplay(boolean timeOrderDisplay) {
            postcard.withBoolean(timeOrderDisplayKey, timeOrderDisplay);
            return this;
        }

        public JumpBuilder setJsonData(String jsonData) {
            postcard.withString("json_data", jsonData);
            return this;
        }

        public JumpBuilder setShare(boolean share) {
            postcard.withBoolean("share", share);
            return this;
        }

        public JumpBuilder setTitle(String title) {
            postcard.withString("title", title);
            return this;
        }

        public JumpBuilder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public JumpBuilder setFlags(int flags) {
            postcard.withFlags(flags);
            return this;
        }
    }
}

/*
 * Hosts a web page inside the app and bridges it to native features. The launching Intent, or the
 * saved state on re-creation, supplies the URL and display options. Before super.onCreate the
 * window may be shaped into a bottom sheet or a right-hand panel. initContent then builds the web
 * view through WebManager, wires its page and chrome events, and loads the URL, either at once for
 * own-host or "no_permission" launches or only after the basic permission request is granted.
 * Navigation is screened by isExternalPrefix and isTrustedUrl, which test the matched host text
 * against the block and allow suffix lists; an untrusted http(s) link goes to an external opener
 * and the screen closes. The page reaches native code through named JsHandler entries and "MyApp:"
 * prompts, answers go back with invokeJs, and back presses consult backPathMap, then web history,
 * then close the screen.
 */
package com.altaza.dispatch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.altaza.network.service.warning.WarningReportService;
import com.altaza.views.TopBarView;
import com.altaza.views.common.ViewError;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.PageSource;
import app.core.account.PageRecorder;
import app.user.UserSession;
import app.core.base.BaseActivity;
import app.core.base.permission.PermissionHelper;
import app.env.AppEnv;
import app.core.env.NetworkUtils;
import app.core.event.EventBusManager;
import app.common.context.AppContext;
import app.bridge.jsapi.BuryingPointBridge;
import app.bridge.jsapi.PayJsBridge;
import app.bridge.jsapi.JsCallListener;
import app.bridge.jsapi.LocationHandler;
import app.bridge.jsapi.PayJsHandler;
import app.bridge.jsapi.NetworkStatusHandler;
import app.bridge.jsapi.LocationPermissionHandler;
import app.core.h5.RouteBridge;
import app.core.js.callback.JsCallbackDispatcher;
import app.core.js.callback.JsScene;
import app.core.js.response.JsResponse;
import app.core.ui.Immersion;
import app.media.save.HandlerUtils;
import app.media.save.KeyboardUtils;
import app.common.util.LogUtils;
import app.core.util.ResourceUtils;
import app.core.utils.Router;
import app.media.save.ScreenUtil;
import app.media.save.ToastUtils;
import app.core.utils.WebViewUtils;
import app.core.web.AppWebView;
import app.core.web.WebManager;
import app.core.web.WebManagerBuilder;
import jsbridge.JsHandler;
import app.log.remote.RemoteLogger;
import app.pay.RechargeGuide;
import app.social.route.SocialRouter;
import ext.social.share.api.ShareHelper;
import app.analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.fenlenia.jiaoyou.R;

/**
 * Implements JsCallbackDispatcher.Callback through callBackJs, and its own click handling covers
 * only the no-title back button. Almost every field is public and is read and written from
 * anonymous listeners, so the fields are the shared state between web callbacks, back handling and
 * the JS handlers.
 */
@Route(path = "/activity/h5inner")
public class ActivityH5Inner extends BaseActivity implements View.OnClickListener, JsCallbackDispatcher.Callback {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Static, so one flag serves all instances: onCreate sets it true first thing and onDestroy
     * sets it false.
     */
    public static boolean isActive = false;
    public final String TAG = ActivityH5Inner.class.getSimpleName();

    /**
     * Set from the "hideTopbar" extra. While still false, initContent also turns it on for a URL
     * with notitle=true (case-insensitive), so the URL can hide the bar but never force it back
     * on.
     */
    public boolean hideTopBar;
    /**
     * Current page address. initContent trims it and passes it through normalizeUrl,
     * shouldOverrideUrlLoading replaces it whenever a trusted http(s) link is followed, and
     * onSaveInstanceState saves it under "URL".
     */
    public String url;
    public String imageUrl;
    /**
     * Origin marker from the "from" extra; a back press that closes the screen sets RESULT_OK only
     * when it is 0.
     */
    public int fromType = 0;
    public String rightUrl;
    public String rightText;
    /**
     * When non-empty, onReceivedTitle shows this instead of the title the page reports.
     */
    public String titleOverride = null;
    /**
     * From the URL query flag transparent; applyBackground then uses transparent drawables instead
     * of the white rounded background.
     */
    public boolean isTransparent;
    /**
     * When true, initContent runs directly in onCreate without the basic permission request.
     */
    public boolean isWhiteHost = false;
    /**
     * Fraction of the screen used for the bottom-sheet height, read from the "dialog_ratio" extra
     * with a default of 1.
     */
    public float dialogRatio;
    public boolean pageFlag = false;
    /**
     * Passed as the first argument of every WarningReportService report; onCreate replaces a
     * missing extra with an empty string.
     */
    public String warningType;
    public boolean handleCloseEvent;
    /**
     * Forwarded as the first argument of jsBridge.route by routeHandler.
     */
    public String scene;
    /**
     * Passed to PageRecorder.record by trackPage alongside the URL.
     */
    public String pageKey;
    /**
     * When true, a back press closes the screen even when the web view had history to go back
     * through.
     */
    public boolean backFinish;
    /**
     * Right-button text color as a Color.parseColor string; empty means the default pink resource.
     * initContent resets it to empty when the extra fails to parse, so a rejected string from the
     * extra is not parsed again in setRightButton.
     */
    public String rightTextColor = "";
    /**
     * Bound to "goback"; it closes the screen through finish directly, so none of the
     * onBackPressed checks (backPathMap, web history, RESULT_OK) apply.
     */
    public JsHandler gobackHandler = new JsHandler() {
        @Override
        public void handle(String method, String callback, JSONObject params) {
            ActivityH5Inner.this.finish();
        }
    };
    /**
     * Shared by the pay, network, permission and location handlers; their answers go through
     * callJs, which wraps them in a JsResponse with code 0 and an empty message.
     */
    public JsCallListener jsCallback = (methodCallback, responseMapImpl) -> callJs(methodCallback, responseMapImpl);
    /**
     * Maps a page URL to the last title that page reported. onPageStarted and onBackPressed use it
     * to put a title back when a URL is shown again, and onBackPressed removes the entry after
     * using it.
     */
    public Map<String, String> titleMap = new HashMap<>();

    /**
     * Chooses the status bar mode from the URL query. Only the exact value immerse=true gives
     * IMMERSIVE, so "...?immerse=TRUE" or "immerse=1" stay NORMAL. A null or unparsable url lands
     * in the Throwable catch and also yields NORMAL.
     */
    @Override
    public Immersion.Mode getStatusBarMode() {
        try {
            Uri uri = Uri.parse(url);
            String immerse = uri.getQueryParameter("immerse");
            if ("true".equals(immerse)) {
                return Immersion.Mode.IMMERSIVE;
            } else {
                return Immersion.Mode.NORMAL;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return Immersion.Mode.NORMAL;
    }

    /**
     * Sends the duration event and then re-arms timeoutTask through resetTimeout. Once started, it
     * fires every 5 seconds until onDestroy removes the pending task.
     */
    private void reportPageDuration() {
        Analytics.trackEvent("A_Person_page_duration");
        resetTimeout();
    }

    /**
     * Pending answer for the multi-file chooser opened by onShowFileChooser; each path that
     * delivers a value also sets it to null, so it is answered once.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Pending answer for the single-file openFileChooser path; onActivityResult prefers this one
     * when both are set.
     */
    public ValueCallback<Uri> fileCallback;

    /**
     * Records the visit with the suffix found by findBlockedSuffix, which is null when none
     * matches. It is called on the first load, on each loadUrl and on every resume.
     */
    public final void trackPage(String url) {
        String blockedSuffix = findBlockedSuffix(url);
        PageRecorder.record(this, url, pageKey, blockedSuffix);
    }

    /**
     * Does nothing unless both text and target are non-empty. A click opens rightUrl as a new page
     * through openPage, without replacing or closing this one.
     */
    public final void setRightButton(String rightText, final String rightUrl) {
        if (!TextUtils.isEmpty(rightText) && !TextUtils.isEmpty(rightUrl)) {
            topBar.setRightText(rightText);
            if (TextUtils.isEmpty(rightTextColor)) {
                topBar.setRightTextColor(getResources().getColor(R.color.text_pink_bingbing));
            } else {
                topBar.setRightTextColor(Color.parseColor(rightTextColor));
            }

            topBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPage(rightUrl, false, false);
                }
            });
        }
    }

    public View backButton;
    /**
     * Only the no-title back button is handled here; it runs the same back logic as the system
     * back key, and other view ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_btn_for_notitle) {
            onBackPressed();
        }
    }

    /**
     * Filled by the forceFinish prompt. The key is the page URL at the time of the call and the
     * value is a path fragment; canFinishOnBack closes the screen when the current URL contains
     * the fragment stored for it.
     */
    public HashMap<String, String> backPathMap = new HashMap<>();
    /**
     * Last orientation requested through the "screen_orientation_type" extra; defaults to
     * portrait.
     */
    public int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Window shape, theme and attributes are set before super.onCreate, so the theme is in place
     * before the layout is inflated later. Failures in that block are swallowed and leave field
     * defaults in place. Content setup then runs directly for whitelisted hosts, or waits for
     * PermissionHelper: denial closes the screen, and a grant runs initContent with the same
     * Intent and saved state. A URL containing authorIndexPage also starts the repeating duration
     * timer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        isActive = true;
        boolean isDialogType = false;
        Intent intent=getIntent();
        try{
            isDialogType = intent.getBooleanExtra("support_dialog", false);
            noDim=intent.getBooleanExtra("dialog_no_dim", false);
            applyDialogWindow(intent,isDialogType);
            setupWindow(getWindow().getAttributes());
            url = getIntent().getStringExtra("URL");
            warningType = getIntent().getStringExtra("WarningType");
            if (TextUtils.isEmpty(warningType)) {
                warningType = "";
            }
            // Either the "no_permission" extra or a URL on the app's own fixed https prefix skips
            // the permission request.
            isWhiteHost=getIntent().getBooleanExtra("no_permission",false)||isOwnHost();
        }catch (Exception ex){

        }

        super.onCreate(savedInstanceState);
        if (isWhiteHost) {
            initContent(intent,savedInstanceState,isDialogType);
        } else {
            // A copy the anonymous callback can capture, because isDialogType is reassigned inside
            // the try and so is not effectively final.
            boolean dialog=isDialogType;
            new PermissionHelper().requestBasic(this, new PermissionHelper.Callback() {
                @Override
                public void onDenied() {
                    finish();
                }

                @Override
                public void onGranted() {
                    initContent(intent,savedInstanceState,dialog);
                }
            });
        }
        if(url != null && url.contains("authorIndexPage")){
            resetTimeout();
        }
    }

    /**
     * Screens a URL before loading it, in this order. An external prefix goes to the system opener
     * and the screen closes. An http(s) URL loads in place only if isTrustedUrl passes; otherwise
     * it is also opened externally and the screen closes. Any other scheme shows an error toast.
     * An empty URL is ignored and not tracked.
     */
    public final void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            trackPage(url);
            if (isExternalPrefix(url)) {
                Router.Page.openExternal(AppContext.get(), url);
                finish();
            } else if (url.startsWith("https://") || url.startsWith("http://")) {
                if (isTrustedUrl(url)) {
                    // webManager is null when the builder produced no manager, and again after
                    // onDestroy; the load is then skipped without notice.
                    if (webManager != null) {
                        webManager.loadUrl(url);
                    }
                } else {
                    Router.Page.openExternal(AppContext.get(), url);
                    finish();
                }
            } else {
                ToastUtils.show(ActivityH5Inner.this, ResourceUtils.getString(R.string.web_url_error));
            }
        }
    }

    /**
     * Navigates through the app router. replace is passed through to it, and finishAfter closes
     * this screen after the navigation call. An empty pageUrl does nothing.
     */
    public final void openPage(String pageUrl, boolean replace, boolean finishAfter) {
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        Router.Page.build(pageUrl).replace(replace).go();
        if (finishAfter) {
            finish();
        }
    }

    /**
     * Repeating page-duration tick; see reportPageDuration.
     */
    public final Runnable timeoutTask = () -> reportPageDuration();

    /**
     * Drops any pending tick before scheduling a new one 5000 ms out, so repeated calls restart
     * the countdown instead of adding a second tick.
     */
    public final void resetTimeout() {
        HandlerUtils.removeCallbacks(timeoutTask);
        HandlerUtils.postDelayed(timeoutTask, 5 * 1000);
    }

    /**
     * Passes an empty parameter map, so the URL goes through the router's parameter handling
     * without any parameter added here.
     */
    public final String normalizeUrl(String url) {
        return Router.Page.appendParams(url, new HashMap<>());
    }

    /**
     * Returns the whole first match (group 0) of the pattern in url. It returns null when nothing
     * matches or the pattern has more than one capturing group. The suffix checks below all work
     * on this piece rather than on the full URL.
     */
    public final String matchFirstUrl(String url) {
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(url);
        if (m.find() && m.groupCount() <= 1) {
            return m.group(0);
        }
        return null;
    }

    /**
     * Despite its name, it scans allowSuffixes and returns the first entry contained anywhere in
     * the matched text, so list order decides the result when several entries match. An empty url,
     * no match, or a null or empty list all give null.
     */
    public final String findBlockedSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String firstUrl = matchFirstUrl(url);
        if (firstUrl != null) {
            if (allowSuffixes == null || allowSuffixes.size() == 0) {
                return null;
            }
            for (String suffix : allowSuffixes) {
                if (firstUrl.contains(suffix)) {
                    return suffix;
                }
            }
        }
        return null;
    }

    /**
     * Decides whether an http(s) URL may load inside this screen. Blocked suffixes are tested
     * before allowed ones, so a host on both lists is rejected; after that, a fixed set of
     * suffixes is accepted. Example with blockSuffixes ["ads.test"] and allowSuffixes ["test"]: a
     * match ending in "x.ads.test" returns false, and one ending in "shop.test" returns true. A
     * null url, no match, or any exception gives false.
     */
    public final boolean isTrustedUrl(String url) {
        if (url == null) {
            return false;
        }
        try {
            String hostAndParam=matchFirstUrl(url);
            if(hostAndParam==null){
                return false;
            }
            if (matchesBlockSuffix(hostAndParam)) {
                return false;
            }
            if (matchesAllowSuffix(hostAndParam)) {
                return true;
            }
            if (hostAndParam.endsWith("") || hostAndParam.endsWith("") || hostAndParam.endsWith("") || hostAndParam.endsWith("")
                || hostAndParam.endsWith("") || hostAndParam.endsWith(".alipay.com") || hostAndParam.endsWith("") || hostAndParam.endsWith("")) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * True when the text ends with any block entry; a null or empty list blocks nothing. The test
     * is endsWith, unlike the contains test in findBlockedSuffix.
     */
    public final boolean matchesBlockSuffix(String url) {
        if (blockSuffixes == null || blockSuffixes.size() == 0) {
            return false;
        }
        for (String blockSuffix : blockSuffixes) {
            if (url.endsWith(blockSuffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same endsWith test against allowSuffixes; a null or empty list accepts nothing at this
     * step.
     */
    public final boolean matchesAllowSuffix(String url) {
        if (allowSuffixes == null || allowSuffixes.size() == 0) {
            return false;
        }
        for (String suffix : allowSuffixes) {
            if (url.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Host suffixes that isTrustedUrl refuses; null is read as an empty list.
     */
    public List<String> blockSuffixes;
    /**
     * Host suffixes that isTrustedUrl accepts and findBlockedSuffix reports; null is read as an
     * empty list.
     */
    public List<String> allowSuffixes;
    /**
     * Extra URL prefixes that isExternalPrefix sends to an outside opener; null means none.
     */
    public List<String> allowPrefixes;

    /**
     * True only for a non-null url that starts with the app's own fixed https prefix. onCreate
     * consults it once to decide whether to skip the permission request.
     */
    public final boolean isOwnHost() {
        if(url!=null && (url.startsWith("https://www.chatapp.example") || url.startsWith("https://www.chatapp.example"))){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Builds the launch Intent for a URL after adding the current userId as a query parameter. An
     * "aniseed" result becomes an ACTION_VIEW intent on that URI. An http(s) result opens this
     * screen, with the URL and the share flag as extras. Empty input or any other scheme returns
     * null, so callers must check before starting it.
     */
    public static Intent createIntent(Context context, String url, boolean share) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Intent realIntent = null;
        Map<String, String> parammap = new HashMap<>();
        parammap.put("userId", UserSession.getUserId());
        String urlNormalized = Router.Page.appendParams(url, parammap);
        if (urlNormalized.startsWith("aniseed")) {
            try {
                realIntent = new Intent(Intent.ACTION_VIEW);
                realIntent.setData(Uri.parse(urlNormalized.trim()));
            } catch (Exception e) {
                ToastUtils.show(context, ResourceUtils.getString(R.string.jump_fail));
            }

        } else if (urlNormalized.startsWith("http")) {
            realIntent = new Intent(context, ActivityH5Inner.class);
            realIntent.putExtra("URL", urlNormalized);
            realIntent.putExtra("share", share);
        }
        return realIntent;
    }

    /**
     * Runs only for dialog launches. It reads the ratio, the width-based flag and the orientation
     * flag, shapes the layout params through one of the two helpers, and writes them back to the
     * window. Non-dialog launches leave the window untouched.
     */
    public void applyDialogWindow(Intent intent,boolean isDialogType) {
        Window window = this.getWindow();
        if(isDialogType){
            dialogRatio = intent.getFloatExtra("dialog_ratio",1);
            isHwRatio=intent.getBooleanExtra("is_hwratio",false);
            boolean orientationChange=intent.getBooleanExtra("if_orientation_change",false);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if(orientationChange){
                applyFullScreenTheme(layoutParams);
            }else{
                applyHalfScreenLayout(layoutParams);
            }
            window.setAttributes(layoutParams);
        }
    }
    /**
     * Side panel: panel-wide, full height and pinned to the right. The status bar is hidden, and
     * the slide-from-right animation is the one finish plays again on close.
     */
    public void applyFullScreenTheme(WindowManager.LayoutParams layoutParams) {
        setTheme(R.style.activity_dialog_style);
        layoutParams.width = ScreenUtil.getPanelWidth();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.RIGHT;
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
    /**
     * When true, the sheet height is computed from the screen width instead of the height.
     */
    public boolean isHwRatio;
    /**
     * From the "dialog_no_dim" extra; selects the theme without the dim behind the half-screen
     * sheet.
     */
    public boolean noDim;

    /**
     * Bottom sheet of full screen width. Its height is the ratio times the screen height, or times
     * the screen width when isHwRatio is set, truncated to int. With ratio 0.6 on a 1080 x 2340
     * screen, that is 1404, or 648 in width mode. The push-up animation matches the one finish
     * plays.
     */
    public void applyHalfScreenLayout(WindowManager.LayoutParams layoutParams) {
        if(noDim){
            setTheme(R.style.no_dim_dialog);
        }else {
            setTheme(R.style.district_rank_dialog);
        }
        layoutParams.width = ScreenUtil.getScreenWidth();
        if(isHwRatio){
            layoutParams.height = (int) (ScreenUtil.getScreenWidth() * dialogRatio);
        }else {
            layoutParams.height = (int) (ScreenUtil.getScreenHeight() * dialogRatio);
        }

        layoutParams.gravity = Gravity.BOTTOM;
        overridePendingTransition(R.anim.mini_push_up_in, R.anim.mini_push_up_out);
        LogUtils.debug(TAG, "height:" + layoutParams.height + ",width:" + layoutParams.width+""+isHwRatio + ",mHeightRatio:" + dialogRatio);
    }

    /**
     * Builds the page. The orientation from the extra is applied first, and only when it differs
     * from the current request: portrait, landscape, and 2 for reverse landscape, with any other
     * value ignored. Then the layout is inflated, the options are read, the top bar is styled, and
     * the web view is created and loaded. Exceptions while reading orientation or options are
     * swallowed, so the affected fields keep their defaults.
     */
    public void initContent(Intent intent,Bundle savedInstanceState,boolean isDialogType) {
        try {
            if (intent != null && intent.hasExtra("screen_orientation_type")) {
                screenOrientation = intent.getIntExtra("screen_orientation_type", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else if (screenOrientation == 2) {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                }
            }
        } catch (Exception E) {
        }
        setContentView(getLayoutId());
        try {
            // A fresh launch reads every option from the Intent. A re-created screen restores only
            // URL, the right button, backFinish and from from the saved bundle, so options such as
            // title and scene keep their field defaults.
            if (savedInstanceState == null) {
                url = getIntent().getStringExtra("URL");
                if (getIntent().hasExtra("image")) {
                    imageUrl = getIntent().getStringExtra("image");
                }
                if (getIntent().hasExtra("rightUrl")) {
                    rightUrl = getIntent().getStringExtra("rightUrl");
                }
                if (getIntent().hasExtra("rightText")) {
                    rightText = getIntent().getStringExtra("rightText");
                }
                if (getIntent().hasExtra("title")) {
                    titleOverride = getIntent().getStringExtra("title");
                }
                if (getIntent().hasExtra("backFinish")) {
                    backFinish = getIntent().getBooleanExtra("backFinish", true);
                }
                if (getIntent().hasExtra("from")) {
                    fromType = getIntent().getIntExtra("from", 0);
                }
                if (getIntent().hasExtra("hideTopbar")) {
                    hideTopBar = getIntent().getBooleanExtra("hideTopbar", false);
                }
                if (getIntent().hasExtra("")) {
                    pageKey = getIntent().getStringExtra("");
                }
                if (getIntent().hasExtra("scene")) {
                    scene = getIntent().getStringExtra("scene");
                }
                if (getIntent().hasExtra("handle_close_event")) {
                    handleCloseEvent = getIntent().getBooleanExtra("handle_close_event", false);
                }
            } else {
                url = savedInstanceState.getString("URL");
                rightUrl = savedInstanceState.getString("rightUrl");
                rightText = savedInstanceState.getString("rightText");
                backFinish = savedInstanceState.getBoolean("backFinish");
                fromType = savedInstanceState.getInt("from");
            }
            // The query flags are read from the trimmed URL; for example,
            // "...?transparent=true&notitle=true" gives a transparent page without the top bar.
            if (!TextUtils.isEmpty(url)) {
                url=url.trim();
                Uri tempUri = Uri.parse(url);
                // transparent 透明模式（H5页面专用）
                isTransparent = tempUri.getBooleanQueryParameter("transparent", false);
                if (!hideTopBar) {
                    // notitle webview页面去除title（webview页面专用）
                    String notitle = tempUri.getQueryParameter("notitle");
                    hideTopBar = "true".equalsIgnoreCase(notitle);
                }
            } else {
                finish();
            }
        } catch (Exception e) {
        }

        // Covers a URL that was empty from the start or lost in the swallowed catch; without the
        // return, the rest of setup would run on a null URL.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(this, ResourceUtils.getString(R.string.web_error));
            finish();
            return;
        }
        // trackPage, isTrustedUrl and loadUrl below all see the normalized form.
        url = normalizeUrl(url);

        loadingView = findViewById(R.id.activity_webview_loading);
        containerView = (ViewGroup) findViewById(R.id.h5_inner_container);
        innerBack = (LinearLayout) findViewById(R.id.h5_inner_back);

        topBar = (TopBarView) findViewById(R.id.actionbar_view_layout);
        topBarLayout = topBar;
        titleView = topBar.getTitleView();
        backButton = findViewById(R.id.back_btn_for_notitle);
        backButton.setOnClickListener(this);
        // "bgColor" carries a resource id, not a color value; an id that makes
        // setBackgroundResource throw falls back to white.
        if (intent.hasExtra("bgColor")) {
            try {
                int bgColor = intent.getIntExtra("bgColor", -1);
                topBar.setBackgroundResource(bgColor);
            } catch (Exception x) {
                topBar.setBackgroundResource(R.color.color_white_ffffff);
            }
        } else {
            topBar.setBackgroundResource(R.color.color_white_ffffff);
        }
        // Also a color resource id, resolved through the app context; on failure, the bar keeps
        // its default title color.
        if (intent.hasExtra("centerTextColor")) {
            try {
                int colorId = intent.getIntExtra("centerTextColor", -1);
                topBar.setTitleTextColor(AppContext.get().getResources().getColor(colorId));
            } catch (Exception x) {
            }
        }
        topBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        topBar.setTitle(titleOverride);
        topBar.setBackVisible(true);
        // A string that Color.parseColor rejects resets rightTextColor to empty, so setRightButton
        // later uses the default pink instead of parsing it again.
        if (intent.hasExtra("rightTextColor")) {
            try {
                rightTextColor = intent.getStringExtra("rightTextColor");
                topBar.setRightTextColor(Color.parseColor(rightTextColor));
            } catch (Exception e) {
                rightTextColor = "";
                topBar.setRightTextColor(getResources().getColor(R.color.text_pink_bingbing));
            }
        } else {
            topBar.setRightTextColor(getResources().getColor(R.color.text_pink_bingbing));
        }
        // Hidden here, but onReceivedError shows the bar again whenever shouldShowTopBar is true.
        if (hideTopBar) {
            topBar.setVisibility(View.GONE);
        }
        trackPage(url);
        webContainer = (RelativeLayout) findViewById(R.id.user_agreen_webview_container);
        // Load start time in uptime milliseconds, taken just before the web manager is built.
        startTime = SystemClock.uptimeMillis();
        // The rest of setup runs only when the builder returns a manager; otherwise the screen has
        // no web view and nothing is loaded.
        webManager = WebManagerBuilder.with(this)
            .env(AppEnv.get()).build(url);
        // Route calls from the page are delivered to personalHandler through this bridge, and
        // routeHandler forwards to it.
        jsBridge = new RouteBridge(webView);
        jsBridge.setListener(personalHandler);
        if (webManager != null) {
            // Handlers, JS scene and app name are set on the manager before the web view is
            // created from it.
            webManager.env(AppEnv.get())
                .jsHandlers(createJsHandlers())
                .jsScene(new JsScene("H5Inner"))
                .appName(ResourceUtils.getString(R.string.app_name));
            webView = webManager.createWebView(this);
            WebViewUtils.configure(webView);
            boolean bgDialog=isDialogType;
            // Must follow createWebView, because applyBackground sets the web view's own
            // background.
            applyBackground(bgDialog);
            webContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 托管所有事件到主动理
            webManager.setChromeListener(jsPromptHandler);
            // 监听WebView各种事件的回调到主理
            webManager.setClientListener(new WebManager.ClientListener() {
                // Each new page shows the loading view and hides any leftover error view. When
                // this URL was seen before, its cached title is put back before the new title
                // arrives.
                @Override
                public void onPageStarted(WebManager manager, WebView view, String url, Bitmap favicon) {
                    findViewById(R.id.activity_webview_loading).setVisibility(View.VISIBLE);
                    ViewError errorView = (ViewError) findViewById(R.id.activity_webview_error);
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    String title = titleMap.get(url);
                    if (!TextUtils.isEmpty(title)) {
                        topBar.setTitle(title);
                    }
                }

                @Override
                public void onPageFinished(WebManager manager, WebView view, String url) {
                    LogUtils.debug(TAG, "onPageFinished ");
                    findViewById(R.id.activity_webview_loading).setVisibility(View.GONE);
                }

                // Network-level failures (host lookup, connect, timeout) show the error view with
                // a retry that reloads. Any other code hands the activity's url field, not
                // failingUrl, to the system viewer and shows a toast. In both cases the loading
                // view is hidden, the top bar may be shown again, and the error is reported with
                // the failing URL and, when the view is known, the page URL.
                @Override
                public void onReceivedError(WebManager manager, WebView view, int errorCode, String description, String failingUrl) {
                    LogUtils.debug(TAG, "onReceivedError code=" + errorCode + ",desc=" + description);
                    if (errorCode != WebViewClient.ERROR_HOST_LOOKUP && errorCode != WebViewClient.ERROR_CONNECT && errorCode != WebViewClient.ERROR_TIMEOUT) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        // 提示--这个页面有问题，用浏览器打开
                        ToastUtils.show(ActivityH5Inner.this, ResourceUtils.getString(R.string.activityinner_open_fail_need_chrome));
                    } else {
                        // 这里处理页面加载失败问题
                        ToastUtils.show(ActivityH5Inner.this, ResourceUtils.getString(R.string.activityinner_page_load_fail));
                        ViewError viewError = (ViewError) findViewById(R.id.activity_webview_error);
                        if (viewError != null) {
                            viewError.setVisibility(View.VISIBLE);
                            viewError.retryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    topBar.setLoading(true);
                                    if (webView != null) {
                                        webView.reload();
                                    }
                                }
                            });
                        }
                    }
                    findViewById(R.id.activity_webview_loading).setVisibility(View.GONE);
                    if (topBar != null && shouldShowTopBar()) {
                        LogUtils.debug(TAG, "reshow topbar");
                        topBar.setVisibility(View.VISIBLE);
                    }
                    if (webView != null) {
                        webView.handleLoadError();
                    }
                    if (view != null) {
                        WarningReportService.Companion.report(warningType, failingUrl, errorCode, description, view.getUrl());
                        RemoteLogger.getInstance().log(TAG, "url:" + view.getUrl() + "  onReceivedError:" + description);
                    } else {
                        WarningReportService.Companion.report(warningType, failingUrl, errorCode, description, "");
                    }
                }

                // Favicon misses are dropped; every other HTTP error status is reported with the
                // request URL, the status and the reason phrase.
                @Override
                public void onReceivedHttpError(WebManager manager, WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    if (request.getUrl().toString().indexOf("/favicon.ico") != -1) {
                        return;
                    }
                    if (view != null) {
                        WarningReportService.Companion.report(warningType, request.getUrl().toString(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), view.getUrl());
                        RemoteLogger.getInstance().log(TAG, "url:" + view.getUrl() + "  onReceivedHttpError:" + errorResponse.getReasonPhrase());

                    } else {
                        WarningReportService.Companion.report(warningType, request.getUrl().toString(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
                    }
                }

                // Only reports the SSL error, with code -1 and the error's own text; a null
                // handler or error skips the report.
                @Override
                public void onReceivedSslError(WebManager manager, WebView view, SslErrorHandler handler, SslError error) {
                    if (handler != null && error != null) {
                        String failingUrl = error.getUrl();
                        String description = error.toString();
                        if (view != null) {
                            WarningReportService.Companion.report(warningType, failingUrl, -1, description, view.getUrl());
                            RemoteLogger.getInstance().log(TAG, "url:" + view.getUrl() + "  onReceivedHttpError:" + description);

                        } else {
                            WarningReportService.Companion.report(warningType, failingUrl, -1, description, "");
                        }
                    }
                }

                // RenderProcessGoneDetail exists only from API 26, so the crash flag is logged
                // only on those versions.
                @Override
                public void onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        RemoteLogger.getInstance().log("", "ActivityH5Inner onRenderProcessGone " + (detail != null ? detail.didCrash() : " null"));
                    }
                }

                // Returning true tells the web view not to load the URL itself. Empty URLs are
                // swallowed, and external prefixes go to ACTION_VIEW with lookup and security
                // failures ignored. Otherwise the network type is appended. A trusted http(s) link
                // updates url and returns false, so the web view loads the URL it was given; the
                // stored url carries the network parameter and the loaded one does not. An
                // untrusted link opens externally and closes the screen. mailto and other schemes
                // are consumed, the others with an error toast.
                @Override
                public boolean shouldOverrideUrlLoading(WebManager manager, WebView view, String url) {
                    LogUtils.debug(TAG, "shouldOverrideUrlLoading url = " + url);
                    if (TextUtils.isEmpty(url)) {
                        return true;
                    }
                    if (isExternalPrefix(url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Map<String, String> parammap = new HashMap<>();
                        parammap.put("network", NetworkUtils.getNetworkType(ActivityH5Inner.this));
                        String urlNormalized = Router.Page.appendParams(url, parammap);

                        if (urlNormalized.startsWith("https://") || urlNormalized.startsWith("http://")) {
                            if (isTrustedUrl(urlNormalized)) {
                                ActivityH5Inner.this.url = urlNormalized;
                                return false;
                            } else {
                                Router.Page.openExternal(AppContext.get(), urlNormalized);
                                finish();
                                return true;
                            }
                        } else if (urlNormalized.startsWith("mailto:")) {
                            // 邮件
                        } else {
                            ToastUtils.show(ActivityH5Inner.this, ResourceUtils.getString(R.string.web_url_error));
                        }
                    }
                    return true;
                }

            });
            // The right button and the first load come last, after the chrome and client listeners
            // are attached, so the first page already reports to them.
            setRightButton(rightText, rightUrl);
            loadUrl(url);
        }
    }
    /**
     * Empty URLs are never external. Otherwise it returns true for the fixed prefix checked first
     * or for any entry of allowPrefixes; with a null list, only the fixed prefix counts.
     */
    public final boolean isExternalPrefix(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("")) {
            return true;
        }
        if (allowPrefixes == null) {
            return false;
        }
        for(String prefix:allowPrefixes){
            if (url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * onReceivedError uses this to decide whether to show the top bar again after a failure.
     */
    public boolean shouldShowTopBar() {
        return isShowLocalTopBar();
    }

    /** Whether the page keeps the app's own top bar; a full-screen page may hide it. */
    public boolean isShowLocalTopBar() {
        return true;
    }

    /** The window of the page before its content is set; a page may make it full screen. */
    public void setupWindow(WindowManager.LayoutParams lp) {
        getWindow().setAttributes(lp);
    }

    /**
     * Dialog pages always drop the top bar and keep the web view transparent, so the container's
     * drawable shows through: a transparent drawable when isTransparent, otherwise white with
     * rounded top corners. Full-screen pages set the web view background transparent or white by
     * the same flag. innerBack is null-checked because the layout may not supply it.
     */
    public void applyBackground(boolean isDialogType) {
        if (isDialogType) {
            if (isTransparent) {
                containerView.setBackgroundResource(R.drawable.transparentdrawable);
                if(innerBack!=null){
                    innerBack.setBackgroundResource(R.drawable.transparentdrawable);
                }
            } else {
                containerView.setBackgroundResource(R.drawable.white_top_round12_noborder_bg);
            }
            topBar.setVisibility(View.GONE);
            webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        } else {
            webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            if (isTransparent) {
                webView.setBackgroundResource(R.color.color_transparent);
                containerView.setBackgroundResource(R.drawable.transparentdrawable);
                if(innerBack!=null){
                    innerBack.setBackgroundResource(R.drawable.transparentdrawable);
                }
            } else {
                webView.setBackgroundResource(R.color.white);
                containerView.setBackgroundResource(R.drawable.white_top_round12_noborder_bg);
            }
        }
    }
    public ViewGroup containerView;
    public LinearLayout innerBack;

    public int getLayoutId() {
        return R.layout.activity_h5_inner;
    }
    /**
     * Null until initContent builds it, and again after onDestroy destroys it; callers check for
     * null first.
     */
    public WebManager webManager;

    /**
     * Created from webManager in initContent; it stays null when no manager was built.
     */
    public AppWebView webView;
    public RelativeLayout webContainer;
    public RouteBridge jsBridge;

    public long startTime;
    public View loadingView;

    public TopBarView topBar;
    public View topBarLayout;
    public android.widget.TextView titleView;

    /**
     * Built with this screen as its Callback, so dispatched answers arrive in callBackJs.
     */
    public JsCallbackDispatcher jsCallbackDispatcher = new JsCallbackDispatcher(this);

    /**
     * Handles the page's chrome events: title changes, file choosers, alerts, window close and the
     * "MyApp:" prompt channel.
     */
    public WebManager.ChromeListener jsPromptHandler = new WebManager.ChromeListener() {
        // Registered in a field initializer during construction, which meets the rule that
        // registerForActivityResult be called before the activity starts. The picked document, or
        // null on cancel, goes to the pending filePathCallback, which is then cleared.
        public ActivityResultLauncher<String[]> fileChooserLauncher
            = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri result) {
                    ValueCallback<Uri[]> filePathCallback = ActivityH5Inner.this.filePathCallback;
                    if (filePathCallback != null) {
                        if (result != null) {
                            filePathCallback.onReceiveValue(new Uri[]{result});
                        } else {
                            filePathCallback.onReceiveValue(null);
                        }
                        ActivityH5Inner.this.filePathCallback = null;
                    }
                }
            });

        // Caches the title under the view's current URL for later back navigation, then shows
        // titleOverride if set, otherwise the page title.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtils.debug(TAG, "onReceivedTitle: title=" + title);
            titleMap.put(view.getUrl(), title);
            if (!TextUtils.isEmpty(titleOverride)) {
                topBar.setTitle(titleOverride);
            } else {
                topBar.setTitle(title);
            }
        }

        // The shorter overloads fill in empty accept-type and capture values, and all of them end
        // in the three-argument form.
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, "");
        }

        // Keeps the single-file callback and asks for storage access; on denial, it answers null
        // and clears the callback. onActivityResult with request code 1 also delivers to this
        // callback.
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            fileCallback = uploadMsg;
            new PermissionHelper().requestStorage(ActivityH5Inner.this, new PermissionHelper.Callback() {
                @Override
                public void onDenied() {
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(null);
                        fileCallback = null;
                    }
                }

                @Override
                public void onGranted() {
                }
            });
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {

        }

        // Confirms the alert at once without showing anything; returning true tells the web view
        // the alert was handled.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (ActivityH5Inner.this.isFinishing()) {
            }
            result.confirm();
            return true;
        }

        // Returning true keeps the callback with this screen until an answer is sent. On grant,
        // the document picker opens with an empty type array and its result returns through
        // fileChooserLauncher; on denial, the page gets null.
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
            filePathCallback = callback;
            new PermissionHelper().requestStorage(ActivityH5Inner.this, new PermissionHelper.Callback() {
                @Override
                public void onDenied() {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }

                @Override
                public void onGranted() {
                    fileChooserLauncher.launch(new String[]{});
                }
            });
            return true;

        }

        // A page that closes its window goes through the same back logic as the system back key.
        @Override
        public void onCloseWindow(WebView view) {
            LogUtils.debug(TAG, "onCloseWindow");
            onBackPressed();
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (message.startsWith("MyApp:") && !TextUtils.isEmpty(message)) {
                String paramsJson = "";
                // 6 is the length of "MyApp:", so this keeps only the JSON after the prefix.
                if (message.length() > 6) {
                    paramsJson = message.substring(6, message.length());
                }
                if (!TextUtils.isEmpty(paramsJson)) {
                    JSONObject jsonParams = null;
                    try {
                        jsonParams = new JSONObject(paramsJson);
                        if (!jsonParams.isNull("func")) {
                            String func = jsonParams.getString("func");
                            if (!TextUtils.isEmpty(func) && func.equals("forceFinish")) {
                                if (!jsonParams.isNull("args")) {
                                    JSONArray args = jsonParams.getJSONArray("args");
                                    if (args != null && args.length() >= 1) {
                                        String grandBakcPath = args.getString(0);
                                        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
                                            String curUrl = webView.getUrl();
                                            if (!TextUtils.isEmpty(curUrl)) {
                                                backPathMap.put(curUrl, grandBakcPath);
                                            }
                                        }
                                    }
                                }
                            } else if (!TextUtils.isEmpty(func) && func.equals("reloadUrl")) {
                                if (!jsonParams.isNull("args")) {
                                    JSONArray args = jsonParams.getJSONArray("args");
                                    if (args != null && args.length() >= 1) {
                                        String reload_url = args.getString(0);
                                        LogUtils.info("", "reloadUrl=" + reload_url);
                                        openPage(reload_url, false, true);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            result.confirm();
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
        }
    };

    /**
     * Request code 1 carries picked images in the "pics" bundle under "pics_array", and only the
     * first path is used. From Android 10 the path becomes a content URI through this app's
     * ".fileProvider" authority; earlier versions go through KeyboardUtils. The single-file
     * callback wins over the multi-file one, and a null Intent answers whichever is pending with
     * null. Request code 2 only reloads the page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 1) {
                if (data != null) {
                    Uri uri = null;
                    Bundle bundle = data.getBundleExtra("pics");
                    if (bundle != null) {
                        ArrayList<String> imagesPath = (ArrayList<String>) bundle.getSerializable("pics_array");
                        if (imagesPath != null && imagesPath.size() > 0) {
                            String path = imagesPath.get(0);
                            if (!TextUtils.isEmpty(path)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    uri = FileProvider.getUriForFile(AppContext.get(), AppContext.getPackageName() + ".fileProvider", new File(path));
                                } else {
                                    uri = KeyboardUtils.getFileUri(this, new File(path));
                                }
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(uri);
                                    fileCallback = null;
                                } else if (filePathCallback != null) {
                                    filePathCallback.onReceiveValue(new Uri[]{uri});
                                    filePathCallback = null;
                                }
                            }

                        }

                    }
                } else {
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(null);
                        fileCallback = null;
                    } else if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }
            } else if (requestCode == 2) {
                if (webView != null) {
                    webView.reload();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object lock = new Object();

    /**
     * Answers a dispatcher callback by name. Without a web view or a name, it only files a remote
     * report and drops the result.
     */
    @Override
    public void callBackJs(String callbackName, JSONObject result) {
        if (webView == null || TextUtils.isEmpty(callbackName)) {
            RemoteLogger.getInstance().report(TAG, "callBackJS", 1576, TAG, "" + (webView == null) + " call back is null" + (TextUtils.isEmpty(callbackName)));
            return;
        }
        webView.invokeJs(callbackName, result);
    }

    /**
     * Wraps the payload as a success response (code 0, empty message) before invoking the named JS
     * function.
     */
    private void callJs(String callbackName, JSONObject responseJsonMap) {
        webView.invokeJs(callbackName, JsResponse.build(0, "", responseJsonMap));
    }

    /**
     * Stops the duration timer, releases the web manager and clears the title cache before the
     * base class tears down.
     */
    @Override
    public void onDestroy() {
        isActive = false;
        HandlerUtils.removeCallbacks(timeoutTask);
        if (EventBusManager.getInstance().getCommonBus().isRegistered(this)) {
            EventBusManager.getInstance().getCommonBus().unregister(this);
        }
        if (webManager != null) {
            webManager.destroy();
            webManager = null;
        }
        if (titleMap != null) {
            titleMap.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Each resume calls the page's onResume function with an empty object. It registers with the
     * page bus only if not already registered, and records the visit again, so a screen returned
     * to several times is tracked each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            JSONObject responseJsonMap = new JSONObject();
            webView.invokeJs("onResume", responseJsonMap);
        }

        if (!EventBusManager.getInstance().getPageBus().isRegistered(this)) {
            EventBusManager.getInstance().getPageBus().register(this);
        }
        trackPage(url);
    }

    /**
     * Writes the keys that initContent reads on re-creation. The right-button values are stored
     * only when non-empty, and the restore then reads them as null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("URL", url);
        if (!TextUtils.isEmpty(rightUrl)) {
            outState.putString("rightUrl", rightUrl);
        }
        if (!TextUtils.isEmpty(rightText)) {
            outState.putString("rightText", rightText);
        }
        outState.putInt("from", fromType);
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * super.finish runs first. The transition override that follows matches the animation the
     * window opened with: a side slide for orientation-change panels and a push-up for bottom
     * sheets. Non-dialog launches keep the default transition.
     */
    @Override
    public void finish() {
        super.finish();
        try {
            Intent intent = getIntent();
            if (intent == null) {
                return;
            }
            if (getIntent().getBooleanExtra("support_dialog", false)) {
                if (intent.getBooleanExtra("if_orientation_change", false)) {
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                } else {
                    overridePendingTransition(R.anim.mini_push_up_in, R.anim.mini_push_up_out);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Before API 26, a back press after state was saved is ignored. Then backPathMap may close the
     * screen at once. Otherwise webManager.goBack is tried, and if it returns true and backFinish
     * is false, the press ends there with the cached title restored and removed. Failing that, the
     * screen closes, setting RESULT_OK first when fromType is 0. Because goBack is evaluated
     * before backFinish is tested, goBack still runs when backFinish is true.
     */
    @Override
    public void onBackPressed() {
        LogUtils.debug(TAG, "onBackPressed");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (getSupportFragmentManager().isStateSaved()) {
                return;
            }
        }

        if (canFinishOnBack()) {
            super.onBackPressed();
        } else {

            if (webManager != null && webManager.goBack() && !backFinish) {
                try {
                    String url = webView.getUrl();
                    String title = titleMap.get(url);
                    if (!TextUtils.isEmpty(title)) {
                        topBar.setTitle(title);
                        titleMap.remove(url);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            if (fromType == 0) {
                setResult(Activity.RESULT_OK);
            }
            super.onBackPressed();
        }
    }

    public final boolean canFinishOnBack() {
        boolean isBackFinish = false;
        if (webView != null) {
            String curUrl = webView.getUrl();
            String backUrl = backPathMap.get(curUrl);
            LogUtils.info("", "currentUrl=" + curUrl + ",path=" + backUrl);
            if (!TextUtils.isEmpty(curUrl) && !TextUtils.isEmpty(backUrl)) {
                if (curUrl.contains(backUrl)) {
                    isBackFinish = true;
                }
            }
        }
       LogUtils.info("", "isBackFinish=" + isBackFinish);
        return isBackFinish;
    }

    // ============= JsBridgeAPI 实现 ===============
    // 方法名不需要和JS端统一，但别冲突就行
    public final JsHandler immerseHandler = new JsHandler() {

        @Override
        public void handle(String method, String callback, JSONObject params) {
            // Bound to "getImmerse"; replies with the ScreenUtil status bar height under
            // insetsTop, wrapped as a code-0 response.
            JSONObject insets = new JSONObject();
            try {
                int height = ScreenUtil.getStatusBarHeight();
                insets.put("insetsTop", height);
                webView.invokeJs(callback, JsResponse.build(0, "", insets));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };
    public final JsHandler shareHandler = new JsHandler() {
        // Bound to "callShare"; see handleShare.
        @Override
        public void handle(String method, String callback, JSONObject params) {
            handleShare(method, callback, params);
        }
    };

    public final JsHandler openPageHandler = new JsHandler() {
        // Bound to "openPage", and requires a non-empty path. Type fullPage or halfPage picks the
        // router, hiding the title unless isTitle is true. popupPage opens a popup, and a recharge
        // payType under pay mode 1 opens it only from the checkBeforePay callback. Any other type
        // does nothing.
        @Override
        public void handle(String method, String callback, JSONObject params) {
            if (params == null) {
                return;
            }
            String uri = params.optString("path");
            if (TextUtils.isEmpty(uri)) {
                return;
            }
            String palceStyle = params.optString("type");
            boolean isTitle = params.optBoolean("isTitle");

            if (TextUtils.equals("fullPage", palceStyle)) {
                Router.Page.build(uri).hideTitle(!isTitle).go();
            } else if (TextUtils.equals("halfPage", palceStyle)) {
                Router.HalfPage.build(uri).hideTitle(!isTitle).go();
            } else if (TextUtils.equals("popupPage", palceStyle)) {
                String payType = params.optString("payType");
                if (TextUtils.equals(payType, "recharge") && UserSession.getPayMode() == 1) {
                    RechargeGuide.Companion.checkBeforePay(ActivityH5Inner.this, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Router.Popup.build(uri).go();
                            return null;
                        }
                    });
                } else {
                    Router.Popup.build(uri).go();
                }
            }
        }
    };
    public JsHandler routeHandler = new JsHandler() {

        // Bound to "route"; forwards the call with this screen's scene to the route bridge, and
        // does nothing when the bridge is not set.
        @Override
        public void handle(String method, String callback, JSONObject params) {
            if (jsBridge != null) jsBridge.route(scene, method, callback, params);
        }
    };

    /**
     * shareType must be 0 or 1, or nothing is shared. messageType 0 shares a web link with title,
     * content and icon, and 1 shares the image in img; other values are ignored. Missing fields
     * arrive as optString's empty string or optInt's 0.
     */
    private void handleShare(String method, String callback, JSONObject params) {
        if (params == null) {
            return;
        }
        int messageType = params.optInt("messageType");
        int shareType = params.optInt("shareType");
        if (shareType > 1 || shareType < 0) return;
        if (messageType == 0) {
            String h5Title = params.optString("title");
            String h5Desc = params.optString("content");
            String icon = params.optString("icon");
            String h5url = params.optString("url");
            ShareHelper.shareWeb(this, h5url, h5Title, h5Desc, icon, shareType);

        } else if (messageType == 1) {
            String img = params.optString("img");
            ShareHelper.shareImage(this, img, shareType);

        }

    }

    /**
     * Receives route results from the bridge and opens the matching social screen; null params are
     * ignored only for the personal and detail pages.
     */
    public RouteBridge.Listener personalHandler = new RouteBridge.Listener() {

        @Override
        public void onOpen(JSONObject params) {
            SocialRouter.Companion.getInstance().open(ActivityH5Inner.this, params);
        }

        // Sets the page source marker first, then opens the personal page with the given params.
        @Override
        public void onOpenPersonal(JSONObject params) {
            if (params == null) {
                return;
            }
            PageSource.markSource("personal_page");
            SocialRouter.Companion.getInstance().openPersonal(ActivityH5Inner.this, params);
        }

        @Override
        public void onOpenDetail(JSONObject params) {
            if (params == null) {
                return;
            }
            SocialRouter.Companion.getInstance().openDetail(ActivityH5Inner.this, params);
        }

        @Override
        public void onOpenExtra(JSONObject params) {
            SocialRouter.Companion.getInstance().openExtra(ActivityH5Inner.this, params);
        }

    };

    /**
     * Builds a new map on each call, keyed by the method names the page calls. The payment,
     * network, permission and location handlers are fresh instances that all answer through
     * jsCallback.
     */
    public HashMap<String, JsHandler> createJsHandlers() {
        HashMap<String, JsHandler> jsHandlerMap = new HashMap<String, JsHandler>();
        jsHandlerMap.put("getImmerse", immerseHandler);
        jsHandlerMap.put("route", routeHandler);//H5跳原生页面
        jsHandlerMap.put("goback", gobackHandler);//H5要求原生返回上一级路由
        jsHandlerMap.put("openPage", openPageHandler);//H5原生页面打开H5页
        jsHandlerMap.put("callShare", shareHandler);//H5原生页面分享

        jsHandlerMap.put("mallpay", new PayJsHandler(this, jsCallback));//H5直接支付
        jsHandlerMap.put("halfPay", new PayJsBridge(this, jsCallback));//H5半面支付
        jsHandlerMap.put("buryingPoint", new BuryingPointBridge());//H5埋点统计
        jsHandlerMap.put("getNetWorkStatus", new NetworkStatusHandler(this, jsCallback));//获取网络状态
        jsHandlerMap.put("getPermissions", new LocationPermissionHandler(this, jsCallback));//检查权限
        jsHandlerMap.put("getLocation", new LocationHandler(this, jsCallback));//获取位置

        return jsHandlerMap;
    }

}

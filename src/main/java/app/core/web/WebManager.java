/*
 * Owns one page's WebView and its script bridge. The expected order is env, appName, jsHandlers
 * and jsScene, then createWebView, then loadUrl. env and appName are read only inside
 * createWebView, so setting them afterwards leaves the user agent unchanged. Script messages
 * arrive through JsApi off the main thread and are posted to the main looper, where JsBridge hands
 * each one to the handler registered for its method. Client and Chrome forward WebView events to
 * the two optional listeners. destroy tears down the bridge, the pending messages and the view, in
 * that order.
 */
package app.core.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import app.core.js.callback.JsScene;
import app.env.AppEnv;
import jsbridge.JsBridge;
import jsbridge.JsHandler;

/**
 * One H5 page: makes its {@link AppWebView}, hands the WebView's events to the host's listeners
 * and the page's bridge messages ({@code window.AppBridge.postMessage(json)}, json =
 * {"method":..,"callback":..,"params":{..}}) to the registered {@link JsHandler}s.
 */
public class WebManager {
    /** The name the page's script finds the bridge under. */
    public static final String JS_INTERFACE = "AppBridge";

    /**
     * Every method except onRenderProcessGone gets this manager as its first argument.
     * onReceivedError hears only main-frame failures.
     */
    public interface ClientListener {
        void onPageStarted(WebManager manager, WebView view, String url, Bitmap favicon);

        void onPageFinished(WebManager manager, WebView view, String url);

        void onReceivedError(WebManager manager, WebView view, int errorCode, String description, String failingUrl);

        void onReceivedHttpError(WebManager manager, WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

        void onReceivedSslError(WebManager manager, WebView view, SslErrorHandler handler, SslError error);

        void onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail);

        boolean shouldOverrideUrlLoading(WebManager manager, WebView view, String url);
    }

    /**
     * For the boolean methods, Chrome answers false when no listener is set, which leaves the
     * alert, prompt or chooser to the WebView's default handling.
     */
    public interface ChromeListener {
        void onReceivedTitle(WebView view, String title);

        void openFileChooser(ValueCallback<Uri> uploadMsg);

        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);

        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

        void onPermissionRequest(PermissionRequest request);

        void onPermissionRequestCanceled(PermissionRequest request);

        boolean onJsAlert(WebView view, String url, String message, JsResult result);

        boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params);

        void onCloseWindow(WebView view);

        boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result);
    }

    /** What the page's script calls; messages run on the main thread, in order. */
    public final class JsApi {
        @JavascriptInterface
        public void postMessage(String message) {
            // WebView calls interface methods on a background thread. Posting moves JsBridge and
            // its handlers onto the main thread, and the single handler queue keeps messages in
            // arrival order.
            mainHandler.post(() -> bridge.onMessage(message));
        }
    }

    private final Activity activity;
    private final String url;
    /**
     * Made with the manager, so handlers and a scene can be registered before or after the WebView
     * exists.
     */
    private final JsBridge bridge = new JsBridge();
    /**
     * Holds posted bridge messages. destroy clears it, so pending messages never reach a destroyed
     * bridge.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AppEnv env;
    private String appName;
    /**
     * Null until createWebView runs and again after destroy; loadUrl, goBack and destroy all check
     * for that.
     */
    private AppWebView webView;
    private ChromeListener chromeListener;
    private ClientListener clientListener;

    /**
     * Package-private. url is the fallback loadUrl uses when it is given an empty address.
     */
    WebManager(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public WebManager env(AppEnv env) {
        this.env = env;
        return this;
    }

    /**
     * Each entry is registered with its key as the method name. Registering the same key again is
     * passed to registerHandler as it is.
     */
    public WebManager jsHandlers(Map<String, JsHandler> handlers) {
        for (Map.Entry<String, JsHandler> handler : handlers.entrySet()) {
            bridge.registerHandler(handler.getKey(), handler.getValue());
        }
        return this;
    }

    public WebManager jsScene(JsScene scene) {
        bridge.setContext(scene);
        return this;
    }

    /** Added to the WebView's user agent, so pages can tell the app apart. */
    public WebManager appName(String appName) {
        this.appName = appName;
        return this;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public AppWebView createWebView(Activity host) {
        webView = new AppWebView(host);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Starts from the WebView's own agent. When env is set and the static AppEnv.userAgent is
        // non-empty, that agent replaces it; env is only tested for being set, never read.
        String agent = settings.getUserAgentString();
        if (env != null && !TextUtils.isEmpty(AppEnv.userAgent)) {
            agent = AppEnv.userAgent;
        }
        if (!TextUtils.isEmpty(appName)) {
            // appName is appended after a space, for example "Mozilla/5.0 ..." with appName "X"
            // becomes "Mozilla/5.0 ... X". A null agent yields appName alone rather than "null X".
            agent = (agent == null ? "" : agent + " ") + appName;
        }
        settings.setUserAgentString(agent);
        // Added before any page loads, because a JavaScript interface added later becomes visible
        // only after the next page load.
        webView.addJavascriptInterface(new JsApi(), JS_INTERFACE);
        webView.setWebViewClient(new Client());
        webView.setWebChromeClient(new Chrome());
        return webView;
    }

    public void setChromeListener(ChromeListener listener) {
        chromeListener = listener;
    }

    public void setClientListener(ClientListener listener) {
        clientListener = listener;
    }

    public void loadUrl(String pageUrl) {
        if (webView != null) {
            // A null or empty pageUrl loads the constructor's url. Called before createWebView or
            // after destroy, it does nothing.
            webView.loadUrl(TextUtils.isEmpty(pageUrl) ? url : pageUrl);
        }
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean goBack() {
        // false both when there is no WebView and when the history has no earlier entry.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        // The bridge goes first, then any messages still queued, then the view. webView is nulled
        // so that loadUrl and goBack do nothing afterwards.
        bridge.destroy();
        mainHandler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.removeJavascriptInterface(JS_INTERFACE);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Each override forwards only when a listener is set. Regardless of the listener, this class
     * cancels every SSL error and claims every render-process crash.
     */
    private final class Client extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            if (clientListener != null) clientListener.onPageStarted(WebManager.this, view, pageUrl, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            if (clientListener != null) clientListener.onPageFinished(WebManager.this, view, pageUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures are reported, so a failing image or script does not raise a
            // page error. The WebResourceError is flattened into an error code, description and
            // failing url.
            if (clientListener != null && request.isForMainFrame()) {
                clientListener.onReceivedError(WebManager.this, view, error.getErrorCode(),
                        String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (clientListener != null) clientListener.onReceivedHttpError(WebManager.this, view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (clientListener != null) clientListener.onReceivedSslError(WebManager.this, view, handler, error);
            // cancel runs after the listener returns, on every SSL error, rather than being left
            // to the listener.
            handler.cancel();
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (clientListener != null) clientListener.onRenderProcessGone(view, detail);
            // Returning true tells the system the crash is handled, so the app process is not
            // killed. The WebView that crashed cannot be used again.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request form folds into the string form, so both platform callbacks reach the
            // listener the same way.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
            // false, which is also the answer without a listener, lets the WebView load the url
            // itself.
            return clientListener != null && clientListener.shouldOverrideUrlLoading(WebManager.this, view, pageUrl);
        }
    }

    /**
     * Forwards only title, permission, alert, prompt, close-window and file-chooser events; every
     * other event keeps WebChromeClient's default.
     */
    private final class Chrome extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (chromeListener != null) chromeListener.onReceivedTitle(view, title);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Without a listener, the request is neither granted nor denied here.
            if (chromeListener != null) chromeListener.onPermissionRequest(request);
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            if (chromeListener != null) chromeListener.onPermissionRequestCanceled(request);
        }

        @Override
        public boolean onJsAlert(WebView view, String pageUrl, String message, JsResult result) {
            return chromeListener != null && chromeListener.onJsAlert(view, pageUrl, message, result);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            return chromeListener != null && chromeListener.onShowFileChooser(view, callback, params);
        }

        @Override
        public void onCloseWindow(WebView window) {
            if (chromeListener != null) chromeListener.onCloseWindow(window);
        }

        @Override
        public boolean onJsPrompt(WebView view, String pageUrl, String message, String defaultValue, JsPromptResult result) {
            return chromeListener != null && chromeListener.onJsPrompt(view, pageUrl, message, defaultValue, result);
        }
    }
}

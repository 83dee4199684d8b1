/*
 * Applies one fixed set of WebView settings: a wide viewport fitted to the overview, no zoom, no
 * file access, media that may play without a gesture, and mixed-content compatibility mode. The
 * vertical scrollbar is also hidden.
 */
package app.core.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** The settings every H5 page of the app runs with. */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setVerticalScrollBarEnabled(false);
    }
}

/*
 * Puts one Builder type over JumpUtils' H5 builders. Page.build wraps a full-page JumpBuilder,
 * while HalfPage.build and Popup.build both wrap H5DialogJump.createDialog and so differ only in
 * name. Builder adds an optional replace step. go captures the top activity before navigating and
 * finishes it afterwards, so the new page takes the old one's place in the stack.
 */
package app.core.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import app.base.activity.ActivityStack;
import app.media.save.JumpUtils;

/**
 * Opens the app's H5 pages: a full page ({@link Page}), a half-height page ({@link HalfPage}) or a
 * popup ({@link Popup}), through the H5 routes of {@link JumpUtils}; or a URL in the browser.
 */
public final class Router {
    public static final Router instance = new Router();

    private Router() {
    }

    /** A full H5 page. */
    public Builder build(String url) {
        return Page.build(url);
    }

    /** One navigation; {@link #go()} (or {@link #navigate()}) starts it. */
    public static final class Builder {
        private final JumpUtils.JumpBuilder jump;
        /**
         * The only option kept by this Builder. Every other option is set straight on the wrapped
         * JumpUtils builder.
         */
        private boolean replace;

        Builder(JumpUtils.JumpBuilder jump) {
            this.jump = jump;
        }

        /** The new page takes the place of the page on top, which finishes. */
        public Builder replace(boolean replace) {
            this.replace = replace;
            return this;
        }

        public Builder hideTitle(boolean hide) {
            jump.setHideTopbar(hide);
            return this;
        }

        public void go() {
            // The top activity is captured before navigate, so the page finished is the one that
            // was showing, not the one just opened. With replace false, nothing is finished.
            Activity top = replace ? ActivityStack.getInstance().getTopActivity() : null;
            jump.navigate();
            if (top != null) {
                top.finish();
            }
        }

        public void navigate() {
            go();
        }
    }

    public static final class Page {
        private Page() {
        }

        public static Builder build(String url) {
            return new Builder(JumpUtils.JumpBuilder.create(url));
        }

        /** The URL in the device's browser. */
        public static void openExternal(Context context, String url) {
            JumpUtils.JumpBuilder.openInBrowser(context, url);
        }

        public static String appendParams(String url, Map<String, String> params) {
            return JumpUtils.JumpBuilder.appendQueryParams(url, params);
        }
    }

    public static final class HalfPage {
        private HalfPage() {
        }

        public static Builder build(String url) {
            // The same dialog builder as Popup.build, so a half page and a popup open the same
            // way.
            return new Builder(JumpUtils.H5DialogJump.createDialog(url));
        }
    }

    public static final class Popup {
        private Popup() {
        }

        public static Builder build(String url) {
            return new Builder(JumpUtils.H5DialogJump.createDialog(url));
        }
    }
}

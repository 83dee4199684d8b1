/*
 * Builds its view in code, shows it by adding it to the given parent and hides it by removing it,
 * so being attached counts as being shown. A delayed task on HandlerUtils ends a timed show, and
 * the callback hears of each show and each dismissal.
 */
package com.altaza.snackbar.bar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoader;
import app.media.save.HandlerUtils;

/**
 * A notice bar shown at the top of a container: image, title, message and an action button. It
 * dismisses itself after its duration (milliseconds; 0 or less keeps it until dismissed).
 */
public class TSnackbar {

    public abstract static class Callback {
        /**
         * This class always passes 0 as the event.
         */
        public void onShown(TSnackbar transientBottomBar, int event) {
        }

        public void onDismissed(TSnackbar transientBottomBar) {
        }
    }

    /** The bar's view: a card (getLayout) holding the image, the texts and the action view. */
    public static class SnackbarLayout extends FrameLayout {
        private final LinearLayout layout;
        private final ImageView imageView;
        private final TextView titleView;
        private final TextView messageView;
        private final TextView actionView;

        public SnackbarLayout(Context context) {
            super(context);
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setBackgroundColor(Color.parseColor("#F2333333"));
            // Ten density-independent pixels in real pixels, the base unit of the layout: at
            // density 2.0, pad is 20 px and the image is 80 px square.
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            imageView = new ImageView(context);
            layout.addView(imageView, new LinearLayout.LayoutParams(pad * 4, pad * 4));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            titleView = new TextView(context);
            titleView.setTextColor(Color.WHITE);
            messageView = new TextView(context);
            messageView.setTextColor(Color.LTGRAY);
            texts.addView(titleView);
            texts.addView(messageView);
            // Zero width with weight 1 lets the texts take whatever width the image and the action
            // leave.
            layout.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            actionView = new TextView(context);
            actionView.setTextColor(Color.WHITE);
            actionView.setPadding(pad, pad / 2, pad, pad / 2);
            layout.addView(actionView);
            addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public View getLayout() {
            return layout;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getMessageView() {
            return messageView;
        }

        public TextView getActionView() {
            return actionView;
        }
    }

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final int duration;
    /**
     * Held in one field so that removeCallbacks gets the very Runnable that was posted; a fresh
     * method reference each time would not match.
     */
    private final Runnable dismissTask = this::dismiss;
    private Callback callback;

    /**
     * Only the message is set here; the image, title and action stay empty until set.
     */
    private TSnackbar(Context context, ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        this.view = new SnackbarLayout(context);
        view.getMessageView().setText(text);
    }

    public static TSnackbar make(Context context, ViewGroup parent, CharSequence text, int duration) {
        return new TSnackbar(context, parent, text, duration);
    }

    public View getView() {
        return view;
    }

    public void setImageUrl(String url) {
        ImageLoader.getInstance().load(view.getImageView(), url, null);
    }

    public void setImageResource(int resId) {
        view.getImageView().setImageResource(resId);
    }

    public void setTitle(CharSequence title) {
        view.getTitleView().setText(title);
    }

    public void setMessage(CharSequence message) {
        view.getMessageView().setText(message);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isShown() {
        // Any parent counts, not only the one given to make.
        return view.getParent() != null;
    }

    public void show() {
        // A second show while attached adds nothing and posts no second timer.
        if (isShown()) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        parent.addView(view, params);
        if (callback != null) {
            callback.onShown(this, 0);
        }
        if (duration > 0) {
            // A show after a dismissal posts a fresh timer, because dismiss removed the old one.
            HandlerUtils.postDelayed(dismissTask, duration);
        }
    }

    public void dismiss() {
        // The pending timer is removed first, even when the bar is already gone, so a manual
        // dismiss leaves no task behind.
        HandlerUtils.removeCallbacks(dismissTask);
        if (!isShown()) {
            return;
        }
        parent.removeView(view);
        if (callback != null) {
            // onDismissed fires only when the bar was actually removed, so at most once per show.
            callback.onDismissed(this);
        }
    }
}

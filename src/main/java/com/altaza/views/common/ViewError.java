package com.altaza.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A failed page: a message and a retry button the page wires up. */
public class ViewError extends LinearLayout {
    public final TextView messageView;
    public final Button retryButton;

    public ViewError(Context context) {
        this(context, null);
    }

    public ViewError(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setText("加载失败，请检查网络");
        addView(messageView);
        retryButton = new Button(context);
        retryButton.setText("重试");
        addView(retryButton);
    }

    /** The retry button asks the listener to load again. */
    public void setListener(app.gift.listener.OnRetryListener listener) {
        retryButton.setOnClickListener(listener == null ? null : v -> listener.onRetry());
    }
}

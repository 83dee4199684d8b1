/*
 * Builds the bar in code with no layout file: a 48dp frame holding a back icon at the start, a
 * centered row of title and a small spinner, and an end row of two text actions. Callers set
 * texts, visibility and listeners through the setters, and each setter changes only its own child
 * view. The back icon runs the listener from setBackClickListener when one is set; otherwise it
 * unwraps the context to an Activity and calls onBackPressed.
 */
package com.altaza.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A page's title bar: a back button on the left (finishes the activity unless a listener is set),
 * the title in the middle with a loading spinner, and up to two actions on the right.
 */
public class TopBarView extends FrameLayout {
    private final ImageView backView;
    private final TextView titleView;
    private final ProgressBar loadingView;
    private final TextView rightOneView;
    private final TextView rightTwoView;
    /**
     * Null means the default back handling. The field is read at click time, so a listener set
     * after construction still takes effect.
     */
    private OnClickListener backClickListener;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 48dp in pixels serves as the bar's minimum height and as the height of each child group.
        // It is also the back icon's width, which makes its touch area square.
        int height = dp(48);
        setMinimumHeight(height);

        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_media_previous);
        backView.setContentDescription("back");
        backView.setPadding(dp(12), dp(12), dp(12), dp(12));
        backView.setOnClickListener(v -> {
            if (backClickListener != null) {
                backClickListener.onClick(v);
            } else {
                // The context may be a wrapper, such as a themed one, so the Activity is found by
                // unwrapping the chain rather than by a direct cast.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        addView(backView, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        center.addView(titleView);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        center.addView(loadingView, new LinearLayout.LayoutParams(dp(16), dp(16)));
        // The title is centered on the whole frame, not on the space between back and actions, so
        // a long title can draw under them.
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightOneView = newAction(context);
        rightTwoView = newAction(context);
        // Both actions start gone. setRightText shows the first one, while the second stays hidden
        // until setRightTwoVisible or showRightTwo is called.
        rightTwoView.setVisibility(GONE);
        right.addView(rightOneView);
        right.addView(rightTwoView);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
        rightOneView.setVisibility(GONE);
    }

    private TextView newAction(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), dp(4), dp(12), dp(4));
        return view;
    }

    private int dp(int value) {
        // Scales by screen density and rounds; for example, 12dp at density 2.75 gives 33 pixels.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static Activity findActivity(Context context) {
        // Returns null once the chain reaches a context that is not a wrapper, such as the
        // application context; the back click then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLoading(boolean loading) {
        // The spinner follows the title in a centered row, so showing it widens the row by 16dp
        // and moves the title 8dp toward the start.
        loadingView.setVisibility(loading ? VISIBLE : GONE);
    }

    public void setBackVisible(boolean visible) {
        // INVISIBLE keeps the icon's 48dp slot, and a view that is not visible gets no touches.
        backView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setBackClickListener(OnClickListener listener) {
        backClickListener = listener;
    }

    /** The first right action: a text. */
    public void setRightText(CharSequence text) {
        // Showing the action here means a caller that sets text needs no separate visibility call.
        rightOneView.setText(text);
        rightOneView.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightOneView.setTextColor(color);
    }

    public void setRightClickListener(OnClickListener listener) {
        rightOneView.setOnClickListener(listener);
    }

    public void setRightOneVisible(boolean visible) {
        rightOneView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showRightOne(boolean visible) {
        setRightOneVisible(visible);
    }

    /** The second right action, e.g. a "done" button with its own background. */
    public void setRightTwoText(int resId) {
        // Unlike setRightText, this does not make the action visible.
        rightTwoView.setText(resId);
    }

    public void setRightTwoText(CharSequence text) {
        rightTwoView.setText(text);
    }

    public void setRightTwoVisible(boolean visible) {
        rightTwoView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showRightTwo(boolean visible) {
        setRightTwoVisible(visible);
    }

    public void setRightTwoClickListener(OnClickListener listener) {
        rightTwoView.setOnClickListener(listener);
    }

    public void setRightTwoBackground(Drawable background) {
        rightTwoView.setBackground(background);
    }
}

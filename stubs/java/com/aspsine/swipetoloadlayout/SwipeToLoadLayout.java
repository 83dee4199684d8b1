// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry here serves:
// a frame around the list that reports a pull to refresh and shows whether it is refreshing.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener onRefreshListener;
    private boolean refreshing;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starting a refresh tells the listener, as a pull does. */
    public void setRefreshing(boolean refreshing) {
        // Only this starts a refresh: unlike the library, a pull on the list is never handled.
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && onRefreshListener != null) onRefreshListener.onRefresh();
    }
}

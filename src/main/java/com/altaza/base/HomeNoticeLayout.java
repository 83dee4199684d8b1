/*
 * Keeps a resumed flag and the view's visibility in step: resume shows the layout, and pause hides
 * it with GONE so that it takes no space.
 */
package com.altaza.base;

import android.content.Context;
import android.widget.FrameLayout;

/** The notice area of a page; it shows notices only while its page is resumed. */
public class HomeNoticeLayout extends FrameLayout {
    private boolean resumed;

    public HomeNoticeLayout(Context context) {
        super(context);
    }

    public void resume() {
        resumed = true;
        setVisibility(VISIBLE);
    }

    public void pause() {
        resumed = false;
        setVisibility(GONE);
    }

    public boolean isResumed() {
        return resumed;
    }
}

/*
 * Blocks swipe paging until setCanScrollHorizontal(true) is called: while the flag is off, both
 * touch hooks return false without reaching ViewPager, so the pager neither intercepts its
 * children's touches nor drags pages.
 */
package com.altaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that pages by swiping only when allowed; pages can always be set in code. */
public class CanNotScrollViewPager extends ViewPager {
    /**
     * Starts false, so a newly made pager ignores swipes.
     */
    private boolean canScrollHorizontal = false;

    public CanNotScrollViewPager(Context context) {
        super(context);
    }

    public CanNotScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScrollHorizontal(boolean canScroll) {
        canScrollHorizontal = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScrollHorizontal && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScrollHorizontal && super.onTouchEvent(ev);
    }
}

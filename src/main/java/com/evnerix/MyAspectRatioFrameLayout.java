/*
 * A FrameLayout whose measure specs pass through AspectRatio.measure, together with the current
 * aspectRatio, the layout params and the padding totals, before its children are measured.
 * setAspectRatio changes the ratio and requests a new layout when the value differs.
 */
package com.evnerix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.media.ui.layout.AspectRatio;

public class MyAspectRatioFrameLayout extends FrameLayout {

    public final AspectRatio.MeasuredSize measuredSize;

    public float aspectRatio;

    public MyAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AspectRatio.MeasuredSize measuredSize = new AspectRatio.MeasuredSize();
        this.measuredSize = measuredSize;
        this.aspectRatio = 0.0f;
        readAttributes(attrs);
    }

    // No custom attributes are read.
    public final void readAttributes(AttributeSet attrs) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One holder per view, overwritten on each pass. Its width and height carry measure specs
        // both into and out of the call, and super.onMeasure uses whatever the call leaves there.
        AspectRatio.MeasuredSize measuredSize = this.measuredSize;
        measuredSize.width = widthMeasureSpec;
        measuredSize.height = heightMeasureSpec;
        AspectRatio.measure(measuredSize, this.aspectRatio, getLayoutParams(), getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
        AspectRatio.MeasuredSize measuredSize2 = this.measuredSize;
        super.onMeasure(measuredSize2.width, measuredSize2.height);
    }

    public void setAspectRatio(float aspectRatio) {
        // Exact float comparison: setting the same value twice skips the layout pass, while NaN
        // never equals itself and always requests one.
        if (aspectRatio == this.aspectRatio) {
            return;
        }
        this.aspectRatio = aspectRatio;
        requestLayout();
    }
}

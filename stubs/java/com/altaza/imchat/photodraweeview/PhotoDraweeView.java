// Stand-in for the PhotoDraweeView library (a zoomable Fresco image view) on the Fresco stand-in:
// the image is shown fitted to the view, and a single tap reaches the view-tap listener. Pinch
// zoom is not rebuilt.
package com.altaza.imchat.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

import app.core.gift.dialog.StepSensor;

public class PhotoDraweeView extends SimpleDraweeView {
    private StepSensor viewTapListener;
    private final GestureDetector detector;

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(StepSensor listener) {
        this.viewTapListener = listener;
    }

    /** The decoded image's size, once it is known. */
    public void update(int imageWidth, int imageHeight) {
        // The sizes are dropped here; the library hands them to its zoom attacher to bound
        // scaling, while here only a new layout is asked for.
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}

// Stand-in for Fresco's SimpleDraweeView. Fresco draws through its native image pipeline, which
// can't run on this host; here the view is a plain ImageView, and the app's ImageLoader or a
// controller (stand-in, PipelineDraweeControllerBuilder) fills it.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private DraweeController controller;

    public DraweeController getController() {
        return controller;
    }

    /** Shows the controller's image in this view. */
    public void setController(DraweeController controller) {
        this.controller = controller;
        if (controller != null) {
            // Loading starts at once, even off-window; Fresco attaches the controller only while
            // the view is attached and visible.
            controller.onAttach(this);
        }
    }

    public void setActualImageResource(int resId) {
        setImageResource(resId);
    }
}

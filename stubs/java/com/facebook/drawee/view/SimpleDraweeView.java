// Stand-in for Fresco's SimpleDraweeView. Fresco draws through its native image pipeline, which
// can't run on this host; here the view is a plain ImageView, and the app's ImageLoader fills it.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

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

    public void setActualImageResource(int resId) {
        setImageResource(resId);
    }
}

/*
 * Frame container that holds a width-to-height ratio and routes measuring through a.b. In
 * onMeasure it puts the incoming specs in sizeHolder and passes it, with the ratio, the layout
 * params and the padding totals, to a.b. It then measures with whatever specs sizeHolder holds
 * afterwards.
 */
package tv.fenlenia.jiaoyou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import h.y.g.j.a;

/**
 * 宽高比率容器
 */
public class MyAspectRatioFrameLayout extends FrameLayout {
    /**
     * One holder is reused across every measure pass.
     */
    public final a.a_2 sizeHolder = new a.a_2();
    public float aspectRatio = 0.0F;

    public MyAspectRatioFrameLayout(Context context) {
        super(context);

    }

    public MyAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    public MyAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {

    }

    public void setAspectRatio(float widthHeightRatio) {
        // Layout is requested only when the ratio actually changes, so setting the same value is a
        // no-op.
        if (widthHeightRatio != aspectRatio) {
            aspectRatio = widthHeightRatio;
            requestLayout();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        a.a_2 result = sizeHolder;
        result.a = widthMeasureSpec;
        result.b = heightMeasureSpec;
        a.b(result, this.aspectRatio, getLayoutParams(), getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());

        // Specs are read back after a.b, so any values it leaves in the holder are what the parent
        // measures with.
        result = sizeHolder;
        super.onMeasure(result.a, result.b);
    }
}

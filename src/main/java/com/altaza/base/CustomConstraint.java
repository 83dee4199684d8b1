/*
 * A ConstraintLayout base whose constructors each inflate a subclass-chosen layout into the view
 * itself and then call the subclass hook. Both steps are skipped in the layout editor or when
 * getLayoutId returns -1.
 */
package com.altaza.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CustomConstraint extends ConstraintLayout {
    public CustomConstraint(Context context) {
        super(context);
        inflateLayout();
    }

    /**
     * Runs from the superclass constructors, so a subclass's getLayoutId and onLayoutInflated
     * execute before that subclass's own field initializers. getLayoutId is called twice and must
     * return the same value both times.
     */
    public final void inflateLayout() {
        if (isInEditMode()) {// 编辑模式下不加载布局
            return;
        }

        // -1 表示没有布局
        if (getLayoutId() == -1) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        onLayoutInflated();
    }

    public CustomConstraint(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();

    }

    public CustomConstraint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public abstract int getLayoutId();

    public abstract void onLayoutInflated();

}

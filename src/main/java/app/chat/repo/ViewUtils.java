package app.chat.repo;

import android.view.View;

/**
 * 控件显示/隐藏工具类。
 */
public class ViewUtils {

    /**
     * 根据条件设置可见或隐藏
     * @param view   目标控件
     * @param visible true=VISIBLE, false=GONE
     */
    public static void setVisibleOrGone(View view, boolean visible) {
        // GONE frees the view's layout space, so neighbouring views in the parent may shift when
        // it hides.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据条件设置可见或不可见
     * @param view   目标控件
     * @param visible true=VISIBLE, false=INVISIBLE
     */
    public static void setVisibleOrInvisible(View view, boolean visible) {
        // INVISIBLE keeps the view's layout space, so siblings do not move when it hides.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Redraws the view. */
    public static void refresh(View view) {
        view.invalidate();
    }
}

/*
 * Adds a notice layout to the activity's notice container at full width and wrapped height.
 */
package app.ui.presenter;

import android.view.ViewGroup;

import app.ui.notice.NoticeBaseActivity;
import com.altaza.base.HomeNoticeLayout;

/** Places a page's notice layout in the page's notice container. */
public class NoticePresenter {
    private final NoticeBaseActivity activity;

    public NoticePresenter(NoticeBaseActivity activity) {
        this.activity = activity;
    }

    public void attach(HomeNoticeLayout layout, boolean fitsSystemWindows) {
        ViewGroup container = activity.noticeContainer;
        // Nothing happens when there is no container, or when the layout already sits in some
        // parent; adding a view that already has a parent would throw.
        if (container == null || layout.getParent() != null) {
            return;
        }
        layout.setFitsSystemWindows(fitsSystemWindows);
        container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}

/*
 * Gives Java code plain static names for resource view ids. Each field holds the R.id value, and
 * the private constructor keeps the class from being instantiated.
 */
package app.home;

import tv.fenlenia.jiaoyou.R;

/** The view ids that code of several parts looks up, under the names it uses. */
public final class ViewIds {
    private ViewIds() {
    }

    /**
     * Every value follows the resources, so removing or renaming an id in the layouts breaks the
     * build here.
     */
    public static final int tv_submit = R.id.tv_submit;
    public static final int edit_content = R.id.edit_content;
    public static final int edit_contact_way = R.id.edit_contact_way;
    public static final int conversationList = R.id.conversationList;
    public static final int debug_switch = R.id.debug_switch;
    public static final int scrollTopLayout = R.id.scrollTopLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int tv_restart = R.id.tv_restart;
    public static final int top_bar = R.id.top_bar;
    /**
     * top_bar and topBar name two different resource ids, not one.
     */
    public static final int topBar = R.id.topBar;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int iv_feed_image = R.id.iv_feed_image;
    public static final int tv_debug_entry = R.id.tv_debug_entry;
    public static final int tv_content_count = R.id.tv_content_count;
    public static final int toastText = R.id.toastText;
}

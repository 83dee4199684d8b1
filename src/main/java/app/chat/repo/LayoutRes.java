/*
 * A single alias: the record panel inflates view_record through recordView.
 */
package app.chat.repo;

import tv.fenlenia.jiaoyou.R;

/** Layouts of the voice record panel, under the names their code uses. */
public final class LayoutRes {
    public static final int recordView = R.layout.view_record;
}

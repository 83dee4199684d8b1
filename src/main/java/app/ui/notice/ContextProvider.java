/*
 * Supplies a Context through one method, and NoticeBaseActivity keeps one in a static field.
 */
package app.ui.notice;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}

/*
 * A pager adapter that hands the page count, titles and fragment creation to the Listener. It
 * records the fragment the pager marks as primary.
 */
package common.core;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The pages of a view pager, as its owner (the Listener) describes them; it remembers the page
 * on show, so the owner can reach that page's fragment. Its pages hear setUserVisibleHint as they come
 * into view and go out of it (the nearby page runs its location step there).
 */
public class HandLandmarksListener extends FragmentStatePagerAdapter {
    public interface Listener {
        String getPageTitle(int position);

        int getCount();

        Fragment getItem(int position);
    }

    private final Listener mListener;
    private Fragment mCurrentFragment;

    public HandLandmarksListener(FragmentManager fragmentManager, Listener listener) {
        // With this behaviour the adapter reports page visibility through setUserVisibleHint
        // instead of capping the lifecycle of off-screen pages.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mListener = listener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this when it has no fragment for a position, such as a
        // page whose state it dropped after the page moved away.
        return mListener.getItem(position);
    }

    @Override
    public int getCount() {
        return mListener.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListener.getPageTitle(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls setPrimaryItem again as pages settle, so this field tracks the page on
        // show. The cast holds because the page objects are the fragments from getItem.
        mCurrentFragment = (Fragment) object;
    }

    /** The fragment of the page on show; null before the pager has shown one. */
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}

/*
 * Stores a saved-state owner on a view under a fixed tag id.
 */
package app.savedstate;

import android.view.View;

public final class ViewTreeOwners {

    public static void setViewTreeOwner(View view, SavedStateOwner owner) {
        view.setTag(ResourceIds.viewTreeOwnerTagId, owner);
    }

}

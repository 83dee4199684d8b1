/*
 * Saved-state registry owner type accepted by this package's restarter and view helper.
 */
package app.savedstate;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends SavedStateRegistryOwner {

    SavedStateRegistry getSavedStateRegistry();

}

package app.savedstate;

/**
 * Holds the view tag id used to attach a saved-state owner to a view.
 */
public final class ResourceIds {

    // View tag id under which the saved-state owner is stored
    public static final int viewTreeOwnerTagId;

    static {
        // Assigned in a static block, so the value is read at run time rather than inlined into
        // callers.
        viewTreeOwnerTagId = 2131297762;
    }

}

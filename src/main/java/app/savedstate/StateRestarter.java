/*
 * Gives a saved-state owner its own fresh registry and drives it: performRestore must run while
 * the owner's lifecycle is still INITIALIZED, registering a Recreator observer before the registry
 * attaches and restores, and performSave later writes the registry's state into the outgoing
 * bundle.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class StateRestarter {

    public final SavedStateOwner owner;
    public final SavedStateRegistry registry;

    public StateRestarter(SavedStateOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }

    public static StateRestarter create(SavedStateOwner owner) {
        return new StateRestarter(owner);
    }

    public SavedStateRegistry getRegistry() {
        return registry;
    }

    public void performRestore(Bundle savedState) {
        final Lifecycle lifecycle = this.owner.getLifecycle();
        // Any state past INITIALIZED throws before the observer is added, so a restore call after
        // the owner has moved on fails rather than registering twice.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw (new IllegalStateException("Restarter must be created only during owner's initialization stage"));
        }
        lifecycle.addObserver(new Recreator(this.owner));
        // The registry of this androidx version attaches to the lifecycle, then restores.
        this.registry.performAttach$savedstate_release(lifecycle);
        this.registry.performRestore$savedstate_release(savedState);
    }

    public void performSave(Bundle outBundle) {
        this.registry.performSave(outBundle);
    }

}

/*
 * Each owner gets its saved-state registry from a StateRestarter and its lifecycle from a
 * LifecycleRegistry the test moves by hand. Saving one owner into a Bundle and restoring that
 * Bundle into a fresh owner returns each provider's state exactly once. Restoring after the
 * lifecycle has left INITIALIZED throws IllegalStateException.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved-state owner's registry: what its providers saved comes back to the next owner. */
@RunWith(RobolectricTestRunner::class)
class StateRestarterTest {

    private class Owner : SavedStateOwner {
        val restarter = StateRestarter.create(this)
        /**
         * createUnsafe skips the main-thread check, so the test can set states directly.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
        override val savedStateRegistry: SavedStateRegistry get() = restarter.registry
    }

    @Test
    fun stateSavedByOneOwnerIsRestoredToTheNext() {
        val first = Owner()
        // Restore comes first, while the lifecycle is still INITIALIZED; the second test shows
        // this order is enforced.
        first.restarter.performRestore(null)
        first.registry.currentState = Lifecycle.State.RESUMED
        first.savedStateRegistry.registerSavedStateProvider("draft") { Bundle().apply { putString("text", "hello") } }
        val saved = Bundle()
        first.restarter.performSave(saved)

        val next = Owner()
        next.restarter.performRestore(saved)
        next.registry.currentState = Lifecycle.State.CREATED
        assertEquals("hello", next.savedStateRegistry.consumeRestoredStateForKey("draft")!!.getString("text"))
        // A restored entry is consumed once; asking again gives null.
        assertNull(next.savedStateRegistry.consumeRestoredStateForKey("draft"))
    }

    @Test(expected = IllegalStateException::class)
    fun restoringAfterTheOwnerStartedIsRefused() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.restarter.performRestore(null)
    }
}

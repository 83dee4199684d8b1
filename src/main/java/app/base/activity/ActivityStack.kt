/*
 * Tracks live activities through lifecycle callbacks in a list of weak references. Entries are
 * appended on creation and pruned on destruction, or when a reference has been cleared. Reads and
 * writes take the instance lock, so callbacks and lookups from any thread see one list.
 */
package app.base.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The activities that are alive, in the order they were created. The application registers it
 * once ([init]); the top is the last created activity that is not destroyed.
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Weak references keep the list from holding a destroyed activity in memory.
     */
    private val activities = ArrayList<WeakReference<Activity>>()

    fun init(application: Application) {
        // Unregistering first keeps a second init from registering twice, which would add every
        // activity twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    @Synchronized
    fun getTopActivity(): Activity? {
        // Drops cleared references first, so the last element is a live activity unless the list
        // is empty.
        activities.removeAll { it.get() == null }
        return activities.lastOrNull()?.get()
    }

    fun topActivity(): Activity? = getTopActivity()

    /** The showing activity (the top one); the anchor's main screen opens calls over it. */
    fun currentActivity(): Activity? = getTopActivity()

    /** The newest live activity of [type], or null when none is open. */
    @Synchronized
    fun getActivity(type: Class<out Activity>): Activity? =
        activities.mapNotNull { it.get() }.lastOrNull { type.isInstance(it) && !it.isFinishing }

    /**
     * The JvmName keeps this getter from clashing with getTopActivity().
     */
    val topActivity: Activity?
        @JvmName("topActivityValue") get() = getTopActivity()

    @Synchronized
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
    }

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        // Also drops cleared references on the way.
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val INSTANCE = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = INSTANCE

        val instance: ActivityStack
            @JvmName("instanceValue") get() = INSTANCE
    }
}

/*
 * On the first register call, hooks activity lifecycle callbacks on the Application. The callbacks
 * count started activities and call changed when the count leaves or reaches zero, and changed
 * passes the change to every registered listener. Static state holds the counter, a first flag per
 * kind and the time of the last change. Lifecycle callbacks arrive on the main thread, so that
 * state changes only there.
 */
package com.qihoo.sdk.report.storage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (its first started activity) and goes to
 * the background (its last one stopped). A Listener gets the network type with each change; a
 * ForegroundListener gets the seconds spent in the state that just ended. The first change of
 * each kind is flagged.
 */
public final class ForegroundMonitor {
    public interface Listener {
        void onForeground(boolean firstTime, int networkType);

        void onBackground(boolean firstTime, int networkType);

        void onIdle();
    }

    public interface ForegroundListener {
        void onForeground(boolean justOpen, int duration);

        void onBackground(boolean justClose, int duration);

        void onTick();
    }

    /**
     * Holds both listener kinds. It is copy-on-write, so registering during a change doesn't
     * disturb the iteration.
     */
    private static final List<Object> LISTENERS = new CopyOnWriteArrayList<>();
    private static Context appContext;
    private static int started;
    private static boolean foregroundSeen;
    private static boolean backgroundSeen;
    /**
     * Set when the class loads, so the first change measures from then.
     */
    private static long stateSince = SystemClock.elapsedRealtime();

    private ForegroundMonitor() {
    }

    public static void register(Context context, Listener listener) {
        add(context, listener);
    }

    public static void register(Context context, ForegroundListener listener) {
        add(context, listener);
    }

    private static synchronized void add(Context context, Object listener) {
        // Callbacks are registered only once. If the app context isn't an Application, listeners
        // are still kept but no changes arrive.
        if (appContext == null) {
            appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(new Callbacks());
            }
        }
        LISTENERS.add(listener);
    }

    private static void changed(boolean foreground) {
        // Each kind has its own first flag: the first foreground is flagged even if a background
        // came before it.
        boolean first = foreground ? !foregroundSeen : !backgroundSeen;
        if (foreground) {
            foregroundSeen = true;
        } else {
            backgroundSeen = true;
        }
        long now = SystemClock.elapsedRealtime();
        // Whole seconds, truncated: 90500 ms gives 90.
        int duration = (int) ((now - stateSince) / 1000);
        stateSince = now;
        // Read once per change and passed to every Listener.
        int networkType = CommonUtil.getNetworkType2(appContext);
        // Only the two register overloads add entries, so anything that is not a Listener is a
        // ForegroundListener and the cast below holds.
        for (Object l : LISTENERS) {
            if (l instanceof Listener) {
                if (foreground) {
                    ((Listener) l).onForeground(first, networkType);
                } else {
                    ((Listener) l).onBackground(first, networkType);
                }
            } else if (foreground) {
                ((ForegroundListener) l).onForeground(first, duration);
            } else {
                ((ForegroundListener) l).onBackground(first, duration);
            }
        }
    }

    private static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Only the step from 0 to 1 signals foreground: if A starts and then B starts, only
            // A's start counts.
            if (started++ == 0) {
                changed(true);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The guard keeps the count from going below zero when a stop arrives without a
            // counted start, as for an activity started before registration. Only the step from 1
            // to 0 signals background.
            if (started > 0 && --started == 0) {
                changed(false);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

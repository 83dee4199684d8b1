/*
 * Keeps one shared, reference-counted location manager per process, along with the location
 * sessions opened through it. getInstance creates it from the application context on first use and
 * counts each caller. release undoes one count, and at zero it closes every session, stops the
 * hotspot engine, quits the worker thread, releases the offline provider and clears the static
 * instance. requestLocationUpdates keeps one continuous LocationTask per listener in sessions,
 * while a single update starts a task that is not stored. activate must be called separately to
 * start the engine and the offline source.
 */
package app.location2;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.qihu.mobile.lbs.location.QHLocation;
import com.qihu.mobile.lbs.location.QHLocationClientOption;

import device.cellinfo.DebugLog;
import device.cellinfo.HotspotManager;
import h.r0.a.a.a.location.OfflineLocationProvider;
import h.r0.a.a.a.location.OfflineLocator;

import java.util.HashMap;
import java.util.Map;

public class QHLocationManager {

    /**
     * The six nested interfaces declare no methods, and the constructor sets their matching fields
     * to null.
     */
    public static interface Provider {
    }

    public static interface Cache {
    }

    public static interface Reporter {
    }

    public static interface Tracker {
    }

    public static interface Recorder {
    }

    public static interface ServiceCallback {
    }

    public static QHLocationManager instance;

    public static QHLocation cachedLocation;

    public static QHLocation currentLocation;

    public static void setCurrentLocation2(QHLocation value) {
        currentLocation = value;
    }

    public final Context context;

    public QHLocation location;
    public LocationRequest resultHolder;

    /**
     * Shared by all instances; each constructor call reinitialises it with the context and default
     * arguments.
     */
    public static ApiSigner config = new ApiSigner();

    public ListenerContract requester;

    /**
     * Maps each LocationCallback to its continuous LocationTask, so a listener has at most one
     * tracked session.
     */
    public Map sessions;

    public Handler handler;
    public Handler mainHandler;

    /**
     * Number of getInstance calls not yet matched by release; teardown runs once it drops to zero
     * or below.
     */
    public int refCount;
    public LocationManager systemLocationManager;
    public OfflineLocator locationSource;
    public HotspotManager engine;
    public SerializableBase baseState;
    public HandlerThread workerThread;

    /**
     * Set by activate, so the engine and the offline source start at most once per instance.
     */
    public boolean released;
    public boolean closed;

    public String lastTag;
    public String lastSource;
    public long lastFixTime;
    public Cache cache;
    public Provider provider;
    public Tracker tracker;
    public Reporter reporter;
    public ServiceCallback serviceCallback;
    public Recorder recorder;

    public int currentMode;

    public static String getVersion() {
        return "4.2.0";
    }

    /**
     * Starts the engine before initialising the offline source. A second call returns at once
     * because the flag is already set.
     */
    public final void activate() {
        if (this.released) {
            return;
        }

        this.engine.start();
        this.locationSource.init();
        this.released = true;
    }

    public ListenerContract.IListener requestCallback;

    @SuppressWarnings("UseSparseArrays")
    public QHLocationManager(Context context) {
        this.sessions = new HashMap();
        this.engine = null;
        this.refCount = 0;
        this.closed = false;
        this.lastTag = "";
        this.lastSource = "";
        this.lastFixTime = 0L;
        this.cache = null;
        this.provider = null;
        this.tracker = null;
        this.reporter = null;
        this.serviceCallback = null;
        this.recorder = null;
        this.requestCallback = new ListenerWrapper(this);
        this.released = false;
        this.mainHandler = null;
        this.currentMode = -1;
        this.context = context;
        config.initWithDefaults(context, null, null, null);
        DebugLog.checkDebugFlag();
        DebugLog.debug("new LocationManager: version=" + getVersion());
        this.engine = new HotspotManager(context);
        HandlerThread thread;
        thread = new HandlerThread("location");
        this.workerThread = thread;
        thread.start();
        this.systemLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.locationSource = new OfflineLocationProvider(context);

        DebugLog.debug("location inited");
    }

    public final void checkRequester() {
        // Throws a NullPointerException whenever requester is set. release catches it, which skips
        // clearing requestCallback and instance.
        if (this.requester != null) {
            throw null;
        }
    }

    public final synchronized void logCurrentState() {
        try {
            SerializableBase state = this.baseState;
            if (state != null) {
                // A non-null baseState makes this throw a NullPointerException, which the catch
                // below prints instead of propagating.
                throw null;
            }
            if (state != null) {
                throw null;
            }
        } catch (Exception exception) {
            System.out.println("querySRCurrentState: " + exception.toString());
        }
    }

    public void release() {
        // The class lock is taken before the instance lock, in the same order as getInstance.
        synchronized (QHLocationManager.class) {
            synchronized (this) {
                // For example, after two getInstance calls refCount is 2. The first release leaves
                // 1 and returns; the second reaches 0 and tears everything down.
                --this.refCount;
                if (this.refCount > 0) {
                    return;
                }
                try {
                    for (Object o : sessions.entrySet()) {
                        Map.Entry entry = (Map.Entry) o;
                        // Each session is closed in its own try, so one failure does not stop the
                        // others from closing.
                        try {
                            ((LocationTask) entry.getValue()).close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    this.sessions.clear();
                    HotspotManager engine = this.engine;
                    if (engine != null) {
                        engine.stop();
                    }

                    HandlerThread workerThread = this.workerThread;
                    if (workerThread != null) {
                        workerThread.quit();
                    }

                    // Runs after the worker thread is told to quit. An exception here is caught by
                    // the outer try and skips only the log line.
                    this.locationSource.release();
                    DebugLog.debug("QHLocationManager did destoryed");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    this.checkRequester();
                    this.requestCallback = null;
                    // Clearing the static instance makes the next getInstance build a fresh
                    // manager.
                    if (this == instance) {
                        instance = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final SerializableBase getBaseState() {
        return this.baseState;
    }

    public final QHLocation getLocation() {
        return this.location;
    }

    public final LocationRequest getResultHolder() {
        return this.resultHolder;
    }

    public final String getLastTag() {
        return this.lastTag;
    }

    public final long getLastFixTime() {
        return this.lastFixTime;
    }

    public final String getLastSource() {
        return this.lastSource;
    }

    public Handler getHandler() {
        if (this.handler == null) {
            this.handler = new Handler(this.workerThread.getLooper());
        }

        return this.handler;
    }

    public final void storeLocation(QHLocation location, LocationRequest requester) {
        this.location = location;
        this.resultHolder = requester;
    }

    public synchronized void removeListener(LocationCallback callback) {
        try {
            // Removing before closing makes a listener that is not registered a no-op.
            LocationTask session = (LocationTask) this.sessions.remove(callback);
            if (session != null) {
                session.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The task is not stored in sessions, so removeListener and release do not close it. A null
     * option or listener throws NullPointerException before any task is made.
     */
    public void requestSingleUpdate(QHLocationClientOption option, LocationCallback listener, Looper looper) {
        if (option != null && listener != null) {
            try {
                LocationTask session = new LocationTask(listener, option, this, looper);
                session.onceLocationMode = true;
                session.startTask();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            throw new NullPointerException("option=" + option + ",listener=" + listener);
        }
    }

    public final synchronized void retain() {
        ++this.refCount;
    }

    /**
     * An existing instance is returned with one more count; otherwise a new one is built from the
     * application context. A constructor failure is printed and whatever instance holds is
     * returned. A null context with no instance gives null.
     */
    public static synchronized QHLocationManager getInstance(Context context) {
        if (instance != null) {
            instance.retain();
            return instance;
        } else if (context != null) {
            try {
                instance = new QHLocationManager(context.getApplicationContext());
                instance.retain();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return instance;
        } else {
            return null;
        }
    }

    /**
     * When option.a() is false the request goes to requestSingleUpdate. Otherwise any session
     * already registered for this listener is closed and replaced, so repeated calls do not stack
     * tasks.
     */
    public synchronized void requestLocationUpdates(QHLocationClientOption option, LocationCallback listener, Looper looper) {
        if (option != null && listener != null) {
            if (!option.a()) {
                this.requestSingleUpdate(option, listener, looper);
            } else {
                try {
                    if (this.sessions.containsKey(listener)) {
                        this.removeListener(listener);
                    }

                    LocationTask session = new LocationTask(listener, option, this, looper);
                    session.onceLocationMode = false;
                    this.sessions.put(listener, session);
                    session.startTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            throw new NullPointerException("option=" + option + ",listener=" + listener);
        }
    }
}

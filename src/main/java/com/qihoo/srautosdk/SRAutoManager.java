/*
 * Coordinates the activity and place engine behind one process-wide instance made on the
 * application context, whose constructor starts the request worker thread, the recogniser and the
 * step sensors. The recogniser, step counter and result handlers call back through the static
 * accessors, which take the instance as their first argument and read or change its shared fields:
 * the recent activities, the current activity and place, the orientation and the listener set.
 * reportActivity and reportMoving pass an activity through the report executor to a result
 * handler. updatePlace and detectParking turn activities into place enter and exit events for the
 * listeners.
 */
package com.qihoo.srautosdk;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.activityrecog.ActivityRecognizer;
import com.qihoo.activityrecog.QFavoritePlace;
import com.qihoo.activityrecog.QMotionActivity;
import com.qihoo.activityrecog.QUserPlace;
import com.qihu.mobile.lbs.location.QHLocation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import device.cellinfo.HotspotManager;

/**
 * The place and activity service's engine. It runs the activity recogniser and the step counter;
 * each new activity is completed with steps and, through the server request, position and indoor
 * details, then handed to the listeners. Still activities with a position enter a place, moving
 * ones leave it; leaving a vehicle on foot marks a parked car.
 */
public final class SRAutoManager {
    /** What the service hears from the engine. */
    public interface SRAutoListener {
        void onStepsChanged(long steps);

        void onActivityChanged(QMotionActivity activity, int pitch, int roll);

        void onApListChanged(List activities);

        void onPlaceEntered(QUserPlace place);

        void onPlaceExited(QUserPlace place);
    }

    /**
     * Oldest entries are dropped once the list passes this size.
     */
    private static final int MAX_ACTIVITIES = 20;
    /** A place counts as left once a moving activity is this far from it, in metres. */
    private static final double PLACE_RADIUS = 200;

    private static SRAutoManager instance;

    private final Context context;
    private final ActivityRecognizer detector;
    private final StepCounter stepCounter;
    private final StepCounterListener stepSensor;
    private final SettingsStore settings;
    public final HotspotManager hotspotManager;
    public final SrAutoRequester requester = new SrAutoRequester();
    private final ExecutorService reportExecutor = Executors.newSingleThreadExecutor();
    /**
     * Copy-on-write, so notifying while a listener adds or removes another never throws
     * ConcurrentModificationException; adding the same listener twice keeps one copy.
     */
    private final Set<SRAutoListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Newest first; every access holds the list's own monitor.
     */
    private final LinkedList<QMotionActivity> activities = new LinkedList<>();
    private final StringBuilder stepLog = new StringBuilder();
    /**
     * Expected to hold QFavoritePlace items, since favoriteTypeAt casts each one.
     */
    private List favoritePlaces = new ArrayList();
    /**
     * updateCurrentActivity and setLastActivity both write this same field.
     */
    private QMotionActivity currentActivity;
    /**
     * The last place entered; the same object stays here after an exit, with its status changed to
     * exit.
     */
    private QUserPlace lastPlace;
    private QSRAutoService.Callback stopCallback;
    private int pitch;
    private int roll;
    /**
     * Read only through getStepInterval; setStepInterval replaces it.
     */
    private int stepInterval = 60;
    private boolean debug;
    private boolean placeDetection = true;
    /**
     * When false, report hands the activity straight to its handler with empty results and makes
     * no request.
     */
    private boolean recording = true;
    private boolean sensorsRunning;

    private SRAutoManager(Context context) {
        this.context = context;
        this.settings = SettingsStore.getInstance(context);
        this.detector = ActivityRecognizer.getInstance(context);
        this.hotspotManager = new HotspotManager(context);
        this.stepCounter = StepCounter.getInstance(context);
        // The counter calls back into this engine through the adapter.
        this.stepCounter.listener = new TimeListenerAdapter(this);
        this.stepSensor = new StepCounterListener(context, () -> {
            // Read at call time, so a callback set later through setStopCallback still takes
            // effect.
            QSRAutoService.Callback callback = stopCallback;
            if (callback != null) {
                callback.onComplete();
            }
        });
        // Started here once; because the constructor runs only for the single instance, there is
        // never a second start.
        requester.workerThread.start();
        startSensorTask();
    }

    public static synchronized SRAutoManager getInstance(Context context) {
        if (instance == null) {
            instance = new SRAutoManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private void startSensorTask() {
        // The flag makes repeated starts do nothing.
        if (sensorsRunning) {
            return;
        }
        sensorsRunning = true;
        detector.start(new ActivityListener(this));
        stepSensor.start2();
        // Message 100 to the counter's handler is the one stopSensorTask removes again.
        stepCounter.handler.sendEmptyMessage(100);
    }

    /** Stops recognising and counting until the engine is made again. */
    public void stopSensorTask() {
        if (!sensorsRunning) {
            return;
        }
        sensorsRunning = false;
        detector.stop();
        stepSensor.stop();
        stepCounter.handler.removeMessages(100);
    }

    public void addListener(SRAutoListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SRAutoListener listener) {
        listeners.remove(listener);
    }

    public void log(String message) {
        detector.writeLog(message);
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
        detector.setDebug(debug);
    }

    /** Whether GPS is used for positions. */
    public void setMode(boolean gps) {
        detector.setLocationMode(gps);
    }

    /** Whether places are entered and left. */
    public void setPlaceDetection(boolean on) {
        placeDetection = on;
    }

    /** Whether new activities are reported to the server for position and indoor details. */
    public void setRecording(boolean on) {
        recording = on;
    }

    /** The least confidence a place needs to be passed on. */
    public void setStepInterval(int minConfidence) {
        stepInterval = minConfidence;
    }

    /** Called after each step update; the service uses it to stop after an alarm wake-up. */
    public void setStopCallback(QSRAutoService.Callback callback) {
        stopCallback = callback;
    }

    /** How often, in ms, steps are passed on. */
    public void syncSteps(long delayMs) {
        stepCounter.setInterval(delayMs);
    }

    /** Whether a car is connected over Bluetooth. */
    public boolean isDetecting() {
        return detector.isCarConnected();
    }

    public int getCurrentPlaceType() {
        QUserPlace place = lastPlace;
        // The field is read once into a local so that a concurrent change cannot mix two places;
        // no place, or an exited one, gives kPlaceUnknown.
        return place != null && place.getStatus() == QUserPlace.kStatusEnter ? place.getType() : QUserPlace.kPlaceUnknown;
    }

    public List getFavoritePlaces() {
        return favoritePlaces;
    }

    public void setFavoritePlaces(List places) {
        // Null becomes an empty list; any other list is kept as given, so later changes to it are
        // seen here.
        favoritePlaces = places == null ? new ArrayList() : places;
    }

    public void updateCurrentActivity(QMotionActivity activity) {
        currentActivity = activity;
    }

    /** Logs a usage record of the activity (type, time, steps) while debugging. */
    public JSONObject buildUsageJson(QMotionActivity activity) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", activity.getType());
            json.put("time", activity.getTime());
            json.put("steps", activity.getStepsNum());
        } catch (JSONException e) {
            // A failed put returns the object as filled so far, without logging.
            return json;
        }
        if (debug) {
            log("usage: " + json);
        }
        return json;
    }

    // ---- what the recogniser, the step counter and the result handlers reach through ----

    public static ActivityRecognizer getDetector(SRAutoManager m) {
        return m.detector;
    }

    public static Set getListeners(SRAutoManager m) {
        return m.listeners;
    }

    public static StringBuilder getStepLog(SRAutoManager m) {
        return m.stepLog;
    }

    public static int getStepInterval(SRAutoManager m) {
        return m.stepInterval;
    }

    public static int getPitch(SRAutoManager m) {
        return m.pitch;
    }

    public static int getRoll(SRAutoManager m) {
        return m.roll;
    }

    public static QMotionActivity getCurrentActivity(SRAutoManager m) {
        return m.currentActivity;
    }

    public static void setLastActivity(SRAutoManager m, QMotionActivity activity) {
        m.currentActivity = activity;
    }

    /**
     * Returns the place even after an exit, so callers check its status.
     */
    public static QUserPlace getLastPlace2(SRAutoManager m) {
        return m.lastPlace;
    }

    /** The recognised activities, newest first. */
    public static List getActivities(SRAutoManager m) {
        synchronized (m.activities) {
            // A copy is taken under the lock, so callers iterate without holding it and never see
            // later changes.
            return new ArrayList<>(m.activities);
        }
    }

    /** Keeps the activity when its type differs from the newest one; returns whether it did. */
    public static boolean addActivity(SRAutoManager m, QMotionActivity activity) {
        synchronized (m.activities) {
            // Only a change of type is kept: if the newest type is 3, another 3 gives false, while
            // a 0 is added at the front.
            if (!m.activities.isEmpty() && m.activities.getFirst().getType() == activity.getType()) {
                return false;
            }
            m.activities.addFirst(activity);
            // With 20 entries kept, adding a 21st drops the oldest.
            while (m.activities.size() > MAX_ACTIVITIES) {
                m.activities.removeLast();
            }
            return true;
        }
    }

    public static boolean isMovingActivity(SRAutoManager m, QMotionActivity activity) {
        int type = activity.getType();
        // Types 3, 6 and 15 count as moving; every other type, 0 included, does not.
        return type == 3 || type == 6 || type == 15;
    }

    public static boolean isInTransport(SRAutoManager m, QUserPlace place) {
        if (place == null) {
            return false;
        }
        int type = place.getType();
        // Bus, subway and train places count as transport; a null place does not.
        return type == QUserPlace.kPlaceBus || type == QUserPlace.kPlaceSubway || type == QUserPlace.kPlaceTrain;
    }

    public static void updateOrientation(SRAutoManager m) {
        float[] angles = new float[3];
        m.detector.getOrientation(angles);
        // The angles are converted from radians and truncated toward zero, so 0.5 rad is 28.6
        // degrees and gives 28.
        m.pitch = (int) Math.toDegrees(angles[1]);
        m.roll = (int) Math.toDegrees(angles[2]);
    }

    public static void updateSteps(SRAutoManager m, QMotionActivity activity) {
        // Stamps the activity with the counter's current total.
        activity.setStepsNum(m.stepCounter.currentSteps);
    }

    public static long stepsAt(SRAutoManager m, long time) {
        return m.stepCounter.getStepsSince(time);
    }

    /** Walking away from a vehicle leaves a parked car where the walk began. */
    public static void detectParking(SRAutoManager m, QMotionActivity activity) {
        List previous = getActivities(m);
        // Fires only for a type 3 activity whose newest kept predecessor has type 6. It must run
        // before the new activity is added to the list; otherwise the newest entry is this
        // activity itself, and its type 3 never matches 6.
        if (activity.getType() != 3 || previous.isEmpty() || ((QMotionActivity) previous.get(0)).getType() != 6) {
            return;
        }
        // The parked car gets confidence 50 and the activity's time and position, which may be
        // null; it is only announced and is not stored as lastPlace.
        QUserPlace car = new QUserPlace(QUserPlace.kPlaceParkedCar, 50, activity.getTime(), activity.getLocation());
        car.setStatus(QUserPlace.kStatusEnter);
        for (SRAutoListener listener : m.listeners) {
            listener.onPlaceEntered(car);
        }
    }

    public static long getLastAliveTime(SRAutoManager m) {
        // 0 when no alive time has been saved yet.
        return m.settings.getLong("lastAliveTime", 0L);
    }

    public static void saveAliveTime(SRAutoManager m, long time) {
        m.settings.putLong("lastAliveTime", time);
    }

    public static void notifySteps(SRAutoManager m, long steps) {
        // Listeners are called on the caller's thread, in the order they were added.
        for (SRAutoListener listener : m.listeners) {
            listener.onStepsChanged(steps);
        }
    }

    public static void notifyApList(SRAutoManager m, List activities) {
        for (SRAutoListener listener : m.listeners) {
            listener.onApListChanged(activities);
        }
    }

    /** A new activity: completed through the server request, then passed to the listeners. */
    public static void reportActivity(SRAutoManager m, QMotionActivity activity) {
        report(m, activity, new PlaceAndActivityHandler(m));
    }

    /** An ongoing movement: its position and place are brought up to date. */
    public static void reportMoving(SRAutoManager m, QMotionActivity activity) {
        report(m, activity, new MotionResultHandler(m));
    }

    private static void report(SRAutoManager m, QMotionActivity activity, SrAutoRequester.ResultCallback callback) {
        if (!m.recording) {
            // Answered on the caller's thread with a null result, 0 and empty strings, so the
            // handler still runs but without server details.
            callback.onResult(activity, null, 0, "", "", "", "");
            return;
        }
        // One thread runs the tasks in order, so the reports of successive activities are
        // completed one at a time.
        m.reportExecutor.execute(new LocationReportTask(m, activity, "", new org.json.JSONArray(),
                m.detector.getBluetoothName(), m.detector.getBluetoothInfo(), new org.json.JSONArray(), callback));
    }

    /** The position of an indoor location reply ("lat"/"lng", optional "accuracy"), or null. */
    public static Location parseLocation(SRAutoManager m, String indoorLocation) {
        try {
            JSONObject json = new JSONObject(indoorLocation);
            // A reply without both lat and lng gives null, as does text that is not JSON.
            if (!json.has("lat") || !json.has("lng")) {
                return null;
            }
            Location location = new Location("indoor");
            location.setLatitude(json.getDouble("lat"));
            location.setLongitude(json.getDouble("lng"));
            // A missing accuracy becomes 0 and the time is stamped now: {"lat":1.5,"lng":2.5}
            // gives a position at 1.5, 2.5 with accuracy 0.
            location.setAccuracy((float) json.optDouble("accuracy", 0));
            location.setTime(System.currentTimeMillis());
            return location;
        } catch (JSONException e) {
            return null;
        }
    }

    public static Location resolveLocation(SRAutoManager m, QHLocation location) {
        // A plain Location copied from the given one.
        return new Location(location);
    }

    /**
     * Enters a place when a still activity has a position away from the current place, and
     * leaves the current place when a moving activity is away from it or has no position.
     */
    public static void updatePlace(SRAutoManager m, QMotionActivity activity, int locationStatus) {
        if (!m.placeDetection) {
            return;
        }
        QUserPlace place = m.lastPlace;
        Location here = activity.getLocation();
        // Counts as in a place only while the last place is entered, so after an exit no second
        // exit is sent.
        boolean inPlace = place != null && place.getStatus() == QUserPlace.kStatusEnter;
        if (isMovingActivity(m, activity)) {
            // A moving activity leaves the place when either position is missing or the two are
            // more than 200 m apart, so 250 m exits and 150 m stays.
            if (inPlace && (here == null || place.getLocation() == null
                    || here.distanceTo(place.getLocation()) > PLACE_RADIUS)) {
                // The exit changes the stored place itself, so lastPlace now reads as exited.
                place.setStatus(QUserPlace.kStatusExit);
                for (SRAutoListener listener : m.listeners) {
                    listener.onPlaceExited(place);
                }
            }
            return;
        }
        // Only a type 0 activity with a position can enter a place.
        if (activity.getType() != 0 || here == null) {
            return;
        }
        // Within 200 m of the place already entered nothing changes, so a still user near it
        // raises no repeated enters.
        if (inPlace && place.getLocation() != null && here.distanceTo(place.getLocation()) <= PLACE_RADIUS) {
            return;
        }
        QUserPlace entered = new QUserPlace(favoriteTypeAt(m, here), activity.getConfidence(), activity.getTime(), here);
        entered.setAddress(activity.getAddrJSONString());
        entered.setStatus(QUserPlace.kStatusEnter);
        entered.setStepsNum(activity.getStepsNum());
        // Replaces the previous place directly; when that place was still entered, no exit is sent
        // for it.
        m.lastPlace = entered;
        for (SRAutoListener listener : m.listeners) {
            listener.onPlaceEntered(entered);
        }
    }

    private static int favoriteTypeAt(SRAutoManager m, Location here) {
        for (Object o : m.favoritePlaces) {
            QUserPlace favorite = ((QFavoritePlace) o).getPlace();
            // The first favorite within 200 m, in list order, gives its type; favorites without a
            // position are skipped.
            if (favorite != null && favorite.getLocation() != null && here.distanceTo(favorite.getLocation()) <= PLACE_RADIUS) {
                return favorite.getType();
            }
        }
        // With no favorite close enough, the new place stays unknown.
        return QUserPlace.kPlaceUnknown;
    }
}

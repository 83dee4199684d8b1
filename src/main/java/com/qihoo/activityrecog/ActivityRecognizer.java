/*
 * Singleton that sets up sensor, Bluetooth, motion and location helpers from a context, copies the
 * bundled recognizer model files into app storage when their version differs, and initializes
 * ActivityRecogLib with that storage path. start registers the shared SensorDataListener and
 * schedules RecognitionTimeoutTask. Those classes feed raw activity types into the inner
 * ActivityTracker, whose getDecision smooths them over a 30-entry history, together with location
 * status, Bluetooth state and phone orientation, into the current activity reported through
 * ActivityCallback. The public static accessors let those classes read and write this object's
 * private window, sample and sensor state. The monitors, sensor manager and location provider are
 * set only by getInstance, so start, stop and the Bluetooth queries depend on it having run.
 */
package com.qihoo.activityrecog;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

/**
 * The motion recognizer SDK entry.
 *
 * Usage:
 * Create an Instance
 * <pre>
 * {@code
 * ActivityRecognizer activityRecognizer = ActivityRecognizer.getInstance(context);
 * }
 * </pre>
 *
 * <p>Then you can start recognizing by adding {@link ActivityCallback}.
 * <pre>
 * {@code
 * activityRecognizer.start(new ActivityCallback() {
 *      public void onResult(List<QMotionActivity> activities) {
 *          QMotionActivity activity = activities.get(0);
 *          ...
 *      }
 * });
 * }
 * </pre>
 * </p>
 * <p>
 *     Also you can stop it with
 *     <pre>
 *         {@code
 *              activityRecognizer.stop();
 *         }
 *     </pre>
 * </p>
 *
 * @see #getInstance(Context)
 * @see #start(ActivityCallback)
 * @see #stop()
 */
@SuppressWarnings("unused")
public class ActivityRecognizer {
    /**
     * Created when the class loads; getInstance only fills in its fields, so every caller shares
     * this one object with its tracker, listeners and buffers.
     */
    private static ActivityRecognizer instance = new ActivityRecognizer();
    /**
     * Set only once a storage path was found and ActivityRecogLib.init ran; while it is false,
     * each getInstance call repeats the whole setup with the context it is given.
     */
    private static boolean initialized = false;
    /**
     * Wall-clock time of the successful initialization, returned by getStartTime.
     */
    private static long startTime;
    /**
     * Shared HH:mm:ss formatter for log line prefixes; the log file name uses its own date format.
     */
    private static final SimpleDateFormat timeFormat= new SimpleDateFormat("HH:mm:ss");
    private Context context;
    private ActivityCallback callback;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private BluetoothMonitor bluetoothMonitor;
    private boolean debug = false;
    /**
     * Whether the magnetometer listener is registered, so getDecision registers it once while type
     * 6 builds up and unregisters it once a decision is stable.
     */
    private boolean magnetometerActive = false;
    private MotionSensorMonitor motionSensorMonitor;
    /**
     * Latest accelerometer and magnetometer values as set by SensorDataListener; getOrientation
     * needs both non-null, so no orientation exists until the magnetometer has reported.
     */
    private float [] gravity = null;
    private float [] geomagnetic = null;
    /**
     * lastSampleTime spaces out recorded samples; windowStart is zero between windows and
     * otherwise the start time of the window being filled.
     */
    private long lastSampleTime = 0, windowStart = 0;
    /**
     * Samples recorded into the current window, reset to zero when the window is handed to the
     * tracker.
     */
    private int sampleCount = 0;
    /**
     * CSV text of the window being filled and of the buffer that will become the next window.
     */
    private StringBuilder window, nextWindow;
    /**
     * Time Bluetooth discovery was last started, used for the one-minute restart gap and the 12 s
     * stop.
     */
    private long lastDiscovery = 0;
    private LocationProvider loc;
    /**
     * Set by setInFrequentPlace; when true, getDecision skips location requests for raw type 6.
     */
    private boolean inFrequentPlace = false;
    /**
     * Timer from the latest start call; stop cancels this one.
     */
    private Timer timer;

    /**
     * Get the recognizer instance, you can use this instance to do the following jobs:
     * <ul>
     * <li>Add activity change listener</li>
     * <li>Start to recognize</li>
     * <li>Debug</li>
     * <li>Query car Bluetooth information</li>
     * </ul>
     * @param context It's recommended to pass a long live context such as Application context
     *                which does not expire during the life of the application. Or you have to take care
     *                what you pass in to avoid memory leaking (if the supplied context is not alive).
     * @return the recognizer instance
     */
    public static ActivityRecognizer getInstance(Context context) {
        if (!initialized) {
            instance.context = context;
            instance.bluetoothMonitor = new BluetoothMonitor(context);
            instance.motionSensorMonitor = new MotionSensorMonitor(context);
            instance.loc = new LocationProvider(context);

            // Copies both model files from the class resources when either file is missing, its
            // version line differs from the bundled one, or reading fails.
            if (instance.needsModelUpdate()) {
                String basePath = getStoragePath(instance.context);
                copyAsset("recognizer.dat", basePath);
                copyAsset("recognizer.ver", basePath);
            }

            instance.sensorManager = (SensorManager)instance.context.getSystemService(android.content.Context.SENSOR_SERVICE);
            if (instance.debug) {
                List l = instance.sensorManager.getSensorList(Sensor.TYPE_ALL);
                for (int i =0; i < l.size(); i++) {
                }
            }
            instance.accelerometer = instance.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            instance.magnetometer = instance.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            String base = getStoragePath(instance.context);

            // Without a storage path ActivityRecogLib is not initialized and initialized stays
            // false.
            if (base != null && !base.isEmpty()) {
                ActivityRecogLib.init(base);
                initialized = true;
                startTime = System.currentTimeMillis();
            }
        }

        return instance;
    }

    /**
     * Streams a class-path resource into base/asset in 1 KB chunks, creating parent directories
     * first; any exception, including a missing resource, ends the copy without being reported.
     */
    private static void copyAsset(String asset, String base) {
        try {
            InputStream in;
            OutputStream out;

            in = ActivityRecognizer.class.getResourceAsStream(asset);
            File file = new File(base, asset);
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            byte [] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
        }
    }

    /**
     * Uses the external files directory when external storage is mounted and the internal files
     * directory otherwise; mounted storage with no external directory yields null rather than the
     * internal one. Model files and logs both live under this path.
     */
    private static String getStoragePath(Context context) {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File base = context.getExternalFilesDir(null);
                if (base != null) {
                    return base.getPath();
                }
            } else {
                File base = context.getFilesDir();
                if (base != null) {
                    return base.getPath();
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Returns false only when both model files exist and the first line of the stored version file
     * equals the first line of the bundled resource; any missing file or read error gives true.
     */
    private boolean needsModelUpdate() {
        String basePath = getStoragePath(context);

        File modelFile = new File(basePath, "recognizer.dat");
        File versionFile = new File(basePath, "recognizer.ver");
        if (modelFile.exists() && versionFile.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(versionFile));
                String ver = reader.readLine();
                reader.close();

                InputStream in = ActivityRecognizer.class.getResourceAsStream("recognizer.ver");
                reader = new BufferedReader(new InputStreamReader(in));
                String asset_ver = reader.readLine();
                reader.close();

                // ver is null for an empty version file, which counts as needing an update.
                if (ver != null && ver.equals(asset_ver)) {
                    return false;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Converts pitch and roll from radians to whole degrees and treats the phone as upright when
     * pitch is within -125..-55 or the absolute roll is strictly between 65 and 115. For example a
     * pitch of -1.57 rad gives -89 degrees, which counts as vertical. If either sensor reading is
     * missing, values stays all zeros, so pitch and roll are 0 and the result is false.
     */
    private boolean isPhoneVertical() {
        float [] values = new float[3];
        getOrientation(values);
        int pitch = (int)(values[1]*180/Math.PI);
        int roll = (int)(values[2]*180/Math.PI);

        if (debug) {
            writeLog("pitch:" + pitch + ", roll:" + roll);
        }

        if (pitch >= -125 && pitch <= -55) {
            return true;
        } else if (Math.abs(roll) > 65 && Math.abs(roll) < 115) {
            return true;
        }

        return false;
    }

    /**
     * Recognition listener, receives the current activity followed by the raw recognized activity.
     */
    public interface ActivityCallback {
        void onResult(List<QMotionActivity> activities);
    }

    /**
     * Holds at most one activity with a fresh location, so that a later stable type-3 decision can
     * take over the location recorded while type 3 was still building. The static field is shared
     * by every tracker.
     */
    public static final class ActivityLocationCache {
        private static QMotionActivity activityPendingLocation;
        /**
         * Drops a held activity older than 25 s, then keeps act only if nothing is held and its
         * location fix is at most 5 s old; returns whether act was kept. E.g. a held entry 30 s
         * old is cleared and act with a 2 s old fix takes its place.
         */
        public static boolean record(QMotionActivity act) {
            long now = System.currentTimeMillis();

            if (activityPendingLocation != null) {
                if (now - activityPendingLocation.getTime() > 25000) {
                    activityPendingLocation = null;
                }
            }

            Location loc = act.getLocation();
            if (loc != null && activityPendingLocation == null && now - loc.getTime() <= 5000) {
                activityPendingLocation = act;
                return true;
            }

            return false;
        }

        /**
         * Copies the held location onto a type-3 activity whose time is at most 20 s after the
         * held one and clears the hold; in any other case nothing changes.
         */
        public static boolean estimate(QMotionActivity act) {
            if (act.getType() == 3 && activityPendingLocation != null &&
                    act.getTime() - activityPendingLocation.getTime() <= 20000) {
                act.setLocation(activityPendingLocation.getLocation());
                activityPendingLocation = null;
                return true;
            }

            return false;
        }
    }

    /**
     * Keeps the last 30 raw types, newest at index 29, and turns each new raw type into a decision
     * via getDecision. motionStage becomes 1 after a type-6 decision and 2 after type 3 or 0;
     * getDecision reads it for location requests and overrides.
     */
    public final class ActivityTracker {
        /**
         * Starts as all zeros, so the first samples are compared against type 0.
         */
        private int [] rawType = new int[30];
        private QMotionActivity currentActivity;

        private ActivityRecognizer owner;
        private int motionStage = 0;

        public ActivityTracker() {
            owner = ActivityRecognizer.this;

            currentActivity = new QMotionActivity();
            currentActivity = new QMotionActivity();

            for (int i = 0; i < 30; i++) {
                rawType[i] = 0;
            }
        }

        /**
         * Decides against a history that does not yet contain newType. Each later block may
         * overwrite type, confidence and isStable set by an earlier one, so their order sets
         * precedence, with the Bluetooth and location overrides near the end.
         */
        private QMotionActivity getDecision(int newType, long time) {
            int requiredStable;
            // requiredStable is how many of the newest entries must equal newType: 3 when leaving
            // type 0 for anything but 6, 10 from 6 to 1, 4 when moving into or out of type 3
            // except to or from 6, else 5. E.g. current 3 and new 1 gives 4; current 6 and new 3
            // gives 5.
            if (currentActivity.getType() == 0 && newType != 6) {
                requiredStable = 3;
            } else if ((newType != 3 || currentActivity.getType() == 6)
                    && (currentActivity.getType() != 3 || newType == 6)) {
                if (newType == 1 && currentActivity.getType() == 6) {
                    requiredStable = 10;
                } else {
                    requiredStable = 5;
                }
            } else {
                requiredStable = 4;
            }

            // stableCount counts matches from the newest entry backwards and stops at the first
            // mismatch, so it stays below requiredStable whenever this loop leaves isStable false.
            int stableCount = 0;
            boolean isStable = true;
            for (int i = 0; i < requiredStable; i++) {
                if (newType != rawType[rawType.length - 1 - i]) {
                    isStable = false;
                    break;
                }
                stableCount++;
            }

            int type;
            int confidence;
            if (!isStable) {
                confidence = 30;
                // keep the current activity while it still shows up in the latest raw results
                type = 0;
                // Eleven newest entries are searched; if none matches the current type, the result
                // falls back to type 0.
                for (int i = 0; i <= 10; i++) {
                    if (rawType[rawType.length - 1 - i] == currentActivity.getType()) {
                        type = currentActivity.getType();
                        break;
                    }
                }

                // Type 15 is held regardless of history while the location status is not 1.
                if (currentActivity.getType() == 15 && loc.getStatus() != 1) {
                    type = currentActivity.getType();
                }
            } else {
                // A stable switch to type 6 is graded by location status: status 1 confirms 6 only
                // at vehicle speed with an upright phone, otherwise 15; statuses 2 and others stay
                // unstable, so the location-request block below still runs.
                if (newType == 6 && newType != currentActivity.getType()) {
                    int loc_status = loc.getStatus();
                    if (loc_status == 1) {
                        boolean b = loc.isVehicleSpeed() && isPhoneVertical();
                        if (b) {
                            type = 6;
                        } else {
                            type = 15;
                        }

                        confidence = 75;
                    } else if (loc_status == 5) {
                        type = 15;
                        confidence = 70;
                    } else if (loc_status == 2) {
                        type = 15;
                        confidence = 60;
                        isStable = false;
                    } else {
                        type = 15;
                        confidence = 50;
                        isStable = false;
                    }
                } else if (newType == 3 && currentActivity.getType() == 6) {
                    if (loc.getStatus() != 1) {
                        type = 3;
                        confidence = 75;
                    } else {
                        type = 6;
                        confidence = 70;
                    }
                } else {
                    type = newType;
                    confidence = 80;
                }
            }

            // the window is too old to be trusted
            if (System.currentTimeMillis() > time + 600000) {
                type = 0;
            }

            // Location is requested at three points while newType builds up: at stableCount 1 if
            // the car Bluetooth recently disconnected, and at requiredStable/2+1 and at
            // requiredStable if the last location is over 90 s old. With requiredStable 5 these
            // are counts 1, 3 and 5; count 5 occurs when a stable type 6 was kept unstable above.
            if (!isStable && newType != currentActivity.getType()) {
                if (newType == 6 || (newType == 3 && motionStage == 1)) {
                    boolean getLocation = false;

                    if (stableCount == 1) {
                        if (bluetoothMonitor != null && bluetoothMonitor.isCarRecentlyDisconnected()) {
                            getLocation = true;
                        }
                    } else if (stableCount == requiredStable / 2 + 1) {
                        if (loc.isLocationOlderThan(90000)) {
                            getLocation = true;
                        }
                    } else if (stableCount == requiredStable) {
                        if (loc.isLocationOlderThan(90000)) {
                            getLocation = true;
                        }
                    }

                    if (newType == 6 && inFrequentPlace) {
                        getLocation = false;
                    }

                    if (getLocation) {
                        loc.requestLocation();
                        if (debug) {
                            writeLog("requestLocation(), stableCount = " + stableCount);
                        }
                    }
                }

                // At half the required count this only writes a debug line.
                if (stableCount == requiredStable / 2) {
                    if ((newType == 3 && motionStage == 1) || BeaconSupport.isSupported(context)) {
                        if (debug) writeLog("Start beacon scanning.");
                    }
                }

                // The magnetometer starts while type 6 builds up so that getOrientation has
                // magnetic data for the vertical checks; a stable decision stops it below.
                if (!magnetometerActive && newType == 6) {
                    startMagnetometer(owner);
                }
            }

            // Bluetooth overrides: being near a paired car confirms type 6 at 90 once half the
            // count is reached, and being in the car forces 6 at 95 after two matching entries,
            // whatever newType is.
            if (bluetoothMonitor != null && newType == 6 && stableCount >= requiredStable / 2) {
                if (bluetoothMonitor.isBluetoothEnabled() && bluetoothMonitor.isNearPairedCar()) {
                    if (debug) {
                        writeLog("Near paired car bluetooth");
                    }

                    type = 6;
                    confidence = 90;
                    isStable = true;
                }
            }

            if (bluetoothMonitor != null && stableCount > 1 && bluetoothMonitor.isBluetoothEnabled() && bluetoothMonitor.isInCar()) {
                type = 6;
                confidence = 95;
                isStable = true;
            }

            // Promotes a partly built type 6 with location status 1 once past half the count: it
            // stays 6 at vehicle speed with an upright phone or while motionStage is 1, and
            // becomes 15 otherwise.
            if (!isStable && newType == 6 && loc.getStatus() == 1) {
                if (stableCount > requiredStable / 2) {
                    type = 6;
                    if (loc.isVehicleSpeed() && isPhoneVertical()) {
                    } else if (motionStage == 1) {
                    } else {
                        type = 15;
                    }

                    confidence = 80;
                    isStable = true;
                }
            }

            // With location status 2, a building type 3 is confirmed at 90 right after a car
            // Bluetooth disconnect, or at 75 once past half-plus-one matches, raised to 85 when
            // the car is out of range.
            if (!isStable && newType == 3 && loc.getStatus() == 2) {
                if (bluetoothMonitor != null && bluetoothMonitor.isCarRecentlyDisconnected()) {
                    type = 3;
                    confidence = 90;
                    isStable = true;
                } else if (stableCount > requiredStable / 2 + 1) {
                    type = 3;
                    confidence = 75;
                    if (bluetoothMonitor != null && bluetoothMonitor.isCarOutOfRange()) {
                        confidence = 85;
                    }

                    isStable = true;
                }
            }

            // Location updates are released once the decision is stable or the provider reports
            // its request expired.
            if (isStable || loc.isRequestExpired()) {
                loc.removeUpdates();
                if (debug) {
                    writeLog("removeUpdates()" + "isStable=" + isStable);
                }
            }

            if (isStable && magnetometerActive) {
                stopMagnetometer(owner);
            }

            if (debug) {
                writeLog("Activity: " + type + " rawType: " + newType + " confidence: " + confidence);
            }

            QMotionActivity activity = new QMotionActivity(type, confidence, time);

            // A location is attached unless the status is 0 or 5; ActivityLocationCache records it
            // while type 3 is still building and passes it to the first stable type-3 decision
            // that changes the current type.
            if (loc.getStatus() != 0 && loc.getStatus() != 5) {
                activity.setLocation(loc.getLocation());
                if (activity.getLocation() != null) {
                    if (!isStable && newType == 3) {
                        boolean b = ActivityLocationCache.record(activity);
                        if (debug && b) {
                            writeLog("Record walking start.");
                        }
                    }

                    if (isStable && type == 3) {
                        if (type != currentActivity.getType()) {
                            boolean b = ActivityLocationCache.estimate(activity);
                            if (debug && b) {
                                writeLog("Estimate walking start.");
                            }
                        }
                    }

                    if (debug) {
                        Location loc = activity.getLocation();
                        writeLog("Set Location, longitude: " + loc.getLongitude() + ", " +
                                "latitude: " + loc.getLatitude() +
                                ", speed: " + loc.getSpeed() +
                                ", bearing: " + loc.getBearing() +
                                ", accuracy: " + loc.getAccuracy());
                    }
                }
            }

            return activity;
        }

        /**
         * Builds a new QMotionActivity from the current activity's fields, so the listeners
         * receive an object separate from the tracker's own.
         */
        public final QMotionActivity getCurrentActivity() {
            return new QMotionActivity(
                    currentActivity.getType(),
                    currentActivity.getConfidence(),
                    currentActivity.getTime(),
                    currentActivity.getLocation());
        }

        /**
         * Forces raw type 6 while in the car, replaces every other raw type with 15 while the
         * location status is 1, and maps 6 to 15 when already at 15 with status 5. The decision is
         * taken before the history shift, and currentActivity changes only when the decided type
         * differs.
         */
        public final void addSample(int activityType, long time) {
            // This block only logs the device count in debug mode.
            if (bluetoothMonitor != null && bluetoothMonitor.isBluetoothEnabled() && bluetoothMonitor.getBluetoothCount() > 12) {
                if (debug) {
                    Log.d("ActivityRecognition", "Phone Bluetooth count = " + bluetoothMonitor.getBluetoothCount());
                }
            }

            if (bluetoothMonitor != null && bluetoothMonitor.isBluetoothEnabled() && bluetoothMonitor.isInCar()) {
                activityType = 6;
            }

            int newType = 15;
            if (currentActivity.getType() == 15 &&
                    activityType == 6 &&
                    loc.getStatus() == 5) {
                if (debug) {
                    writeLog("adjust raw activity type by location status");
                }
                activityType = 15;
            }

            if (loc.getStatus() != 1 || activityType == 6) {
                newType = activityType;
            }

            QMotionActivity decision = getDecision(newType, time);
            if (decision.getType() != currentActivity.getType()) {
                updateCurrentActivity(decision);
            }

            // Shifts the history one place left, dropping the oldest entry, then stores newType at
            // the end.
            for (int i = 0; i < 29; i++) {
                rawType[i] = rawType[i + 1];
            }

            rawType[29] = newType;
        }

        /**
         * Decisions of the current type are ignored, so confidence, time and location of a
         * continuing activity are not refreshed; types other than 6, 3 and 0 leave motionStage as
         * it was.
         */
        public final void updateCurrentActivity(QMotionActivity decision) {
            if (decision.getType() == currentActivity.getType()) {
                return;
            }

            if (decision.getType() == 6) {
                motionStage = 1;
            } else if (decision.getType() == 3 ||
                    decision.getType() == 0) {
                motionStage = 2;
            }

            currentActivity = decision;
        }

        /**
         * The newest entry is the adjusted newType from the previous addSample call.
         */
        public final int getLatestRawType() {
            return rawType[rawType.length - 1];
        }
    }

    private ActivityTracker tracker = new ActivityTracker();

    private BluetoothMonitor.CarBluetoothCallback carBluetoothCallback = new CarBluetoothListener(this);

    /**
     * One listener receives both accelerometer and magnetometer events.
     */
    private SensorEventListener sensorListener = new SensorDataListener(this);

    // Static accessors used by the sensor listener, the timeout task and the tracker.

    public static int resetSampleCount(ActivityRecognizer recognizer, int count) {
        recognizer.sampleCount = 0;
        return 0;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static long setWindowStart(ActivityRecognizer recognizer, long start) {
        recognizer.windowStart = start;
        return start;
    }

    public static BluetoothMonitor getBluetoothMonitor(ActivityRecognizer recognizer) {
        return recognizer.bluetoothMonitor;
    }

    public static StringBuilder setWindow(ActivityRecognizer recognizer, StringBuilder window) {
        recognizer.window = window;
        return window;
    }

    /**
     * Appends one block per window to the daily log: a header with the time, the decided type and
     * the previous-to-new raw type names, then the window's CSV text. Errors are ignored.
     */
    public static void logActivity(ActivityRecognizer recognizer, long windowStart, int type, int prevRawType, int rawType, String window) {
        String rawTypeName = QMotionActivity.getActivityName(rawType);
        String prevRawTypeName = QMotionActivity.getActivityName(prevRawType);
        String typeName = QMotionActivity.getActivityName(type);
        try {
            String logPath = getStoragePath(recognizer.context) + "/log/";
            File logFile = new File(logPath, getLogFileName());
            logFile.getParentFile().mkdirs();
            String title = "[" + timeFormat.format(new Date()) + "] Activity:" + typeName;
            String header = title + "[" + prevRawTypeName + "->" + rawTypeName + "]\n";
            FileWriter writer = new FileWriter(logFile, true);
            writer.append("---------------------------------------------------\n");
            writer.append(header);
            writer.append("---------------------------------------------------\n");
            writer.append(window);
            writer.append("===================================================\n");
            writer.flush();
        } catch (Exception e) {
        }
    }

    public static float[] setGravity(ActivityRecognizer recognizer, float[] values) {
        recognizer.gravity = values;
        return values;
    }

    public static long getWindowStart(ActivityRecognizer recognizer) {
        return recognizer.windowStart;
    }

    public static long setLastSampleTime(ActivityRecognizer recognizer, long time) {
        recognizer.lastSampleTime = time;
        return time;
    }

    public static StringBuilder setNextWindow(ActivityRecognizer recognizer, StringBuilder window) {
        recognizer.nextWindow = window;
        return window;
    }

    public static float[] setGeomagnetic(ActivityRecognizer recognizer, float[] values) {
        recognizer.geomagnetic = values;
        return values;
    }

    public static long setLastDiscoveryTime(ActivityRecognizer recognizer, long time) {
        recognizer.lastDiscovery = time;
        return time;
    }

    public static ActivityTracker getActivityTracker(ActivityRecognizer recognizer) {
        return recognizer.tracker;
    }

    public static ActivityCallback getCallback(ActivityRecognizer recognizer) {
        return recognizer.callback;
    }

    public static boolean isDebugEnabled(ActivityRecognizer recognizer) {
        return recognizer.debug;
    }

    public static StringBuilder getNextWindow(ActivityRecognizer recognizer) {
        return recognizer.nextWindow;
    }

    public static long getLastSampleTime(ActivityRecognizer recognizer) {
        return recognizer.lastSampleTime;
    }

    public static StringBuilder getWindow(ActivityRecognizer recognizer) {
        return recognizer.window;
    }

    /**
     * Returns the count from before the increment.
     */
    public static int incrementSampleCount(ActivityRecognizer recognizer) {
        return recognizer.sampleCount++;
    }

    public static int getSampleCount(ActivityRecognizer recognizer) {
        return recognizer.sampleCount;
    }

    public static long getLastDiscoveryTime(ActivityRecognizer recognizer) {
        return recognizer.lastDiscovery;
    }

    public static Context getContext(ActivityRecognizer recognizer) {
        return recognizer.context;
    }

    public static LocationProvider getLocationProvider(ActivityRecognizer recognizer) {
        return recognizer.loc;
    }

    public static boolean isVertical(ActivityRecognizer recognizer) {
        return recognizer.isPhoneVertical();
    }

    public static boolean isInFrequentPlace(ActivityRecognizer recognizer) {
        return recognizer.inFrequentPlace;
    }

    public static boolean isMagnetometerActive(ActivityRecognizer recognizer) {
        return recognizer.magnetometerActive;
    }

    /**
     * Registers the shared listener for magnetic field events at the normal rate; without a
     * magnetometer nothing happens and magnetometerActive stays false, so getDecision calls this
     * again on each later unstable type-6 decision.
     */
    public static void startMagnetometer(ActivityRecognizer recognizer) {
        if (recognizer.magnetometer != null) {
            recognizer.sensorManager.registerListener(recognizer.sensorListener, recognizer.magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
            recognizer.magnetometerActive = true;
        }
    }

    /**
     * Unregisters only the magnetometer, so accelerometer sampling keeps running.
     */
    public static void stopMagnetometer(ActivityRecognizer recognizer) {
        if (recognizer.magnetometer != null) {
            recognizer.sensorManager.unregisterListener(recognizer.sensorListener, recognizer.magnetometer);
            recognizer.magnetometerActive = false;
        }
    }

    /**
     * One file per day, named sensor-yyyy-MM-dd.csv, shared by writeLog and logActivity.
     */
    private static String getLogFileName() {
        Date d = new Date();
        SimpleDateFormat ydmFormat = new SimpleDateFormat("yyyy-MM-dd");
        return "sensor-" + ydmFormat.format(d) + ".csv";
    }

    /**
     * Fills v with azimuth, pitch and roll in radians from the latest gravity and geomagnetic
     * readings; v needs at least three elements and is left unchanged if either reading is missing
     * or SensorManager.getRotationMatrix returns false.
     */
    public final void getOrientation(float [] v) {
        if (gravity == null) {
            return;
        }

        if (geomagnetic == null) {
            return;
        }

        float R[] = new float[9];
        float I[] = new float[9];
        boolean success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic);
        if (success) {
            SensorManager.getOrientation(R, v);
        }
    }

    /**
     * Sets the tracker's current activity from outside; a decision of the same type is ignored,
     * and types 6, 3 and 0 also update motionStage.
     */
    public final void recordActivity(QMotionActivity activity) {
        tracker.updateCurrentActivity(activity);
    }

    /**
     * Appends a timestamped line to the daily log in the log directory under the storage path,
     * creating the directory as needed; failures are ignored.
     */
    public final void writeLog(String msg) {
        try {
            String logPath = getStoragePath(context);
            logPath += ("/log/");

            File logFile = new File(logPath, getLogFileName());
            File logDir = logFile.getParentFile();
            logDir.mkdirs();

            FileWriter writer = new FileWriter(logFile, true);
            writer.append("[" + timeFormat.format(new Date()) + "] " + msg + "\n");
            writer.flush();
        } catch (Exception e) {
        }
    }

    /**
     * Lets the activity recognizer know some background knowledge, such as if in a frequent place.
     * @param b True if currently in a frequent place
     */
    public final void setInFrequentPlace(boolean b) {
        inFrequentPlace = b;
        if (debug) {
            writeLog("Frequency place: " + inFrequentPlace);
        }
    }

    /**
     * Start recognition with a {@link ActivityCallback}
     * @param callback Activity change listener
     */
    public final void start(ActivityCallback callback) {
        // Each call schedules a new Timer and registers listeners again, without cancelling
        // earlier timers. stop cancels the most recent timer.
        this.callback = callback;
        // Accelerometer events at UI rate drive the windows; the timeout task first runs after 60
        // s and then every 60 s.
        if (accelerometer != null) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }

        // bluetoothMonitor is set by getInstance, so start needs it to have run.
        bluetoothMonitor.start();

        bluetoothMonitor.setCarBluetoothCallback(carBluetoothCallback);
        motionSensorMonitor.start();

        timer = new Timer();
        timer.schedule(new RecognitionTimeoutTask(this), 60000, 60000);
    }

    /**
     * Stop recognition, clients should call {@link #stop()} if activity
     * status is no longer needed.
     * @see #start(ActivityCallback)
     */
    public final void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        bluetoothMonitor.stop();
        motionSensorMonitor.stop();
        // Unregisters the listener from every sensor, magnetometer included.
        sensorManager.unregisterListener(sensorListener);
    }

    /**
     * Set debug mode
     * @param b True if debug is enabled
     */
    public final void setDebug(boolean b) {
        debug = b;
    }

    /**
     * Enable or disable location mode
     * @param b True to enable location mode
     */
    public final void setLocationMode(boolean b) {
        if (loc != null) {
            loc.setLocationMode(b);
        }
    }

    /**
     * Check if it's in debug mode
     * @return True if it's in debug mode
     */
    public final boolean isDebug() {
        return debug;
    }

    /**
     * Check if there is any car bluetooth device connected
     * @return True if car bluetooth device is connected
     */
    public final boolean isCarConnected() {
        return bluetoothMonitor.isCarConnected();
    }

    /**
     * Get the car bluetooth device name if it's connected.
     * @return The name of current connected car bluetooth device
     */
    public final String getBluetoothName() {
        return bluetoothMonitor.getBluetoothName();
    }

    /**
     * Get connected car bluetooth device information
     * @return Bluetooth device information
     */
    public final JSONObject getBluetoothInfo() {
        return bluetoothMonitor.getBluetoothInfo();
    }
}

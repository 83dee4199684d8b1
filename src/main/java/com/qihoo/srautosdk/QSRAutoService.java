/*
 * Runs the activity and place recognition tracker as an Android service, applies its settings, and
 * answers request intents with broadcasts that only this app's own package receives. onCreate
 * takes the shared tracker and history singletons, registers the tracker listener and sets two
 * daily wake-up alarms. Each onStartCommand first applies settings, where an intent extra wins
 * over the value stored in default SharedPreferences, and the chosen value is written back. It
 * then starts loading often-visited locations while no favorite places are known, dispatches on
 * the intent action, and on the first start may go foreground. The public static helpers take the
 * service instance so that the relay, loader and task objects built from it can reach private
 * state and broadcasts.
 */
package com.qihoo.srautosdk;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import app.location2.ApiSigner;

import com.qihoo.activityrecog.QFavoritePlace;
import com.qihoo.activityrecog.QMotionActivity;
import com.qihoo.activityrecog.QUserPlace;
import com.qihoo.activityrecog.QUserProfile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QSRAutoService extends Service {

    /**
     * Shared tracker singleton, obtained in onCreate; most setters guard against null because
     * onBind or a failed onCreate can leave it unset.
     */
    private SRAutoManager tracker;
    /**
     * Kept so that cancelAlarm cancels the same PendingIntent that scheduleAlarm registered.
     */
    private PendingIntent alarmIntent;
    private boolean alarmEnabled = false;
    private boolean foreground = false;
    private boolean beaconEnabled = true;
    private boolean placeEnabled = true;
    private boolean busEnabled = true;
    private boolean parkingEnabled = true;
    private boolean collectLog = true;
    private boolean stepsEnabled = false; // 默认不计步
    /**
     * One-shot flag from the ALARM_SETUP extra; setNeedSteps reads it and then always resets it to
     * false, so it affects only the call that follows the intent.
     */
    private boolean alarmSetup = false;
    private QSRAutoHistory history = null;
    /**
     * Cache for recordSleepState; with awakeCheckTime it limits history lookups to one per
     * calendar day once the user has been found awake.
     */
    private boolean awakeToday = false;
    private long awakeCheckTime = 0;

    private OftenLocationRequester locationClient = null;
    /**
     * Wall-clock time of the last often-location request; onStartCommand skips a new request that
     * comes less than 200 ms after it.
     */
    private long lastRequestTime = 0;
    /**
     * Read through getFavoritePlaceList by the helper classes; while it is empty onStartCommand
     * keeps requesting often locations and delays REQUEST_FAVORITE_PLACE replies.
     */
    private List favoritePlaces = new ArrayList();
    /**
     * True until the end of the first onStartCommand, which uses it to go foreground and seed the
     * usage JSON once.
     */
    private boolean firstStart = true;
    /**
     * Set through setEstimatedPlace; while it is null a REQUEST_ESTIMATED_DESTINATION intent gets
     * no reply broadcast.
     */
    private QFavoritePlace estimatedPlace = null;

    public static final String CHANNEL_ID = "com.qihoo.srautosdk.channel_id";
    /**
     * The CONFIG_ and OPTION_ keys serve both as intent extra names and as SharedPreferences keys,
     * so a value passed once in an intent is reused on later starts that lack the extra.
     */
    public static final String CONFIG_API_KEY = "com.qihoo.srautosdk.api_key";
    public static final String CONFIG_APP_SECRET = "com.qihoo.srautosdk.api_secret";
    public static final String CONFIG_APP_DELAYTIME = "com.qihoo.srautosdk.stepsnum_delaytime";
    public static final String CONFIG_ALARM = "com.qihoo.srautosdk.is_alarm";
    public static final String CONFIG_DEBUG = "com.qihoo.srautosdk.is_debug";
    public static final String CONFIG_FOREGROUND = "com.qihoo.srautosdk.is_foreground";
    public static final String CONFIG_BEACON = "com.qihoo.srautosdk.need_beacon";
    public static final String CONFIG_MIN_ALLOWED_CONFIDENCE = "com.qihoo.srautosdk.min_allowed_confidence";
    public static final String OPTION_GPS = "com.qihoo.srautosdk.need_gps";
    public static final String OPTION_COARSE_LOCATION = "com.qihoo.srautosdk.need_coarse_location";
    public static final String OPTION_PLACE = "com.qihoo.srautosdk.need_place";
    public static final String OPTION_BUS = "com.qihoo.srautosdk.need_bus";
    public static final String OPTION_PARKING = "com.qihoo.srautosdk.need_parking";
    public static final String OPTION_COLLECT_LOG = "com.qihoo.srautosdk.need_collect_log";
    public static final String OPTION_STEPS = "com.qihoo.srautosdk.need_steps";
    public static final String VALUE_USER_PROFILE = "com.qihoo.srautosdk.user_profile";
    public static final String VALUE_HAS_CAR = "com.qihoo.srautosdk.has_car";
    public static final String SIMULATE_ACTIVITY = "com.qihoo.srautosdk.intent.SIMULATE_ACTIVITY";
    public static final String SIMULATE_PLACE = "com.qihoo.srautosdk.intent.SIMULATE_PLACE";
    public static final String ACTIVITY_UPDATE = "com.qihoo.srautosdk.intent.ACTIVITY_STATE_UPDATE";
    public static final String ACTIVITY_STATE = "com.qihoo.srautosdk.activity_state";
    public static final String PITCH_ANGLE = "com.qihoo.srautosdk.pitch_angle";
    public static final String ROLL_ANGLE = "com.qihoo.srautosdk.roll_angle";
    public static final String USER_PLACE_UPDATE = "com.qihoo.srautosdk.intent.USER_PLACE_UPDATE";
    public static final String USER_PLACE = "com.qihoo.srautosdk.user_place";
    public static final String USER_PROFILE = "com.qihoo.srautosdk.user_profile";
    public static final String REQUEST_FAVORITE_PLACE = "com.qihoo.srautosdk.intent.QUERY_FAVORITE_PLACE";
    public static final String FAVORITE_PLACE_RESPONSE = "com.qihoo.srautosdk.intent.FAVORITE_PLACE_RESULT";
    public static final String FAVORITE_PLACE = "com.qihoo.srautosdk.favorite_place";
    public static final String REQUEST_USER_PROFILE = "com.qihoo.srautosdk.intent.QUERY_USER_PROFILE";
    public static final String USER_PROFILE_RESPONSE = "com.qihoo.srautosdk.intent.USER_PROFILE_RESPONSE";
    public static final String ALARM_SETUP = "com.qihoo.srautosdk.alarm_setup";
    public static final String REQUEST_ESTIMATED_DESTINATION = "com.qihoo.srautosdk.intent.GET_ESTIMATED_DESTINATION";
    public static final String ESTIMATED_DESTINATION = "com.qihoo.srautosdk.estimated_destination";
    public static final String ESTIMATED_DESTINATION_RESPONSE = "com.qihoo.srautosdk.intent.ESTIMATED_DESTINATION_RESULT";
    public static final String REQUEST_CURRENT_PLACE_TYPE = "com.qihoo.srautosdk.intent.QUERY_CURRENT_PLACE_TYPE";
    public static final String CURRENT_PLACE_TYPE_RESPONSE = "com.qihoo.srautosdk.intent.CURRENT_PLACE_TYPE_RESPONSE";
    public static final String CURRENT_PLACE_TYPE = "com.qihoo.srautosdk.current_place_type";
    public static final String ACTIVITY_STATE_DEBUG = "com.qihoo.srautosdk.activity_state.debug";
    public static final String ACTIVITY_UPDATE_DEBUG = "com.qihoo.srautosdk.intent.ACTIVITY_STATE_UPDATE_DEBUG";

    public static final String STEPS_UPDATE = "com.qihoo.srautosdk.intent.STEPS_UPDATE";
    public static final String STEPS_NUM = "com.qihoo.srautosdk.steps";

    /**
     * Static, so one signer is shared by every service instance; saveApiCredentials gives it keys
     * and setDebugMode switches it.
     */
    public static ApiSigner instanceSign = new ApiSigner();

    public QSRAutoService() {
    }

    /**
     * Reads each setting from the intent when the extra is present and otherwise from preferences,
     * then pushes it through its setter. A null intent, as on a sticky restart, takes every value
     * from preferences. ALARM_SETUP must be read before setNeedSteps runs, because that setter
     * consumes the flag and clears it. Alarm and beacon have no preference fallback and change
     * only when their extra is present.
     */
    private void applyIntentSettings(Intent intent) {
        if(intent != null && intent.hasExtra(ALARM_SETUP)) {
            alarmSetup = intent.getBooleanExtra(ALARM_SETUP, false);
        }
        // The fallback readStepsEnabled returns true for a missing key, while the field starts
        // false. A first start with no extra and no stored value therefore turns steps on.
        boolean need_steps = (intent != null && intent.hasExtra(OPTION_STEPS))
                ? intent.getBooleanExtra(OPTION_STEPS, stepsEnabled)
                : readStepsEnabled();
        setNeedSteps(need_steps);
        boolean debug = (intent != null && intent.hasExtra(CONFIG_DEBUG))
                ? intent.getBooleanExtra(CONFIG_DEBUG, false)
                : readDebugMode();
        setDebugMode(debug);
        boolean foreground = (intent != null && intent.hasExtra(CONFIG_FOREGROUND))
                ? intent.getBooleanExtra(CONFIG_FOREGROUND, false)
                : readForegroundMode();
        setForegroundMode(foreground);
        if(intent != null && intent.hasExtra(CONFIG_ALARM)) {
            boolean alarm = intent.getBooleanExtra(CONFIG_ALARM, false);
            setAlarm(alarm);
        }
        if(intent != null && intent.hasExtra(CONFIG_BEACON)) {
            boolean beacon = intent.getBooleanExtra(CONFIG_BEACON, false);
            setBeaconEnabled(beacon);
        }
        boolean parking = (intent != null && intent.hasExtra(OPTION_PARKING))
                ? intent.getBooleanExtra(OPTION_PARKING, false)
                : readParkingEnabled();
        setParkingEnabled(parking);
        boolean place = (intent != null && intent.hasExtra(OPTION_PLACE))
                ? intent.getBooleanExtra(OPTION_PLACE, true)
                : readPlaceEnabled();
        setPlaceEnabled(place);
        boolean bus = intent != null && intent.hasExtra(OPTION_BUS)
                ? intent.getBooleanExtra(OPTION_BUS, true)
                : readBusEnabled();
        setBusEnabled(bus);
        boolean mode = (intent != null && intent.hasExtra(OPTION_GPS))
                ? intent.getBooleanExtra(OPTION_GPS, false)
                : readGpsEnabled();
        setGpsEnabled(mode);
        boolean recording = (intent != null && intent.hasExtra(OPTION_COARSE_LOCATION))
                ? intent.getBooleanExtra(OPTION_COARSE_LOCATION, true)
                : readCoarseLocation();
        setCoarseLocation(recording);
        boolean collect_log = (intent != null && intent.hasExtra(OPTION_COLLECT_LOG))
                ? intent.getBooleanExtra(OPTION_COLLECT_LOG, true)
                : readCollectLog();
        setCollectLog(collect_log);
        // An extra of the wrong type yields 80. A missing extra with no stored value yields 60
        // from readMinConfidence.
        int min_allowed_confidence = (intent != null && intent.hasExtra(CONFIG_MIN_ALLOWED_CONFIDENCE))
                ? intent.getIntExtra(CONFIG_MIN_ALLOWED_CONFIDENCE, 80)
                : readMinConfidence();
        setMinConfidence(min_allowed_confidence);
        String appKey, appSecret;
        // If both extras are present, both are used. If only the key is present, the secret
        // becomes "". Otherwise both come from preferences, so the last saved pair survives starts
        // that carry no credentials.
        if(intent != null && intent.hasExtra(CONFIG_API_KEY) && intent.hasExtra(CONFIG_APP_SECRET)) {
            appKey = intent.getStringExtra(CONFIG_API_KEY);
            appSecret = intent.getStringExtra(CONFIG_APP_SECRET);
        }else if(intent != null && intent.hasExtra(CONFIG_API_KEY)) {
            appKey = intent.getStringExtra(CONFIG_API_KEY);
            appSecret = "";
        } else {
            appKey = readApiKey();
            appSecret = readApiSecret();
        }
        // readDebugMode reads the preference that setDebugMode has just written, so this log
        // follows the debug flag of the current intent. A non-empty secret is printed as "***".
        if(readDebugMode())
            Log.d("QSRAutoService", "[onStartCommand] appSecret:" + (appSecret != null && !appSecret.isEmpty() ? "***" : appSecret) + ", apikey:"+appKey);
        // Runs on every call, so the signer is re-initialised and the pair is stored again even
        // when it came from preferences.
        saveApiCredentials(appKey, appSecret);
        // Built only once, with the first credentials applied. Later credential changes reach the
        // signer but do not rebuild this requester.
        if(locationClient == null) {
            locationClient = new OftenLocationRequester(this, appKey, appSecret);
        }
        // Clamps the interval to at least 1000 ms before syncing steps, e.g. 500 becomes 1000 and
        // 3000 stays 3000. This relies on onCreate having set tracker.
        if(intent != null && intent.hasExtra(CONFIG_APP_DELAYTIME)){
            long delaytime = intent.getLongExtra(CONFIG_APP_DELAYTIME, 2000);
            if(delaytime < 1000)
                delaytime = 1000;
            tracker.syncSteps(delaytime);
        }
    }

    private void broadcastActivityState(QMotionActivity activity) {
        Intent intent = new Intent(ACTIVITY_UPDATE)
                .putExtra(ACTIVITY_STATE, activity);
        // Restricting the broadcast to this package keeps other apps' receivers from getting
        // activity states.
        intent.setPackage(this.getPackageName());
        this.sendBroadcast(intent);
    }

    private void broadcastUserPlace(QUserPlace place, boolean is_scene) {
        Intent intent = new Intent(USER_PLACE_UPDATE)
                .putExtra(USER_PLACE, place);
        // Marks whether the place update came from a scene; onStartCommand's SIMULATE_PLACE path
        // always sends false.
        intent.putExtra("IS_SCENE", is_scene);
        intent.setPackage(this.getPackageName());
        this.sendBroadcast(intent);
    }

    /**
     * Converts the list to a typed array so it can travel as a Parcelable array extra, and adds
     * the has-car flag that readHasCar may derive from the tracker.
     */
    private void broadcastFavoritePlaces(List item) {
        QFavoritePlace[] objects = new QFavoritePlace[item.size()];
        item.toArray(objects);
        Intent intent = new Intent(FAVORITE_PLACE_RESPONSE)
                .putExtra(FAVORITE_PLACE, objects);
        boolean has_car = readHasCar();
        intent.putExtra(VALUE_HAS_CAR, has_car);
        intent.setPackage(this.getPackageName());
        this.sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding applies the intent's settings just as a start would, but returns null, so
        // clients get no binder interface.
        applyIntentSettings(intent);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tracker = SRAutoManager.getInstance(this);
        // Registering the relay here pairs with the removal in onDestroy, so the singleton tracker
        // stops calling into a destroyed service.
        tracker.addListener(trackerCallback);
        history = QSRAutoHistory.getInstance(this);
        // These fields still hold their initial values here, since settings are applied only later
        // in onStartCommand or onBind.
        if(foreground) {
            createNotificationChannel2(CHANNEL_ID);
        }
        if(alarmEnabled) {
            scheduleAlarm(480000);
        }
        // daily alarm at 23:30
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, new Intent(this, QAlarmManagerReceiver.class), 0);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
        // daily alarm at 0:30
        PendingIntent pi1 = PendingIntent.getBroadcast(this, 1, new Intent(this, QAlarmManagerReceiver.class), 0);
        Calendar calendar0 = Calendar.getInstance();
        calendar0.set(Calendar.HOUR_OF_DAY, 0);
        calendar0.set(Calendar.MINUTE, 30);
        calendar0.set(Calendar.SECOND, 0);
        AlarmManager am1 = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        am1.setRepeating(AlarmManager.RTC_WAKEUP, calendar0.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi1);
        // The field is still its initial true here, so creation is always logged unless an earlier
        // instance had already changed it.
        if(collectLog) {
            tracker.log("create srauto service");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(tracker != null && trackerCallback != null)
            tracker.removeListener(trackerCallback);
        if(alarmEnabled) {
            cancelAlarm();
        }
        if(foreground) {
            // Removing the notification here matches the notification that startForegroundWith
            // posts while foreground is set.
            stopForeground(true);
        }
    }

    private void cancelAlarm() {
        AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        if (am != null && alarmIntent != null) {
            am.cancel(alarmIntent);
        }
    }

    /**
     * Restarts this service through an explicit component every 480000 ms (8 minutes), with the
     * first trigger 8 minutes from now. It uses the elapsed-realtime clock, which keeps counting
     * while the device sleeps and wakes it up.
     */
    private void scheduleAlarm(long milliseconds) {
        AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction("com.qihoo.srautosdk.QSRAutoService");
        intent.setClassName(this.getPackageName(), "com.qihoo.srautosdk.QSRAutoService");
        alarmIntent = PendingIntent.getService(this, 0, intent, 0);
        long triggerAtTime = SystemClock.elapsedRealtime() + 480000;
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime,
                480000, alarmIntent);
    }

    /**
     * Persists the flag only when it changes, then always re-applies it to the tracker. With steps
     * on, any stop callback is cleared. With steps off after an alarm-driven start, a
     * ServiceStopCallback is installed. Otherwise the sensor task stops at once.
     */
    private void setNeedSteps(boolean need) {
        if(stepsEnabled != need) {
            stepsEnabled = need;
            try {
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit().putBoolean(OPTION_STEPS, need).commit();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (tracker != null) {
                if (stepsEnabled) {
                    tracker.setStopCallback(null);
                } else {
                    if (alarmSetup) {
                        tracker.setStopCallback(new ServiceStopCallback(this));
                    } else {
                        tracker.stopSensorTask();
                    }
                }
            }
            // Clearing the flag makes the stop-callback choice apply only to the start that
            // carried ALARM_SETUP.
            alarmSetup = false;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private boolean readStepsEnabled() {
        boolean need = true;
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            need = sharePreferences.getBoolean(OPTION_STEPS, true);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return need;
    }

    /**
     * Returns "" when nothing is stored or preferences fail.
     */
    private String readApiKey() {
        String key = "";
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            key = sharePreferences.getString(CONFIG_API_KEY, "");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    private String readApiSecret() {
        String secret = "";
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            secret = sharePreferences.getString(CONFIG_APP_SECRET, "");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return secret;
    }

    /**
     * The signer gets the keys before they are stored, so it is set up even if the preference
     * write throws. Each value is committed in a separate edit.
     */
    private void saveApiCredentials(String key, String secret) {
        instanceSign.initWithKeys(this, key, secret);
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            sharePreferences.edit().putString(CONFIG_API_KEY, key).commit();
            sharePreferences.edit().putString(CONFIG_APP_SECRET, secret).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike most setters there is no change check, so tracker, history and signer receive the
     * flag on every settings pass.
     */
    private void setDebugMode(boolean debugMode) {
        if(tracker != null)
            tracker.setDebugMode(debugMode);
        if(history != null)
            history.setDebug(debugMode);
        instanceSign.setEnabled(debugMode);
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean(CONFIG_DEBUG, debugMode).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private boolean readDebugMode() {
        boolean debugMode = false;
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            debugMode = sharePreferences.getBoolean(CONFIG_DEBUG, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return debugMode;
    }

    /**
     * Turning on only creates the notification channel. The notification itself is posted later by
     * startForegroundWith, which checks this field.
     */
    private void setForegroundMode(boolean foreground) {
        if(this.foreground == foreground)
            return;
        if(!foreground) {
            stopForeground(true);
        } else {
            createNotificationChannel2(CHANNEL_ID);
        }
        this.foreground = foreground;
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean(CONFIG_FOREGROUND, foreground).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private boolean readForegroundMode() {
        boolean foregroundMode = false;
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            foregroundMode = sharePreferences.getBoolean(CONFIG_FOREGROUND, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return foregroundMode;
    }

    /**
     * No-op when unchanged, so repeated intents do not re-register the 8-minute alarm.
     */
    private void setAlarm(boolean alarm) {
        if(alarmEnabled == alarm)
            return;
        if(alarm) {
            scheduleAlarm(480000);
        } else {
            cancelAlarm();
        }
        alarmEnabled = alarm;
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean(CONFIG_ALARM, alarm).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the flag; nothing in this class reads beaconEnabled back.
     */
    private void setBeaconEnabled(boolean beaconEnabled) {
        if(this.beaconEnabled == beaconEnabled)
            return;
        this.beaconEnabled = beaconEnabled;
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean(CONFIG_BEACON, beaconEnabled).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void setParkingEnabled(boolean parkingEnabled) {
        if(this.parkingEnabled == parkingEnabled)
            return;
        this.parkingEnabled = parkingEnabled;
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean(OPTION_PARKING, parkingEnabled).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private boolean readParkingEnabled() {
        boolean parkingEnabled = false;
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            parkingEnabled = sharePreferences.getBoolean(OPTION_PARKING, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return parkingEnabled;
    }

    private void setPlaceEnabled(boolean placeEnabled) {
        if(this.placeEnabled == placeEnabled)
            return;
        this.placeEnabled = placeEnabled;
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean(OPTION_PLACE, placeEnabled).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private boolean readPlaceEnabled() {
        boolean placeEnabled = true;
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            placeEnabled = sharePreferences.getBoolean(OPTION_PLACE, true);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return placeEnabled;
    }

    /**
     * The tracker is told before the change check, so it gets the value on every pass even when
     * the stored flag is already equal.
     */
    private void setBusEnabled(boolean busEnabled) {
        if(tracker != null)
            tracker.setPlaceDetection(busEnabled);
        if(this.busEnabled == busEnabled)
            return;
        this.busEnabled = busEnabled;
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean(OPTION_BUS, busEnabled).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fallback is false for a missing key, so a first start without the extra turns bus
     * detection off, while the field itself starts true.
     */
    private boolean readBusEnabled() {
        boolean busEnabled = false;
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            busEnabled = sharePreferences.getBoolean(OPTION_BUS, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return busEnabled;
    }

    /**
     * Always forwards the flag to tracker.setMode and always writes it to preferences, with no
     * change check.
     */
    private void setGpsEnabled(boolean gpsEnabled) {
        if(tracker != null)
            tracker.setMode(gpsEnabled);
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean(OPTION_GPS, gpsEnabled).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private boolean readGpsEnabled() {
        boolean gpsEnabled = false;
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            gpsEnabled = sharePreferences.getBoolean(OPTION_GPS, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return gpsEnabled;
    }

    /**
     * The coarse-location option is carried out by tracker.setRecording; like GPS, it is persisted
     * on every pass.
     */
    private void setCoarseLocation(boolean recording) {
        if(tracker != null)
            tracker.setRecording(recording);
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean(OPTION_COARSE_LOCATION, recording).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private boolean readCoarseLocation() {
        boolean recording = true;
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            recording = sharePreferences.getBoolean(OPTION_COARSE_LOCATION, true);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return recording;
    }

    /**
     * Only the field and preference change here; onCreate, recordSleepState and isCollectLog read
     * the field to decide whether to log.
     */
    private void setCollectLog(boolean collect_log) {
        if(this.collectLog == collect_log)
            return;
        this.collectLog = collect_log;
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean(OPTION_COLLECT_LOG, collect_log).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private boolean readCollectLog() {
        boolean collect_log = true;
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            collect_log = sharePreferences.getBoolean(OPTION_COLLECT_LOG, true);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return collect_log;
    }

    /**
     * The confidence value is handed to tracker.setStepInterval and stored under
     * CONFIG_MIN_ALLOWED_CONFIDENCE.
     */
    private void setMinConfidence(int min_allowed_confidence) {
        if(tracker != null)
            tracker.setStepInterval(min_allowed_confidence);
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putInt(CONFIG_MIN_ALLOWED_CONFIDENCE, min_allowed_confidence).commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private int readMinConfidence() {
        int min_allowed_confidence = 60;
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            min_allowed_confidence = sharePreferences.getInt(CONFIG_MIN_ALLOWED_CONFIDENCE, 60);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return min_allowed_confidence;
    }

    /**
     * A stored true wins. Otherwise the tracker's isDetecting result is used, and once that is
     * true it is persisted, so the flag stays set for later broadcasts.
     */
    private boolean readHasCar() {
        boolean has_car = false;
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            has_car = sharePreferences.getBoolean(VALUE_HAS_CAR, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        if(!has_car && tracker != null) {
            has_car = tracker.isDetecting();
            if(has_car) {
                try {
                    PreferenceManager.getDefaultSharedPreferences(this)
                            .edit().putBoolean(VALUE_HAS_CAR, has_car).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return has_car;
    }

    /**
     * Returns "" when no profile is stored; onStartCommand passes that string to
     * QUserProfile.fromJson.
     */
    private String readUserProfile() {
        String user_profile = "";
        try {
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
            user_profile = sharePreferences.getString(VALUE_USER_PROFILE, "");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return user_profile;
    }

    /**
     * Field initialisers run when the instance is built, so the relay holds this service before
     * onCreate registers it with the tracker.
     */
    private SRAutoManager.SRAutoListener trackerCallback = new ServiceEventRelay(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        try {
            // Catching here lets the action dispatch below still run when applying settings
            // throws.
            applyIntentSettings(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
        // While no favorite places are known, each start asks for often locations, at most once
        // per 200 ms. The Handler binds to the calling thread, which is the main thread for
        // onStartCommand, so placeCallback is delivered there.
        if((firstStart || favoritePlaces.isEmpty()) && favoritePlaces.isEmpty()) {
            long time = System.currentTimeMillis();
            if(time >= lastRequestTime + 200) {
                lastRequestTime = time;
                Handler mHandler = new Handler();
                if (locationClient == null) {
                    // Fallback for when applyIntentSettings threw before creating the requester;
                    // this constructor takes no credentials.
                    locationClient = new OftenLocationRequester(this);
                }
                locationClient.loadOftenLocations(mHandler, placeCallback);
            }
        }
        if(intent != null && REQUEST_FAVORITE_PLACE.equals(intent.getAction())) {
            // With no places known yet, the reply is retried through ServiceStartTask one second
            // later, giving the loading request above time to fill the list.
            if(favoritePlaces.isEmpty()) {
                Handler mHandler = new Handler();
                mHandler.postDelayed(new ServiceStartTask(this, intent), 1000);
            } else
                sendFavoritePlaces();
        } else if(intent != null && REQUEST_USER_PROFILE.equals(intent.getAction())) {
            String user_profile = readUserProfile();
            Intent response = new Intent(USER_PROFILE_RESPONSE)
                    .putExtra(VALUE_USER_PROFILE, QUserProfile.fromJson(user_profile));
            response.setPackage(this.getPackageName());
            this.sendBroadcast(response);
        } else if(intent != null && REQUEST_ESTIMATED_DESTINATION.equals(intent.getAction())) {
            if(estimatedPlace != null) {
                Intent response = new Intent(ESTIMATED_DESTINATION_RESPONSE)
                        .putExtra(ESTIMATED_DESTINATION, estimatedPlace);
                response.setPackage(this.getPackageName());
                this.sendBroadcast(response);
            }
        } else if(intent != null && REQUEST_CURRENT_PLACE_TYPE.equals(intent.getAction())) {
            if(tracker != null) {
                int current_place_type = tracker.getCurrentPlaceType();
                Intent response = new Intent(CURRENT_PLACE_TYPE_RESPONSE)
                        .putExtra(CURRENT_PLACE_TYPE, current_place_type);
                response.setPackage(this.getPackageName());
                this.sendBroadcast(response);
            }
        } else if(intent != null && SIMULATE_ACTIVITY.equals(intent.getAction())) {
            if(intent.hasExtra(ACTIVITY_STATE)) {
                QMotionActivity object = intent.getParcelableExtra(ACTIVITY_STATE);
                broadcastActivityState(object);
            }
        } else if(intent != null && SIMULATE_PLACE.equals(intent.getAction())) {
            if(intent.hasExtra(USER_PLACE)) {
                QUserPlace object = intent.getParcelableExtra(USER_PLACE);
                broadcastUserPlace(object, false);
            }
        }

        if(firstStart) {
            // Notification id 20480 is posted only when foreground mode is on. The usage JSON is
            // seeded once with an activity of type 0 stamped with the current time.
            startForegroundWith(20480, "Service started.");
            QMotionActivity initial_state = new QMotionActivity(0, 80, System.currentTimeMillis());
            tracker.buildUsageJson(initial_state);
        }

        firstStart = false;
        // START_STICKY makes the system restart the service after it is killed, with a null
        // intent, so settings then come from preferences.
        return START_STICKY;
    }

    /**
     * Maps home, company and school POI types to the matching QUserPlace constants; any other
     * value becomes kPlaceUnknown.
     */
    public static int mapPlaceType(QSRAutoService service, int type) {
        int user_place_type;
        if(type == OftenLocationModel.PoiType.homeType)
            user_place_type = QUserPlace.kPlaceHome;
        else if(type == OftenLocationModel.PoiType.companyType)
            user_place_type = QUserPlace.kPlaceOffice;
        else if(type == OftenLocationModel.PoiType.schoolType)
            user_place_type = QUserPlace.kPlaceSchool;
        else
            user_place_type = QUserPlace.kPlaceUnknown;

        return user_place_type;
    }

    /**
     * The static accessors below let the relay, loader and task classes built with this service
     * reach its private fields and methods.
     */
    public static SRAutoManager getTracker(QSRAutoService service) {
        return service.tracker;
    }

    public static void startForegroundFor(QSRAutoService service, int notifyId, String content_text) {
        service.startForegroundWith(notifyId, content_text);
    }

    /**
     * Sends the step count as a long extra. The debug log reads the preference, not the field, and
     * dereferences tracker.
     */
    public static void broadcastSteps(QSRAutoService service, long count) {
        Intent intent = new Intent(STEPS_UPDATE).putExtra(STEPS_NUM, count);
        intent.setPackage(service.getPackageName());
        service.sendBroadcast(intent);
        if(service.readDebugMode()) {
            service.tracker.log("Steps:" + count);
        }
    }

    public static void sendFavoritePlacesFor(QSRAutoService service, Intent intent) {
        service.sendFavoritePlaces();
    }

    public static void broadcastUserPlaceFor(QSRAutoService service, QUserPlace place, boolean is_scene) {
        service.broadcastUserPlace(place, is_scene);
    }

    /**
     * Null or empty profiles are ignored, so a stored profile is never overwritten with an empty
     * one.
     */
    public static void saveUserProfile(QSRAutoService service, String user_profile) {
        if(user_profile != null && !user_profile.isEmpty()) {
            try {
                PreferenceManager.getDefaultSharedPreferences(service)
                        .edit().putString(VALUE_USER_PROFILE, user_profile).commit();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Packs the list into a QMotionActivity array for the debug action; it is sent to this package
     * only.
     */
    public static void broadcastActivityDebug(QSRAutoService service, List activities) {
        QMotionActivity[] objects = new QMotionActivity[activities.size()];
        activities.toArray(objects);
        Intent intent = new Intent(ACTIVITY_UPDATE_DEBUG)
                .putExtra(ACTIVITY_STATE_DEBUG, objects);
        intent.setPackage(service.getPackageName());
        service.sendBroadcast(intent);
    }

    public static boolean isAlarmEnabled(QSRAutoService service) {
        return service.alarmEnabled;
    }

    /**
     * Returns the live list, not a copy, so callers can fill it in place.
     */
    public static List getFavoritePlaceList(QSRAutoService service) {
        return service.favoritePlaces;
    }

    public static QSRAutoHistory getHistory(QSRAutoService service) {
        return service.history;
    }

    public static boolean isCollectLog(QSRAutoService service) {
        return service.collectLog;
    }

    public static boolean isPlaceEnabled(QSRAutoService service) {
        return service.placeEnabled;
    }

    public static QFavoritePlace getEstimatedPlace(QSRAutoService service) {
        return service.estimatedPlace;
    }

    /**
     * Built at construction with this service and handed to every loadOftenLocations call in
     * onStartCommand.
     */
    private OftenLocationRequester.Callback placeCallback = new FavoritePlacesLoader(this);

    // On the first non-stationary activity between 5 and 10 o'clock, records the night's asleep/awake states once a day
    public static void recordSleepState(QSRAutoService service, QMotionActivity state) {
        // Type 1 states return at once. Between 5:00 and 9:59, a cached awakeToday that is true is
        // re-checked against history only when awakeCheckTime lies on another day of the year. A
        // false value is re-checked on every call.
        if(state.getType() != 1) {
            Calendar calendar = Calendar.getInstance();
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 5 && calendar.get(Calendar.HOUR_OF_DAY) < 10) {
                if (service.awakeToday) {
                    Calendar now_date = Calendar.getInstance();
                    now_date.setTimeInMillis(service.awakeCheckTime);
                    if (now_date.get(Calendar.DAY_OF_YEAR) != calendar.get(Calendar.DAY_OF_YEAR)) {
                        service.awakeToday = service.history.isUserAwakeToday();
                        service.awakeCheckTime = calendar.getTimeInMillis();
                    }
                } else {
                    service.awakeToday = service.history.isUserAwakeToday();
                    service.awakeCheckTime = calendar.getTimeInMillis();
                }
                if (!service.awakeToday) {
                    boolean debug = service.readDebugMode();
                    QMotionActivity lastActivity = service.history.getLastActivity();
                    // If the newest activity is under 3 hours (10800000 ms) old, the
                    // getLastActivity(true) variant is used for the gap test instead.
                    if (lastActivity != null && state.getTime() - lastActivity.getTime() < 10800000L) {
                        lastActivity = service.history.getLastActivity(true);
                    }
                    // With a gap of more than 3 hours, an asleep record is added 30 s after the
                    // last activity. For example, a last activity at 23:00 and a state at 06:30
                    // give a 7.5 h gap, so asleep is stamped 23:00:30. A gap of exactly 3 h adds
                    // nothing.
                    if (lastActivity != null && state.getTime() - lastActivity.getTime() > 10800000L) {
                        QMotionActivity activity = new QMotionActivity(20, 80, lastActivity.getTime() + 30000, lastActivity.getLocation());
                        activity.setAddress(lastActivity.getAddrJSONString());
                        activity.setStepsNum(lastActivity.getStepsNum());
                        service.history.addRecord(activity);
                        service.broadcastActivityState(activity);
                        service.tracker.buildUsageJson(activity);
                        if (debug || service.collectLog) {
                            service.tracker.log("Activity:" + "asleep" + ", t:" + activity.getTime());
                        }
                    }

                    // The awake record, stamped 30 s before the triggering state (06:29:30 in the
                    // example), is added whether or not an asleep record was written. Setting
                    // awakeToday makes this block run once per day.
                    service.awakeToday = true;
                    service.awakeCheckTime = calendar.getTimeInMillis();
                    QMotionActivity activity = new QMotionActivity(21, 80, state.getTime() - 30000, state.getLocation());
                    activity.setAddress(state.getAddrJSONString());
                    activity.setStepsNum(state.getStepsNum());
                    service.history.addRecord(activity);
                    service.broadcastActivityState(activity);
                    service.tracker.buildUsageJson(activity);
                    if (debug || service.collectLog) {
                        service.tracker.log("Activity:" + "awake" + ", t:" + activity.getTime());
                    }
                }
            }
        }
    }
    /**
     * Uses the same ACTIVITY_UPDATE action as broadcastActivityState but adds pitch and roll
     * extras, so receivers must treat those extras as optional.
     */
    public static void broadcastActivityAngles(QSRAutoService service, QMotionActivity state, int pitchAngle, int rollAngle) {
        Intent intent = new Intent(ACTIVITY_UPDATE)
                .putExtra(ACTIVITY_STATE, state);
        intent.putExtra(PITCH_ANGLE, pitchAngle);
        intent.putExtra(ROLL_ANGLE, rollAngle);
        intent.setPackage(service.getPackageName());
        service.sendBroadcast(intent);
    }

    /**
     * Returns its argument so callers can assign and use the place in one expression.
     */
    public static QFavoritePlace setEstimatedPlace(QSRAutoService service, QFavoritePlace place) {
        service.estimatedPlace = place;
        return place;
    }

    /**
     * Returns null when the location is null, when no favorite lies strictly within 3000 m, or
     * when the closest one has no estimated time range. It also returns null at weekends, outside
     * the time window, or when no other place has a qualifying visit.
     */
    public static QFavoritePlace matchFavoritePlace(QSRAutoService service, Location place) {
        QFavoritePlace result = null;
        if(place == null)
            return null;
        List list = service.tracker.getFavoritePlaces();

        double min_distance = 3000;
        QFavoritePlace closest_place = null;

        // find the closest place within 3 km
        for (QFavoritePlace item : (List<QFavoritePlace>) list) {
            double distance = PlaceAnalyzer.distanceMeters(item.getPlace().getLocation(), place);
            if(distance < min_distance) {
                closest_place = item;
                min_distance = distance;
            }
        }
        if(!(min_distance >= 3000) && closest_place != null) {
            QFavoritePlace.QTimeRange range = closest_place.getEstimatedTimeRange();
            if(range == null)
                return null;
            Calendar day_time = Calendar.getInstance();
            int now_year = day_time.get(Calendar.YEAR);
            int now_month = day_time.get(Calendar.MONTH);
            int now_day = day_time.get(Calendar.DAY_OF_MONTH);
            // Keeps the time of day of the estimated leave time (start plus duration) but moves it
            // to today's date. The weekday test therefore checks today, and the window compares
            // today's leave time with now.
            day_time.setTimeInMillis(range.startTime+range.duration);
            day_time.set(now_year, now_month, now_day);

            // only on weekdays
            if (day_time.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && day_time.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                long rightNow = System.currentTimeMillis();
                // within two hours of the estimated leaving time
                if(day_time.getTimeInMillis() - 7200000L <= rightNow && rightNow <= day_time.getTimeInMillis() + 7200000L) {
                    Calendar now = Calendar.getInstance();
                    Calendar great_now = Calendar.getInstance();
                    int index = 0;
                    // pick the other place most often visited right after leaving the closest place on the same day
                    for (QFavoritePlace favoritePlace : (List<QFavoritePlace>) list) {
                        // Candidates must differ from the closest place, lie 500 m or more from
                        // it, and have at least one stay.
                        if(!PlaceAnalyzer.isSamePlace(favoritePlace.getPlace(), closest_place.getPlace())
                                && !PlaceAnalyzer.isWithinDistance(favoritePlace.getPlace().getLocation(), 500, closest_place.getPlace().getLocation())
                                && !favoritePlace.getStayedTime().isEmpty()) {
                            int i = 0;
                            for (QFavoritePlace.QTimeRange range1 : closest_place.getStayedTime()) {
                                now.setTimeInMillis(range1.startTime+range1.duration);
                                for (QFavoritePlace.QTimeRange range2 : favoritePlace.getStayedTime()) {
                                    great_now.setTimeInMillis(range2.startTime);
                                    // Counts the pairs where a stay at the closest place ends
                                    // before a candidate stay starts on the same day of the year.
                                    // For example, home stays ending 08:00 on days 10 and 11, with
                                    // office stays starting 09:00 on the same two days, count 2;
                                    // the cross-day pairs do not count.
                                    if(now.compareTo(great_now) == -1 && (now.get(Calendar.DAY_OF_YEAR) == great_now.get(Calendar.DAY_OF_YEAR))) {
                                        i += 1;
                                    }
                                }
                            }
                            // The strict comparison keeps the first place that reaches the highest
                            // count, and a count of 0 never selects a place.
                            if(i > index) {
                                result = favoritePlace;
                                index = i;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sends nothing when the tracker is unset.
     */
    private void sendFavoritePlaces() {
        if(tracker != null)
            broadcastFavoritePlaces(tracker.getFavoritePlaces());
    }

    private Notification buildNotification(String content_text, long time) {
        Intent intent = new Intent("");
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);
        Notification.Builder builder;
        // From Android 8.0 (API 26) notifications need a channel id; CHANNEL_ID is the channel
        // created by createNotificationChannel2.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return  builder.setAutoCancel(true)
                .setContentTitle("Activity Recognition")
                .setContentText(content_text) // 消息内容
                .setContentIntent(pi) // 消息行为
                .setSmallIcon(android.R.drawable.ic_dialog_info) // 小图标
                .setWhen(time).build();
    }

    /**
     * Posts the notification only in foreground mode, and any exception from startForeground is
     * caught so the start continues.
     */
    private void startForegroundWith(int notifyId, String content_text) {
        if(foreground) {
            try {
                startForeground(notifyId, buildNotification(content_text, System.currentTimeMillis()));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void createNotificationChannel2(String id) {
        // Notification channels exist only from API 26. This channel has sound, vibration and
        // lights turned off, so the ongoing notification stays silent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, "SRAUTO",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.enableLights(false);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * One-method completion hook whose onComplete carries no result data.
     */
    public static interface Callback {
        public void onComplete();
    }
}

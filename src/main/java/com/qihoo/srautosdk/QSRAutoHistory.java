/*
 * Stores detected activities and places as rows of one SQLite table, through a process-wide helper
 * on the application context. addRecord fills a row from an activity (category 0, status 0) or
 * from a place (category 1, with its status), and the queries read back only category 0 rows.
 * Times are compared as millisecond values, on the same scale as Calendar.getTimeInMillis.
 */
package com.qihoo.srautosdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.util.Log;

import com.qihoo.activityrecog.QMotionActivity;
import com.qihoo.activityrecog.QUserPlace;

import java.util.Calendar;

/**
 * The history of detected activities and places (category 0 and 1), in the "srauto_history.db"
 * database.
 */
public final class QSRAutoHistory extends SQLiteOpenHelper {
    private static QSRAutoHistory instance;
    /**
     * When set, each insert is logged.
     */
    private boolean debug;

    private QSRAutoHistory(Context context) {
        super(context, "srauto_history.db", null, 1);
    }

    public static synchronized QSRAutoHistory getInstance(Context context) {
        if (instance == null) {
            instance = new QSRAutoHistory(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table history (category integer, type integer, confidence integer, status integer,"
                + " time integer, steps integer, lat real, lng real, addr text)");
    }

    /**
     * Version 1 is the only schema, so there is nothing to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void addRecord(QMotionActivity activity) {
        // Activities carry no status, so 0 is stored for it.
        insert(0, activity.getType(), activity.getConfidence(), 0, activity.getTime(), activity.getStepsNum(),
                activity.getLocation(), activity.getAddrJSONString());
    }

    public void addRecord(QUserPlace place) {
        insert(1, place.getType(), place.getConfidence(), place.getStatus(), place.getTime(), place.getStepsNum(),
                place.getLocation(), place.getAddrJSONString());
    }

    private void insert(int category, int type, int confidence, int status, long time, long steps, Location location,
            String addr) {
        ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("type", type);
        values.put("confidence", confidence);
        values.put("status", status);
        values.put("time", time);
        values.put("steps", steps);
        // Without a location, lat and lng stay NULL, which getLastActivity checks before it builds
        // a location.
        if (location != null) {
            values.put("lat", location.getLatitude());
            values.put("lng", location.getLongitude());
        }
        values.put("addr", addr);
        // SQLiteOpenHelper keeps the opened database, so asking for it on every insert does not
        // reopen the file.
        getWritableDatabase().insert("history", null, values);
        if (debug) {
            Log.d("QSRAutoHistory", "record category=" + category + " type=" + type + " time=" + time);
        }
    }

    /** The newest activity, or null. */
    public QMotionActivity getLastActivity() {
        return getLastActivity(false);
    }

    /** The newest activity, or with skipNewest the one before it; null when there is none. */
    public QMotionActivity getLastActivity(boolean skipNewest) {
        // Sorts by newest time first, with rowid breaking ties so the later insert wins; offset 1
        // skips the newest row and gives the one before it.
        try (Cursor c = getReadableDatabase().rawQuery("select type, confidence, time, steps, lat, lng, addr from history"
                + " where category = 0 order by time desc, rowid desc limit 1 offset ?", new String[] {skipNewest ? "1" : "0"})) {
            if (!c.moveToNext()) {
                return null;
            }
            Location location = null;
            // Only lat and lng are restored; accuracy and fix time are not kept in the table.
            if (!c.isNull(4)) {
                location = new Location("history");
                location.setLatitude(c.getDouble(4));
                location.setLongitude(c.getDouble(5));
            }
            QMotionActivity activity = new QMotionActivity(c.getInt(0), c.getInt(1), c.getLong(2), location);
            activity.setStepsNum(c.getLong(3));
            // A NULL addr becomes an empty string.
            activity.setAddress(c.isNull(6) ? "" : c.getString(6));
            return activity;
        }
    }

    /** Whether an awake record (type 21) was made today. */
    public boolean isUserAwakeToday() {
        Calendar start = Calendar.getInstance();
        // Midnight today in the default time zone: at 15:20 the bound is today's 00:00:00.000, so
        // a row at 07:05 today counts and one at 23:59 yesterday does not.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        try (Cursor c = getReadableDatabase().rawQuery("select count(*) from history where category = 0 and type = 21"
                + " and time >= ?", new String[] {String.valueOf(start.getTimeInMillis())})) {
            // count(*) always yields one row; the moveToNext check only guards the read.
            return c.moveToNext() && c.getLong(0) > 0;
        }
    }
}

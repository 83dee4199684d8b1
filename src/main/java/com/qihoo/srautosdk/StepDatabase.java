/*
 * Keeps step counts in a one-table SQLite database, with one row per save holding a day key and a
 * count, and reads a day's rows back in save order. A single helper instance is shared under the
 * class lock, and the table is created on first open. A caller builds a StepRecord with
 * toDayValue(time) as its day and inserts it, then later passes dayKey(time) to getRecords to get
 * that day's saves.
 */
package com.qihoo.srautosdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The saved step counts, one row per save, keyed by the local day ("yy_MM_dd").
 */
public final class StepDatabase extends SQLiteOpenHelper {
    private static StepDatabase instance;

    private StepDatabase(Context context) {
        super(context, "srauto_steps.db", null, 1);
    }

    public static synchronized StepDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new StepDatabase(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table steps (day text not null, steps integer not null)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The day key of a time. */
    public String dayKey(long time) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // default time zone is used, so the key is the local day: two-digit year, month and day,
        // each zero-padded and joined by underscores.
        return new SimpleDateFormat("yy_MM_dd", Locale.US).format(new Date(time));
    }

    /** The day key a record saved at this time belongs to. */
    public String toDayValue(long time) {
        return dayKey(time);
    }

    public void insert(StepRecord record) {
        ContentValues values = new ContentValues();
        values.put("day", record.getDayValue());
        values.put("steps", record.getSteps());
        // Every call adds a new row, even when the day already has rows, so getRecords returns
        // every save of a day rather than only the latest.
        getWritableDatabase().insert("steps", null, values);
    }

    /** The records saved on the day, oldest first. */
    public List<StepRecord> getRecords(String dayKey) {
        List<StepRecord> records = new ArrayList<>();
        // Rows are ordered by rowid, which grows with each insert while no rows are deleted, so
        // the list runs from the oldest save. A day with no rows gives an empty list. The
        // try-with-resources block closes the cursor even when reading throws.
        try (Cursor cursor = getReadableDatabase().query("steps", new String[] {"day", "steps"}, "day = ?",
                new String[] {dayKey}, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                StepRecord record = new StepRecord();
                record.setDayValue(cursor.getString(0));
                record.setSteps(cursor.getLong(1));
                records.add(record);
            }
        }
        return records;
    }
}

/*
 * Builds and checks the SQLite file behind the official assistant's messages for Room.
 * createOpenHelper hands RoomOpenHelper a delegate that does three things: on first open it
 * creates the officialMessage table and the room_master_table row holding the identity hash; it
 * checks the live table against the expected columns; and when the file opens it wires up the
 * invalidation tracker and the registered callbacks. clearAllTables and the DAO getter work on the
 * database that this open produced, and getOfficialDao hands out one OfficialDao_Impl per database
 * instance.
 */
package tv.fenlenia.jiaoyou.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.conversation.dao.OfficialDao;
import app.conversation.dao.OfficialDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Room's implementation of the official database (as Room's compiler writes it): one table, officialMessage. */
public final class OfficialRoomDatabase_Impl extends OfficialRoomDatabase {
    /**
     * Written into room_master_table when the tables are created and compared by RoomOpenHelper
     * with the stored value on each open, so it has to change whenever the table's shape does.
     */
    private static final String IDENTITY_HASH = "5b0c3e8a1f7d4c2e9a6b8d0f1e2c3a4b";
    /**
     * Declared volatile so that a DAO published by one thread in getOfficialDao is seen fully
     * built by threads that read it outside the lock.
     */
    private volatile OfficialDao officialDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Observes only officialMessage, with no shadow tables or views, so queries watching it
        // re-run after writes to that one table.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "officialMessage");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1, and the two strings after the delegate are the
        // hashes RoomOpenHelper checks against room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `officialMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `oneselfId` TEXT NOT NULL, `traceId` TEXT NOT NULL, `dataTime` INTEGER NOT NULL, `textContent` TEXT NOT NULL, `url` TEXT NOT NULL, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `nickName` TEXT NOT NULL)");
                // This is Room's own bookkeeping table. The fixed id 42 with INSERT OR REPLACE
                // keeps it to one row, so running creation again overwrites the hash instead of
                // adding a second one.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs on a destructive migration, and registered callbacks hear of it only after
                // the table is gone.
                db.execSQL("DROP TABLE IF EXISTS `officialMessage`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) callback.onDestructiveMigration(db);
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) callback.onCreate(db);
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored and the invalidation tracker is set up before the
                // registered callbacks run, so a callback that queries or observes finds both
                // ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) callback.onOpen(db);
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each expected column is given as name, type, notNull, primary-key position,
                // default and origin: id is primary-key column 1, every other column is 0, and all
                // are NOT NULL with no default.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(10);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("oneselfId", new TableInfo.Column("oneselfId", "TEXT", true, 0, null, 1));
                columns.put("traceId", new TableInfo.Column("traceId", "TEXT", true, 0, null, 1));
                columns.put("dataTime", new TableInfo.Column("dataTime", "INTEGER", true, 0, null, 1));
                columns.put("textContent", new TableInfo.Column("textContent", "TEXT", true, 0, null, 1));
                columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                columns.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", true, 0, null, 1));
                columns.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", true, 0, null, 1));
                columns.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                columns.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, 1));
                TableInfo expected = new TableInfo("officialMessage", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "officialMessage");
                // Any difference, such as a missing column or a nullable one, fails the open with
                // a message that lists the expected schema beside the one found.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "officialMessage(app.home.model.OfficialMessage).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, "9d1f2b7c6e5a4d3c8b2a1f0e9d8c7b6a");
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public void clearAllTables() {
        // The method is refused on the main thread. The DELETE runs in a transaction, and the
        // finally block ends that transaction either way, so a failed delete is rolled back rather
        // than left open.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `officialMessage`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(OfficialDao.class, OfficialDao_Impl.getRequiredConverters());
        return converters;
    }

    @Override
    public OfficialDao getOfficialDao() {
        // Double-checked: the unlocked read serves every call after the first, and the second
        // check under the lock keeps two racing first callers from building two DAOs.
        if (officialDao != null) {
            return officialDao;
        }
        synchronized (this) {
            if (officialDao == null) {
                officialDao = new OfficialDao_Impl(this);
            }
            return officialDao;
        }
    }
}

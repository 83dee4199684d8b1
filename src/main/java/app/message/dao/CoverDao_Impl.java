/*
 * Runs the SQL of the officialCover table by hand against the RoomDatabase passed in. It offers a
 * single-row read that builds an OfficialCover from a cursor, a LiveData that repeats that read
 * whenever the table changes, and two writes that share one transaction helper. Reads close their
 * cursor and release their pooled query in finally. Writes compile a statement and commit only
 * when it runs without throwing.
 */
package app.message.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.model.OfficialCover;

import java.util.Collections;
import java.util.List;

/** Room data access for the officialCover table (the cover database's _Impl names this class). */
public final class CoverDao_Impl implements CoverDao {
  /**
   * The database every statement compiles against and every transaction runs on.
   */
  private final RoomDatabase __db;

  public CoverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public OfficialCover getOfficialCover(final String oneselfId) {
    // Several rows may match the user; the one with the greatest dataTime is returned, so the
    // newest entry wins.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM officialCover WHERE oneselfId = ? ORDER BY dataTime DESC LIMIT 1", 1);
    statement.bindString(1, oneselfId);
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false, so the cursor reads the database directly, and no cancellation signal is
    // passed.
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      if (!cursor.moveToFirst()) return null;
      // Columns are looked up by name, so their order in the table does not matter; a missing
      // column throws IllegalArgumentException.
      return new OfficialCover(
          cursor.getString(cursor.getColumnIndexOrThrow("oppositeId")),
          cursor.getString(cursor.getColumnIndexOrThrow("oneselfId")),
          cursor.getLong(cursor.getColumnIndexOrThrow("dataTime")),
          cursor.getString(cursor.getColumnIndexOrThrow("textContent")),
          cursor.getString(cursor.getColumnIndexOrThrow("url")),
          cursor.getString(cursor.getColumnIndexOrThrow("jumpText")),
          cursor.getString(cursor.getColumnIndexOrThrow("jumpUrl")),
          cursor.getString(cursor.getColumnIndexOrThrow("avatar")),
          cursor.getString(cursor.getColumnIndexOrThrow("nickName")),
          cursor.getInt(cursor.getColumnIndexOrThrow("imageWidth")),
          cursor.getInt(cursor.getColumnIndexOrThrow("imageHeight")),
          cursor.getLong(cursor.getColumnIndexOrThrow("unReadCount")));
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public LiveData<OfficialCover> observeOfficialCover(final String oneselfId) {
    // Each time the invalidation tracker reports a write to officialCover while the LiveData has
    // observers, this reruns getOfficialCover. false means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"officialCover"}, false, () -> getOfficialCover(oneselfId));
  }

  @Override
  public void save(final OfficialCover cover) {
    // INSERT OR REPLACE removes any row that conflicts on a key and then writes this one, so a
    // save never fails on a duplicate. Every column, unReadCount included, takes the cover's
    // value.
    final SupportSQLiteStatement statement = __db.compileStatement("INSERT OR REPLACE INTO `officialCover` (`oppositeId`,`oneselfId`,`dataTime`,`textContent`,`url`,`jumpText`,`jumpUrl`,`avatar`,`nickName`,`imageWidth`,`imageHeight`,`unReadCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
    // bindString rejects null, so every text getter of the cover must return a non-null value.
    statement.bindString(1, cover.getOppositeId());
    statement.bindString(2, cover.getOneselfId());
    statement.bindLong(3, cover.getDataTime());
    statement.bindString(4, cover.getTextContent());
    statement.bindString(5, cover.getUrl());
    statement.bindString(6, cover.getJumpText());
    statement.bindString(7, cover.getJumpUrl());
    statement.bindString(8, cover.getAvatar());
    statement.bindString(9, cover.getNickName());
    statement.bindLong(10, cover.getImageWidth());
    statement.bindLong(11, cover.getImageHeight());
    statement.bindLong(12, cover.getUnReadCount());
    // true makes the helper count a successful insert as one changed row.
    execute(statement, true);
  }

  @Override
  public int clearUnread(final String oneselfId) {
    // Sets the count to 0 on every row of the user and answers the number of rows touched, which
    // is 0 when the user has no entry.
    final SupportSQLiteStatement statement = __db.compileStatement("UPDATE officialCover SET unReadCount = 0 WHERE oneselfId = ?");
    statement.bindString(1, oneselfId);
    return execute(statement, false);
  }

  /**
   * Shared write path: the statement runs inside a transaction. endTransaction without
   * setTransactionSuccessful rolls back, so a throwing statement leaves the table unchanged.
   */
  private int execute(SupportSQLiteStatement statement, boolean insert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // executeInsert answers -1 when nothing was written, so an insert reports 0 or 1; an update
      // reports how many rows it changed.
      int changed = insert ? (statement.executeInsert() == -1 ? 0 : 1) : statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return changed;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list is empty because every column is bound as plain text or a number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

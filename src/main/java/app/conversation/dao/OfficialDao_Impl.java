/*
 * Room access to the officialMessage table. insert binds the nine data columns, leaves `id` to the
 * table, and runs the insert in its own transaction, answering the new row id. Both reads go
 * through query(). It binds the user id, an optional upper id bound and the limit, maps each row
 * to an OfficialMessage, and then reverses the list. Paging works by calling getLatest first and
 * then getBefore with the id of the first, oldest item already shown.
 */
package app.conversation.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.home.model.OfficialMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room data access for the officialMessage table (the official database's _Impl names this class). */
public final class OfficialDao_Impl implements OfficialDao {
  /**
   * The `id` column is absent, so the table assigns it. The nine placeholders are filled by bind
   * indexes 1 to 9 in insert, in this column order.
   */
  private static final String INSERT = "INSERT INTO `officialMessage` (`oneselfId`,`traceId`,`dataTime`,`textContent`,`url`,`imageWidth`,`imageHeight`,`avatar`,`nickName`) VALUES (?,?,?,?,?,?,?,?,?)";

  private final RoomDatabase __db;

  public OfficialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public long insert(final OfficialMessage entity) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = __db.compileStatement(INSERT);
    statement.bindString(1, entity.getOneselfId());
    statement.bindString(2, entity.getTraceId());
    statement.bindLong(3, entity.getDataTime());
    statement.bindString(4, entity.getTextContent());
    statement.bindString(5, entity.getUrl());
    statement.bindLong(6, entity.getImageWidth());
    statement.bindLong(7, entity.getImageHeight());
    statement.bindString(8, entity.getAvatar());
    statement.bindString(9, entity.getNickName());
    // Only executeInsert runs inside the transaction. endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so a throwing insert rolls back.
    __db.beginTransaction();
    try {
      long id = statement.executeInsert();
      __db.setTransactionSuccessful();
      return id;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OfficialMessage> getLatest(final String oneselfId, final int count) {
    // DESC with LIMIT picks the newest `count` rows, and query() reverses them. For example, with
    // ids 1 to 10 and count 3, rows 10, 9, 8 are read and 8, 9, 10 are answered.
    return query("SELECT * FROM officialMessage WHERE oneselfId = ? ORDER BY id DESC LIMIT ?", oneselfId, count, null);
  }

  @Override
  public List<OfficialMessage> getBefore(final String oneselfId, final long beforeId, final int count) {
    // The SQL's placeholder order (oneselfId, id bound, limit) matches query()'s bind order. For
    // example, beforeId 8 with count 3 reads 7, 6, 5 and answers 5, 6, 7. A beforeId at or below
    // the oldest id gives an empty list.
    return query("SELECT * FROM officialMessage WHERE oneselfId = ? AND id < ? ORDER BY id DESC LIMIT ?", oneselfId, count, beforeId);
  }

  /** Reads newest first and answers oldest first. */
  private List<OfficialMessage> query(String sql, String oneselfId, int count, Long beforeId) {
    // The argument count must equal the placeholders: 2 without a bound, 3 with one. A null
    // beforeId is how getLatest says there is no bound.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, beforeId == null ? 2 : 3);
    int index = 1;
    statement.bindString(index++, oneselfId);
    if (beforeId != null) statement.bindLong(index++, beforeId);
    // `index` is 2 or 3 here, depending on whether the bound advanced it, so count always lands on
    // the LIMIT placeholder.
    statement.bindLong(index, count);
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      // With no matching rows the loop never runs and an empty list is answered.
      final List<OfficialMessage> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(new OfficialMessage(
            cursor.getLong(cursor.getColumnIndexOrThrow("id")),
            cursor.getString(cursor.getColumnIndexOrThrow("oneselfId")),
            cursor.getString(cursor.getColumnIndexOrThrow("traceId")),
            cursor.getLong(cursor.getColumnIndexOrThrow("dataTime")),
            cursor.getString(cursor.getColumnIndexOrThrow("textContent")),
            cursor.getString(cursor.getColumnIndexOrThrow("url")),
            cursor.getInt(cursor.getColumnIndexOrThrow("imageWidth")),
            cursor.getInt(cursor.getColumnIndexOrThrow("imageHeight")),
            cursor.getString(cursor.getColumnIndexOrThrow("avatar")),
            cursor.getString(cursor.getColumnIndexOrThrow("nickName"))));
      }
      // Turns the newest-first read order into the oldest-first order both DAO methods promise.
      Collections.reverse(result);
      return result;
    } finally {
      // The cursor is closed and the pooled query released even if getColumnIndexOrThrow throws
      // for a missing column.
      cursor.close();
      statement.release();
    }
  }

  /**
   * Room's hook for type converters; this DAO needs none.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

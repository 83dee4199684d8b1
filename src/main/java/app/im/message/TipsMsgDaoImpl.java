/*
 * Runs the tips table's SQL on a RoomDatabase. findStatus maps the first row that matches a user
 * and a message type into an ImTipsMsgInfo. updateStatuses writes whole records back by id inside
 * one transaction. Both calls assert that they are not inside a suspending transaction, so they
 * run as plain blocking calls on the caller's thread.
 */
package app.im.message;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the imTipsMsgInfo table, in the form of {@link MessageDaoImpl}.
 */
public final class TipsMsgDaoImpl implements TipsMsgDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<ImTipsMsgInfo> __updateAdapterOfImTipsMsgInfo;

  public TipsMsgDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The statement binds six values: the five columns, then the id again for the WHERE clause, so
    // a record can only change the row that has its own id.
    this.__updateAdapterOfImTipsMsgInfo = new EntityDeletionOrUpdateAdapter<ImTipsMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT a constraint conflict throws, so updateStatuses ends its transaction
        // without marking it successful and the earlier updates of the batch are rolled back.
        return "UPDATE OR ABORT `imTipsMsgInfo` SET `id` = ?,`userId` = ?,`lastShowTime` = ?,`msgPrice` = ?,`msgType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ImTipsMsgInfo entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindLong(3, entity.getLastShowTime());
        statement.bindLong(4, entity.getMsgPrice());
        statement.bindLong(5, entity.getMsgType());
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public ImTipsMsgInfo findStatus(final String userId, final int msgType) {
    final String _sql = "SELECT * FROM imTipsMsgInfo WHERE userId = ? AND msgType = ? LIMIT 1";
    // The query comes from Room's pool and is given back in the finally block together with the
    // closed cursor, on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, userId);
    _statement.bindLong(2, msgType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row gives null, not a default record.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final ImTipsMsgInfo _result = new ImTipsMsgInfo();
      // Columns are found by name, so the table's column order does not matter; a missing column
      // throws.
      _result.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
      _result.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
      _result.setLastShowTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastShowTime")));
      _result.setMsgPrice(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "msgPrice")));
      _result.setMsgType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "msgType")));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateStatuses(final ImTipsMsgInfo... statuses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per record; a record whose id has no row changes nothing and raises
      // no error.
      __updateAdapterOfImTipsMsgInfo.handleMultiple(statuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is an integer or text.
    return Collections.emptyList();
  }
}

/*
 * Implements browse-record storage over Room's SQLite layer. An insertion adapter built in the
 * constructor turns entities into INSERT OR REPLACE rows, and the two queries read rows back
 * through pooled statements and cursors. Every method first checks that it is not inside a
 * suspending transaction. Each query releases its cursor and statement in finally, so an exception
 * mid-read leaks neither.
 */
package app.conversation.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.model.BrowseRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the browseRecordInfo table, in the form Room generates (the database's
 * _Impl names this class).
 */
public final class BrowseRecordDaoImpl implements BrowseRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BrowseRecordInfo> __insertionAdapterOfBrowseRecordInfo;

  public BrowseRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowseRecordInfo = new EntityInsertionAdapter<BrowseRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key deletes the old row first, so a
        // revisit replaces the record instead of failing.
        return "INSERT OR REPLACE INTO `browseRecordInfo` (`userId`,`avatar`,`nickName`,`age`,`gender`,`desc`,`time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BrowseRecordInfo entity) {
        // Bind indexes are 1-based and follow the column list in the SQL above; reordering either
        // one breaks the mapping.
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getAvatar());
        statement.bindString(3, entity.getNickName());
        statement.bindLong(4, entity.getAge());
        statement.bindLong(5, entity.getGender());
        statement.bindString(6, entity.getDesc());
        statement.bindLong(7, entity.getTime());
      }
    };
  }

  @Override
  public void insert(final BrowseRecordInfo... records) {
    __db.assertNotSuspendingTransaction();
    // All records of one call go in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrowseRecordInfo.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BrowseRecordInfo> getPage(final int limit, final int offset) {
    final String _sql = "SELECT * FROM browseRecordInfo ORDER BY time DESC LIMIT ? OFFSET ?";
    // 2 is the number of placeholders bound below; the statement comes from Room's pool, and
    // release returns it there.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, limit);
    // For example, limit 20 and offset 40 give the 41st to 60th newest records; an offset past the
    // end gives an empty list.
    _statement.bindLong(2, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BrowseRecordInfo> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BrowseRecordInfo _item = new BrowseRecordInfo();
        // Columns are found by name, so SELECT * works whatever the table's column order; a
        // missing column throws.
        _item.setUserId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
        _item.setAvatar(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "avatar")));
        _item.setNickName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "nickName")));
        _item.setAge(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "age")));
        _item.setGender(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "gender")));
        _item.setDesc(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "desc")));
        _item.setTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM browseRecordInfo", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Yields 0 when the cursor has no first row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a plain number or string.
    return Collections.emptyList();
  }
}

/*
 * Stores went-online notices through Room's SQLite layer. One shared Gson instance turns each
 * notice's member list into JSON on write and back into a list on read. Inserts run in a
 * transaction and return the row id. getAll reads every row, newest time first, and closes its
 * cursor and releases its statement in finally.
 */
package app.conversation.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.model.GoOnlineMemberInfo;
import app.chat.model.GoOnlineNoticeInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the goOnlineNoticeInfo table, in the form Room generates; the member list
 * is stored as JSON text.
 */
public final class GoOnlineNoticeDaoImpl implements GoOnlineNoticeDao {
  private static final Gson GSON = new Gson();
  /**
   * The TypeToken keeps the list's element type, so Gson builds GoOnlineMemberInfo objects rather
   * than generic maps.
   */
  private static final Type MEMBERS = new TypeToken<List<GoOnlineMemberInfo>>() {}.getType();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GoOnlineNoticeInfo> __insertionAdapterOfGoOnlineNoticeInfo;

  public GoOnlineNoticeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoOnlineNoticeInfo = new EntityInsertionAdapter<GoOnlineNoticeInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. A nonzero id
        // is stored as given and, under OR REPLACE, displaces any row it clashes with.
        return "INSERT OR REPLACE INTO `goOnlineNoticeInfo` (`id`,`time`,`memberList`,`type`,`unReadCount`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GoOnlineNoticeInfo entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        // Serialized through MEMBERS, so the JSON is written as a list of member objects.
        statement.bindString(3, GSON.toJson(entity.getMemberList(), MEMBERS));
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getUnReadCount());
      }
    };
  }

  @Override
  public long insert(final GoOnlineNoticeInfo notice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row's id, so a caller that passed id 0 learns the id SQLite chose.
      final long _result = __insertionAdapterOfGoOnlineNoticeInfo.insertAndReturnId(notice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GoOnlineNoticeInfo> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM goOnlineNoticeInfo ORDER BY time DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GoOnlineNoticeInfo> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A null column makes Gson return null, which becomes an empty list below, so a notice
        // never holds a null list.
        final List<GoOnlineMemberInfo> members =
            GSON.fromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "memberList")), MEMBERS);
        // The constructor arguments follow GoOnlineNoticeInfo's order: id, time, members, type,
        // unReadCount.
        _result.add(new GoOnlineNoticeInfo(
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")),
            members == null ? new ArrayList<>() : members,
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount"))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No Room converters are listed because this class does the JSON conversion itself.
    return Collections.emptyList();
  }
}

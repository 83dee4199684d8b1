package app.message.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.chat.model.OfficialCover;

import java.util.Collections;
import java.util.List;

/** Room data access for the officialCover table (the cover database's _Impl names this class). */
public final class CoverDao_Impl implements CoverDao {
  private final RoomDatabase __db;

  public CoverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public OfficialCover getOfficialCover(final String oneselfId) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM officialCover WHERE oneselfId = ? ORDER BY dataTime DESC LIMIT 1", 1);
    statement.bindString(1, oneselfId);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      if (!cursor.moveToFirst()) return null;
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Runs the SQL of conversationMsgInfo by hand over the RoomDatabase it is given. Reads go through
 * query, which binds its arguments with bindAll and turns each cursor row into a
 * ConversationMsgInfo with read. Inserts and updates go through write, which binds the entity's 22
 * columns in one order for both statements. The remaining updates and deletes go through change.
 * Each write runs in its own transaction, which commits only when the statement finishes without
 * throwing.
 */
package app.message.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.model.ConversationMsgInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room data access for the conversationMsgInfo table (the cover database's _Impl names this class). */
public final class MsgDao_Impl implements MsgDao {
  /**
   * id is not written here; insert answers the row id that SQLite reports. hasAddIntimacy is the
   * literal 0, so every new row starts at 0 whatever the entity holds.
   */
  private static final String INSERT = "INSERT INTO `conversationMsgInfo` (`owner`,`userId`,`targetAppTag`,`targetAppName`,`ext`,`nickname`,`avatar`,`type`,`realname`,`datetime`,`snippet`,`unreadCount`,`msgCount`,`replied`,`onlineState`,`latestStatus`,`userReplyTime`,`linkId`,`linkDuration`,`linkModel`,`linkType`,`intimacy`,`hasAddIntimacy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0)";
  /**
   * Sets the same 22 columns by position and finds the row by id at placeholder 23. hasAddIntimacy
   * is not listed, so an update keeps the row's current value.
   */
  private static final String UPDATE = "UPDATE `conversationMsgInfo` SET `owner` = ?,`userId` = ?,`targetAppTag` = ?,`targetAppName` = ?,`ext` = ?,`nickname` = ?,`avatar` = ?,`type` = ?,`realname` = ?,`datetime` = ?,`snippet` = ?,`unreadCount` = ?,`msgCount` = ?,`replied` = ?,`onlineState` = ?,`latestStatus` = ?,`userReplyTime` = ?,`linkId` = ?,`linkDuration` = ?,`linkModel` = ?,`linkType` = ?,`intimacy` = ? WHERE `id` = ?";

  private final RoomDatabase __db;

  public MsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<ConversationMsgInfo>> observeConversations(final String owner) {
    // Any write to the table, including rows of other owners, reruns the whole query. A new list,
    // newest datetime first, is posted while the LiveData has observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"conversationMsgInfo"}, false,
        () -> query("SELECT * FROM conversationMsgInfo WHERE owner = ? ORDER BY datetime DESC", owner));
  }

  @Override
  public ConversationMsgInfo getConversation(final String owner, final String userId) {
    // LIMIT 1 keeps a single row if the table holds several for the same pair; without an ORDER
    // BY, SQLite picks which one.
    List<ConversationMsgInfo> found = query("SELECT * FROM conversationMsgInfo WHERE owner = ? AND userId = ? LIMIT 1", owner, userId);
    return found.isEmpty() ? null : found.get(0);
  }

  @Override
  public long insert(final ConversationMsgInfo entity) {
    // Answers executeInsert's row id, or -1 when no row was written.
    return write(INSERT, entity, true);
  }

  @Override
  public void update(final ConversationMsgInfo entity) {
    // The changed-row count that write answers is dropped here. An id that matches no row changes
    // nothing and raises no error.
    write(UPDATE, entity, false);
  }

  @Override
  public int markAllRead(final String owner) {
    // Covers every conversation of the owner and answers the number of rows touched.
    return change("UPDATE conversationMsgInfo SET unreadCount = 0 WHERE owner = ?", owner);
  }

  @Override
  public int delete(final String owner, final String userId) {
    return change("DELETE FROM conversationMsgInfo WHERE owner = ? AND userId = ?", owner, userId);
  }

  @Override
  public int deleteBefore(final String owner, final long time) {
    // time arrives boxed as a Long, so bindAll binds it as a number and the comparison is numeric.
    // Only strictly older rows are deleted; a row at exactly time stays.
    return change("DELETE FROM conversationMsgInfo WHERE owner = ? AND datetime < ?", owner, time);
  }

  /**
   * insert selects how the statement runs. With insert false, the id is also bound at 23, which
   * INSERT's 22 placeholders have no room for, so the flag must match the SQL passed in.
   */
  private long write(String sql, ConversationMsgInfo entity, boolean insert) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = __db.compileStatement(sql);
    // The binding order must match the column order of INSERT and UPDATE. bindString rejects null,
    // so every text field of the entity must be non-null.
    statement.bindString(1, entity.getOwner());
    statement.bindString(2, entity.getUserId());
    statement.bindLong(3, entity.getTargetAppTag());
    statement.bindString(4, entity.getTargetAppName());
    statement.bindString(5, entity.getExt());
    statement.bindString(6, entity.getNickname());
    statement.bindString(7, entity.getAvatar());
    statement.bindLong(8, entity.getType());
    statement.bindString(9, entity.getRealname());
    statement.bindLong(10, entity.getDatetime());
    statement.bindString(11, entity.getSnippet());
    statement.bindLong(12, entity.getUnreadCount());
    statement.bindLong(13, entity.getMsgCount());
    statement.bindLong(14, entity.getReplied());
    statement.bindLong(15, entity.getOnlineState());
    statement.bindLong(16, entity.getLatestStatus());
    statement.bindLong(17, entity.getUserReplyTime());
    statement.bindLong(18, entity.getLinkId());
    statement.bindLong(19, entity.getLinkDuration());
    statement.bindLong(20, entity.getLinkModel());
    statement.bindLong(21, entity.getLinkType());
    statement.bindLong(22, entity.getIntimacy());
    if (!insert) statement.bindLong(23, entity.getId());
    // The transaction starts only after binding, so a failed bind leaves no transaction open.
    __db.beginTransaction();
    try {
      // An update's row count is widened to long so that one return type serves both paths.
      long result = insert ? statement.executeInsert() : statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Serves one-statement updates and deletes: args are bound by position from 1, and the
   * changed-row count is answered after the commit.
   */
  private int change(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = __db.compileStatement(sql);
    bindAll(statement, args);
    __db.beginTransaction();
    try {
      int changed = statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return changed;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes SupportSQLiteProgram so that compiled statements and pooled RoomSQLiteQuery objects bind
   * the same way. Only a Long is bound as a number; anything else becomes its String.valueOf text,
   * so an Integer 5 is bound as "5".
   */
  private static void bindAll(androidx.sqlite.db.SupportSQLiteProgram statement, Object[] args) {
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof Long) statement.bindLong(i + 1, (Long) args[i]);
      else statement.bindString(i + 1, String.valueOf(args[i]));
    }
  }

  /**
   * Reads all matching rows into a list at once. The cursor is closed and the pooled query
   * released even when read throws.
   */
  private List<ConversationMsgInfo> query(String sql, Object... args) {
    // acquire takes a query from Room's pool sized for args.length bindings; the release in
    // finally hands it back.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindAll(statement, args);
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      // getCount sizes the list up front. No match gives an empty list, which getConversation
      // turns into null.
      final List<ConversationMsgInfo> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(read(cursor));
      }
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * Columns are found by name on every row, so their order in the table does not matter; a missing
   * column throws IllegalArgumentException.
   */
  private static ConversationMsgInfo read(Cursor cursor) {
    final ConversationMsgInfo item = new ConversationMsgInfo();
    item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
    item.setOwner(cursor.getString(cursor.getColumnIndexOrThrow("owner")));
    item.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("userId")));
    item.setTargetAppTag(cursor.getInt(cursor.getColumnIndexOrThrow("targetAppTag")));
    item.setTargetAppName(cursor.getString(cursor.getColumnIndexOrThrow("targetAppName")));
    item.setExt(cursor.getString(cursor.getColumnIndexOrThrow("ext")));
    item.setNickname(cursor.getString(cursor.getColumnIndexOrThrow("nickname")));
    item.setAvatar(cursor.getString(cursor.getColumnIndexOrThrow("avatar")));
    item.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
    item.setRealname(cursor.getString(cursor.getColumnIndexOrThrow("realname")));
    item.setDatetime(cursor.getLong(cursor.getColumnIndexOrThrow("datetime")));
    item.setSnippet(cursor.getString(cursor.getColumnIndexOrThrow("snippet")));
    item.setUnreadCount(cursor.getLong(cursor.getColumnIndexOrThrow("unreadCount")));
    item.setMsgCount(cursor.getLong(cursor.getColumnIndexOrThrow("msgCount")));
    item.setReplied(cursor.getInt(cursor.getColumnIndexOrThrow("replied")));
    item.setOnlineState(cursor.getInt(cursor.getColumnIndexOrThrow("onlineState")));
    item.setLatestStatus(cursor.getInt(cursor.getColumnIndexOrThrow("latestStatus")));
    item.setUserReplyTime(cursor.getLong(cursor.getColumnIndexOrThrow("userReplyTime")));
    item.setLinkId(cursor.getLong(cursor.getColumnIndexOrThrow("linkId")));
    item.setLinkDuration(cursor.getLong(cursor.getColumnIndexOrThrow("linkDuration")));
    item.setLinkModel(cursor.getInt(cursor.getColumnIndexOrThrow("linkModel")));
    item.setLinkType(cursor.getInt(cursor.getColumnIndexOrThrow("linkType")));
    item.setIntimacy(cursor.getLong(cursor.getColumnIndexOrThrow("intimacy")));
    return item;
  }

  /**
   * Empty because every column is bound as plain text or a number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

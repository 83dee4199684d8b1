/*
 * Reads and writes chat message rows in the imMessageInfo table through Room, mapping each
 * ImMessageInfo object to 45 columns and back. The constructor builds one insertion adapter, one
 * update adapter and one deletion adapter, plus five shared statements, all tied to the
 * RoomDatabase held in __db, and the methods below reuse them. Suspending methods wrap their work
 * in a Callable that is passed to CoroutinesRoom.execute together with the caller's Continuation.
 * The two methods ending in Now run on the calling thread instead. Every write opens a
 * transaction, marks it successful only after its statement returns, and ends it in finally; every
 * read closes its cursor in finally.
 */
package app.im.message;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements MessageDao on top of a single RoomDatabase. The adapters bind values by position,
 * while the readers find columns by name. Because of that, each column list in the SQL strings
 * must stay in step with the bind order, and with the column names read back from the cursors.
 */
public final class MessageDaoImpl implements MessageDao {
  /**
   * Database that every adapter and statement below was built against. Each transaction in this
   * class is begun and ended on this object.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, binding all 45 values each time. Both insertAll
   * and insertAllNow use it, so both store rows the same way.
   */
  public final EntityInsertionAdapter<ImMessageInfo> __insertionAdapterOfImMessageInfo;

  /**
   * Overwrites every column of the row whose id equals the entity's id. It is used only by
   * updateMessage.
   */
  public final EntityDeletionOrUpdateAdapter<ImMessageInfo> __updateAdapterOfImMessageInfo;

  /**
   * Removes rows by id alone, so the other fields of the entities passed in play no part in which
   * rows are deleted. deleteAll is its only user.
   */
  private final EntityDeletionOrUpdateAdapter<ImMessageInfo> __deletionAdapterOfImMessageInfo;

  /**
   * SharedSQLiteStatement lends out a compiled statement and takes it back on release. Both
   * deleteConversation and deleteConversationNow draw from this one field, so each acquire must be
   * paired with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  /**
   * Deletes the rows of one conversation that also carry a given tranceId. Any number of rows that
   * share that tranceId are removed together.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByTranceId;

  /**
   * Deletes rows from every conversation at once. The single bound flag decides whether the read
   * rows or the unread rows go.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteRead;

  /**
   * Sets the isRead flag on the rows of one conversation that share one tranceId. Used by
   * markReadByTranceId.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkRead;

  /**
   * Sets the isRead flag on the rows of one conversation, skipping rows of two message types. Used
   * by markReadExcludingTypes.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkReadByType;

  /**
   * Builds every adapter and shared statement against the given database and keeps the database in
   * __db. The constructor itself reads and writes no rows.
   */
  public MessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImMessageInfo = new EntityInsertionAdapter<ImMessageInfo>(__db) {
      @Override
      public String createQuery() {
        // The SQL names 45 columns and has 45 placeholders, in the same order as the bind calls
        // below. The wrapper nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is
        // still 0 goes into the table with NULL in the id column rather than the number 0. Any
        // other id is written as given. OR REPLACE then removes any existing row that conflicts on
        // a unique constraint before the new row is inserted.
        return "INSERT OR REPLACE INTO `imMessageInfo` (`id`,`msgId`,`msgType`,`fromSystem`,`tranceId`,`oneselfId`,`oppositeId`,`md5Id`,`sendStatus`,`sendStatusDescription`,`msgStatus`,`sendId`,`sendNickName`,`sendAvatar`,`sendAge`,`amount`,`receiverId`,`receiverNickName`,`receiverAvatar`,`receiverAge`,`outGoing`,`dataTime`,`content`,`isRead`,`url1`,`url2`,`giftName`,`giftLeftDescription`,`giftRightDescription`,`giftUrl`,`giftResource`,`giftType`,`linkId`,`linkDuration`,`linkModel`,`linkType`,`intimacyProgress`,`intimacyText`,`innerIntimacyProgress`,`msgEarningsStatus`,`msgPrice`,`msgSubType`,`noReplyRefundTypeForMale`,`violationHintMsg`,`sensitive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ImMessageInfo entity) {
        // Position 1 feeds the nullif wrapper. For example, getId() returning 0 stores NULL in id,
        // while getId() returning 17 stores 17.
        statement.bindLong(1, entity.getId());
        // Each nullable String is checked first, because bindString on Android's SQLite throws
        // when given null. A null value is written as SQL NULL instead, and the same check repeats
        // for every String column below.
        if (entity.getMsgId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMsgId());
        }
        statement.bindLong(3, entity.getMsgType());
        // Booleans are stored as 1 for true and 0 for false. The readers turn any nonzero stored
        // value back into true.
        final int _tmp;
        _tmp = entity.getFromSystem() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getTranceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTranceId());
        }
        if (entity.getOneselfId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOneselfId());
        }
        if (entity.getOppositeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOppositeId());
        }
        if (entity.getMd5Id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMd5Id());
        }
        // Primitive numeric getters are bound directly with bindLong. They cannot be null, so they
        // need no check.
        statement.bindLong(9, entity.getSendStatus());
        if (entity.getSendStatusDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSendStatusDescription());
        }
        statement.bindLong(11, entity.getMsgStatus());
        if (entity.getSendId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSendId());
        }
        if (entity.getSendNickName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSendNickName());
        }
        if (entity.getSendAvatar() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSendAvatar());
        }
        // sendAge and amount fill positions 15 and 16. The order must match the column list in the
        // SQL, not the order of the entity's fields.
        statement.bindLong(15, entity.getSendAge());
        statement.bindLong(16, entity.getAmount());
        if (entity.getReceiverId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getReceiverId());
        }
        if (entity.getReceiverNickName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getReceiverNickName());
        }
        if (entity.getReceiverAvatar() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getReceiverAvatar());
        }
        statement.bindLong(20, entity.getReceiverAge());
        final int _tmp_1;
        _tmp_1 = entity.getOutGoing() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        // dataTime is bound as a long. The getConversationPage query sorts rows by this column.
        statement.bindLong(22, entity.getDataTime());
        if (entity.getContent() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getContent());
        }
        final int _tmp_2;
        _tmp_2 = entity.isRead() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        if (entity.getUrl1() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getUrl1());
        }
        if (entity.getUrl2() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getUrl2());
        }
        if (entity.getGiftName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getGiftName());
        }
        if (entity.getGiftLeftDescription() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getGiftLeftDescription());
        }
        if (entity.getGiftRightDescription() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getGiftRightDescription());
        }
        if (entity.getGiftUrl() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getGiftUrl());
        }
        if (entity.getGiftResource() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getGiftResource());
        }
        // Positions 32 to 37 bind the gift type, the link values and intimacyProgress, all as
        // longs, with no null handling.
        statement.bindLong(32, entity.getGiftType());
        statement.bindLong(33, entity.getLinkId());
        statement.bindLong(34, entity.getLinkDuration());
        statement.bindLong(35, entity.getLinkModel());
        statement.bindLong(36, entity.getLinkType());
        statement.bindLong(37, entity.getIntimacyProgress());
        if (entity.getIntimacyText() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getIntimacyText());
        }
        statement.bindLong(39, entity.getInnerIntimacyProgress());
        // The converter returns a nullable Integer for the earnings status. A null result is
        // written as SQL NULL. The readers check this column for NULL and pass a null Integer back
        // to intToEarningsStatus.
        final Integer _tmp_3 = MsgEnumConverter.INSTANCE.earningsStatusToInt(entity.getMsgEarningsStatus());
        if (_tmp_3 == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, _tmp_3);
        }
        statement.bindLong(41, entity.getMsgPrice());
        // The sub type goes through subTypeToInt, and its int result is bound directly. This path
        // therefore never writes NULL into msgSubType.
        statement.bindLong(42, MsgEnumConverter.INSTANCE.subTypeToInt(entity.getMsgSubType()));
        statement.bindLong(43, entity.getNoReplyRefundTypeForMale());
        if (entity.getViolationHintMsg() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getViolationHintMsg());
        }
        // Position 45 is the `sensitive` column, and it is filled from getViolationType. The
        // readers fill setViolationType from that same column, so the Java field and the column
        // carry different names.
        statement.bindLong(45, entity.getViolationType());
      }
    };
    this.__updateAdapterOfImMessageInfo = new EntityDeletionOrUpdateAdapter<ImMessageInfo>(__db) {
      @Override
      public String createQuery() {
        // The SQL sets all 45 columns, id included, and matches the row by id through a 46th
        // placeholder. Under SQLite's OR ABORT rule, a constraint failure undoes this statement's
        // changes and raises an error.
        return "UPDATE OR ABORT `imMessageInfo` SET `id` = ?,`msgId` = ?,`msgType` = ?,`fromSystem` = ?,`tranceId` = ?,`oneselfId` = ?,`oppositeId` = ?,`md5Id` = ?,`sendStatus` = ?,`sendStatusDescription` = ?,`msgStatus` = ?,`sendId` = ?,`sendNickName` = ?,`sendAvatar` = ?,`sendAge` = ?,`amount` = ?,`receiverId` = ?,`receiverNickName` = ?,`receiverAvatar` = ?,`receiverAge` = ?,`outGoing` = ?,`dataTime` = ?,`content` = ?,`isRead` = ?,`url1` = ?,`url2` = ?,`giftName` = ?,`giftLeftDescription` = ?,`giftRightDescription` = ?,`giftUrl` = ?,`giftResource` = ?,`giftType` = ?,`linkId` = ?,`linkDuration` = ?,`linkModel` = ?,`linkType` = ?,`intimacyProgress` = ?,`intimacyText` = ?,`innerIntimacyProgress` = ?,`msgEarningsStatus` = ?,`msgPrice` = ?,`msgSubType` = ?,`noReplyRefundTypeForMale` = ?,`violationHintMsg` = ?,`sensitive` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ImMessageInfo entity) {
        // Positions 1 to 45 repeat the insert binding, with one difference: id is bound as is,
        // without nullif. Position 46 carries the same id, so the matched row keeps its key.
        statement.bindLong(1, entity.getId());
        if (entity.getMsgId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMsgId());
        }
        statement.bindLong(3, entity.getMsgType());
        final int _tmp;
        _tmp = entity.getFromSystem() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getTranceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTranceId());
        }
        if (entity.getOneselfId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOneselfId());
        }
        if (entity.getOppositeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOppositeId());
        }
        if (entity.getMd5Id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMd5Id());
        }
        statement.bindLong(9, entity.getSendStatus());
        if (entity.getSendStatusDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSendStatusDescription());
        }
        statement.bindLong(11, entity.getMsgStatus());
        if (entity.getSendId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSendId());
        }
        if (entity.getSendNickName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSendNickName());
        }
        if (entity.getSendAvatar() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSendAvatar());
        }
        statement.bindLong(15, entity.getSendAge());
        statement.bindLong(16, entity.getAmount());
        if (entity.getReceiverId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getReceiverId());
        }
        if (entity.getReceiverNickName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getReceiverNickName());
        }
        if (entity.getReceiverAvatar() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getReceiverAvatar());
        }
        statement.bindLong(20, entity.getReceiverAge());
        final int _tmp_1;
        _tmp_1 = entity.getOutGoing() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        statement.bindLong(22, entity.getDataTime());
        if (entity.getContent() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getContent());
        }
        final int _tmp_2;
        _tmp_2 = entity.isRead() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        if (entity.getUrl1() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getUrl1());
        }
        if (entity.getUrl2() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getUrl2());
        }
        if (entity.getGiftName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getGiftName());
        }
        if (entity.getGiftLeftDescription() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getGiftLeftDescription());
        }
        if (entity.getGiftRightDescription() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getGiftRightDescription());
        }
        if (entity.getGiftUrl() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getGiftUrl());
        }
        if (entity.getGiftResource() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getGiftResource());
        }
        statement.bindLong(32, entity.getGiftType());
        statement.bindLong(33, entity.getLinkId());
        statement.bindLong(34, entity.getLinkDuration());
        statement.bindLong(35, entity.getLinkModel());
        statement.bindLong(36, entity.getLinkType());
        statement.bindLong(37, entity.getIntimacyProgress());
        if (entity.getIntimacyText() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getIntimacyText());
        }
        statement.bindLong(39, entity.getInnerIntimacyProgress());
        // The earnings status and sub type go through the same converter calls as on insert, so an
        // update stores them in the same form.
        final Integer _tmp_3 = MsgEnumConverter.INSTANCE.earningsStatusToInt(entity.getMsgEarningsStatus());
        if (_tmp_3 == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, _tmp_3);
        }
        statement.bindLong(41, entity.getMsgPrice());
        statement.bindLong(42, MsgEnumConverter.INSTANCE.subTypeToInt(entity.getMsgSubType()));
        statement.bindLong(43, entity.getNoReplyRefundTypeForMale());
        if (entity.getViolationHintMsg() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getViolationHintMsg());
        }
        // The `sensitive` column takes getViolationType here too, which keeps updates in step with
        // inserts and reads.
        statement.bindLong(45, entity.getViolationType());
        // Position 46 is the WHERE id. An entity whose id matches no row changes nothing and
        // raises no error.
        statement.bindLong(46, entity.getId());
      }
    };
    this.__deletionAdapterOfImMessageInfo = new EntityDeletionOrUpdateAdapter<ImMessageInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder appears, so an entity passed for deletion needs nothing else
        // set.
        return "DELETE FROM `imMessageInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ImMessageInfo entity) {
        // The id is bound as a long, with no nullif wrapper. An entity with id 0 therefore deletes
        // only a row whose id is actually 0.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both ids must match for a row to be deleted. Because the test uses =, binding NULL for
        // either id matches no row, since NULL = NULL is not true in SQL.
        final String _query = "DELETE FROM imMessageInfo WHERE oneselfId = ? AND  oppositeId  = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTranceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds a tranceId test to the conversation delete. A NULL tranceId matches nothing, for
        // the same reason as the ids.
        final String _query = "DELETE FROM imMessageInfo WHERE oneselfId = ? AND  oppositeId  = ?  AND tranceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only placeholder is the isRead value, so the rows of every conversation with that
        // flag are removed.
        final String _query = "DELETE FROM imMessageInfo WHERE  isRead = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new flag value is the first placeholder, and the three WHERE values follow it. The
        // bind order in markReadByTranceId mirrors this.
        final String _query = "UPDATE imMessageInfo SET isRead = ?  WHERE oneselfId  = ?  AND oppositeId = ? AND  tranceId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkReadByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose msgType equals either excluded type keep their isRead. For example, excluded
        // types 2 and 5 over rows of types 1, 2 and 5 update only the type 1 row. Passing the same
        // type twice excludes just that one type.
        final String _query = "UPDATE imMessageInfo SET isRead = ?  WHERE oneselfId  = ?  AND oppositeId = ? AND  msgType != ? AND msgType != ?";
        return _query;
      }
    };
  }

  /**
   * Suspends until the whole list is stored. All elements are inserted in one transaction, so if
   * any insert throws, the earlier inserts of the same call are rolled back too. An empty list
   * writes nothing.
   */
  @Override
  public Object insertAll(final List<ImMessageInfo> messages,
      final Continuation<? super Unit> p1) {
    // The write runs inside CoroutinesRoom.execute with the db and a completion argument. The body opens
    // the transaction, marks it successful only after a successful write, and ends it in finally, so it ends even when
    // the write throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements are inserted one after another in list order, each through the same INSERT OR
          // REPLACE statement.
          __insertionAdapterOfImMessageInfo.insert(messages);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is Kotlin's no-value result; the Continuation is resumed with it once
          // the insert succeeds.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Deletes the given entities by id inside one transaction. An id that matches no row deletes
   * nothing and is not reported.
   */
  @Override
  public Object deleteAll(final ImMessageInfo[] messages, final Continuation<? super Unit> p1) {
    // Passing true makes Room run the callable on its transaction executor. The readers below pass
    // false and use the query executor instead.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // This method uses the deletion adapter, which removes each row by its id.
          __deletionAdapterOfImMessageInfo.handleMultiple(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Removes every stored message whose oneselfId and oppositeId both equal the arguments. Binding
   * and execution happen inside the callable, on the thread where CoroutinesRoom runs the write.
   */
  @Override
  public Object deleteConversation(final String oneselfId, final String oppositeId,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The pooled statement is taken before the try block and handed back in finally, after endTransaction.
        // Returning it in any other order could let the statement be reused while it is still
        // bound.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
        // _argIndex follows the placeholder order of the SQL: position 1 is oneselfId and position
        // 2 is oppositeId.
        int _argIndex = 1;
        if (oneselfId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oneselfId);
        }
        _argIndex = 2;
        if (oppositeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oppositeId);
        }
        // The arguments are bound before beginTransaction so that the bind work stays outside the try and finally
        // block.
        __db.beginTransaction();
        try {
          // The count of deleted rows is ignored, so a call that matches no row still completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteConversation.release(_stmt);
        }
      }
    }, p2);
  }

  /**
   * Deletes the rows of one conversation whose tranceId equals the argument. It shares the
   * acquire, bind, transaction and release order used by deleteConversation.
   */
  @Override
  public Object deleteByTranceId(final String oneselfId, final String oppositeId,
      final String tranceId, final Continuation<? super Unit> p3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the try block. A failure while binding the three strings therefore
        // skips both the transaction and the release in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTranceId.acquire();
        int _argIndex = 1;
        if (oneselfId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oneselfId);
        }
        _argIndex = 2;
        if (oppositeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oppositeId);
        }
        // Position 3 is the tranceId, matching the third placeholder in the SQL.
        _argIndex = 3;
        if (tranceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tranceId);
        }
        __db.beginTransaction();
        try {
          // The whole delete runs inside one transaction, which ends in finally whether or not it
          // succeeds.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByTranceId.release(_stmt);
        }
      }
    }, p3);
  }

  /**
   * Sets isRead on the matching rows of one conversation. For example, isRead true writes 1 and
   * isRead false writes 0 into every row that has the given tranceId.
   */
  @Override
  public Object markReadByTranceId(final String oneselfId, final String oppositeId,
      final String tranceId, final boolean isRead, final Continuation<? super Unit> p4) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRead.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The boolean is turned into 1 or 0 before binding, the same encoding the adapters use for
        // the isRead column.
        _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (oneselfId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oneselfId);
        }
        _argIndex = 3;
        if (oppositeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oppositeId);
        }
        _argIndex = 4;
        if (tranceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tranceId);
        }
        __db.beginTransaction();
        try {
          // The number of updated rows is discarded. A tranceId that matches nothing is not
          // reported back to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkRead.release(_stmt);
        }
      }
    }, p4);
  }

  /**
   * Sets isRead on every row of one conversation except those whose msgType equals either excluded
   * value.
   */
  @Override
  public Object markReadExcludingTypes(final String oneselfId, final String oppositeId,
      final boolean isRead, final int firstExcludedMsgType, final int secondExcludedMsgType,
      final Continuation<? super Unit> p5) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReadByType.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isRead ? 1 : 0;
        // Position 1 holds the new flag. Positions 2 and 3 are the conversation ids, and positions
        // 4 and 5 are the excluded types.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (oneselfId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oneselfId);
        }
        _argIndex = 3;
        if (oppositeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oppositeId);
        }
        _argIndex = 4;
        // The excluded types are bound as longs, one for each != test in the SQL.
        _stmt.bindLong(_argIndex, firstExcludedMsgType);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, secondExcludedMsgType);
        __db.beginTransaction();
        try {
          // The update covers all non-excluded rows of the conversation in a single statement,
          // inside one transaction.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkReadByType.release(_stmt);
        }
      }
    }, p5);
  }

  /**
   * Returns one page of a conversation, newest dataTime first. For example, limit 20 and offset 40
   * skip the 40 newest rows and return up to the next 20. An offset past the end gives an empty
   * list. Under SQLite's rules, a negative limit means no upper bound.
   */
  @Override
  public Object getConversationPage(final String oneselfId, final String oppositeId,
      final int limit, final int offset, final Continuation<? super List<ImMessageInfo>> p4) {
    final String _sql = "SELECT * FROM imMessageInfo  WHERE oneselfId  = ?  AND oppositeId = ? ORDER BY dataTime DESC LIMIT ? OFFSET ? ";
    // Reserves a pooled query sized for four arguments. The arguments are bound here on the
    // caller's thread, and the query is released in the callable's finally, after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (oneselfId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oneselfId);
    }
    _argIndex = 2;
    if (oppositeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oppositeId);
    }
    _argIndex = 3;
    // limit and offset are bound as longs at positions 3 and 4, matching LIMIT ? OFFSET ? in the
    // SQL.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    // The query runs as a read through CoroutinesRoom.execute, with the cancellation signal made here.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ImMessageInfo>>() {
      @Override
      public List<ImMessageInfo> call() throws Exception {
        // Here false asks DBUtil.query not to copy the cursor, and null passes no cancellation
        // signal to the query itself. The rows are read straight from the returned cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up by name once, before the loop. A missing column
          // throws here, before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfFromSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSystem");
          final int _cursorIndexOfTranceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tranceId");
          final int _cursorIndexOfOneselfId = CursorUtil.getColumnIndexOrThrow(_cursor, "oneselfId");
          final int _cursorIndexOfOppositeId = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeId");
          final int _cursorIndexOfMd5Id = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Id");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
          final int _cursorIndexOfSendStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatusDescription");
          final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
          final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendId");
          final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
          final int _cursorIndexOfSendAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sendAvatar");
          final int _cursorIndexOfSendAge = CursorUtil.getColumnIndexOrThrow(_cursor, "sendAge");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfReceiverNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverNickName");
          final int _cursorIndexOfReceiverAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverAvatar");
          final int _cursorIndexOfReceiverAge = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverAge");
          final int _cursorIndexOfOutGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "outGoing");
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final int _cursorIndexOfUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "url2");
          final int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
          final int _cursorIndexOfGiftLeftDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "giftLeftDescription");
          final int _cursorIndexOfGiftRightDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "giftRightDescription");
          final int _cursorIndexOfGiftUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "giftUrl");
          final int _cursorIndexOfGiftResource = CursorUtil.getColumnIndexOrThrow(_cursor, "giftResource");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId");
          final int _cursorIndexOfLinkDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "linkDuration");
          final int _cursorIndexOfLinkModel = CursorUtil.getColumnIndexOrThrow(_cursor, "linkModel");
          final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
          final int _cursorIndexOfIntimacyProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacyProgress");
          final int _cursorIndexOfIntimacyText = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacyText");
          final int _cursorIndexOfInnerIntimacyProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "innerIntimacyProgress");
          final int _cursorIndexOfMsgEarningsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgEarningsStatus");
          final int _cursorIndexOfMsgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "msgPrice");
          final int _cursorIndexOfMsgSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSubType");
          final int _cursorIndexOfNoReplyRefundTypeForMale = CursorUtil.getColumnIndexOrThrow(_cursor, "noReplyRefundTypeForMale");
          final int _cursorIndexOfViolationHintMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "violationHintMsg");
          // The `sensitive` column fills the violationType field, mirroring position 45 of the
          // adapters.
          final int _cursorIndexOfViolationType = CursorUtil.getColumnIndexOrThrow(_cursor, "sensitive");
          // The list is sized to the row count. With no match the loop never runs, and an empty
          // list is returned rather than null.
          final List<ImMessageInfo> _result = new ArrayList<ImMessageInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ImMessageInfo _item;
            _item = new ImMessageInfo();
            final int _tmpId;
            // id is read with getInt, even though the adapters bind it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsgId(_tmpMsgId);
            final int _tmpMsgType;
            _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            _item.setMsgType(_tmpMsgType);
            final boolean _tmpFromSystem;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFromSystem);
            // Any nonzero stored value reads back as true, not only 1.
            _tmpFromSystem = _tmp != 0;
            _item.setFromSystem(_tmpFromSystem);
            final String _tmpTranceId;
            if (_cursor.isNull(_cursorIndexOfTranceId)) {
              _tmpTranceId = null;
            } else {
              _tmpTranceId = _cursor.getString(_cursorIndexOfTranceId);
            }
            _item.setTranceId(_tmpTranceId);
            final String _tmpOneselfId;
            if (_cursor.isNull(_cursorIndexOfOneselfId)) {
              _tmpOneselfId = null;
            } else {
              _tmpOneselfId = _cursor.getString(_cursorIndexOfOneselfId);
            }
            _item.setOneselfId(_tmpOneselfId);
            final String _tmpOppositeId;
            if (_cursor.isNull(_cursorIndexOfOppositeId)) {
              _tmpOppositeId = null;
            } else {
              _tmpOppositeId = _cursor.getString(_cursorIndexOfOppositeId);
            }
            _item.setOppositeId(_tmpOppositeId);
            final String _tmpMd5Id;
            if (_cursor.isNull(_cursorIndexOfMd5Id)) {
              _tmpMd5Id = null;
            } else {
              _tmpMd5Id = _cursor.getString(_cursorIndexOfMd5Id);
            }
            _item.setMd5Id(_tmpMd5Id);
            final int _tmpSendStatus;
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            _item.setSendStatus(_tmpSendStatus);
            final String _tmpSendStatusDescription;
            if (_cursor.isNull(_cursorIndexOfSendStatusDescription)) {
              _tmpSendStatusDescription = null;
            } else {
              _tmpSendStatusDescription = _cursor.getString(_cursorIndexOfSendStatusDescription);
            }
            _item.setSendStatusDescription(_tmpSendStatusDescription);
            final int _tmpMsgStatus;
            _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
            _item.setMsgStatus(_tmpMsgStatus);
            final String _tmpSendId;
            if (_cursor.isNull(_cursorIndexOfSendId)) {
              _tmpSendId = null;
            } else {
              _tmpSendId = _cursor.getString(_cursorIndexOfSendId);
            }
            _item.setSendId(_tmpSendId);
            final String _tmpSendNickName;
            if (_cursor.isNull(_cursorIndexOfSendNickName)) {
              _tmpSendNickName = null;
            } else {
              _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
            }
            _item.setSendNickName(_tmpSendNickName);
            final String _tmpSendAvatar;
            if (_cursor.isNull(_cursorIndexOfSendAvatar)) {
              _tmpSendAvatar = null;
            } else {
              _tmpSendAvatar = _cursor.getString(_cursorIndexOfSendAvatar);
            }
            _item.setSendAvatar(_tmpSendAvatar);
            final int _tmpSendAge;
            _tmpSendAge = _cursor.getInt(_cursorIndexOfSendAge);
            _item.setSendAge(_tmpSendAge);
            final long _tmpAmount;
            // amount is read with getLong, as are dataTime, linkId, linkDuration,
            // intimacyProgress, innerIntimacyProgress and msgPrice. The remaining numeric fields
            // use getInt.
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            _item.setReceiverId(_tmpReceiverId);
            final String _tmpReceiverNickName;
            if (_cursor.isNull(_cursorIndexOfReceiverNickName)) {
              _tmpReceiverNickName = null;
            } else {
              _tmpReceiverNickName = _cursor.getString(_cursorIndexOfReceiverNickName);
            }
            _item.setReceiverNickName(_tmpReceiverNickName);
            final String _tmpReceiverAvatar;
            if (_cursor.isNull(_cursorIndexOfReceiverAvatar)) {
              _tmpReceiverAvatar = null;
            } else {
              _tmpReceiverAvatar = _cursor.getString(_cursorIndexOfReceiverAvatar);
            }
            _item.setReceiverAvatar(_tmpReceiverAvatar);
            final int _tmpReceiverAge;
            _tmpReceiverAge = _cursor.getInt(_cursorIndexOfReceiverAge);
            _item.setReceiverAge(_tmpReceiverAge);
            final boolean _tmpOutGoing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOutGoing);
            _tmpOutGoing = _tmp_1 != 0;
            _item.setOutGoing(_tmpOutGoing);
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _item.setDataTime(_tmpDataTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            _item.setRead(_tmpIsRead);
            final String _tmpUrl1;
            if (_cursor.isNull(_cursorIndexOfUrl1)) {
              _tmpUrl1 = null;
            } else {
              _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
            }
            _item.setUrl1(_tmpUrl1);
            final String _tmpUrl2;
            if (_cursor.isNull(_cursorIndexOfUrl2)) {
              _tmpUrl2 = null;
            } else {
              _tmpUrl2 = _cursor.getString(_cursorIndexOfUrl2);
            }
            _item.setUrl2(_tmpUrl2);
            final String _tmpGiftName;
            if (_cursor.isNull(_cursorIndexOfGiftName)) {
              _tmpGiftName = null;
            } else {
              _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
            }
            _item.setGiftName(_tmpGiftName);
            final String _tmpGiftLeftDescription;
            if (_cursor.isNull(_cursorIndexOfGiftLeftDescription)) {
              _tmpGiftLeftDescription = null;
            } else {
              _tmpGiftLeftDescription = _cursor.getString(_cursorIndexOfGiftLeftDescription);
            }
            _item.setGiftLeftDescription(_tmpGiftLeftDescription);
            final String _tmpGiftRightDescription;
            if (_cursor.isNull(_cursorIndexOfGiftRightDescription)) {
              _tmpGiftRightDescription = null;
            } else {
              _tmpGiftRightDescription = _cursor.getString(_cursorIndexOfGiftRightDescription);
            }
            _item.setGiftRightDescription(_tmpGiftRightDescription);
            final String _tmpGiftUrl;
            if (_cursor.isNull(_cursorIndexOfGiftUrl)) {
              _tmpGiftUrl = null;
            } else {
              _tmpGiftUrl = _cursor.getString(_cursorIndexOfGiftUrl);
            }
            _item.setGiftUrl(_tmpGiftUrl);
            final String _tmpGiftResource;
            if (_cursor.isNull(_cursorIndexOfGiftResource)) {
              _tmpGiftResource = null;
            } else {
              _tmpGiftResource = _cursor.getString(_cursorIndexOfGiftResource);
            }
            _item.setGiftResource(_tmpGiftResource);
            final int _tmpGiftType;
            _tmpGiftType = _cursor.getInt(_cursorIndexOfGiftType);
            _item.setGiftType(_tmpGiftType);
            final long _tmpLinkId;
            _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId);
            _item.setLinkId(_tmpLinkId);
            final long _tmpLinkDuration;
            _tmpLinkDuration = _cursor.getLong(_cursorIndexOfLinkDuration);
            _item.setLinkDuration(_tmpLinkDuration);
            final int _tmpLinkModel;
            _tmpLinkModel = _cursor.getInt(_cursorIndexOfLinkModel);
            _item.setLinkModel(_tmpLinkModel);
            final int _tmpLinkType;
            _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
            _item.setLinkType(_tmpLinkType);
            final long _tmpIntimacyProgress;
            _tmpIntimacyProgress = _cursor.getLong(_cursorIndexOfIntimacyProgress);
            _item.setIntimacyProgress(_tmpIntimacyProgress);
            final String _tmpIntimacyText;
            if (_cursor.isNull(_cursorIndexOfIntimacyText)) {
              _tmpIntimacyText = null;
            } else {
              _tmpIntimacyText = _cursor.getString(_cursorIndexOfIntimacyText);
            }
            _item.setIntimacyText(_tmpIntimacyText);
            final long _tmpInnerIntimacyProgress;
            _tmpInnerIntimacyProgress = _cursor.getLong(_cursorIndexOfInnerIntimacyProgress);
            _item.setInnerIntimacyProgress(_tmpInnerIntimacyProgress);
            final Integer _tmp_3;
            // msgEarningsStatus is the only numeric column checked for NULL. A stored NULL reaches
            // intToEarningsStatus as a null Integer instead of as 0.
            if (_cursor.isNull(_cursorIndexOfMsgEarningsStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfMsgEarningsStatus);
            }
            _item.setMsgEarningsStatus(MsgEnumConverter.INSTANCE.intToEarningsStatus(_tmp_3));
            final long _tmpMsgPrice;
            _tmpMsgPrice = _cursor.getLong(_cursorIndexOfMsgPrice);
            _item.setMsgPrice(_tmpMsgPrice);
            // msgSubType is read with getInt and handed to the converter with no NULL check.
            _item.setMsgSubType(MsgEnumConverter.INSTANCE.intToSubType(_cursor.getInt(_cursorIndexOfMsgSubType)));
            final int _tmpNoReplyRefundTypeForMale;
            _tmpNoReplyRefundTypeForMale = _cursor.getInt(_cursorIndexOfNoReplyRefundTypeForMale);
            _item.setNoReplyRefundTypeForMale(_tmpNoReplyRefundTypeForMale);
            final String _tmpViolationHintMsg;
            if (_cursor.isNull(_cursorIndexOfViolationHintMsg)) {
              _tmpViolationHintMsg = null;
            } else {
              _tmpViolationHintMsg = _cursor.getString(_cursorIndexOfViolationHintMsg);
            }
            _item.setViolationHintMsg(_tmpViolationHintMsg);
            final int _tmpViolationType;
            _tmpViolationType = _cursor.getInt(_cursorIndexOfViolationType);
            _item.setViolationType(_tmpViolationType);
            // Rows are added in cursor order, which follows ORDER BY dataTime DESC.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before _statement.release() is called, and both happen in finally, so
          // both run even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p4);
  }

  /**
   * Looks up a message by conversation and tranceId, and yields null when none matches. Only the
   * first row is mapped. With no ORDER BY, which row comes first when several match is up to
   * SQLite.
   */
  @Override
  public Object getMessageByTranceId(final String oneselfId, final String oppositeId,
      final String tranceId, final Continuation<? super ImMessageInfo> p3) {
    final String _sql = "SELECT * FROM imMessageInfo  WHERE oneselfId  = ?  AND oppositeId = ? AND  tranceId = ? ";
    // The query is sized for three arguments and released in the callable's finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (oneselfId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oneselfId);
    }
    _argIndex = 2;
    if (oppositeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oppositeId);
    }
    _argIndex = 3;
    if (tranceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tranceId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ImMessageInfo>() {
      @Override
      public ImMessageInfo call() throws Exception {
        // The query is run without copying the cursor, as in getConversationPage.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfFromSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSystem");
          final int _cursorIndexOfTranceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tranceId");
          final int _cursorIndexOfOneselfId = CursorUtil.getColumnIndexOrThrow(_cursor, "oneselfId");
          final int _cursorIndexOfOppositeId = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeId");
          final int _cursorIndexOfMd5Id = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Id");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
          final int _cursorIndexOfSendStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatusDescription");
          final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
          final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendId");
          final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
          final int _cursorIndexOfSendAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sendAvatar");
          final int _cursorIndexOfSendAge = CursorUtil.getColumnIndexOrThrow(_cursor, "sendAge");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfReceiverNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverNickName");
          final int _cursorIndexOfReceiverAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverAvatar");
          final int _cursorIndexOfReceiverAge = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverAge");
          final int _cursorIndexOfOutGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "outGoing");
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final int _cursorIndexOfUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "url2");
          final int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
          final int _cursorIndexOfGiftLeftDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "giftLeftDescription");
          final int _cursorIndexOfGiftRightDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "giftRightDescription");
          final int _cursorIndexOfGiftUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "giftUrl");
          final int _cursorIndexOfGiftResource = CursorUtil.getColumnIndexOrThrow(_cursor, "giftResource");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId");
          final int _cursorIndexOfLinkDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "linkDuration");
          final int _cursorIndexOfLinkModel = CursorUtil.getColumnIndexOrThrow(_cursor, "linkModel");
          final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
          final int _cursorIndexOfIntimacyProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacyProgress");
          final int _cursorIndexOfIntimacyText = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacyText");
          final int _cursorIndexOfInnerIntimacyProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "innerIntimacyProgress");
          final int _cursorIndexOfMsgEarningsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgEarningsStatus");
          final int _cursorIndexOfMsgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "msgPrice");
          final int _cursorIndexOfMsgSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSubType");
          final int _cursorIndexOfNoReplyRefundTypeForMale = CursorUtil.getColumnIndexOrThrow(_cursor, "noReplyRefundTypeForMale");
          final int _cursorIndexOfViolationHintMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "violationHintMsg");
          final int _cursorIndexOfViolationType = CursorUtil.getColumnIndexOrThrow(_cursor, "sensitive");
          final ImMessageInfo _result;
          // moveToFirst returns false on an empty result, which leads to the null branch. Any rows
          // after the first are never read.
          if (_cursor.moveToFirst()) {
            _result = new ImMessageInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _result.setMsgId(_tmpMsgId);
            final int _tmpMsgType;
            _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            _result.setMsgType(_tmpMsgType);
            final boolean _tmpFromSystem;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFromSystem);
            _tmpFromSystem = _tmp != 0;
            _result.setFromSystem(_tmpFromSystem);
            final String _tmpTranceId;
            if (_cursor.isNull(_cursorIndexOfTranceId)) {
              _tmpTranceId = null;
            } else {
              _tmpTranceId = _cursor.getString(_cursorIndexOfTranceId);
            }
            _result.setTranceId(_tmpTranceId);
            final String _tmpOneselfId;
            if (_cursor.isNull(_cursorIndexOfOneselfId)) {
              _tmpOneselfId = null;
            } else {
              _tmpOneselfId = _cursor.getString(_cursorIndexOfOneselfId);
            }
            _result.setOneselfId(_tmpOneselfId);
            final String _tmpOppositeId;
            if (_cursor.isNull(_cursorIndexOfOppositeId)) {
              _tmpOppositeId = null;
            } else {
              _tmpOppositeId = _cursor.getString(_cursorIndexOfOppositeId);
            }
            _result.setOppositeId(_tmpOppositeId);
            final String _tmpMd5Id;
            if (_cursor.isNull(_cursorIndexOfMd5Id)) {
              _tmpMd5Id = null;
            } else {
              _tmpMd5Id = _cursor.getString(_cursorIndexOfMd5Id);
            }
            _result.setMd5Id(_tmpMd5Id);
            final int _tmpSendStatus;
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            _result.setSendStatus(_tmpSendStatus);
            final String _tmpSendStatusDescription;
            if (_cursor.isNull(_cursorIndexOfSendStatusDescription)) {
              _tmpSendStatusDescription = null;
            } else {
              _tmpSendStatusDescription = _cursor.getString(_cursorIndexOfSendStatusDescription);
            }
            _result.setSendStatusDescription(_tmpSendStatusDescription);
            final int _tmpMsgStatus;
            _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
            _result.setMsgStatus(_tmpMsgStatus);
            final String _tmpSendId;
            if (_cursor.isNull(_cursorIndexOfSendId)) {
              _tmpSendId = null;
            } else {
              _tmpSendId = _cursor.getString(_cursorIndexOfSendId);
            }
            _result.setSendId(_tmpSendId);
            final String _tmpSendNickName;
            if (_cursor.isNull(_cursorIndexOfSendNickName)) {
              _tmpSendNickName = null;
            } else {
              _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
            }
            _result.setSendNickName(_tmpSendNickName);
            final String _tmpSendAvatar;
            if (_cursor.isNull(_cursorIndexOfSendAvatar)) {
              _tmpSendAvatar = null;
            } else {
              _tmpSendAvatar = _cursor.getString(_cursorIndexOfSendAvatar);
            }
            _result.setSendAvatar(_tmpSendAvatar);
            final int _tmpSendAge;
            _tmpSendAge = _cursor.getInt(_cursorIndexOfSendAge);
            _result.setSendAge(_tmpSendAge);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            _result.setAmount(_tmpAmount);
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            _result.setReceiverId(_tmpReceiverId);
            final String _tmpReceiverNickName;
            if (_cursor.isNull(_cursorIndexOfReceiverNickName)) {
              _tmpReceiverNickName = null;
            } else {
              _tmpReceiverNickName = _cursor.getString(_cursorIndexOfReceiverNickName);
            }
            _result.setReceiverNickName(_tmpReceiverNickName);
            final String _tmpReceiverAvatar;
            if (_cursor.isNull(_cursorIndexOfReceiverAvatar)) {
              _tmpReceiverAvatar = null;
            } else {
              _tmpReceiverAvatar = _cursor.getString(_cursorIndexOfReceiverAvatar);
            }
            _result.setReceiverAvatar(_tmpReceiverAvatar);
            final int _tmpReceiverAge;
            _tmpReceiverAge = _cursor.getInt(_cursorIndexOfReceiverAge);
            _result.setReceiverAge(_tmpReceiverAge);
            final boolean _tmpOutGoing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOutGoing);
            _tmpOutGoing = _tmp_1 != 0;
            _result.setOutGoing(_tmpOutGoing);
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _result.setDataTime(_tmpDataTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            _result.setRead(_tmpIsRead);
            final String _tmpUrl1;
            if (_cursor.isNull(_cursorIndexOfUrl1)) {
              _tmpUrl1 = null;
            } else {
              _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
            }
            _result.setUrl1(_tmpUrl1);
            final String _tmpUrl2;
            if (_cursor.isNull(_cursorIndexOfUrl2)) {
              _tmpUrl2 = null;
            } else {
              _tmpUrl2 = _cursor.getString(_cursorIndexOfUrl2);
            }
            _result.setUrl2(_tmpUrl2);
            final String _tmpGiftName;
            if (_cursor.isNull(_cursorIndexOfGiftName)) {
              _tmpGiftName = null;
            } else {
              _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
            }
            _result.setGiftName(_tmpGiftName);
            final String _tmpGiftLeftDescription;
            if (_cursor.isNull(_cursorIndexOfGiftLeftDescription)) {
              _tmpGiftLeftDescription = null;
            } else {
              _tmpGiftLeftDescription = _cursor.getString(_cursorIndexOfGiftLeftDescription);
            }
            _result.setGiftLeftDescription(_tmpGiftLeftDescription);
            final String _tmpGiftRightDescription;
            if (_cursor.isNull(_cursorIndexOfGiftRightDescription)) {
              _tmpGiftRightDescription = null;
            } else {
              _tmpGiftRightDescription = _cursor.getString(_cursorIndexOfGiftRightDescription);
            }
            _result.setGiftRightDescription(_tmpGiftRightDescription);
            final String _tmpGiftUrl;
            if (_cursor.isNull(_cursorIndexOfGiftUrl)) {
              _tmpGiftUrl = null;
            } else {
              _tmpGiftUrl = _cursor.getString(_cursorIndexOfGiftUrl);
            }
            _result.setGiftUrl(_tmpGiftUrl);
            final String _tmpGiftResource;
            if (_cursor.isNull(_cursorIndexOfGiftResource)) {
              _tmpGiftResource = null;
            } else {
              _tmpGiftResource = _cursor.getString(_cursorIndexOfGiftResource);
            }
            _result.setGiftResource(_tmpGiftResource);
            final int _tmpGiftType;
            _tmpGiftType = _cursor.getInt(_cursorIndexOfGiftType);
            _result.setGiftType(_tmpGiftType);
            final long _tmpLinkId;
            _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId);
            _result.setLinkId(_tmpLinkId);
            final long _tmpLinkDuration;
            _tmpLinkDuration = _cursor.getLong(_cursorIndexOfLinkDuration);
            _result.setLinkDuration(_tmpLinkDuration);
            final int _tmpLinkModel;
            _tmpLinkModel = _cursor.getInt(_cursorIndexOfLinkModel);
            _result.setLinkModel(_tmpLinkModel);
            final int _tmpLinkType;
            _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
            _result.setLinkType(_tmpLinkType);
            final long _tmpIntimacyProgress;
            _tmpIntimacyProgress = _cursor.getLong(_cursorIndexOfIntimacyProgress);
            _result.setIntimacyProgress(_tmpIntimacyProgress);
            final String _tmpIntimacyText;
            if (_cursor.isNull(_cursorIndexOfIntimacyText)) {
              _tmpIntimacyText = null;
            } else {
              _tmpIntimacyText = _cursor.getString(_cursorIndexOfIntimacyText);
            }
            _result.setIntimacyText(_tmpIntimacyText);
            final long _tmpInnerIntimacyProgress;
            _tmpInnerIntimacyProgress = _cursor.getLong(_cursorIndexOfInnerIntimacyProgress);
            _result.setInnerIntimacyProgress(_tmpInnerIntimacyProgress);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMsgEarningsStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfMsgEarningsStatus);
            }
            // As in the paged read, a NULL earnings status reaches the converter as a null
            // Integer.
            _result.setMsgEarningsStatus(MsgEnumConverter.INSTANCE.intToEarningsStatus(_tmp_3));
            final long _tmpMsgPrice;
            _tmpMsgPrice = _cursor.getLong(_cursorIndexOfMsgPrice);
            _result.setMsgPrice(_tmpMsgPrice);
            _result.setMsgSubType(MsgEnumConverter.INSTANCE.intToSubType(_cursor.getInt(_cursorIndexOfMsgSubType)));
            final int _tmpNoReplyRefundTypeForMale;
            _tmpNoReplyRefundTypeForMale = _cursor.getInt(_cursorIndexOfNoReplyRefundTypeForMale);
            _result.setNoReplyRefundTypeForMale(_tmpNoReplyRefundTypeForMale);
            final String _tmpViolationHintMsg;
            if (_cursor.isNull(_cursorIndexOfViolationHintMsg)) {
              _tmpViolationHintMsg = null;
            } else {
              _tmpViolationHintMsg = _cursor.getString(_cursorIndexOfViolationHintMsg);
            }
            _result.setViolationHintMsg(_tmpViolationHintMsg);
            final int _tmpViolationType;
            _tmpViolationType = _cursor.getInt(_cursorIndexOfViolationType);
            // The field is filled from the `sensitive` column, keeping it symmetric with how the
            // adapters write it.
            _result.setViolationType(_tmpViolationType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p3);
  }

  /**
   * Blocking counterpart of deleteConversation that shares its statement field. It binds and
   * deletes on the calling thread and returns only after the transaction ends.
   */
  @Override
  public void deleteConversationNow(final String oneselfId, final String oppositeId) {
    // This synchronous path calls __db.assertNotSuspendingTransaction() before taking the statement, unlike the suspend version
    // above. That call runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    // This statement is also used by the suspend delete, so the acquire and release here must stay
    // balanced. The finally block below releases it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
    int _argIndex = 1;
    if (oneselfId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oneselfId);
    }
    _argIndex = 2;
    if (oppositeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oppositeId);
    }
    __db.beginTransaction();
    try {
      // The row count is ignored here as well. Zero matches end the transaction as a success.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConversation.release(_stmt);
    }
  }

  /**
   * Varargs lets callers pass entities one by one or as an array. The insert runs inside one
   * transaction on the calling thread.
   */
  @Override
  public void insertAllNow(final ImMessageInfo... messages) {
    // __db.assertNotSuspendingTransaction() is called first, then the insert runs on the calling thread inside a transaction. An
    // empty array writes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same insertion adapter as insertAll, so an id of 0 is stored as NULL here too,
      // and conflicts are replaced.
      __insertionAdapterOfImMessageInfo.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose id matches the message's id, all columns at once. A field that is null
   * on the entity is written as NULL, clearing what was stored.
   */
  @Override
  public Object updateMessage(final ImMessageInfo message, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // OR ABORT makes a constraint violation throw. When it does, setTransactionSuccessful is skipped and endTransaction still
          // runs in finally.
          __updateAdapterOfImMessageInfo.handle(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Runs a query built by the caller and reads only column 0 of the first row. It gives true when
   * that value is nonzero, false when it is zero, and null when the query returns no row. The
   * query object belongs to the caller and is not released here.
   */
  @Override
  public Object queryExists(final SupportSQLiteQuery query, final Continuation<? super Object> p1) {
    // The signal is created before the callable and passed to CoroutinesRoom.execute, which may
    // cancel the read if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // The caller's query is run directly. Any bind values must already be set on it before
        // this method is called.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // First column of the first row as a boolean; null when there is no row.
          final Object _result;
          if (_cursor.moveToFirst()) {
            // The answer must be in the first column. For example, a query of the form SELECT
            // EXISTS(...) yields 1 or 0, which reads back as true or false.
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, p1);
  }

  /**
   * Lists the type converter classes required by this DAO. It returns an empty list, so no
   * converter class is named as required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

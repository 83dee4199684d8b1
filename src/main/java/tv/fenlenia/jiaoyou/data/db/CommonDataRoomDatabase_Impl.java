package tv.fenlenia.jiaoyou.data.db;

import app.conversation.dao.BrowseRecordDao;
import app.conversation.dao.BrowseRecordDaoImpl;
import app.conversation.dao.GoOnlineNoticeDao;
import app.conversation.dao.GoOnlineNoticeDaoImpl;

import c.y.a1.g_2;
import c.y.b0;
import c.y.i0;
import c.y.r0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CommonDataRoomDatabase_Impl extends CommonDataRoomDatabase {
  public volatile BrowseRecordDao browseRecordDao;

  public volatile GoOnlineNoticeDao goOnlineNoticeDao;

  @Override
  public i0 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names listed here are the ones change tracking observes; a new entity table must
    // be added or its queries won't refresh.
    return new i0(this, _shadowTablesMap, _viewTables, "browseRecordInfo","goOnlineNoticeInfo");
  }

  @Override
  public c.a0.a.c_2 f(b0 configuration) {
    // Schema version 2; raising it without a matching migration makes the open path call b() and
    // drop both tables, losing stored rows.
    final r0 _openCallback = new r0(configuration, new r0.a(2) {
      @Override
      public void a(c.a0.a.b_2 _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `browseRecordInfo` (`userId` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `nickName` TEXT NOT NULL, `age` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `desc` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goOnlineNoticeInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `memberList` TEXT NOT NULL, `type` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must match the identity hash passed to the callback; opening
        // compares them to detect a schema change without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3654f6b34e27f377c9c2d838698c9c6e')");
      }

      @Override
      public void b(c.a0.a.b_2 _db) {
        // Both tables are dropped before the registered callbacks run, so they see an empty
        // schema.
        _db.execSQL("DROP TABLE IF EXISTS `browseRecordInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `goOnlineNoticeInfo`");
        if (h_4 != null) {
          final int _size = h_4.size();
          for (int _i = 0; _i < _size; _i++) {
            h_4.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(c.a0.a.b_2 _db) {
        if (h_4 != null) {
          final int _size = h_4.size();
          for (int _i = 0; _i < _size; _i++) {
            h_4.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(c.a0.a.b_2 _db) {
        // The database reference is stored before the callbacks below run so they can already use
        // it.
        a_4 = _db;
        s(_db);
        if (h_4 != null) {
          final int _size = h_4.size();
          for (int _i = 0; _i < _size; _i++) {
            h_4.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(c.a0.a.b_2 _db) {
      }

      @Override
      public void f(c.a0.a.b_2 _db) {
        // Runs before validation in g(), so leftover state from an earlier schema is dealt with
        // first.
        c.y.a1.c_2.b(_db);
      }

      @Override
      public r0.b_2 g(c.a0.a.b_2 _db) {
        final HashMap<String, g_2.a> _columnsBrowseRecordInfo = new HashMap<String, g_2.a>(7);
        // The 1 marks userId as the sole primary key column, matching PRIMARY KEY(`userId`); one
        // row per user, so a repeat write for the same user needs replace semantics at the DAO
        // level.
        _columnsBrowseRecordInfo.put("userId", new g_2.a("userId", "INTEGER", true, 1, null, 1));
        _columnsBrowseRecordInfo.put("avatar", new g_2.a("avatar", "TEXT", true, 0, null, 1));
        _columnsBrowseRecordInfo.put("nickName", new g_2.a("nickName", "TEXT", true, 0, null, 1));
        _columnsBrowseRecordInfo.put("age", new g_2.a("age", "INTEGER", true, 0, null, 1));
        _columnsBrowseRecordInfo.put("gender", new g_2.a("gender", "INTEGER", true, 0, null, 1));
        _columnsBrowseRecordInfo.put("desc", new g_2.a("desc", "TEXT", true, 0, null, 1));
        _columnsBrowseRecordInfo.put("time", new g_2.a("time", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysBrowseRecordInfo = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesBrowseRecordInfo = new HashSet<g_2.d_2>(0);
        final g_2 _infoBrowseRecordInfo = new g_2("browseRecordInfo", _columnsBrowseRecordInfo, _foreignKeysBrowseRecordInfo, _indicesBrowseRecordInfo);
        final g_2 _existingBrowseRecordInfo = g_2.a(_db, "browseRecordInfo");
        // Any difference in a column's type, nullability or primary-key position fails validation,
        // so the CREATE statements above and these descriptions must change together.
        if (! _infoBrowseRecordInfo.equals(_existingBrowseRecordInfo)) {
          return new r0.b_2(false, "browseRecordInfo(tv.fenlenia.jiaoyou.data.entity.BrowseRecordInfo).\n"
                  + " Expected:\n" + _infoBrowseRecordInfo + "\n"
                  + " Found:\n" + _existingBrowseRecordInfo);
        }
        final HashMap<String, g_2.a> _columnsGoOnlineNoticeInfo = new HashMap<String, g_2.a>(5);
        // id is AUTOINCREMENT, so ids are never reused after deletion.
        _columnsGoOnlineNoticeInfo.put("id", new g_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsGoOnlineNoticeInfo.put("time", new g_2.a("time", "INTEGER", true, 0, null, 1));
        _columnsGoOnlineNoticeInfo.put("memberList", new g_2.a("memberList", "TEXT", true, 0, null, 1));
        _columnsGoOnlineNoticeInfo.put("type", new g_2.a("type", "INTEGER", true, 0, null, 1));
        _columnsGoOnlineNoticeInfo.put("unReadCount", new g_2.a("unReadCount", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysGoOnlineNoticeInfo = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesGoOnlineNoticeInfo = new HashSet<g_2.d_2>(0);
        final g_2 _infoGoOnlineNoticeInfo = new g_2("goOnlineNoticeInfo", _columnsGoOnlineNoticeInfo, _foreignKeysGoOnlineNoticeInfo, _indicesGoOnlineNoticeInfo);
        final g_2 _existingGoOnlineNoticeInfo = g_2.a(_db, "goOnlineNoticeInfo");
        if (! _infoGoOnlineNoticeInfo.equals(_existingGoOnlineNoticeInfo)) {
          return new r0.b_2(false, "goOnlineNoticeInfo(tv.fenlenia.jiaoyou.data.entity.GoOnlineNoticeInfo).\n"
                  + " Expected:\n" + _infoGoOnlineNoticeInfo + "\n"
                  + " Found:\n" + _existingGoOnlineNoticeInfo);
        }
        // Reached only when both tables match exactly; the first mismatch returns early with both
        // expected and found layouts in the message.
        return new r0.b_2(true, null);
      }
    }, "3654f6b34e27f377c9c2d838698c9c6e", "70d3f4f1f0a31fd93826eabe45d45725");
    final c.a0.a.c_2.b_2 _sqliteConfig = c.a0.a.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final c.a0.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> m() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO's converter list is registered so converters can be supplied per DAO class.
    _typeConvertersMap.put(BrowseRecordDao.class, BrowseRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GoOnlineNoticeDao.class, GoOnlineNoticeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BrowseRecordDao getCommonDao() {
    // Double-checked lazy creation: the volatile field lets the unlocked read see a fully built
    // DAO, and the locked recheck keeps two threads from each creating one.
    if (browseRecordDao != null) {
      return browseRecordDao;
    } else {
      synchronized(this) {
        if(browseRecordDao == null) {
          browseRecordDao = new BrowseRecordDaoImpl(this);
        }
        return browseRecordDao;
      }
    }
  }

  @Override
  public GoOnlineNoticeDao getCommonMessageDao() {
    // Same double-checked pattern; both getters lock on this, so they also serialize against each
    // other.
    if (goOnlineNoticeDao != null) {
      return goOnlineNoticeDao;
    } else {
      synchronized(this) {
        if(goOnlineNoticeDao == null) {
          goOnlineNoticeDao = new GoOnlineNoticeDaoImpl(this);
        }
        return goOnlineNoticeDao;
      }
    }
  }
}

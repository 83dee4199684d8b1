/*
 * Holds no queries and no state: the constructor ignores its database, and the converter list is
 * empty.
 */
package app.message.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/** Room data access of RelationDao, in the form Room generates (the cover database's _Impl names this class). */
public final class RelationDao_Impl implements RelationDao {
  public RelationDao_Impl(RoomDatabase __db) {
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

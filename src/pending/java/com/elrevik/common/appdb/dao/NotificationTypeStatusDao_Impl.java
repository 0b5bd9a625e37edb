/*
 * Implements NotificationTypeStatusDao with Room on the notification_type_status table, which
 * holds one row per notification type with its names, icon URL and a user permission flag. The
 * constructor builds three statement adapters that the insert, delete and update methods run
 * inside a transaction. The query methods bind their arguments to a pooled RoomSQLiteQuery, read
 * the cursor column by column into NotificationStatusModel objects or strings, and close the
 * cursor and release the query in finally. The nullable Boolean permission is stored as the
 * integer 1 or 0, or as NULL.
 */
package com.elrevik.common.appdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrevik.common.appdb.entities.session.NotificationStatusModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationTypeStatusDao_Impl implements NotificationTypeStatusDao {
  // The database every method runs on; each method first calls assertNotSuspendingTransaction so
  // that blocking calls are not made inside a suspending transaction.
  private final RoomDatabase __db;

  // Compiles and binds the INSERT statement that insertUserSettingsData runs.
  private final EntityInsertionAdapter<NotificationStatusModel> __insertionAdapterOfNotificationStatusModel;

  // Binds only the id for deletes by primary key.
  private final EntityDeletionOrUpdateAdapter<NotificationStatusModel> __deletionAdapterOfNotificationStatusModel;

  // Binds all six columns plus the id used in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<NotificationStatusModel> __updateAdapterOfNotificationStatusModel;

  public NotificationTypeStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationStatusModel = new EntityInsertionAdapter<NotificationStatusModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert whose id conflicts with an existing row throw instead of
        // replacing it.
        return "INSERT OR ABORT INTO `notification_type_status` (`id`,`enum_name`,`display_name`,`display_name_hi`,`app_icon_url`,`is_allowed_by_user`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationStatusModel value) {
        // Parameter indexes start at 1 and follow the column order in the INSERT text, so a change
        // to that text must be matched here.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL when absent, because binding a null string
        // directly is not accepted.
        if (value.getEnumName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnumName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getDisplayNameHi() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayNameHi());
        }
        if (value.getAppIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppIconUrl());
        }
        final Integer _tmp;
        // TRUE becomes 1, FALSE becomes 0 and null stays null, so the column can hold three states
        // that the read methods turn back into a Boolean.
        _tmp = value.getAllowedByUser() == null ? null : (value.getAllowedByUser() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfNotificationStatusModel = new EntityDeletionOrUpdateAdapter<NotificationStatusModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so the other fields of the passed model play no part in
        // the delete.
        return "DELETE FROM `notification_type_status` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationStatusModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationStatusModel = new EntityDeletionOrUpdateAdapter<NotificationStatusModel>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: SET writes back the same id and WHERE selects the row, so the
        // primary key never changes.
        return "UPDATE OR ABORT `notification_type_status` SET `id` = ?,`enum_name` = ?,`display_name` = ?,`display_name_hi` = ?,`app_icon_url` = ?,`is_allowed_by_user` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationStatusModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getEnumName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnumName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getDisplayNameHi() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayNameHi());
        }
        if (value.getAppIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppIconUrl());
        }
        final Integer _tmp;
        _tmp = value.getAllowedByUser() == null ? null : (value.getAllowedByUser() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // The seventh parameter fills the WHERE clause; if the model's id matches no row, nothing
        // is updated.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insertUserSettingsData(final NotificationStatusModel userSettingsData) {
    __db.assertNotSuspendingTransaction();
    // The adapter runs between beginTransaction and endTransaction; endTransaction in finally
    // commits only if setTransactionSuccessful was reached and rolls back when the insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationStatusModel.insert(userSettingsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationStatusModel userSettingsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle executes the DELETE for the model; a model whose id matches no row changes nothing.
      __deletionAdapterOfNotificationStatusModel.handle(userSettingsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserSettingsData(final NotificationStatusModel userSettingsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model and runs the UPDATE in the same commit-or-rollback pattern as the
      // insert.
      __updateAdapterOfNotificationStatusModel.handle(userSettingsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByEnumNameNotIn(final List<String> enumNameList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE ");
    _stringBuilder.append(" FROM notification_type_status WHERE enum_name not in (");
    final int _inputSize = enumNameList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction starts, and only the execution
    // runs inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Entries are bound in list order from index 1, matching the placeholders appended above.
    for (String _item : enumNameList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NotificationStatusModel findById(final int id) {
    // LIKE compares the bound integer as text, so id 5 matches the row with id 5 but not 50, since
    // the digits hold no wildcards.
    final String _sql = "SELECT * FROM notification_type_status WHERE id LIKE ?";
    // The pooled query is sized for one argument and must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read; a missing column
      // throws at this point.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnumName = CursorUtil.getColumnIndexOrThrow(_cursor, "enum_name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayNameHi = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name_hi");
      final int _cursorIndexOfAppIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon_url");
      final int _cursorIndexOfAllowedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allowed_by_user");
      final NotificationStatusModel _result;
      // Only the first row is read, and null is returned when the query finds no row.
      if(_cursor.moveToFirst()) {
        _result = new NotificationStatusModel();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpEnumName;
        if (_cursor.isNull(_cursorIndexOfEnumName)) {
          _tmpEnumName = null;
        } else {
          _tmpEnumName = _cursor.getString(_cursorIndexOfEnumName);
        }
        _result.setEnumName(_tmpEnumName);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpDisplayNameHi;
        if (_cursor.isNull(_cursorIndexOfDisplayNameHi)) {
          _tmpDisplayNameHi = null;
        } else {
          _tmpDisplayNameHi = _cursor.getString(_cursorIndexOfDisplayNameHi);
        }
        _result.setDisplayNameHi(_tmpDisplayNameHi);
        final String _tmpAppIconUrl;
        if (_cursor.isNull(_cursorIndexOfAppIconUrl)) {
          _tmpAppIconUrl = null;
        } else {
          _tmpAppIconUrl = _cursor.getString(_cursorIndexOfAppIconUrl);
        }
        _result.setAppIconUrl(_tmpAppIconUrl);
        final Boolean _tmpAllowedByUser;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAllowedByUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAllowedByUser);
        }
        // The stored integer maps back as 0 to false, any other value (for example 1 or 2) to
        // true, and NULL to null.
        _tmpAllowedByUser = _tmp == null ? null : _tmp != 0;
        _result.setAllowedByUser(_tmpAllowedByUser);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to the pool even when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationStatusModel findByEnumName(final String enumName) {
    // LIKE ignores ASCII case and treats % and _ in enumName as wildcards, so a lookup can match a
    // different row; only the first match is returned.
    final String _sql = "SELECT * FROM notification_type_status WHERE enum_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and LIKE NULL matches no row, so the method then returns null.
    if (enumName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, enumName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnumName = CursorUtil.getColumnIndexOrThrow(_cursor, "enum_name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayNameHi = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name_hi");
      final int _cursorIndexOfAppIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon_url");
      final int _cursorIndexOfAllowedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allowed_by_user");
      final NotificationStatusModel _result;
      if(_cursor.moveToFirst()) {
        _result = new NotificationStatusModel();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpEnumName;
        if (_cursor.isNull(_cursorIndexOfEnumName)) {
          _tmpEnumName = null;
        } else {
          _tmpEnumName = _cursor.getString(_cursorIndexOfEnumName);
        }
        _result.setEnumName(_tmpEnumName);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpDisplayNameHi;
        if (_cursor.isNull(_cursorIndexOfDisplayNameHi)) {
          _tmpDisplayNameHi = null;
        } else {
          _tmpDisplayNameHi = _cursor.getString(_cursorIndexOfDisplayNameHi);
        }
        _result.setDisplayNameHi(_tmpDisplayNameHi);
        final String _tmpAppIconUrl;
        if (_cursor.isNull(_cursorIndexOfAppIconUrl)) {
          _tmpAppIconUrl = null;
        } else {
          _tmpAppIconUrl = _cursor.getString(_cursorIndexOfAppIconUrl);
        }
        _result.setAppIconUrl(_tmpAppIconUrl);
        final Boolean _tmpAllowedByUser;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAllowedByUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAllowedByUser);
        }
        _tmpAllowedByUser = _tmp == null ? null : _tmp != 0;
        _result.setAllowedByUser(_tmpAllowedByUser);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findAllowedSettings() {
    // Rows whose flag is NULL appear neither here nor in findNotAllowedSetting.
    final String _sql = "SELECT enum_name FROM notification_type_status WHERE is_allowed_by_user = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is created with room for the cursor's row count, and an empty table gives an
      // empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column, enum_name, so no lookup by name is needed.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findNotAllowedSetting() {
    // Returns enum names whose flag is 0; NULL flags are left out.
    final String _sql = "SELECT enum_name FROM notification_type_status WHERE is_allowed_by_user = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationStatusModel> getAll() {
    // Reads every row in the order SQLite returns them, since no ORDER BY is given.
    final String _sql = "SELECT * FROM notification_type_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnumName = CursorUtil.getColumnIndexOrThrow(_cursor, "enum_name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayNameHi = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name_hi");
      final int _cursorIndexOfAppIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon_url");
      final int _cursorIndexOfAllowedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allowed_by_user");
      // Each row becomes a new model filled through setters, using the same null and Boolean
      // mapping as findById.
      final List<NotificationStatusModel> _result = new ArrayList<NotificationStatusModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationStatusModel _item;
        _item = new NotificationStatusModel();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpEnumName;
        if (_cursor.isNull(_cursorIndexOfEnumName)) {
          _tmpEnumName = null;
        } else {
          _tmpEnumName = _cursor.getString(_cursorIndexOfEnumName);
        }
        _item.setEnumName(_tmpEnumName);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpDisplayNameHi;
        if (_cursor.isNull(_cursorIndexOfDisplayNameHi)) {
          _tmpDisplayNameHi = null;
        } else {
          _tmpDisplayNameHi = _cursor.getString(_cursorIndexOfDisplayNameHi);
        }
        _item.setDisplayNameHi(_tmpDisplayNameHi);
        final String _tmpAppIconUrl;
        if (_cursor.isNull(_cursorIndexOfAppIconUrl)) {
          _tmpAppIconUrl = null;
        } else {
          _tmpAppIconUrl = _cursor.getString(_cursorIndexOfAppIconUrl);
        }
        _item.setAppIconUrl(_tmpAppIconUrl);
        final Boolean _tmpAllowedByUser;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAllowedByUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAllowedByUser);
        }
        _tmpAllowedByUser = _tmp == null ? null : _tmp != 0;
        _item.setAllowedByUser(_tmpAllowedByUser);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list the same way as deleteByEnumNameNotIn: for ["A"] the SQL ends in not in
  // (?), and NULL enum names are never returned.
  @Override
  public List<NotificationStatusModel> findByEnumNameNotIn(final List<String> enumNameList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM notification_type_status WHERE enum_name not in (");
    final int _inputSize = enumNameList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the fixed part of the query has no
    // parameters of its own.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : enumNameList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The arguments are bound before the thread check, and the check still runs before the query
    // touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnumName = CursorUtil.getColumnIndexOrThrow(_cursor, "enum_name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayNameHi = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name_hi");
      final int _cursorIndexOfAppIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon_url");
      final int _cursorIndexOfAllowedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allowed_by_user");
      final List<NotificationStatusModel> _result = new ArrayList<NotificationStatusModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationStatusModel _item_1;
        _item_1 = new NotificationStatusModel();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpEnumName;
        if (_cursor.isNull(_cursorIndexOfEnumName)) {
          _tmpEnumName = null;
        } else {
          _tmpEnumName = _cursor.getString(_cursorIndexOfEnumName);
        }
        _item_1.setEnumName(_tmpEnumName);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpDisplayNameHi;
        if (_cursor.isNull(_cursorIndexOfDisplayNameHi)) {
          _tmpDisplayNameHi = null;
        } else {
          _tmpDisplayNameHi = _cursor.getString(_cursorIndexOfDisplayNameHi);
        }
        _item_1.setDisplayNameHi(_tmpDisplayNameHi);
        final String _tmpAppIconUrl;
        if (_cursor.isNull(_cursorIndexOfAppIconUrl)) {
          _tmpAppIconUrl = null;
        } else {
          _tmpAppIconUrl = _cursor.getString(_cursorIndexOfAppIconUrl);
        }
        _item_1.setAppIconUrl(_tmpAppIconUrl);
        final Boolean _tmpAllowedByUser;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAllowedByUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAllowedByUser);
        }
        _tmpAllowedByUser = _tmp == null ? null : _tmp != 0;
        _item_1.setAllowedByUser(_tmpAllowedByUser);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are needed: the one non-text column is
  // converted to and from Boolean inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

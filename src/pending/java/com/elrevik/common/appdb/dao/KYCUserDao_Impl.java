/*
 * Implements KYCUserDao over user_kyc_status, where each row holds a uid, an xmpp_user_id and a
 * KYC flag. Inserts replace rows on conflict and run as one transaction. The lookup builds its IN
 * clause at call time, with one placeholder per requested id. It then maps each row back into a
 * KYCUsersEntity, turning the stored integer into a boolean.
 */
package com.elrevik.common.appdb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrevik.common.appdb.entities.KYCUsersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KYCUserDao_Impl implements KYCUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KYCUsersEntity> __insertionAdapterOfKYCUsersEntity;

  public KYCUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKYCUsersEntity = new EntityInsertionAdapter<KYCUsersEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a key or unique column and inserts the new
        // one. nullif sends a uid of 0 as NULL.
        return "INSERT OR REPLACE INTO `user_kyc_status` (`uid`,`xmpp_user_id`,`is_kyc_status`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KYCUsersEntity value) {
        stmt.bindLong(1, value.getUid());
        if (value.getXmppUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getXmppUserId());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = value.isKYCStatus() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
  }

  @Override
  public void insertAllKycUsers(final KYCUsersEntity... kycUsersEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKYCUsersEntity.insert(kycUsersEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KYCUsersEntity> getAllKYCUsers(final List<String> xmppUserId) {
    // The SQL cannot be fixed in advance because the placeholder count follows the list size. For
    // example, three ids build "in (?,?,?)" and bind at positions 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * FROM user_kyc_status where xmpp_user_id in (");
    // A null list throws here. An empty list yields "in ()", which matches no rows and returns an
    // empty list.
    final int _inputSize = xmppUserId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : xmppUserId) {
      // A null entry binds NULL, which never equals any stored id, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfXmppUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmpp_user_id");
      final int _cursorIndexOfKYCStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_kyc_status");
      final List<KYCUsersEntity> _result = new ArrayList<KYCUsersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KYCUsersEntity _item_1;
        _item_1 = new KYCUsersEntity();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item_1.setUid(_tmpUid);
        final String _tmpXmppUserId;
        if (_cursor.isNull(_cursorIndexOfXmppUserId)) {
          _tmpXmppUserId = null;
        } else {
          _tmpXmppUserId = _cursor.getString(_cursorIndexOfXmppUserId);
        }
        _item_1.setXmppUserId(_tmpXmppUserId);
        final boolean _tmpKYCStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKYCStatus);
        // Any nonzero stored value reads back as true, not just 1.
        _tmpKYCStatus = _tmp != 0;
        _item_1.setKYCStatus(_tmpKYCStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads ConnectionData objects in the SQLite table payboard_connections_list, mapping
 * each object to one row of 25 columns and back. Whole-entity writes go through an insertion
 * adapter and two delete/update adapters that bind an entity's fields by position. Fixed
 * single-purpose updates and deletes go through shared prepared statements, and queries whose IN
 * list varies in length build their SQL on each call. Each write runs in its own database
 * transaction, so a write that throws is rolled back. Reads borrow a pooled RoomSQLiteQuery, walk
 * a Cursor, and release both in finally blocks. Four columns pass through static type converters
 * as strings, booleans are stored as 0 or 1, and all other values are stored as they are.
 */
package com.elrevik.common.appdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrevik.common.appdb.entities.session.DataMapTypeConverter;
import com.elrevik.common.appdb.entities.session.HomeDataActionTypeConverter;
import com.elrevik.common.appdb.entities.session.MiniAppModelTypeConverter;
import com.elrevik.common.appdb.entities.session.MuteDurationConverter;
import com.elrevik.common.models.chat.model.ConnectionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConnectionsDataDao_Impl implements ConnectionsDataDao {
  /**
   * Database that compiles every statement below and provides the begin, success and end
   * transaction calls that wrap each write. Every adapter and shared statement is built from it in
   * the constructor, so they all act on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 25 columns of one entity for each row it writes; insertAllConnection is its only
   * user here.
   */
  private final EntityInsertionAdapter<ConnectionData> __insertionAdapterOfConnectionData;

  /**
   * Matches rows by uid alone, so for deletes only the uid of each passed entity matters and every
   * other field is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ConnectionData> __deletionAdapterOfConnectionData;

  /**
   * Rewrites all 25 columns of the row whose uid equals the entity's uid, setting uid itself to
   * the same value it already holds.
   */
  private final EntityDeletionOrUpdateAdapter<ConnectionData> __updateAdapterOfConnectionData;

  /**
   * Shared statements are reused across calls while no other caller holds them; each acquire is
   * paired with a release in a finally block so the cached statement goes back for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageCount;

  /**
   * Sets only messageCount and leaves last_message and last_message_time untouched, unlike the
   * statement above.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadMessageCount;

  /**
   * Deletes by pattern match on xmpp_user_id, and its caller returns how many rows were removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUsersByXmppId;

  /**
   * Matches xmpp_user_id with = rather than LIKE, so the id must equal the stored value exactly.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserMuteDuration;

  /**
   * Takes one parameter only; the NULL mute duration and the zero update time are written into the
   * SQL as literals.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserUnMuteDuration;

  /**
   * Builds every adapter and shared statement up front from the one database. Their SQL text comes
   * from createQuery overrides that the adapters call when they need a statement, so each text
   * must keep its ? placeholders in the order its bind code or calling method fills them.
   */
  public ConnectionsDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // One insertion adapter serves every insert call; it binds each entity in turn onto its
    // statement.
    this.__insertionAdapterOfConnectionData = new EntityInsertionAdapter<ConnectionData>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order matches the bind method below, from uid at 1 to appIconUrl at 25.
        // nullif(?, 0) turns a uid of 0 into NULL, so an entity still holding uid 0 gets a key
        // chosen by SQLite when uid is an integer primary key, while any other uid is inserted as
        // given. OR ABORT makes a conflicting row throw instead of replacing the existing one.
        return "INSERT OR ABORT INTO `payboard_connections_list` (`uid`,`channel_id`,`xmpp_user_id`,`user_name`,`image_url`,`last_message_time`,`last_message`,`contactNo`,`isLocalContact`,`isTitle`,`money91User`,`messageCount`,`showOnTop`,`chatEnabled`,`chatConnectionStatus`,`city`,`chat_supported_media`,`mute_duration`,`last_mute_update_time`,`type`,`miniAppModel`,`dataMap`,`clickUrl`,`eventName`,`appIconUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes one entity's fields into positions 1 to 25 in column order; the adapter calls it
      // once for each entity passed to insert.
      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectionData value) {
        // Bound as is; the nullif in the SQL, not this code, turns a uid of 0 into NULL.
        stmt.bindLong(1, value.getUid());
        // Nullable strings are bound as SQL NULL rather than as some placeholder text, so the
        // readers below get Java null back through their isNull checks.
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        if (value.getXmppUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getXmppUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        // A primitive long, so it is never NULL on insert; allChatContactWithOut keeps only rows
        // where this value is above 0, and the list queries sort on it.
        stmt.bindLong(6, value.getLastmessageTime());
        if (value.getLastMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastMessage());
        }
        if (value.getContactNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContactNo());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the readers treat any
        // non-zero value as true.
        final int _isLocalContactFlag;
        _isLocalContactFlag = value.getIsLocalContact() ? 1 : 0;
        stmt.bindLong(9, _isLocalContactFlag);
        final int _isTitleFlag;
        _isTitleFlag = value.isTitle() ? 1 : 0;
        stmt.bindLong(10, _isTitleFlag);
        final int _isMoney91UserFlag;
        _isMoney91UserFlag = value.isMoney91User() ? 1 : 0;
        stmt.bindLong(11, _isMoney91UserFlag);
        // Summed by getMessageCount and getMessageCountWithOut and tested against 0 by
        // getMessageUserCount.
        stmt.bindLong(12, value.getMessageCount());
        final int _showOnTopFlag;
        _showOnTopFlag = value.isShowOnTop() ? 1 : 0;
        stmt.bindLong(13, _showOnTopFlag);
        final int _chatEnabledFlag;
        _chatEnabledFlag = value.isChatEnabled() ? 1 : 0;
        stmt.bindLong(14, _chatEnabledFlag);
        // These three text columns are stored without conversion, NULL standing for a missing
        // value.
        if (value.getChatConnectionStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getChatConnectionStatus());
        }
        if (value.getCity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCity());
        }
        if (value.getChatSupportedMedia() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChatSupportedMedia());
        }
        // MuteDurationConverter turns the mute duration into a string, or null, before binding;
        // readers rebuild it with MuteDurationConverter.toHomeDataActionType, so the two calls
        // must stay inverse for a row to come back with the same value.
        final String _muteDurationValue;
        _muteDurationValue = MuteDurationConverter.toString(value.getMuteDuration());
        if (_muteDurationValue == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _muteDurationValue);
        }
        // Paired with mute_duration: updateUserMuteDuration sets both together and
        // updateUserUnMuteDuration resets this one to 0.
        stmt.bindLong(19, value.getLastMuteUpdateTime());
        // The entity's home data action type is stored in the column named type; the readers look
        // it up by that name.
        final String _homeDataActionTypeValue;
        _homeDataActionTypeValue = HomeDataActionTypeConverter.toString(value.getHomeDataActionType());
        if (_homeDataActionTypeValue == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _homeDataActionTypeValue);
        }
        // The mini app model is flattened into one text column in whatever form
        // MiniAppModelTypeConverter.toString gives, and toMiniAppModel reverses it on read.
        final String _miniAppModelValue;
        _miniAppModelValue = MiniAppModelTypeConverter.toString(value.getMiniAppModel());
        if (_miniAppModelValue == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _miniAppModelValue);
        }
        // The data map likewise becomes one text value through DataMapTypeConverter and is rebuilt
        // by toDataMap when read.
        final String _dataMapValue;
        _dataMapValue = DataMapTypeConverter.toString(value.getDataMap());
        if (_dataMapValue == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _dataMapValue);
        }
        // The last three columns are independent optional strings; null stays NULL in the table.
        if (value.getClickUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getClickUrl());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEventName());
        }
        if (value.getAppIconUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAppIconUrl());
        }
      }
    };
    // deleteUsers runs this statement once for each entity; an entity whose uid matches no row
    // deletes nothing and raises no error.
    this.__deletionAdapterOfConnectionData = new EntityDeletionOrUpdateAdapter<ConnectionData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `payboard_connections_list` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectionData value) {
        // Only the key is bound, so an entity built with just its uid set is enough to delete a
        // row.
        stmt.bindLong(1, value.getUid());
      }
    };
    // Used by updateConnection; it binds the same 25 values as the insertion adapter plus the key.
    this.__updateAdapterOfConnectionData = new EntityDeletionOrUpdateAdapter<ConnectionData>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, uid included, then finds the row through parameter 26. OR ABORT makes
        // a constraint violation throw, which rolls back the surrounding transaction in
        // updateConnection. An entity whose uid has no row changes nothing and raises no error.
        return "UPDATE OR ABORT `payboard_connections_list` SET `uid` = ?,`channel_id` = ?,`xmpp_user_id` = ?,`user_name` = ?,`image_url` = ?,`last_message_time` = ?,`last_message` = ?,`contactNo` = ?,`isLocalContact` = ?,`isTitle` = ?,`money91User` = ?,`messageCount` = ?,`showOnTop` = ?,`chatEnabled` = ?,`chatConnectionStatus` = ?,`city` = ?,`chat_supported_media` = ?,`mute_duration` = ?,`last_mute_update_time` = ?,`type` = ?,`miniAppModel` = ?,`dataMap` = ?,`clickUrl` = ?,`eventName` = ?,`appIconUrl` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectionData value) {
        // Positions 1 to 25 mirror the insert binder one for one, so a column added to or removed
        // from the table has to change both binders and every reader below.
        stmt.bindLong(1, value.getUid());
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        if (value.getXmppUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getXmppUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        stmt.bindLong(6, value.getLastmessageTime());
        if (value.getLastMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastMessage());
        }
        if (value.getContactNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContactNo());
        }
        final int _isLocalContactFlag;
        _isLocalContactFlag = value.getIsLocalContact() ? 1 : 0;
        stmt.bindLong(9, _isLocalContactFlag);
        final int _isTitleFlag;
        _isTitleFlag = value.isTitle() ? 1 : 0;
        stmt.bindLong(10, _isTitleFlag);
        final int _isMoney91UserFlag;
        _isMoney91UserFlag = value.isMoney91User() ? 1 : 0;
        stmt.bindLong(11, _isMoney91UserFlag);
        stmt.bindLong(12, value.getMessageCount());
        final int _showOnTopFlag;
        _showOnTopFlag = value.isShowOnTop() ? 1 : 0;
        stmt.bindLong(13, _showOnTopFlag);
        final int _chatEnabledFlag;
        _chatEnabledFlag = value.isChatEnabled() ? 1 : 0;
        stmt.bindLong(14, _chatEnabledFlag);
        if (value.getChatConnectionStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getChatConnectionStatus());
        }
        if (value.getCity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCity());
        }
        if (value.getChatSupportedMedia() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChatSupportedMedia());
        }
        final String _muteDurationValue;
        _muteDurationValue = MuteDurationConverter.toString(value.getMuteDuration());
        if (_muteDurationValue == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _muteDurationValue);
        }
        stmt.bindLong(19, value.getLastMuteUpdateTime());
        final String _homeDataActionTypeValue;
        _homeDataActionTypeValue = HomeDataActionTypeConverter.toString(value.getHomeDataActionType());
        if (_homeDataActionTypeValue == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _homeDataActionTypeValue);
        }
        final String _miniAppModelValue;
        _miniAppModelValue = MiniAppModelTypeConverter.toString(value.getMiniAppModel());
        if (_miniAppModelValue == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _miniAppModelValue);
        }
        final String _dataMapValue;
        _dataMapValue = DataMapTypeConverter.toString(value.getDataMap());
        if (_dataMapValue == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _dataMapValue);
        }
        if (value.getClickUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getClickUrl());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEventName());
        }
        if (value.getAppIconUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAppIconUrl());
        }
        // Parameter 26 fills WHERE uid = ?, again from getUid, so the row is found and keeps its
        // existing uid.
        stmt.bindLong(26, value.getUid());
      }
    };
    // Each shared statement is plain SQL with positional ? parameters, filled by index in the
    // method that uses it.
    this.__preparedStmtOfUpdateMessageCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are messageCount, last_message, last_message_time, then the xmpp_user_id
        // pattern. LIKE compares ASCII letters without regard to case and treats % and _ as
        // wildcards, so the argument is matched as a pattern and may change more than one row.
        final String _query = "UPDATE payboard_connections_list SET  messageCount=? , last_message =? ,last_message_time =? where xmpp_user_id like ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadMessageCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders: the new count first, then the xmpp_user_id pattern, matched with LIKE
        // in the same way as above.
        final String _query = "UPDATE payboard_connections_list SET  messageCount=? where xmpp_user_id like ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUsersByXmppId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One LIKE pattern; every matching row is removed, so the count returned by
        // deleteUsersByXmppId can be above 1.
        final String _query = "delete FROM payboard_connections_list where xmpp_user_id like ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserMuteDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders, bound in this order: duration, update time, xmpp_user_id.
        final String _query = "UPDATE payboard_connections_list set mute_duration = ? , last_mute_update_time = ?  where xmpp_user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserUnMuteDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only xmpp_user_id is bound; for the same id this undoes what updateUserMuteDuration
        // wrote.
        final String _query = "UPDATE payboard_connections_list set mute_duration = null , last_mute_update_time = 0  where xmpp_user_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts every entity in one transaction. If any row fails under OR ABORT, the exception skips
   * setTransactionSuccessful, and endTransaction rolls back the rows already inserted in this
   * call. An empty array opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertAllConnection(final ConnectionData... users) {
    // Throws IllegalStateException when this thread carries a suspending-transaction context but
    // holds no open transaction, rather than running a blocking write outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConnectionData.insert(users);
      // Reached only when every insert returned normally; without this call endTransaction would
      // roll the inserts back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, committing or rolling back and ending the
      // transaction.
      __db.endTransaction();
    }
  }

  /**
   * Deletes one row per entity by uid, all inside one transaction, so either every delete in the
   * call takes effect or none does. The row count from handleMultiple is discarded, so callers
   * cannot tell how many rows were removed.
   */
  @Override
  public void deleteUsers(final ConnectionData... conncetionData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConnectionData.handleMultiple(conncetionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the full-row update for each entity in one transaction; if one update aborts, the
   * updates made earlier in the same call are rolled back too. The affected-row count is not
   * returned.
   */
  @Override
  public void updateConnection(final ConnectionData... conncetionData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConnectionData.handleMultiple(conncetionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds all four values before opening the transaction, and releases the shared statement in
   * finally even when the update throws. A null xmppUserId binds NULL, and x LIKE NULL is never
   * true, so no row changes. Example: ("a@x", 3, "hi", 5000L) sets messageCount 3, last_message
   * "hi" and last_message_time 5000 on every row whose xmpp_user_id matches the pattern a@x.
   */
  @Override
  public void updateMessageCount(final String xmppUserId, final Integer messageCount,
      final String lastMessage, final Long lastMessageTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageCount.acquire();
    // Indexes follow the placeholder order in the SQL, not the method's parameter order, so
    // xmppUserId is bound last at 4.
    int _argIndex = 1;
    // A null Integer writes NULL into messageCount rather than 0.
    if (messageCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, messageCount);
    }
    _argIndex = 2;
    if (lastMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMessage);
    }
    _argIndex = 3;
    // A null Long writes NULL into last_message_time, and that NULL does not satisfy the
    // last_message_time > 0 filter in allChatContactWithOut.
    if (lastMessageTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lastMessageTime);
    }
    _argIndex = 4;
    if (xmppUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, xmppUserId);
    }
    // Only the execution runs inside the transaction; if it throws, endTransaction rolls back and
    // the exception reaches the caller.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the shared statement back for reuse; a statement never released stays marked in use,
      // and each later acquire would then build a new one.
      __preparedStmtOfUpdateMessageCount.release(_stmt);
    }
  }

  /**
   * Same flow as updateMessageCount but only messageCount changes. Passing 0 sets the count to 0
   * on every row matching the pattern, a null count writes NULL, and a null id matches nothing.
   */
  @Override
  public void updateUnreadMessageCount(final String xmppUserId, final Integer unreadCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadMessageCount.acquire();
    int _argIndex = 1;
    if (unreadCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, unreadCount);
    }
    _argIndex = 2;
    // The pattern is bound last, at position 2, after the count.
    if (xmppUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, xmppUserId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnreadMessageCount.release(_stmt);
    }
  }

  /**
   * Returns the number of rows deleted, read from executeUpdateDelete before the commit. 0 means
   * nothing matched, which is also the result when userId is null, since LIKE NULL is never true.
   */
  @Override
  public int deleteUsersByXmppId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsersByXmppId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The return inside try still runs the finally block, so the transaction ends and the
      // statement is released before the count reaches the caller.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUsersByXmppId.release(_stmt);
    }
  }

  /**
   * Builds the IN list at call time because its length follows the input, and compares with exact
   * equality, unlike the LIKE in deleteUsersByXmppId. Example: ["a", "b", "c"] yields DELETE FROM
   * payboard_connections_list WHERE xmpp_user_id in (?,?,?) with "a" bound at 1, "b" at 2 and "c"
   * at 3. The whole delete runs in one transaction and its row count is not returned.
   */
  @Override
  public void deleteUsersByXmppIdIn(final List<String> userXmppIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE  FROM payboard_connections_list WHERE xmpp_user_id in (");
    // A null list throws NullPointerException here, before any SQL is built.
    final int _inputSize = userXmppIds.size();
    // Writes n question marks separated by commas, for example ?,?,? for n equal to 3; for n equal
    // to 0 it writes nothing, leaving an empty in ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than taken from a shared statement, since the SQL text differs with
    // each list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : userXmppIds) {
      // A null element binds NULL; inside an IN list NULL never equals a stored id, so that
      // element removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Executes the one compiled statement inside a transaction, so a failure leaves no partial
    // delete.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the duration string and its update time to rows whose xmpp_user_id equals xmppUserId
   * exactly. The duration is bound as given, without MuteDurationConverter, so it should be in the
   * string form that MuteDurationConverter.toHomeDataActionType reads back. A null xmppUserId
   * matches nothing, since = NULL is never true.
   */
  @Override
  public void updateUserMuteDuration(final String duration, final String xmppUserId,
      final Long lastMuteUpdateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserMuteDuration.acquire();
    int _argIndex = 1;
    // Indexes differ from the method's parameter order: duration at 1, lastMuteUpdateTime at 2,
    // xmppUserId at 3.
    if (duration == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, duration);
    }
    _argIndex = 2;
    // A null Long writes NULL into last_mute_update_time, while the binders always write a number
    // there.
    if (lastMuteUpdateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lastMuteUpdateTime);
    }
    _argIndex = 3;
    if (xmppUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, xmppUserId);
    }
    // The bound statement runs in its own transaction, and the shared statement is returned in
    // finally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserMuteDuration.release(_stmt);
    }
  }

  /**
   * Clears mute state for an exact id match: mute_duration becomes NULL and last_mute_update_time
   * 0. On the next read those values reach the entity as the result of
   * MuteDurationConverter.toHomeDataActionType(null) and a time of 0.
   */
  @Override
  public void updateUserUnMuteDuration(final String xmppUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserUnMuteDuration.acquire();
    int _argIndex = 1;
    // With a null id nothing is updated, because xmpp_user_id = NULL is never true.
    if (xmppUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, xmppUserId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserUnMuteDuration.release(_stmt);
    }
  }

  /**
   * Finds one connection by LIKE pattern on xmpp_user_id and maps only the first row. There is no
   * ORDER BY, so SQLite decides which row comes first when the pattern matches several. Returns
   * null when nothing matches or currentUserId is null.
   */
  @Override
  public ConnectionData getUsersByXmppId(final String currentUserId) {
    final String _sql = "SELECT * FROM payboard_connections_list where xmpp_user_id like ?";
    // Pooled query object sized for one argument; it is released in finally after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Checked after binding but before the database is touched.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, without first copying it, and null means the query takes
    // no cancellation signal. The cursor stays open until finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the mapping does not depend on the order
      // of columns in the table; a missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfXmppUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmpp_user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastmessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNo");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfIsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitle");
      final int _cursorIndexOfIsMoney91User = CursorUtil.getColumnIndexOrThrow(_cursor, "money91User");
      final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
      final int _cursorIndexOfIsShowOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnTop");
      final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chatEnabled");
      final int _cursorIndexOfChatConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatConnectionStatus");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfChatSupportedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_supported_media");
      final int _cursorIndexOfMuteDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mute_duration");
      final int _cursorIndexOfLastMuteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mute_update_time");
      // The column named type feeds the entity's home data action type.
      final int _cursorIndexOfHomeDataActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMiniAppModel = CursorUtil.getColumnIndexOrThrow(_cursor, "miniAppModel");
      final int _cursorIndexOfDataMap = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMap");
      final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfAppIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appIconUrl");
      final ConnectionData _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new ConnectionData();
        // Bound with bindLong on write but read back with getInt here.
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpChannelId;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes Java null
        // instead of going to getString.
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmpXmppUserId;
        if (_cursor.isNull(_cursorIndexOfXmppUserId)) {
          _tmpXmppUserId = null;
        } else {
          _tmpXmppUserId = _cursor.getString(_cursorIndexOfXmppUserId);
        }
        _result.setXmppUserId(_tmpXmppUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        // Read with getLong and no null check, unlike the text columns.
        _result.setLastmessageTime(_cursor.getLong(_cursorIndexOfLastmessageTime));
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _result.setLastMessage(_tmpLastMessage);
        final String _tmpContactNo;
        if (_cursor.isNull(_cursorIndexOfContactNo)) {
          _tmpContactNo = null;
        } else {
          _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        }
        _result.setContactNo(_tmpContactNo);
        final boolean _tmpIsLocalContact;
        final int _isLocalContactFlag;
        _isLocalContactFlag = _cursor.getInt(_cursorIndexOfIsLocalContact);
        // Any non-zero integer reads as true: a stored 1 or 2 gives true, 0 gives false.
        _tmpIsLocalContact = _isLocalContactFlag != 0;
        _result.setIsLocalContact(_tmpIsLocalContact);
        final boolean _tmpIsTitle;
        final int _isTitleFlag;
        _isTitleFlag = _cursor.getInt(_cursorIndexOfIsTitle);
        _tmpIsTitle = _isTitleFlag != 0;
        _result.setTitle(_tmpIsTitle);
        final boolean _tmpIsMoney91User;
        final int _isMoney91UserFlag;
        _isMoney91UserFlag = _cursor.getInt(_cursorIndexOfIsMoney91User);
        _tmpIsMoney91User = _isMoney91UserFlag != 0;
        _result.setMoney91User(_tmpIsMoney91User);
        // Read with getInt and no isNull check, so the entity always receives a primitive count.
        _result.setMessageCount(_cursor.getInt(_cursorIndexOfMessageCount));
        final boolean _tmpIsShowOnTop;
        final int _showOnTopFlag;
        _showOnTopFlag = _cursor.getInt(_cursorIndexOfIsShowOnTop);
        _tmpIsShowOnTop = _showOnTopFlag != 0;
        _result.setShowOnTop(_tmpIsShowOnTop);
        final boolean _tmpIsChatEnabled;
        final int _chatEnabledFlag;
        _chatEnabledFlag = _cursor.getInt(_cursorIndexOfIsChatEnabled);
        _tmpIsChatEnabled = _chatEnabledFlag != 0;
        _result.setChatEnabled(_tmpIsChatEnabled);
        final String _tmpChatConnectionStatus;
        if (_cursor.isNull(_cursorIndexOfChatConnectionStatus)) {
          _tmpChatConnectionStatus = null;
        } else {
          _tmpChatConnectionStatus = _cursor.getString(_cursorIndexOfChatConnectionStatus);
        }
        _result.setChatConnectionStatus(_tmpChatConnectionStatus);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpChatSupportedMedia;
        if (_cursor.isNull(_cursorIndexOfChatSupportedMedia)) {
          _tmpChatSupportedMedia = null;
        } else {
          _tmpChatSupportedMedia = _cursor.getString(_cursorIndexOfChatSupportedMedia);
        }
        _result.setChatSupportedMedia(_tmpChatSupportedMedia);
        final String _muteDurationValue;
        if (_cursor.isNull(_cursorIndexOfMuteDuration)) {
          _muteDurationValue = null;
        } else {
          _muteDurationValue = _cursor.getString(_cursorIndexOfMuteDuration);
        }
        // The stored string, or null, goes through MuteDurationConverter.toHomeDataActionType to
        // rebuild the entity's mute duration.
        _result.setMuteDuration(MuteDurationConverter.toHomeDataActionType(_muteDurationValue));
        final long _tmpLastMuteUpdateTime;
        // No null check; a row cleared by updateUserUnMuteDuration holds 0 here.
        _tmpLastMuteUpdateTime = _cursor.getLong(_cursorIndexOfLastMuteUpdateTime);
        _result.setLastMuteUpdateTime(_tmpLastMuteUpdateTime);
        final String _homeDataActionTypeValue;
        if (_cursor.isNull(_cursorIndexOfHomeDataActionType)) {
          _homeDataActionTypeValue = null;
        } else {
          _homeDataActionTypeValue = _cursor.getString(_cursorIndexOfHomeDataActionType);
        }
        // Each converter-backed column is read as nullable text and passed to its converter,
        // mirroring the toString calls in the two binders.
        _result.setHomeDataActionType(HomeDataActionTypeConverter.toHomeDataActionType(_homeDataActionTypeValue));
        final String _miniAppModelValue;
        if (_cursor.isNull(_cursorIndexOfMiniAppModel)) {
          _miniAppModelValue = null;
        } else {
          _miniAppModelValue = _cursor.getString(_cursorIndexOfMiniAppModel);
        }
        _result.setMiniAppModel(MiniAppModelTypeConverter.toMiniAppModel(_miniAppModelValue));
        final String _dataMapValue;
        if (_cursor.isNull(_cursorIndexOfDataMap)) {
          _dataMapValue = null;
        } else {
          _dataMapValue = _cursor.getString(_cursorIndexOfDataMap);
        }
        _result.setDataMap(DataMapTypeConverter.toDataMap(_dataMapValue));
        final String _tmpClickUrl;
        if (_cursor.isNull(_cursorIndexOfClickUrl)) {
          _tmpClickUrl = null;
        } else {
          _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        }
        _result.setClickUrl(_tmpClickUrl);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _result.setEventName(_tmpEventName);
        final String _tmpAppIconUrl;
        if (_cursor.isNull(_cursorIndexOfAppIconUrl)) {
          _tmpAppIconUrl = null;
        } else {
          _tmpAppIconUrl = _cursor.getString(_cursorIndexOfAppIconUrl);
        }
        _result.setAppIconUrl(_tmpAppIconUrl);
      } else {
        _result = null;
      }
      // The value is returned only after finally has closed the cursor and released the query.
      return _result;
    } finally {
      // Both calls run even when mapping throws, so neither the cursor nor the pooled query is
      // left held.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums messageCount over all rows. SUM over an empty table gives NULL, so the result is null
   * rather than 0 when there are no rows, and callers must handle null. Example: counts 2, 0 and 5
   * give 7.
   */
  @Override
  public Integer getMessageCount() {
    final String _sql = "SELECT sum(messageCount) FROM payboard_connections_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // An aggregate without GROUP BY yields one row, so a null result here comes from the isNull
      // check, not from an empty cursor.
      if(_cursor.moveToFirst()) {
        final Integer _value;
        // Column 0 is the single aggregate value, so no lookup by name is needed.
        if (_cursor.isNull(0)) {
          _value = null;
        } else {
          _value = _cursor.getInt(0);
        }
        _result = _value;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose messageCount is above 0; rows holding 0, a negative count or NULL are not
   * counted. COUNT never yields NULL, so an empty table gives 0. Example: counts 2, 0 and 5 give
   * 2.
   */
  @Override
  public Integer getMessageUserCount() {
    final String _sql = "SELECT count(uid) FROM payboard_connections_list where messageCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _value;
        if (_cursor.isNull(0)) {
          _value = null;
        } else {
          _value = _cursor.getInt(0);
        }
        _result = _value;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose uid is not NULL; an empty table gives 0 rather than null.
   */
  @Override
  public Integer getConnectionCount() {
    final String _sql = "SELECT count(uid) FROM payboard_connections_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _value;
        if (_cursor.isNull(0)) {
          _value = null;
        } else {
          _value = _cursor.getInt(0);
        }
        _result = _value;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with no xmpp_user_id, in no set order. An empty table or no match gives an
   * empty list, never null.
   */
  @Override
  public List<ConnectionData> getConnectionsWhomToInvite() {
    // is null is used because xmpp_user_id = NULL would never be true.
    final String _sql = "select * FROM payboard_connections_list where xmpp_user_id is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved on each call, since each query yields its own cursor.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfXmppUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmpp_user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastmessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNo");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfIsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitle");
      final int _cursorIndexOfIsMoney91User = CursorUtil.getColumnIndexOrThrow(_cursor, "money91User");
      final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
      final int _cursorIndexOfIsShowOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnTop");
      final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chatEnabled");
      final int _cursorIndexOfChatConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatConnectionStatus");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfChatSupportedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_supported_media");
      final int _cursorIndexOfMuteDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mute_duration");
      final int _cursorIndexOfLastMuteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mute_update_time");
      final int _cursorIndexOfHomeDataActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMiniAppModel = CursorUtil.getColumnIndexOrThrow(_cursor, "miniAppModel");
      final int _cursorIndexOfDataMap = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMap");
      final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfAppIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appIconUrl");
      // The list is presized to the cursor's row count before mapping.
      final List<ConnectionData> _result = new ArrayList<ConnectionData>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and adds nothing
      // for an empty cursor.
      while(_cursor.moveToNext()) {
        final ConnectionData _item;
        _item = new ConnectionData();
        // Each row gets a fresh ConnectionData filled through setters, with the same column
        // mapping as getUsersByXmppId.
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpXmppUserId;
        if (_cursor.isNull(_cursorIndexOfXmppUserId)) {
          _tmpXmppUserId = null;
        } else {
          _tmpXmppUserId = _cursor.getString(_cursorIndexOfXmppUserId);
        }
        _item.setXmppUserId(_tmpXmppUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        _item.setLastmessageTime(_cursor.getLong(_cursorIndexOfLastmessageTime));
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _item.setLastMessage(_tmpLastMessage);
        final String _tmpContactNo;
        if (_cursor.isNull(_cursorIndexOfContactNo)) {
          _tmpContactNo = null;
        } else {
          _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        }
        _item.setContactNo(_tmpContactNo);
        final boolean _tmpIsLocalContact;
        final int _isLocalContactFlag;
        _isLocalContactFlag = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _isLocalContactFlag != 0;
        _item.setIsLocalContact(_tmpIsLocalContact);
        final boolean _tmpIsTitle;
        final int _isTitleFlag;
        _isTitleFlag = _cursor.getInt(_cursorIndexOfIsTitle);
        _tmpIsTitle = _isTitleFlag != 0;
        _item.setTitle(_tmpIsTitle);
        final boolean _tmpIsMoney91User;
        final int _isMoney91UserFlag;
        _isMoney91UserFlag = _cursor.getInt(_cursorIndexOfIsMoney91User);
        _tmpIsMoney91User = _isMoney91UserFlag != 0;
        _item.setMoney91User(_tmpIsMoney91User);
        _item.setMessageCount(_cursor.getInt(_cursorIndexOfMessageCount));
        final boolean _tmpIsShowOnTop;
        final int _showOnTopFlag;
        _showOnTopFlag = _cursor.getInt(_cursorIndexOfIsShowOnTop);
        _tmpIsShowOnTop = _showOnTopFlag != 0;
        _item.setShowOnTop(_tmpIsShowOnTop);
        final boolean _tmpIsChatEnabled;
        final int _chatEnabledFlag;
        _chatEnabledFlag = _cursor.getInt(_cursorIndexOfIsChatEnabled);
        _tmpIsChatEnabled = _chatEnabledFlag != 0;
        _item.setChatEnabled(_tmpIsChatEnabled);
        final String _tmpChatConnectionStatus;
        if (_cursor.isNull(_cursorIndexOfChatConnectionStatus)) {
          _tmpChatConnectionStatus = null;
        } else {
          _tmpChatConnectionStatus = _cursor.getString(_cursorIndexOfChatConnectionStatus);
        }
        _item.setChatConnectionStatus(_tmpChatConnectionStatus);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpChatSupportedMedia;
        if (_cursor.isNull(_cursorIndexOfChatSupportedMedia)) {
          _tmpChatSupportedMedia = null;
        } else {
          _tmpChatSupportedMedia = _cursor.getString(_cursorIndexOfChatSupportedMedia);
        }
        _item.setChatSupportedMedia(_tmpChatSupportedMedia);
        final String _muteDurationValue;
        if (_cursor.isNull(_cursorIndexOfMuteDuration)) {
          _muteDurationValue = null;
        } else {
          _muteDurationValue = _cursor.getString(_cursorIndexOfMuteDuration);
        }
        // Mute duration, action type, mini app model and data map are rebuilt through the same
        // static converters as in the single-row read.
        _item.setMuteDuration(MuteDurationConverter.toHomeDataActionType(_muteDurationValue));
        final long _tmpLastMuteUpdateTime;
        _tmpLastMuteUpdateTime = _cursor.getLong(_cursorIndexOfLastMuteUpdateTime);
        _item.setLastMuteUpdateTime(_tmpLastMuteUpdateTime);
        final String _homeDataActionTypeValue;
        if (_cursor.isNull(_cursorIndexOfHomeDataActionType)) {
          _homeDataActionTypeValue = null;
        } else {
          _homeDataActionTypeValue = _cursor.getString(_cursorIndexOfHomeDataActionType);
        }
        _item.setHomeDataActionType(HomeDataActionTypeConverter.toHomeDataActionType(_homeDataActionTypeValue));
        final String _miniAppModelValue;
        if (_cursor.isNull(_cursorIndexOfMiniAppModel)) {
          _miniAppModelValue = null;
        } else {
          _miniAppModelValue = _cursor.getString(_cursorIndexOfMiniAppModel);
        }
        _item.setMiniAppModel(MiniAppModelTypeConverter.toMiniAppModel(_miniAppModelValue));
        final String _dataMapValue;
        if (_cursor.isNull(_cursorIndexOfDataMap)) {
          _dataMapValue = null;
        } else {
          _dataMapValue = _cursor.getString(_cursorIndexOfDataMap);
        }
        _item.setDataMap(DataMapTypeConverter.toDataMap(_dataMapValue));
        final String _tmpClickUrl;
        if (_cursor.isNull(_cursorIndexOfClickUrl)) {
          _tmpClickUrl = null;
        } else {
          _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        }
        _item.setClickUrl(_tmpClickUrl);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _item.setEventName(_tmpEventName);
        final String _tmpAppIconUrl;
        if (_cursor.isNull(_cursorIndexOfAppIconUrl)) {
          _tmpAppIconUrl = null;
        } else {
          _tmpAppIconUrl = _cursor.getString(_cursorIndexOfAppIconUrl);
        }
        _item.setAppIconUrl(_tmpAppIconUrl);
        // Rows are appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row, newest last_message_time first. SQLite orders rows with equal times as it
   * chooses, and rows whose time is NULL come after all others when sorting descending. An empty
   * table gives an empty list.
   */
  @Override
  public List<ConnectionData> getAllConnections() {
    // ORDER BY runs in SQLite, so the list needs no sorting in Java.
    final String _sql = "SELECT * FROM payboard_connections_list ORDER BY last_message_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfXmppUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmpp_user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastmessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNo");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfIsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitle");
      final int _cursorIndexOfIsMoney91User = CursorUtil.getColumnIndexOrThrow(_cursor, "money91User");
      final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
      final int _cursorIndexOfIsShowOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnTop");
      final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chatEnabled");
      final int _cursorIndexOfChatConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatConnectionStatus");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfChatSupportedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_supported_media");
      final int _cursorIndexOfMuteDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mute_duration");
      final int _cursorIndexOfLastMuteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mute_update_time");
      final int _cursorIndexOfHomeDataActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMiniAppModel = CursorUtil.getColumnIndexOrThrow(_cursor, "miniAppModel");
      final int _cursorIndexOfDataMap = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMap");
      final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfAppIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appIconUrl");
      // One element per row, in the sorted order of the cursor.
      final List<ConnectionData> _result = new ArrayList<ConnectionData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConnectionData _item;
        _item = new ConnectionData();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpXmppUserId;
        if (_cursor.isNull(_cursorIndexOfXmppUserId)) {
          _tmpXmppUserId = null;
        } else {
          _tmpXmppUserId = _cursor.getString(_cursorIndexOfXmppUserId);
        }
        _item.setXmppUserId(_tmpXmppUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        _item.setLastmessageTime(_cursor.getLong(_cursorIndexOfLastmessageTime));
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _item.setLastMessage(_tmpLastMessage);
        final String _tmpContactNo;
        if (_cursor.isNull(_cursorIndexOfContactNo)) {
          _tmpContactNo = null;
        } else {
          _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        }
        _item.setContactNo(_tmpContactNo);
        final boolean _tmpIsLocalContact;
        final int _isLocalContactFlag;
        _isLocalContactFlag = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _isLocalContactFlag != 0;
        _item.setIsLocalContact(_tmpIsLocalContact);
        final boolean _tmpIsTitle;
        final int _isTitleFlag;
        _isTitleFlag = _cursor.getInt(_cursorIndexOfIsTitle);
        _tmpIsTitle = _isTitleFlag != 0;
        _item.setTitle(_tmpIsTitle);
        final boolean _tmpIsMoney91User;
        final int _isMoney91UserFlag;
        _isMoney91UserFlag = _cursor.getInt(_cursorIndexOfIsMoney91User);
        _tmpIsMoney91User = _isMoney91UserFlag != 0;
        _item.setMoney91User(_tmpIsMoney91User);
        _item.setMessageCount(_cursor.getInt(_cursorIndexOfMessageCount));
        final boolean _tmpIsShowOnTop;
        final int _showOnTopFlag;
        _showOnTopFlag = _cursor.getInt(_cursorIndexOfIsShowOnTop);
        _tmpIsShowOnTop = _showOnTopFlag != 0;
        _item.setShowOnTop(_tmpIsShowOnTop);
        final boolean _tmpIsChatEnabled;
        final int _chatEnabledFlag;
        _chatEnabledFlag = _cursor.getInt(_cursorIndexOfIsChatEnabled);
        _tmpIsChatEnabled = _chatEnabledFlag != 0;
        _item.setChatEnabled(_tmpIsChatEnabled);
        final String _tmpChatConnectionStatus;
        if (_cursor.isNull(_cursorIndexOfChatConnectionStatus)) {
          _tmpChatConnectionStatus = null;
        } else {
          _tmpChatConnectionStatus = _cursor.getString(_cursorIndexOfChatConnectionStatus);
        }
        _item.setChatConnectionStatus(_tmpChatConnectionStatus);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpChatSupportedMedia;
        if (_cursor.isNull(_cursorIndexOfChatSupportedMedia)) {
          _tmpChatSupportedMedia = null;
        } else {
          _tmpChatSupportedMedia = _cursor.getString(_cursorIndexOfChatSupportedMedia);
        }
        _item.setChatSupportedMedia(_tmpChatSupportedMedia);
        final String _muteDurationValue;
        if (_cursor.isNull(_cursorIndexOfMuteDuration)) {
          _muteDurationValue = null;
        } else {
          _muteDurationValue = _cursor.getString(_cursorIndexOfMuteDuration);
        }
        // A converter that does not accept every stored string fails here, part way through the
        // list, and the finally block still closes the cursor.
        _item.setMuteDuration(MuteDurationConverter.toHomeDataActionType(_muteDurationValue));
        final long _tmpLastMuteUpdateTime;
        _tmpLastMuteUpdateTime = _cursor.getLong(_cursorIndexOfLastMuteUpdateTime);
        _item.setLastMuteUpdateTime(_tmpLastMuteUpdateTime);
        final String _homeDataActionTypeValue;
        if (_cursor.isNull(_cursorIndexOfHomeDataActionType)) {
          _homeDataActionTypeValue = null;
        } else {
          _homeDataActionTypeValue = _cursor.getString(_cursorIndexOfHomeDataActionType);
        }
        _item.setHomeDataActionType(HomeDataActionTypeConverter.toHomeDataActionType(_homeDataActionTypeValue));
        final String _miniAppModelValue;
        if (_cursor.isNull(_cursorIndexOfMiniAppModel)) {
          _miniAppModelValue = null;
        } else {
          _miniAppModelValue = _cursor.getString(_cursorIndexOfMiniAppModel);
        }
        _item.setMiniAppModel(MiniAppModelTypeConverter.toMiniAppModel(_miniAppModelValue));
        final String _dataMapValue;
        if (_cursor.isNull(_cursorIndexOfDataMap)) {
          _dataMapValue = null;
        } else {
          _dataMapValue = _cursor.getString(_cursorIndexOfDataMap);
        }
        _item.setDataMap(DataMapTypeConverter.toDataMap(_dataMapValue));
        final String _tmpClickUrl;
        if (_cursor.isNull(_cursorIndexOfClickUrl)) {
          _tmpClickUrl = null;
        } else {
          _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        }
        _item.setClickUrl(_tmpClickUrl);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _item.setEventName(_tmpEventName);
        final String _tmpAppIconUrl;
        if (_cursor.isNull(_cursorIndexOfAppIconUrl)) {
          _tmpAppIconUrl = null;
        } else {
          _tmpAppIconUrl = _cursor.getString(_cursorIndexOfAppIconUrl);
        }
        _item.setAppIconUrl(_tmpAppIconUrl);
        _result.add(_item);
      }
      // The list is returned after the finally block has released the cursor and the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose xmpp_user_id is not in the list, newest message first. With a non-empty
   * list, rows whose xmpp_user_id is NULL are never returned, because NULL NOT IN (...) is not
   * true. A null element in the list makes NOT IN unknown for every id that matches no other
   * element, so no row is returned. Example: ["a", "b"] builds SELECT ... not in  (?,?) ORDER BY
   * last_message_time desc.
   */
  @Override
  public List<ConnectionData> allConnectionsWithOut(final List<String> xmppUserIds) {
    // The SQL text depends on the list length, so it is assembled on each call.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM payboard_connections_list where xmpp_user_id not in  (");
    // A null list throws NullPointerException here, before the query is acquired.
    final int _inputSize = xmppUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY last_message_time desc");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized for exactly this many bindings, one per list element.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding positions start at 1 and follow list order.
    for (String _item : xmppUserIds) {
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
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfXmppUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmpp_user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastmessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNo");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfIsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitle");
      final int _cursorIndexOfIsMoney91User = CursorUtil.getColumnIndexOrThrow(_cursor, "money91User");
      final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
      final int _cursorIndexOfIsShowOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnTop");
      final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chatEnabled");
      final int _cursorIndexOfChatConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatConnectionStatus");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfChatSupportedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_supported_media");
      final int _cursorIndexOfMuteDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mute_duration");
      final int _cursorIndexOfLastMuteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mute_update_time");
      final int _cursorIndexOfHomeDataActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMiniAppModel = CursorUtil.getColumnIndexOrThrow(_cursor, "miniAppModel");
      final int _cursorIndexOfDataMap = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMap");
      final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfAppIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appIconUrl");
      final List<ConnectionData> _result = new ArrayList<ConnectionData>(_cursor.getCount());
      // Cursor order is kept, so the result stays sorted by last_message_time.
      while(_cursor.moveToNext()) {
        final ConnectionData _connection;
        _connection = new ConnectionData();
        _connection.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _connection.setChannelId(_tmpChannelId);
        final String _tmpXmppUserId;
        if (_cursor.isNull(_cursorIndexOfXmppUserId)) {
          _tmpXmppUserId = null;
        } else {
          _tmpXmppUserId = _cursor.getString(_cursorIndexOfXmppUserId);
        }
        _connection.setXmppUserId(_tmpXmppUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _connection.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _connection.setImage(_tmpImage);
        _connection.setLastmessageTime(_cursor.getLong(_cursorIndexOfLastmessageTime));
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _connection.setLastMessage(_tmpLastMessage);
        final String _tmpContactNo;
        if (_cursor.isNull(_cursorIndexOfContactNo)) {
          _tmpContactNo = null;
        } else {
          _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        }
        _connection.setContactNo(_tmpContactNo);
        final boolean _tmpIsLocalContact;
        final int _isLocalContactFlag;
        _isLocalContactFlag = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _isLocalContactFlag != 0;
        _connection.setIsLocalContact(_tmpIsLocalContact);
        final boolean _tmpIsTitle;
        final int _isTitleFlag;
        _isTitleFlag = _cursor.getInt(_cursorIndexOfIsTitle);
        _tmpIsTitle = _isTitleFlag != 0;
        _connection.setTitle(_tmpIsTitle);
        final boolean _tmpIsMoney91User;
        final int _isMoney91UserFlag;
        _isMoney91UserFlag = _cursor.getInt(_cursorIndexOfIsMoney91User);
        _tmpIsMoney91User = _isMoney91UserFlag != 0;
        _connection.setMoney91User(_tmpIsMoney91User);
        _connection.setMessageCount(_cursor.getInt(_cursorIndexOfMessageCount));
        final boolean _tmpIsShowOnTop;
        final int _showOnTopFlag;
        _showOnTopFlag = _cursor.getInt(_cursorIndexOfIsShowOnTop);
        _tmpIsShowOnTop = _showOnTopFlag != 0;
        _connection.setShowOnTop(_tmpIsShowOnTop);
        final boolean _tmpIsChatEnabled;
        final int _chatEnabledFlag;
        _chatEnabledFlag = _cursor.getInt(_cursorIndexOfIsChatEnabled);
        _tmpIsChatEnabled = _chatEnabledFlag != 0;
        _connection.setChatEnabled(_tmpIsChatEnabled);
        final String _tmpChatConnectionStatus;
        if (_cursor.isNull(_cursorIndexOfChatConnectionStatus)) {
          _tmpChatConnectionStatus = null;
        } else {
          _tmpChatConnectionStatus = _cursor.getString(_cursorIndexOfChatConnectionStatus);
        }
        _connection.setChatConnectionStatus(_tmpChatConnectionStatus);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _connection.setCity(_tmpCity);
        final String _tmpChatSupportedMedia;
        if (_cursor.isNull(_cursorIndexOfChatSupportedMedia)) {
          _tmpChatSupportedMedia = null;
        } else {
          _tmpChatSupportedMedia = _cursor.getString(_cursorIndexOfChatSupportedMedia);
        }
        _connection.setChatSupportedMedia(_tmpChatSupportedMedia);
        final String _muteDurationValue;
        if (_cursor.isNull(_cursorIndexOfMuteDuration)) {
          _muteDurationValue = null;
        } else {
          _muteDurationValue = _cursor.getString(_cursorIndexOfMuteDuration);
        }
        _connection.setMuteDuration(MuteDurationConverter.toHomeDataActionType(_muteDurationValue));
        final long _tmpLastMuteUpdateTime;
        _tmpLastMuteUpdateTime = _cursor.getLong(_cursorIndexOfLastMuteUpdateTime);
        _connection.setLastMuteUpdateTime(_tmpLastMuteUpdateTime);
        final String _homeDataActionTypeValue;
        if (_cursor.isNull(_cursorIndexOfHomeDataActionType)) {
          _homeDataActionTypeValue = null;
        } else {
          _homeDataActionTypeValue = _cursor.getString(_cursorIndexOfHomeDataActionType);
        }
        _connection.setHomeDataActionType(HomeDataActionTypeConverter.toHomeDataActionType(_homeDataActionTypeValue));
        final String _miniAppModelValue;
        if (_cursor.isNull(_cursorIndexOfMiniAppModel)) {
          _miniAppModelValue = null;
        } else {
          _miniAppModelValue = _cursor.getString(_cursorIndexOfMiniAppModel);
        }
        _connection.setMiniAppModel(MiniAppModelTypeConverter.toMiniAppModel(_miniAppModelValue));
        final String _dataMapValue;
        if (_cursor.isNull(_cursorIndexOfDataMap)) {
          _dataMapValue = null;
        } else {
          _dataMapValue = _cursor.getString(_cursorIndexOfDataMap);
        }
        _connection.setDataMap(DataMapTypeConverter.toDataMap(_dataMapValue));
        final String _tmpClickUrl;
        if (_cursor.isNull(_cursorIndexOfClickUrl)) {
          _tmpClickUrl = null;
        } else {
          _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        }
        _connection.setClickUrl(_tmpClickUrl);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _connection.setEventName(_tmpEventName);
        final String _tmpAppIconUrl;
        if (_cursor.isNull(_cursorIndexOfAppIconUrl)) {
          _tmpAppIconUrl = null;
        } else {
          _tmpAppIconUrl = _cursor.getString(_cursorIndexOfAppIconUrl);
        }
        _connection.setAppIconUrl(_tmpAppIconUrl);
        _result.add(_connection);
      }
      // Empty when every row is excluded or the table is empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same exclusion as allConnectionsWithOut, plus last_message_time > 0, so rows whose time is 0,
   * negative or NULL are left out. Example: with the list ["a"] and rows a (time 20), b (time 10)
   * and c (time 0), only b is returned.
   */
  @Override
  public List<ConnectionData> allChatContactWithOut(final List<String> xmppUserIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM payboard_connections_list where xmpp_user_id not in  (");
    final int _inputSize = xmppUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The AND is added after the NOT IN list is closed, so it narrows the rows before they are
    // sorted.
    _stringBuilder.append(") AND last_message_time > 0 ORDER BY last_message_time desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound once; duplicates in the list just repeat a value in the NOT IN set.
    for (String _item : xmppUserIds) {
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
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfXmppUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmpp_user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastmessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNo");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfIsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitle");
      final int _cursorIndexOfIsMoney91User = CursorUtil.getColumnIndexOrThrow(_cursor, "money91User");
      final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
      final int _cursorIndexOfIsShowOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnTop");
      final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chatEnabled");
      final int _cursorIndexOfChatConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatConnectionStatus");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfChatSupportedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_supported_media");
      final int _cursorIndexOfMuteDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mute_duration");
      final int _cursorIndexOfLastMuteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mute_update_time");
      final int _cursorIndexOfHomeDataActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMiniAppModel = CursorUtil.getColumnIndexOrThrow(_cursor, "miniAppModel");
      final int _cursorIndexOfDataMap = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMap");
      final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfAppIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appIconUrl");
      final List<ConnectionData> _result = new ArrayList<ConnectionData>(_cursor.getCount());
      // Rows are mapped in sorted order and collected as _connection objects.
      while(_cursor.moveToNext()) {
        final ConnectionData _connection;
        _connection = new ConnectionData();
        _connection.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _connection.setChannelId(_tmpChannelId);
        final String _tmpXmppUserId;
        if (_cursor.isNull(_cursorIndexOfXmppUserId)) {
          _tmpXmppUserId = null;
        } else {
          _tmpXmppUserId = _cursor.getString(_cursorIndexOfXmppUserId);
        }
        _connection.setXmppUserId(_tmpXmppUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _connection.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _connection.setImage(_tmpImage);
        _connection.setLastmessageTime(_cursor.getLong(_cursorIndexOfLastmessageTime));
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _connection.setLastMessage(_tmpLastMessage);
        final String _tmpContactNo;
        if (_cursor.isNull(_cursorIndexOfContactNo)) {
          _tmpContactNo = null;
        } else {
          _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        }
        _connection.setContactNo(_tmpContactNo);
        final boolean _tmpIsLocalContact;
        final int _isLocalContactFlag;
        _isLocalContactFlag = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _isLocalContactFlag != 0;
        _connection.setIsLocalContact(_tmpIsLocalContact);
        final boolean _tmpIsTitle;
        final int _isTitleFlag;
        _isTitleFlag = _cursor.getInt(_cursorIndexOfIsTitle);
        _tmpIsTitle = _isTitleFlag != 0;
        _connection.setTitle(_tmpIsTitle);
        final boolean _tmpIsMoney91User;
        final int _isMoney91UserFlag;
        _isMoney91UserFlag = _cursor.getInt(_cursorIndexOfIsMoney91User);
        _tmpIsMoney91User = _isMoney91UserFlag != 0;
        _connection.setMoney91User(_tmpIsMoney91User);
        _connection.setMessageCount(_cursor.getInt(_cursorIndexOfMessageCount));
        final boolean _tmpIsShowOnTop;
        final int _showOnTopFlag;
        _showOnTopFlag = _cursor.getInt(_cursorIndexOfIsShowOnTop);
        _tmpIsShowOnTop = _showOnTopFlag != 0;
        _connection.setShowOnTop(_tmpIsShowOnTop);
        final boolean _tmpIsChatEnabled;
        final int _chatEnabledFlag;
        _chatEnabledFlag = _cursor.getInt(_cursorIndexOfIsChatEnabled);
        _tmpIsChatEnabled = _chatEnabledFlag != 0;
        _connection.setChatEnabled(_tmpIsChatEnabled);
        final String _tmpChatConnectionStatus;
        if (_cursor.isNull(_cursorIndexOfChatConnectionStatus)) {
          _tmpChatConnectionStatus = null;
        } else {
          _tmpChatConnectionStatus = _cursor.getString(_cursorIndexOfChatConnectionStatus);
        }
        _connection.setChatConnectionStatus(_tmpChatConnectionStatus);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _connection.setCity(_tmpCity);
        final String _tmpChatSupportedMedia;
        if (_cursor.isNull(_cursorIndexOfChatSupportedMedia)) {
          _tmpChatSupportedMedia = null;
        } else {
          _tmpChatSupportedMedia = _cursor.getString(_cursorIndexOfChatSupportedMedia);
        }
        _connection.setChatSupportedMedia(_tmpChatSupportedMedia);
        final String _muteDurationValue;
        if (_cursor.isNull(_cursorIndexOfMuteDuration)) {
          _muteDurationValue = null;
        } else {
          _muteDurationValue = _cursor.getString(_cursorIndexOfMuteDuration);
        }
        _connection.setMuteDuration(MuteDurationConverter.toHomeDataActionType(_muteDurationValue));
        final long _tmpLastMuteUpdateTime;
        _tmpLastMuteUpdateTime = _cursor.getLong(_cursorIndexOfLastMuteUpdateTime);
        _connection.setLastMuteUpdateTime(_tmpLastMuteUpdateTime);
        final String _homeDataActionTypeValue;
        if (_cursor.isNull(_cursorIndexOfHomeDataActionType)) {
          _homeDataActionTypeValue = null;
        } else {
          _homeDataActionTypeValue = _cursor.getString(_cursorIndexOfHomeDataActionType);
        }
        _connection.setHomeDataActionType(HomeDataActionTypeConverter.toHomeDataActionType(_homeDataActionTypeValue));
        final String _miniAppModelValue;
        if (_cursor.isNull(_cursorIndexOfMiniAppModel)) {
          _miniAppModelValue = null;
        } else {
          _miniAppModelValue = _cursor.getString(_cursorIndexOfMiniAppModel);
        }
        _connection.setMiniAppModel(MiniAppModelTypeConverter.toMiniAppModel(_miniAppModelValue));
        final String _dataMapValue;
        if (_cursor.isNull(_cursorIndexOfDataMap)) {
          _dataMapValue = null;
        } else {
          _dataMapValue = _cursor.getString(_cursorIndexOfDataMap);
        }
        _connection.setDataMap(DataMapTypeConverter.toDataMap(_dataMapValue));
        final String _tmpClickUrl;
        if (_cursor.isNull(_cursorIndexOfClickUrl)) {
          _tmpClickUrl = null;
        } else {
          _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        }
        _connection.setClickUrl(_tmpClickUrl);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _connection.setEventName(_tmpEventName);
        final String _tmpAppIconUrl;
        if (_cursor.isNull(_cursorIndexOfAppIconUrl)) {
          _tmpAppIconUrl = null;
        } else {
          _tmpAppIconUrl = _cursor.getString(_cursorIndexOfAppIconUrl);
        }
        _connection.setAppIconUrl(_tmpAppIconUrl);
        _result.add(_connection);
      }
      // An empty list means no row passed both filters.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums messageCount over rows whose xmpp_user_id is not in the list. As with getMessageCount,
   * the result is null when no row qualifies. Example: rows a 3, b 4 and c 1 with the list ["a"]
   * give 5.
   */
  @Override
  public Integer getMessageCountWithOut(final List<String> xmppUserIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT sum(messageCount) FROM payboard_connections_list where xmpp_user_id not in  (");
    final int _inputSize = xmppUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Pooled query sized to the list, released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : xmppUserIds) {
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
      final Integer _result;
      // The aggregate yields one row; its value is NULL, and the result null, when no row passed
      // the filter.
      if(_cursor.moveToFirst()) {
        final Integer _value;
        if (_cursor.isNull(0)) {
          _value = null;
        } else {
          _value = _cursor.getInt(0);
        }
        _result = _value;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as allConnectionsWithOut but without ORDER BY, so the list comes back in whatever
   * order SQLite produces.
   */
  @Override
  public List<ConnectionData> getConnectionsWhereNot(final List<String> xmppUserIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // A lowercase select; SQL keywords are case-insensitive, so it behaves like the other queries.
    _stringBuilder.append("select * FROM payboard_connections_list where xmpp_user_id not in  (");
    final int _inputSize = xmppUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : xmppUserIds) {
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
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfXmppUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmpp_user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastmessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNo");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfIsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitle");
      final int _cursorIndexOfIsMoney91User = CursorUtil.getColumnIndexOrThrow(_cursor, "money91User");
      final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
      final int _cursorIndexOfIsShowOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnTop");
      final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chatEnabled");
      final int _cursorIndexOfChatConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatConnectionStatus");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfChatSupportedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_supported_media");
      final int _cursorIndexOfMuteDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mute_duration");
      final int _cursorIndexOfLastMuteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mute_update_time");
      final int _cursorIndexOfHomeDataActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMiniAppModel = CursorUtil.getColumnIndexOrThrow(_cursor, "miniAppModel");
      final int _cursorIndexOfDataMap = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMap");
      final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfAppIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appIconUrl");
      final List<ConnectionData> _result = new ArrayList<ConnectionData>(_cursor.getCount());
      // Each row maps onto a new ConnectionData with the same column mapping as the other list
      // queries.
      while(_cursor.moveToNext()) {
        final ConnectionData _connection;
        _connection = new ConnectionData();
        _connection.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _connection.setChannelId(_tmpChannelId);
        final String _tmpXmppUserId;
        if (_cursor.isNull(_cursorIndexOfXmppUserId)) {
          _tmpXmppUserId = null;
        } else {
          _tmpXmppUserId = _cursor.getString(_cursorIndexOfXmppUserId);
        }
        _connection.setXmppUserId(_tmpXmppUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _connection.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _connection.setImage(_tmpImage);
        _connection.setLastmessageTime(_cursor.getLong(_cursorIndexOfLastmessageTime));
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _connection.setLastMessage(_tmpLastMessage);
        final String _tmpContactNo;
        if (_cursor.isNull(_cursorIndexOfContactNo)) {
          _tmpContactNo = null;
        } else {
          _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        }
        _connection.setContactNo(_tmpContactNo);
        final boolean _tmpIsLocalContact;
        final int _isLocalContactFlag;
        _isLocalContactFlag = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _isLocalContactFlag != 0;
        _connection.setIsLocalContact(_tmpIsLocalContact);
        final boolean _tmpIsTitle;
        final int _isTitleFlag;
        _isTitleFlag = _cursor.getInt(_cursorIndexOfIsTitle);
        _tmpIsTitle = _isTitleFlag != 0;
        _connection.setTitle(_tmpIsTitle);
        final boolean _tmpIsMoney91User;
        final int _isMoney91UserFlag;
        _isMoney91UserFlag = _cursor.getInt(_cursorIndexOfIsMoney91User);
        _tmpIsMoney91User = _isMoney91UserFlag != 0;
        _connection.setMoney91User(_tmpIsMoney91User);
        _connection.setMessageCount(_cursor.getInt(_cursorIndexOfMessageCount));
        final boolean _tmpIsShowOnTop;
        final int _showOnTopFlag;
        _showOnTopFlag = _cursor.getInt(_cursorIndexOfIsShowOnTop);
        _tmpIsShowOnTop = _showOnTopFlag != 0;
        _connection.setShowOnTop(_tmpIsShowOnTop);
        final boolean _tmpIsChatEnabled;
        final int _chatEnabledFlag;
        _chatEnabledFlag = _cursor.getInt(_cursorIndexOfIsChatEnabled);
        _tmpIsChatEnabled = _chatEnabledFlag != 0;
        _connection.setChatEnabled(_tmpIsChatEnabled);
        final String _tmpChatConnectionStatus;
        if (_cursor.isNull(_cursorIndexOfChatConnectionStatus)) {
          _tmpChatConnectionStatus = null;
        } else {
          _tmpChatConnectionStatus = _cursor.getString(_cursorIndexOfChatConnectionStatus);
        }
        _connection.setChatConnectionStatus(_tmpChatConnectionStatus);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _connection.setCity(_tmpCity);
        final String _tmpChatSupportedMedia;
        if (_cursor.isNull(_cursorIndexOfChatSupportedMedia)) {
          _tmpChatSupportedMedia = null;
        } else {
          _tmpChatSupportedMedia = _cursor.getString(_cursorIndexOfChatSupportedMedia);
        }
        _connection.setChatSupportedMedia(_tmpChatSupportedMedia);
        final String _muteDurationValue;
        if (_cursor.isNull(_cursorIndexOfMuteDuration)) {
          _muteDurationValue = null;
        } else {
          _muteDurationValue = _cursor.getString(_cursorIndexOfMuteDuration);
        }
        _connection.setMuteDuration(MuteDurationConverter.toHomeDataActionType(_muteDurationValue));
        final long _tmpLastMuteUpdateTime;
        _tmpLastMuteUpdateTime = _cursor.getLong(_cursorIndexOfLastMuteUpdateTime);
        _connection.setLastMuteUpdateTime(_tmpLastMuteUpdateTime);
        final String _homeDataActionTypeValue;
        if (_cursor.isNull(_cursorIndexOfHomeDataActionType)) {
          _homeDataActionTypeValue = null;
        } else {
          _homeDataActionTypeValue = _cursor.getString(_cursorIndexOfHomeDataActionType);
        }
        _connection.setHomeDataActionType(HomeDataActionTypeConverter.toHomeDataActionType(_homeDataActionTypeValue));
        final String _miniAppModelValue;
        if (_cursor.isNull(_cursorIndexOfMiniAppModel)) {
          _miniAppModelValue = null;
        } else {
          _miniAppModelValue = _cursor.getString(_cursorIndexOfMiniAppModel);
        }
        _connection.setMiniAppModel(MiniAppModelTypeConverter.toMiniAppModel(_miniAppModelValue));
        final String _dataMapValue;
        if (_cursor.isNull(_cursorIndexOfDataMap)) {
          _dataMapValue = null;
        } else {
          _dataMapValue = _cursor.getString(_cursorIndexOfDataMap);
        }
        _connection.setDataMap(DataMapTypeConverter.toDataMap(_dataMapValue));
        final String _tmpClickUrl;
        if (_cursor.isNull(_cursorIndexOfClickUrl)) {
          _tmpClickUrl = null;
        } else {
          _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        }
        _connection.setClickUrl(_tmpClickUrl);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _connection.setEventName(_tmpEventName);
        final String _tmpAppIconUrl;
        if (_cursor.isNull(_cursorIndexOfAppIconUrl)) {
          _tmpAppIconUrl = null;
        } else {
          _tmpAppIconUrl = _cursor.getString(_cursorIndexOfAppIconUrl);
        }
        _connection.setAppIconUrl(_tmpAppIconUrl);
        _result.add(_connection);
      }
      // Rows with a NULL xmpp_user_id are missing here too when the list is non-empty, as NOT IN
      // is not true for them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list; the converters above are called through static methods, and this list
   * names none of them.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

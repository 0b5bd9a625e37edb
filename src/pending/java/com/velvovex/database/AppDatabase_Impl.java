/*
 * Implements AppDatabase for Room. It builds the open helper that creates, drops and checks the
 * four tables, registers those tables with the invalidation tracker, empties them in
 * clearAllTables, and lazily creates each DAO. createOpenHelper wraps a version 3 RoomOpenHelper
 * delegate in a SupportSQLiteOpenHelper made by the configured factory. Room calls createAllTables
 * on a new file and validateMigration after migrations, comparing each table read from disk with
 * an expected TableInfo. The DAO fields are volatile and filled under a lock, so each accessor
 * returns a single instance per database object.
 */
package com.velvovex.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.velvovex.dao.ChatMessageDao;
import com.velvovex.dao.ChatMessageDao_Impl;
import com.velvovex.dao.ConnectedUsersXmppIdsDao;
import com.velvovex.dao.ConnectedUsersXmppIdsDao_Impl;
import com.velvovex.dao.ConnectionsDataDao;
import com.velvovex.dao.ConnectionsDataDao_Impl;
import com.velvovex.dao.SwipeDao;
import com.velvovex.dao.SwipeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Starts null. It is volatile so that a DAO assigned under the lock is fully visible to threads
   * that read it on the unlocked fast path.
   */
  private volatile ChatMessageDao _chatMessageDao;

  private volatile ConnectedUsersXmppIdsDao _connectedUsersXmppIdsDao;

  private volatile ConnectionsDataDao _connectionsDataDao;

  private volatile SwipeDao _swipeDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to Delegate is the schema version. The first string after the delegate is the
    // identity hash that createAllTables writes into room_master_table. Room compares the stored
    // hash with it when the file is opened.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already has the table without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payboard_connections_list` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT, `xmpp_user_id` TEXT, `user_name` TEXT, `image_url` TEXT, `last_message_time` INTEGER NOT NULL, `last_message` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_chat_messages` (`message_id` TEXT NOT NULL, `channel_id` TEXT, `to_id` TEXT, `from_id` TEXT, `time_in_millis` INTEGER NOT NULL, `message` TEXT, `message_type` TEXT, `media_url` TEXT, PRIMARY KEY(`message_id`))");
        // message_id is already the primary key, and this unique index over the same column must
        // exist for the check in validateMigration to pass.
        _db.execSQL("CREATE UNIQUE INDEX `index_user_chat_messages_message_id` ON `user_chat_messages` (`message_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payboard_connected_users_ids` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xmpp_user_id` TEXT)");
        // This must yield the same columns, nullability and key as the CREATE statement in
        // Migration1To2. That way fresh installs and upgraded files both pass validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `swipe_app_list` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `description` TEXT NOT NULL, `icon_image_url` TEXT NOT NULL, `application_url` TEXT NOT NULL, `js_text` TEXT, `application_type` INTEGER NOT NULL, `click_frequency` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds a single row with the fixed id 42. INSERT OR REPLACE below overwrites that row
        // instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"daedee7e0d8af6461bcddc8ef12e62b3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four entity tables. room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `payboard_connections_list`");
        _db.execSQL("DROP TABLE IF EXISTS `user_chat_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `payboard_connected_users_ids`");
        _db.execSQL("DROP TABLE IF EXISTS `swipe_app_list`");
      }

      @Override
      protected final void onCreate(SupportSQLiteDatabase _db) {
        // Runs the registered callbacks in list order. The null check skips the loop when no list
        // is present.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and sets up the invalidation tracker before any callback runs,
        // so callbacks see an initialized database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected final void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes a name, an SQL type, a not-null flag and a primary key
        // position. For example, uid is INTEGER, not null and at position 1, which makes it the
        // only key column. Columns outside the key use 0.
        final HashMap<String, TableInfo.Column> _columnsConnectionsData = new HashMap<String, TableInfo.Column>(7);
        _columnsConnectionsData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsConnectionsData.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0));
        _columnsConnectionsData.put("xmpp_user_id", new TableInfo.Column("xmpp_user_id", "TEXT", false, 0));
        _columnsConnectionsData.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsConnectionsData.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsConnectionsData.put("last_message_time", new TableInfo.Column("last_message_time", "INTEGER", true, 0));
        _columnsConnectionsData.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnectionsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConnectionsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConnectionsData = new TableInfo("payboard_connections_list", _columnsConnectionsData, _foreignKeysConnectionsData, _indicesConnectionsData);
        final TableInfo _existingConnectionsData = TableInfo.read(_db, "payboard_connections_list");
        // The expected and actual TableInfo differ if, for example, a column is missing or a
        // nullable column became NOT NULL. The exception then prints both descriptions so the
        // difference can be seen.
        if (! _infoConnectionsData.equals(_existingConnectionsData)) {
          throw new IllegalStateException("Migration didn't properly handle payboard_connections_list(com.velvovex.entity.ConnectionData).\n"
                  + " Expected:\n" + _infoConnectionsData + "\n"
                  + " Found:\n" + _existingConnectionsData);
        }
        // The seven columns here must match the CREATE statement for user_chat_messages in
        // createAllTables. message_id is the key and is not null.
        final HashMap<String, TableInfo.Column> _columnsUserChatMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsUserChatMessages.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1));
        _columnsUserChatMessages.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0));
        _columnsUserChatMessages.put("to_id", new TableInfo.Column("to_id", "TEXT", false, 0));
        _columnsUserChatMessages.put("from_id", new TableInfo.Column("from_id", "TEXT", false, 0));
        _columnsUserChatMessages.put("time_in_millis", new TableInfo.Column("time_in_millis", "INTEGER", true, 0));
        _columnsUserChatMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsUserChatMessages.put("message_type", new TableInfo.Column("message_type", "TEXT", false, 0));
        _columnsUserChatMessages.put("media_url", new TableInfo.Column("media_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserChatMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserChatMessages = new HashSet<TableInfo.Index>(1);
        // The expected index is unique over message_id, matching the index created in
        // createAllTables. A file without it fails this check.
        _indicesUserChatMessages.add(new TableInfo.Index("index_user_chat_messages_message_id", true, Arrays.asList("message_id")));
        final TableInfo _infoUserChatMessages = new TableInfo("user_chat_messages", _columnsUserChatMessages, _foreignKeysUserChatMessages, _indicesUserChatMessages);
        final TableInfo _existingUserChatMessages = TableInfo.read(_db, "user_chat_messages");
        if (! _infoUserChatMessages.equals(_existingUserChatMessages)) {
          throw new IllegalStateException("Migration didn't properly handle user_chat_messages(com.velvovex.entity.ChatMessage).\n"
                  + " Expected:\n" + _infoUserChatMessages + "\n"
                  + " Found:\n" + _existingUserChatMessages);
        }
        // Only uid and xmpp_user_id are expected, with uid as the sole key column.
        final HashMap<String, TableInfo.Column> _columnsConnectedUsersIds = new HashMap<String, TableInfo.Column>(2);
        _columnsConnectedUsersIds.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsConnectedUsersIds.put("xmpp_user_id", new TableInfo.Column("xmpp_user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnectedUsersIds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConnectedUsersIds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConnectedUsersIds = new TableInfo("payboard_connected_users_ids", _columnsConnectedUsersIds, _foreignKeysConnectedUsersIds, _indicesConnectedUsersIds);
        final TableInfo _existingConnectedUsersIds = TableInfo.read(_db, "payboard_connected_users_ids");
        if (! _infoConnectedUsersIds.equals(_existingConnectedUsersIds)) {
          throw new IllegalStateException("Migration didn't properly handle payboard_connected_users_ids(com.velvovex.entity.ConnectedUsersXmppIds).\n"
                  + " Expected:\n" + _infoConnectedUsersIds + "\n"
                  + " Found:\n" + _existingConnectedUsersIds);
        }
        // Expects the nine swipe_app_list columns. Every column except js_text is not null, and id
        // is the sole key column. Migration1To2 declares the key inline while createAllTables uses
        // a PRIMARY KEY clause, and both give id key position 1.
        final HashMap<String, TableInfo.Column> _columnsSwipeAppList = new HashMap<String, TableInfo.Column>(9);
        _columnsSwipeAppList.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSwipeAppList.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSwipeAppList.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0));
        _columnsSwipeAppList.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsSwipeAppList.put("icon_image_url", new TableInfo.Column("icon_image_url", "TEXT", true, 0));
        _columnsSwipeAppList.put("application_url", new TableInfo.Column("application_url", "TEXT", true, 0));
        _columnsSwipeAppList.put("js_text", new TableInfo.Column("js_text", "TEXT", false, 0));
        _columnsSwipeAppList.put("application_type", new TableInfo.Column("application_type", "INTEGER", true, 0));
        _columnsSwipeAppList.put("click_frequency", new TableInfo.Column("click_frequency", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSwipeAppList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSwipeAppList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSwipeAppList = new TableInfo("swipe_app_list", _columnsSwipeAppList, _foreignKeysSwipeAppList, _indicesSwipeAppList);
        final TableInfo _existingSwipeAppList = TableInfo.read(_db, "swipe_app_list");
        if (! _infoSwipeAppList.equals(_existingSwipeAppList)) {
          throw new IllegalStateException("Migration didn't properly handle swipe_app_list(com.elrevik.common.models.SwipeMiniAppModel).\n"
                  + " Expected:\n" + _infoSwipeAppList + "\n"
                  + " Found:\n" + _existingSwipeAppList);
        }
      }
    }, "daedee7e0d8af6461bcddc8ef12e62b3", "f9d0d550ec7c2d73594498401e66463f");
    // Binds the helper to the configured file name and routes its create, upgrade and open events
    // to _openHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The configuration supplies the factory that builds the helper, so the SQLite implementation
    // is chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Only the tables named here are tracked for change notifications. Adding an entity table also
    // requires adding its name here.
    return new InvalidationTracker(this, "payboard_connections_list","user_chat_messages","payboard_connected_users_ids","swipe_app_list");
  }

  @Override
  public void clearAllTables() {
    // Room refuses main-thread calls here unless the builder allowed main-thread queries, which
    // AppDatabase does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction. If any delete throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `payboard_connections_list`");
      _db.execSQL("DELETE FROM `user_chat_messages`");
      _db.execSQL("DELETE FROM `payboard_connected_users_ids`");
      _db.execSQL("DELETE FROM `swipe_app_list`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs and its cursor is closed at once,
      // since only the side effect is needed. Then VACUUM shrinks the file. VACUUM cannot run
      // inside a transaction, so it is skipped while an enclosing transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ConnectionsDataDao connectionsDataDao() {
    // The fast path reads the field without locking. The second null check inside the lock stops
    // two threads that both saw null from each creating a DAO.
    if (_connectionsDataDao != null) {
      return _connectionsDataDao;
    } else {
      synchronized(this) {
        if(_connectionsDataDao == null) {
          _connectionsDataDao = new ConnectionsDataDao_Impl(this);
        }
        return _connectionsDataDao;
      }
    }
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    // Uses the same locked lazy creation as connectionsDataDao.
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  @Override
  public ConnectedUsersXmppIdsDao connectedUsersXmppIdsDao() {
    // Uses the same locked lazy creation as connectionsDataDao.
    if (_connectedUsersXmppIdsDao != null) {
      return _connectedUsersXmppIdsDao;
    } else {
      synchronized(this) {
        if(_connectedUsersXmppIdsDao == null) {
          _connectedUsersXmppIdsDao = new ConnectedUsersXmppIdsDao_Impl(this);
        }
        return _connectedUsersXmppIdsDao;
      }
    }
  }

  @Override
  public SwipeDao swipeDao() {
    // Uses the same locked lazy creation as connectionsDataDao.
    if (_swipeDao != null) {
      return _swipeDao;
    } else {
      synchronized(this) {
        if(_swipeDao == null) {
          _swipeDao = new SwipeDao_Impl(this);
        }
        return _swipeDao;
      }
    }
  }
}

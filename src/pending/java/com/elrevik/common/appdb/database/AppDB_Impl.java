/*
 * Defines, creates and checks the on-device SQLite schema behind AppDB through Room, and hands out
 * one lazily built DAO per data area. createOpenHelper wraps a RoomOpenHelper.Delegate, and
 * RoomOpenHelper calls its createAllTables, dropAllTables, onValidateSchema and lifecycle hooks
 * while the file is being opened. The same fifteen tables appear in five lists: the create
 * statements, the drop statements, the validation blocks, the invalidation tracker and
 * clearAllTables. All five must change together whenever a table is added, renamed or removed. The
 * DAO getters all lock on this instance and pass it into each DAO implementation, which is how
 * every DAO reaches the shared open helper.
 */
package com.elrevik.common.appdb.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elrevik.common.appdb.dao.ChatGroupDao;
import com.elrevik.common.appdb.dao.ChatGroupDao_Impl;
import com.elrevik.common.appdb.dao.ConnectedUsersXmppIdsDao;
import com.elrevik.common.appdb.dao.ConnectedUsersXmppIdsDao_Impl;
import com.elrevik.common.appdb.dao.ConnectionsDataDao;
import com.elrevik.common.appdb.dao.ConnectionsDataDao_Impl;
import com.elrevik.common.appdb.dao.DBChatMessageDAO;
import com.elrevik.common.appdb.dao.DBChatMessageDAO_Impl;
import com.elrevik.common.appdb.dao.KYCUserDao;
import com.elrevik.common.appdb.dao.KYCUserDao_Impl;
import com.elrevik.common.appdb.dao.KeyValueLocalStorageDao;
import com.elrevik.common.appdb.dao.KeyValueLocalStorageDao_Impl;
import com.elrevik.common.appdb.dao.LanguageStringsDao;
import com.elrevik.common.appdb.dao.LanguageStringsDao_Impl;
import com.elrevik.common.appdb.dao.MiniAppModelDao;
import com.elrevik.common.appdb.dao.MiniAppModelDao_Impl;
import com.elrevik.common.appdb.dao.MiscellaneousResponseDao;
import com.elrevik.common.appdb.dao.MiscellaneousResponseDao_Impl;
import com.elrevik.common.appdb.dao.NotificationTypeStatusDao;
import com.elrevik.common.appdb.dao.NotificationTypeStatusDao_Impl;
import com.elrevik.common.appdb.dao.PhoneContactsDao;
import com.elrevik.common.appdb.dao.PhoneContactsDao_Impl;
import com.elrevik.common.appdb.dao.SessionBeanDao;
import com.elrevik.common.appdb.dao.SessionBeanDao_Impl;
import com.elrevik.common.appdb.dao.StepCountDao;
import com.elrevik.common.appdb.dao.StepCountDao_Impl;
import com.elrevik.common.appdb.dao.UserAdServedDao;
import com.elrevik.common.appdb.dao.UserAdServedDao_Impl;
import com.elrevik.common.appdb.dao.VideoToUploadDao;
import com.elrevik.common.appdb.dao.VideoToUploadDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
    // Each DAO field starts null and is filled at most once by its getter under a lock on this
    // instance. volatile makes a DAO constructed on one thread fully visible to another thread's
    // unlocked null check, which is what makes the getters' lock-free fast path correct.
    private volatile ChatGroupDao _chatGroupDao;

    private volatile ConnectedUsersXmppIdsDao _connectedUsersXmppIdsDao;

    private volatile ConnectionsDataDao _connectionsDataDao;

    private volatile DBChatMessageDAO _dBChatMessageDAO;

    private volatile KYCUserDao _kYCUserDao;

    private volatile KeyValueLocalStorageDao _keyValueLocalStorageDao;

    private volatile LanguageStringsDao _languageStringsDao;

    private volatile MiniAppModelDao _miniAppModelDao;

    private volatile MiscellaneousResponseDao _miscellaneousResponseDao;

    private volatile NotificationTypeStatusDao _notificationTypeStatusDao;

    private volatile PhoneContactsDao _phoneContactsDao;

    private volatile SessionBeanDao _sessionBeanDao;

    private volatile StepCountDao _stepCountDao;

    private volatile UserAdServedDao _userAdServedDao;

    // Like the other fields, this stays null until its getter is first called and then keeps the
    // same instance for the life of this database object.
    private volatile VideoToUploadDao _videoToUploadDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 24 given to the Delegate is the schema version. RoomOpenHelper compares it with the
        // version stored in the file to choose between creating, migrating or only validating. The
        // two hash strings after the delegate are the current and legacy identity hashes, which
        // RoomOpenHelper checks against room_master_table. Any change to a table definition must
        // therefore come with a new version and matching hashes, or opening an existing file will
        // be rejected.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(24) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // uid is AUTOINCREMENT, so SQLite never reuses a uid, even after deletes.
                // is_uploaded_to_server is the only column without NOT NULL, and the validation
                // below expects exactly that.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` INTEGER NOT NULL, `start_millis` INTEGER NOT NULL, `end_millis` INTEGER NOT NULL, `time_spent_in_millis` INTEGER NOT NULL, `is_uploaded_to_server` INTEGER, `session_type` TEXT NOT NULL)");
                // misc_key is the primary key, so each key holds at most one row. Inserting an
                // existing key conflicts unless the DAO resolves it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `miscellaneousResponse` (`misc_key` TEXT NOT NULL, `data_response` TEXT NOT NULL, `fetch_millis` INTEGER NOT NULL, PRIMARY KEY(`misc_key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_type_status` (`id` INTEGER NOT NULL, `enum_name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `display_name_hi` TEXT NOT NULL, `app_icon_url` TEXT NOT NULL, `is_allowed_by_user` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `key_value_local_storage` (`keyName` TEXT NOT NULL, `stringValue` TEXT, `intValue` INTEGER, `booleanValue` INTEGER, `doubleValue` REAL, `lastUpdatedMillis` INTEGER, PRIMARY KEY(`keyName`))");
                // Apart from uid, every column here may be null, so a row can be stored before its
                // caption, location or URL is known.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_to_upload` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` INTEGER, `appId` INTEGER, `startMillis` INTEGER, `endMillis` INTEGER, `latitude` REAL, `longitude` REAL, `subContentTagID` INTEGER, `isTalentDikhao` INTEGER, `videoStatus` TEXT, `caption` TEXT, `fileLocation` TEXT, `videoUrl` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `language_strings` (`language_code` TEXT NOT NULL, `version_code` INTEGER, `language_json` TEXT, `updated_at` INTEGER, PRIMARY KEY(`language_code`))");
                // id is a caller-supplied primary key without AUTOINCREMENT. The columns from
                // data_map through class_name are the only nullable ones.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mini_app_list` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `description` TEXT NOT NULL, `icon_image_url` TEXT NOT NULL, `application_url` TEXT NOT NULL, `data_map` TEXT, `package_name` TEXT, `browser_url` TEXT, `class_name` TEXT, `application_type` INTEGER NOT NULL, `click_frequency` INTEGER NOT NULL, `is_landscape` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // This is the widest table, at 25 columns. Its CREATE, its 25 validation entries
                // and the HashMap capacity of 25 below must all move together if a column changes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `payboard_connections_list` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT, `xmpp_user_id` TEXT, `user_name` TEXT, `image_url` TEXT, `last_message_time` INTEGER NOT NULL, `last_message` TEXT, `contactNo` TEXT, `isLocalContact` INTEGER NOT NULL, `isTitle` INTEGER NOT NULL, `money91User` INTEGER NOT NULL, `messageCount` INTEGER NOT NULL, `showOnTop` INTEGER NOT NULL, `chatEnabled` INTEGER NOT NULL, `chatConnectionStatus` TEXT, `city` TEXT, `chat_supported_media` TEXT, `mute_duration` TEXT, `last_mute_update_time` INTEGER NOT NULL, `type` TEXT, `miniAppModel` TEXT, `dataMap` TEXT, `clickUrl` TEXT, `eventName` TEXT, `appIconUrl` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `payboard_connected_users_ids` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xmpp_user_id` TEXT)");
                // group_id is supplied by the caller rather than assigned by SQLite, unlike the
                // uid tables around it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `payboard_chat_group_list` (`group_id` INTEGER NOT NULL, `subject` TEXT, `isClosedGroup` INTEGER NOT NULL, `group_type` TEXT, `description` TEXT, `image_url` TEXT, `last_message_time` INTEGER NOT NULL, `last_message` TEXT, `messageCount` INTEGER NOT NULL, `mute_duration` TEXT, `last_mute_update_time` INTEGER NOT NULL, PRIMARY KEY(`group_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `db_chat_message` (`msg_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `last_message_time` INTEGER NOT NULL, `msg_type` TEXT, `channel` TEXT)");
                // id is declared last here. That does not matter to validation, because columns
                // are compared as a map keyed by name, not by position.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ad_served_data` (`adServedCount` INTEGER NOT NULL, `adClickCount` INTEGER NOT NULL, `adNetwork` TEXT NOT NULL, `adsType` TEXT NOT NULL, `adPosition` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `phone_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `phoneNumber` TEXT, `isAlreadyInvited` INTEGER NOT NULL, `xAuthId` TEXT, `last_message_time` INTEGER NOT NULL, `profile_image` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_kyc_status` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xmpp_user_id` TEXT, `is_kyc_status` INTEGER NOT NULL)");
                // The four data columns are all nullable, and uid comes last. A row can therefore
                // be inserted with only some readings filled.
                db.execSQL("CREATE TABLE IF NOT EXISTS `step_count_local_storage` (`steps` INTEGER, `time_difference` INTEGER, `current_device_time` INTEGER, `is_data_send_to_server` INTEGER, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // This bookkeeping table is not part of the fifteen application tables. It is
                // never dropped, cleared or tracked below.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps exactly one row. Running this again
                // overwrites the stored hash instead of adding a second row, and RoomOpenHelper
                // later compares that row with the hashes passed to its constructor.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '370118193961ab85526d08731bdeefbe')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `sessions`");
                db.execSQL("DROP TABLE IF EXISTS `miscellaneousResponse`");
                db.execSQL("DROP TABLE IF EXISTS `notification_type_status`");
                db.execSQL("DROP TABLE IF EXISTS `key_value_local_storage`");
                db.execSQL("DROP TABLE IF EXISTS `video_to_upload`");
                db.execSQL("DROP TABLE IF EXISTS `language_strings`");
                db.execSQL("DROP TABLE IF EXISTS `mini_app_list`");
                db.execSQL("DROP TABLE IF EXISTS `payboard_connections_list`");
                db.execSQL("DROP TABLE IF EXISTS `payboard_connected_users_ids`");
                db.execSQL("DROP TABLE IF EXISTS `payboard_chat_group_list`");
                db.execSQL("DROP TABLE IF EXISTS `db_chat_message`");
                db.execSQL("DROP TABLE IF EXISTS `ad_served_data`");
                db.execSQL("DROP TABLE IF EXISTS `phone_contacts`");
                db.execSQL("DROP TABLE IF EXISTS `user_kyc_status`");
                db.execSQL("DROP TABLE IF EXISTS `step_count_local_storage`");
                // mCallbacks may be null, so the loop is guarded. Callbacks run in list order only
                // after every table is gone, so onDestructiveMigration sees the emptied schema.
                // Before createAllTables runs again.
                if (AppDB_Impl.this.mCallbacks != null) {
                    // The size is read once before the loop. A callback that changes the list
                    // while it is being walked does not change how many callbacks are invoked.
                    for (int _i = 0, _size = AppDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDB_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDB_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                AppDB_Impl.this.mDatabase = db;
                AppDB_Impl.this.internalInitInvalidationTracker(db);
                if (AppDB_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDB_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity of 7 equals the number of columns in sessions. Each Column takes
                // the name, the declared type, the not-null flag, the primary-key position (1 for
                // the single key column, 0 otherwise), the default value (none here) and a marker
                // saying the definition comes from an entity.
                final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(7);
                _columnsSessions.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("app_id", new TableInfo.Column("app_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("start_millis", new TableInfo.Column("start_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("end_millis", new TableInfo.Column("end_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("time_spent_in_millis", new TableInfo.Column("time_spent_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The flag is false here because the CREATE statement omits NOT NULL for this
                // column. For example, if an older file had declared it NOT NULL, the not-null
                // flags would differ, equals would fail, and the open would be refused with both
                // layouts printed.
                _columnsSessions.put("is_uploaded_to_server", new TableInfo.Column("is_uploaded_to_server", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessions.put("session_type", new TableInfo.Column("session_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty because no table in this schema declares foreign keys or
                // indices, so there is nothing extra to match for either.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
                // TableInfo.read asks SQLite for the table's actual columns in the open file. A
                // table that is missing reads back without the expected columns, so it also fails
                // the comparison.
                final TableInfo _existingSessions = TableInfo.read(db, "sessions");
                // The failure message names the table and its entity class, then prints the
                // expected and found layouts. That output is what a maintainer compares when a
                // migration leaves a column with the wrong type or nullability.
                if (! _infoSessions.equals(_existingSessions)) {
                    return new RoomOpenHelper.ValidationResult(false, "sessions(com.elrevik.common.appdb.entities.session.SessionBean).\n"
                            + " Expected:\n" + _infoSessions + "\n"
                            + " Found:\n" + _existingSessions);
                }
                // There are three columns, and all are NOT NULL. misc_key carries primary-key
                // position 1 to match PRIMARY KEY(misc_key) in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsMiscellaneousResponse = new HashMap<String, TableInfo.Column>(3);
                _columnsMiscellaneousResponse.put("misc_key", new TableInfo.Column("misc_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneousResponse.put("data_response", new TableInfo.Column("data_response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiscellaneousResponse.put("fetch_millis", new TableInfo.Column("fetch_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMiscellaneousResponse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMiscellaneousResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMiscellaneousResponse = new TableInfo("miscellaneousResponse", _columnsMiscellaneousResponse, _foreignKeysMiscellaneousResponse, _indicesMiscellaneousResponse);
                final TableInfo _existingMiscellaneousResponse = TableInfo.read(db, "miscellaneousResponse");
                if (! _infoMiscellaneousResponse.equals(_existingMiscellaneousResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "miscellaneousResponse(com.elrevik.common.appdb.entities.session.MiscellaneousResponse).\n"
                            + " Expected:\n" + _infoMiscellaneousResponse + "\n"
                            + " Found:\n" + _existingMiscellaneousResponse);
                }
                // Every one of the six columns is NOT NULL, so a migration that adds any of them
                // to an existing table must also supply a value for the old rows.
                final HashMap<String, TableInfo.Column> _columnsNotificationTypeStatus = new HashMap<String, TableInfo.Column>(6);
                _columnsNotificationTypeStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTypeStatus.put("enum_name", new TableInfo.Column("enum_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTypeStatus.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTypeStatus.put("display_name_hi", new TableInfo.Column("display_name_hi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTypeStatus.put("app_icon_url", new TableInfo.Column("app_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTypeStatus.put("is_allowed_by_user", new TableInfo.Column("is_allowed_by_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationTypeStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationTypeStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationTypeStatus = new TableInfo("notification_type_status", _columnsNotificationTypeStatus, _foreignKeysNotificationTypeStatus, _indicesNotificationTypeStatus);
                final TableInfo _existingNotificationTypeStatus = TableInfo.read(db, "notification_type_status");
                if (! _infoNotificationTypeStatus.equals(_existingNotificationTypeStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification_type_status(com.elrevik.common.appdb.entities.session.NotificationStatusModel).\n"
                            + " Expected:\n" + _infoNotificationTypeStatus + "\n"
                            + " Found:\n" + _existingNotificationTypeStatus);
                }
                // keyName is the only required column. The four typed value columns and
                // lastUpdatedMillis are all nullable, so a row can fill just the one value slot it
                // uses.
                final HashMap<String, TableInfo.Column> _columnsKeyValueLocalStorage = new HashMap<String, TableInfo.Column>(6);
                _columnsKeyValueLocalStorage.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValueLocalStorage.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValueLocalStorage.put("intValue", new TableInfo.Column("intValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValueLocalStorage.put("booleanValue", new TableInfo.Column("booleanValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValueLocalStorage.put("doubleValue", new TableInfo.Column("doubleValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValueLocalStorage.put("lastUpdatedMillis", new TableInfo.Column("lastUpdatedMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValueLocalStorage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKeyValueLocalStorage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKeyValueLocalStorage = new TableInfo("key_value_local_storage", _columnsKeyValueLocalStorage, _foreignKeysKeyValueLocalStorage, _indicesKeyValueLocalStorage);
                final TableInfo _existingKeyValueLocalStorage = TableInfo.read(db, "key_value_local_storage");
                if (! _infoKeyValueLocalStorage.equals(_existingKeyValueLocalStorage)) {
                    return new RoomOpenHelper.ValidationResult(false, "key_value_local_storage(com.elrevik.common.appdb.entities.KeyValueLocalStorage).\n"
                            + " Expected:\n" + _infoKeyValueLocalStorage + "\n"
                            + " Found:\n" + _existingKeyValueLocalStorage);
                }
                // There are 13 columns, of which only uid is NOT NULL. That uid has primary-key
                // position 1 and matches the AUTOINCREMENT key in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsVideoToUpload = new HashMap<String, TableInfo.Column>(13);
                _columnsVideoToUpload.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("postId", new TableInfo.Column("postId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("appId", new TableInfo.Column("appId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("startMillis", new TableInfo.Column("startMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("endMillis", new TableInfo.Column("endMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("subContentTagID", new TableInfo.Column("subContentTagID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("isTalentDikhao", new TableInfo.Column("isTalentDikhao", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("videoStatus", new TableInfo.Column("videoStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("fileLocation", new TableInfo.Column("fileLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoToUpload.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoToUpload = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoToUpload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoToUpload = new TableInfo("video_to_upload", _columnsVideoToUpload, _foreignKeysVideoToUpload, _indicesVideoToUpload);
                final TableInfo _existingVideoToUpload = TableInfo.read(db, "video_to_upload");
                if (! _infoVideoToUpload.equals(_existingVideoToUpload)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_to_upload(com.elrevik.common.appdb.entities.content_post.VideoToUploadDTO).\n"
                            + " Expected:\n" + _infoVideoToUpload + "\n"
                            + " Found:\n" + _existingVideoToUpload);
                }
                // language_code is a TEXT primary key, so each language code maps to at most one
                // stored row with its JSON payload.
                final HashMap<String, TableInfo.Column> _columnsLanguageStrings = new HashMap<String, TableInfo.Column>(4);
                _columnsLanguageStrings.put("language_code", new TableInfo.Column("language_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLanguageStrings.put("version_code", new TableInfo.Column("version_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLanguageStrings.put("language_json", new TableInfo.Column("language_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLanguageStrings.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageStrings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLanguageStrings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLanguageStrings = new TableInfo("language_strings", _columnsLanguageStrings, _foreignKeysLanguageStrings, _indicesLanguageStrings);
                final TableInfo _existingLanguageStrings = TableInfo.read(db, "language_strings");
                if (! _infoLanguageStrings.equals(_existingLanguageStrings)) {
                    return new RoomOpenHelper.ValidationResult(false, "language_strings(com.elrevik.common.appdb.entities.LanguageStrings).\n"
                            + " Expected:\n" + _infoLanguageStrings + "\n"
                            + " Found:\n" + _existingLanguageStrings);
                }
                // There are 13 columns. The three integer columns at the end are NOT NULL, while
                // data_map, package_name, browser_url and class_name may be null.
                final HashMap<String, TableInfo.Column> _columnsMiniAppList = new HashMap<String, TableInfo.Column>(13);
                _columnsMiniAppList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("icon_image_url", new TableInfo.Column("icon_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("application_url", new TableInfo.Column("application_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("data_map", new TableInfo.Column("data_map", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("browser_url", new TableInfo.Column("browser_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("application_type", new TableInfo.Column("application_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("click_frequency", new TableInfo.Column("click_frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniAppList.put("is_landscape", new TableInfo.Column("is_landscape", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMiniAppList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMiniAppList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMiniAppList = new TableInfo("mini_app_list", _columnsMiniAppList, _foreignKeysMiniAppList, _indicesMiniAppList);
                final TableInfo _existingMiniAppList = TableInfo.read(db, "mini_app_list");
                if (! _infoMiniAppList.equals(_existingMiniAppList)) {
                    return new RoomOpenHelper.ValidationResult(false, "mini_app_list(com.elrevik.common.models.MiniAppModel).\n"
                            + " Expected:\n" + _infoMiniAppList + "\n"
                            + " Found:\n" + _existingMiniAppList);
                }
                // There are 25 columns. Several integer columns are NOT NULL, but every TEXT
                // column except none listed here is nullable, so a change to any nullability must
                // also change the CREATE statement above.
                final HashMap<String, TableInfo.Column> _columnsPayboardConnectionsList = new HashMap<String, TableInfo.Column>(25);
                _columnsPayboardConnectionsList.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("xmpp_user_id", new TableInfo.Column("xmpp_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("last_message_time", new TableInfo.Column("last_message_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("contactNo", new TableInfo.Column("contactNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("isLocalContact", new TableInfo.Column("isLocalContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("isTitle", new TableInfo.Column("isTitle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("money91User", new TableInfo.Column("money91User", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("messageCount", new TableInfo.Column("messageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("showOnTop", new TableInfo.Column("showOnTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("chatEnabled", new TableInfo.Column("chatEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("chatConnectionStatus", new TableInfo.Column("chatConnectionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("chat_supported_media", new TableInfo.Column("chat_supported_media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("mute_duration", new TableInfo.Column("mute_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("last_mute_update_time", new TableInfo.Column("last_mute_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("miniAppModel", new TableInfo.Column("miniAppModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("dataMap", new TableInfo.Column("dataMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("clickUrl", new TableInfo.Column("clickUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectionsList.put("appIconUrl", new TableInfo.Column("appIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPayboardConnectionsList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPayboardConnectionsList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPayboardConnectionsList = new TableInfo("payboard_connections_list", _columnsPayboardConnectionsList, _foreignKeysPayboardConnectionsList, _indicesPayboardConnectionsList);
                final TableInfo _existingPayboardConnectionsList = TableInfo.read(db, "payboard_connections_list");
                if (! _infoPayboardConnectionsList.equals(_existingPayboardConnectionsList)) {
                    return new RoomOpenHelper.ValidationResult(false, "payboard_connections_list(com.elrevik.common.models.chat.model.ConnectionData).\n"
                            + " Expected:\n" + _infoPayboardConnectionsList + "\n"
                            + " Found:\n" + _existingPayboardConnectionsList);
                }
                // This is the smallest table, with two columns: the autoincrement uid and a
                // nullable user-id text.
                final HashMap<String, TableInfo.Column> _columnsPayboardConnectedUsersIds = new HashMap<String, TableInfo.Column>(2);
                _columnsPayboardConnectedUsersIds.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardConnectedUsersIds.put("xmpp_user_id", new TableInfo.Column("xmpp_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPayboardConnectedUsersIds = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPayboardConnectedUsersIds = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPayboardConnectedUsersIds = new TableInfo("payboard_connected_users_ids", _columnsPayboardConnectedUsersIds, _foreignKeysPayboardConnectedUsersIds, _indicesPayboardConnectedUsersIds);
                final TableInfo _existingPayboardConnectedUsersIds = TableInfo.read(db, "payboard_connected_users_ids");
                if (! _infoPayboardConnectedUsersIds.equals(_existingPayboardConnectedUsersIds)) {
                    return new RoomOpenHelper.ValidationResult(false, "payboard_connected_users_ids(com.elrevik.common.models.chat.model.ConnectedUsersXmppIds).\n"
                            + " Expected:\n" + _infoPayboardConnectedUsersIds + "\n"
                            + " Found:\n" + _existingPayboardConnectedUsersIds);
                }
                // group_id carries primary-key position 1 and is not autoincrement, so the
                // caller's id is the row identity. Inserting the same group twice conflicts unless
                // the DAO resolves it.
                final HashMap<String, TableInfo.Column> _columnsPayboardChatGroupList = new HashMap<String, TableInfo.Column>(11);
                _columnsPayboardChatGroupList.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardChatGroupList.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardChatGroupList.put("isClosedGroup", new TableInfo.Column("isClosedGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardChatGroupList.put("group_type", new TableInfo.Column("group_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardChatGroupList.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardChatGroupList.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardChatGroupList.put("last_message_time", new TableInfo.Column("last_message_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardChatGroupList.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardChatGroupList.put("messageCount", new TableInfo.Column("messageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardChatGroupList.put("mute_duration", new TableInfo.Column("mute_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayboardChatGroupList.put("last_mute_update_time", new TableInfo.Column("last_mute_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPayboardChatGroupList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPayboardChatGroupList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPayboardChatGroupList = new TableInfo("payboard_chat_group_list", _columnsPayboardChatGroupList, _foreignKeysPayboardChatGroupList, _indicesPayboardChatGroupList);
                final TableInfo _existingPayboardChatGroupList = TableInfo.read(db, "payboard_chat_group_list");
                if (! _infoPayboardChatGroupList.equals(_existingPayboardChatGroupList)) {
                    return new RoomOpenHelper.ValidationResult(false, "payboard_chat_group_list(com.elrevik.common.models.chat.model.UserGroupData).\n"
                            + " Expected:\n" + _infoPayboardChatGroupList + "\n"
                            + " Found:\n" + _existingPayboardChatGroupList);
                }
                // msg_id is the autoincrement key. Only msg_id and last_message_time are required;
                // the message text, type and channel may be null.
                final HashMap<String, TableInfo.Column> _columnsDbChatMessage = new HashMap<String, TableInfo.Column>(5);
                _columnsDbChatMessage.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbChatMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbChatMessage.put("last_message_time", new TableInfo.Column("last_message_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbChatMessage.put("msg_type", new TableInfo.Column("msg_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbChatMessage.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbChatMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbChatMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbChatMessage = new TableInfo("db_chat_message", _columnsDbChatMessage, _foreignKeysDbChatMessage, _indicesDbChatMessage);
                final TableInfo _existingDbChatMessage = TableInfo.read(db, "db_chat_message");
                if (! _infoDbChatMessage.equals(_existingDbChatMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "db_chat_message(com.elrevik.common.models.chat.model.DBChatMessage).\n"
                            + " Expected:\n" + _infoDbChatMessage + "\n"
                            + " Found:\n" + _existingDbChatMessage);
                }
                // id is added last, matching its position in the CREATE statement. Position would
                // not matter anyway, because the map compares columns by name.
                final HashMap<String, TableInfo.Column> _columnsAdServedData = new HashMap<String, TableInfo.Column>(6);
                _columnsAdServedData.put("adServedCount", new TableInfo.Column("adServedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdServedData.put("adClickCount", new TableInfo.Column("adClickCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdServedData.put("adNetwork", new TableInfo.Column("adNetwork", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdServedData.put("adsType", new TableInfo.Column("adsType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdServedData.put("adPosition", new TableInfo.Column("adPosition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdServedData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdServedData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdServedData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdServedData = new TableInfo("ad_served_data", _columnsAdServedData, _foreignKeysAdServedData, _indicesAdServedData);
                final TableInfo _existingAdServedData = TableInfo.read(db, "ad_served_data");
                if (! _infoAdServedData.equals(_existingAdServedData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ad_served_data(com.elrevik.common.models.ads.UserAdServedData).\n"
                            + " Expected:\n" + _infoAdServedData + "\n"
                            + " Found:\n" + _existingAdServedData);
                }
                // isAlreadyInvited and last_message_time are NOT NULL along with the key, while
                // name, phone number, auth id and image may be null.
                final HashMap<String, TableInfo.Column> _columnsPhoneContacts = new HashMap<String, TableInfo.Column>(7);
                _columnsPhoneContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneContacts.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneContacts.put("isAlreadyInvited", new TableInfo.Column("isAlreadyInvited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneContacts.put("xAuthId", new TableInfo.Column("xAuthId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneContacts.put("last_message_time", new TableInfo.Column("last_message_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneContacts.put("profile_image", new TableInfo.Column("profile_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneContacts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhoneContacts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhoneContacts = new TableInfo("phone_contacts", _columnsPhoneContacts, _foreignKeysPhoneContacts, _indicesPhoneContacts);
                final TableInfo _existingPhoneContacts = TableInfo.read(db, "phone_contacts");
                if (! _infoPhoneContacts.equals(_existingPhoneContacts)) {
                    return new RoomOpenHelper.ValidationResult(false, "phone_contacts(com.elrevik.common.models.PhoneContact).\n"
                            + " Expected:\n" + _infoPhoneContacts + "\n"
                            + " Found:\n" + _existingPhoneContacts);
                }
                // There are three columns. is_kyc_status is required, while xmpp_user_id may be
                // null.
                final HashMap<String, TableInfo.Column> _columnsUserKycStatus = new HashMap<String, TableInfo.Column>(3);
                _columnsUserKycStatus.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserKycStatus.put("xmpp_user_id", new TableInfo.Column("xmpp_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserKycStatus.put("is_kyc_status", new TableInfo.Column("is_kyc_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserKycStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserKycStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserKycStatus = new TableInfo("user_kyc_status", _columnsUserKycStatus, _foreignKeysUserKycStatus, _indicesUserKycStatus);
                final TableInfo _existingUserKycStatus = TableInfo.read(db, "user_kyc_status");
                if (! _infoUserKycStatus.equals(_existingUserKycStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_kyc_status(com.elrevik.common.appdb.entities.KYCUsersEntity).\n"
                            + " Expected:\n" + _infoUserKycStatus + "\n"
                            + " Found:\n" + _existingUserKycStatus);
                }
                // uid is the only NOT NULL column here and the only one with a primary-key
                // position. All four data columns must stay nullable to match the CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsStepCountLocalStorage = new HashMap<String, TableInfo.Column>(5);
                _columnsStepCountLocalStorage.put("steps", new TableInfo.Column("steps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepCountLocalStorage.put("time_difference", new TableInfo.Column("time_difference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepCountLocalStorage.put("current_device_time", new TableInfo.Column("current_device_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepCountLocalStorage.put("is_data_send_to_server", new TableInfo.Column("is_data_send_to_server", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepCountLocalStorage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStepCountLocalStorage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStepCountLocalStorage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStepCountLocalStorage = new TableInfo("step_count_local_storage", _columnsStepCountLocalStorage, _foreignKeysStepCountLocalStorage, _indicesStepCountLocalStorage);
                final TableInfo _existingStepCountLocalStorage = TableInfo.read(db, "step_count_local_storage");
                if (! _infoStepCountLocalStorage.equals(_existingStepCountLocalStorage)) {
                    return new RoomOpenHelper.ValidationResult(false, "step_count_local_storage(com.elrevik.common.models.StepCountEntities).\n"
                            + " Expected:\n" + _infoStepCountLocalStorage + "\n"
                            + " Found:\n" + _existingStepCountLocalStorage);
                }
                // This line is reached only when all fifteen tables matched, so a true result
                // means every expected table exists with the exact columns listed above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "370118193961ab85526d08731bdeefbe", "d6ba85d3b05ccfe33ea3040462a38827");
        // The name and the RoomOpenHelper callback from above are the parts of this configuration
        // that matter. The callback is what runs create, migrate and validate the first time the
        // helper opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory supplied through the configuration decides which SQLite implementation backs
        // the helper. This method only assembles it; nothing is opened until a readable or
        // writable database is first requested.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sessions","miscellaneousResponse","notification_type_status","key_value_local_storage","video_to_upload","language_strings","mini_app_list","payboard_connections_list","payboard_connected_users_ids","payboard_chat_group_list","db_chat_message","ad_served_data","phone_contacts","user_kyc_status","step_count_local_storage");
    }

    @Override
    public void clearAllTables() {
        // The whole sequence, including VACUUM, can be slow, so calling this on the main thread is
        // refused up front.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through super's transaction methods rather than the raw connection keeps
            // Room's own transaction handling in step with these writes.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sessions`");
            _db.execSQL("DELETE FROM `miscellaneousResponse`");
            _db.execSQL("DELETE FROM `notification_type_status`");
            _db.execSQL("DELETE FROM `key_value_local_storage`");
            _db.execSQL("DELETE FROM `video_to_upload`");
            _db.execSQL("DELETE FROM `language_strings`");
            _db.execSQL("DELETE FROM `mini_app_list`");
            _db.execSQL("DELETE FROM `payboard_connections_list`");
            _db.execSQL("DELETE FROM `payboard_connected_users_ids`");
            _db.execSQL("DELETE FROM `payboard_chat_group_list`");
            _db.execSQL("DELETE FROM `db_chat_message`");
            _db.execSQL("DELETE FROM `ad_served_data`");
            _db.execSQL("DELETE FROM `phone_contacts`");
            _db.execSQL("DELETE FROM `user_kyc_status`");
            _db.execSQL("DELETE FROM `step_count_local_storage`");
            // Without this mark, endTransaction in the finally block rolls back all fifteen
            // deletes. If any single DELETE throws, none of the tables is cleared.
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended first, so the checkpoint and VACUUM below run outside it,
            // whether the deletes succeeded or not.
            super.endTransaction();
            // A FULL checkpoint folds the write-ahead log back into the main file, so VACUUM can
            // reclaim the space freed by the deletes. The returned cursor is closed straight away
            // because only its side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped when the caller is
            // still within an enclosing transaction of its own.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SessionBeanDao.class, SessionBeanDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MiscellaneousResponseDao.class, MiscellaneousResponseDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NotificationTypeStatusDao.class, NotificationTypeStatusDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(VideoToUploadDao.class, VideoToUploadDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(KeyValueLocalStorageDao.class, KeyValueLocalStorageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LanguageStringsDao.class, LanguageStringsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MiniAppModelDao.class, MiniAppModelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ConnectionsDataDao.class, ConnectionsDataDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatGroupDao.class, ChatGroupDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ConnectedUsersXmppIdsDao.class, ConnectedUsersXmppIdsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DBChatMessageDAO.class, DBChatMessageDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserAdServedDao.class, UserAdServedDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PhoneContactsDao.class, PhoneContactsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(KYCUserDao.class, KYCUserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StepCountDao.class, StepCountDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public SessionBeanDao sessionBeanDao() {
        if (_sessionBeanDao != null) {
            return _sessionBeanDao;
        } else {
            synchronized(this) {
                // The second check inside the lock is needed because another thread may have built
                // the DAO while this one was waiting. Skipping it would create a second instance
                // and overwrite the field.
                if(_sessionBeanDao == null) {
                    // The implementation receives this database, and every query it issues runs
                    // through this instance's open helper and invalidation tracker.
                    _sessionBeanDao = new SessionBeanDao_Impl(this);
                }
                // Returning inside the lock hands back whichever instance won the race, so all
                // callers share one DAO.
                return _sessionBeanDao;
            }
        }
    }

    @Override
    public MiscellaneousResponseDao miscellaneousResponseDao() {
        if (_miscellaneousResponseDao != null) {
            return _miscellaneousResponseDao;
        } else {
            synchronized(this) {
                if(_miscellaneousResponseDao == null) {
                    _miscellaneousResponseDao = new MiscellaneousResponseDao_Impl(this);
                }
                return _miscellaneousResponseDao;
            }
        }
    }

    @Override
    public NotificationTypeStatusDao notificationTypeStatusDao() {
        if (_notificationTypeStatusDao != null) {
            return _notificationTypeStatusDao;
        } else {
            synchronized(this) {
                if(_notificationTypeStatusDao == null) {
                    _notificationTypeStatusDao = new NotificationTypeStatusDao_Impl(this);
                }
                return _notificationTypeStatusDao;
            }
        }
    }

    @Override
    public VideoToUploadDao videoToUploadDao() {
        if (_videoToUploadDao != null) {
            return _videoToUploadDao;
        } else {
            synchronized(this) {
                if(_videoToUploadDao == null) {
                    _videoToUploadDao = new VideoToUploadDao_Impl(this);
                }
                return _videoToUploadDao;
            }
        }
    }

    @Override
    public KeyValueLocalStorageDao keyValueLocalStorageDao() {
        if (_keyValueLocalStorageDao != null) {
            return _keyValueLocalStorageDao;
        } else {
            synchronized(this) {
                if(_keyValueLocalStorageDao == null) {
                    _keyValueLocalStorageDao = new KeyValueLocalStorageDao_Impl(this);
                }
                return _keyValueLocalStorageDao;
            }
        }
    }

    @Override
    public LanguageStringsDao languageStringsDao() {
        if (_languageStringsDao != null) {
            return _languageStringsDao;
        } else {
            synchronized(this) {
                if(_languageStringsDao == null) {
                    _languageStringsDao = new LanguageStringsDao_Impl(this);
                }
                return _languageStringsDao;
            }
        }
    }

    @Override
    public MiniAppModelDao miniAppModelDao() {
        if (_miniAppModelDao != null) {
            return _miniAppModelDao;
        } else {
            synchronized(this) {
                if(_miniAppModelDao == null) {
                    _miniAppModelDao = new MiniAppModelDao_Impl(this);
                }
                return _miniAppModelDao;
            }
        }
    }

    @Override
    public ConnectionsDataDao connectionsDataDao() {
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
    public ChatGroupDao chatGroupDao() {
        if (_chatGroupDao != null) {
            return _chatGroupDao;
        } else {
            synchronized(this) {
                if(_chatGroupDao == null) {
                    _chatGroupDao = new ChatGroupDao_Impl(this);
                }
                return _chatGroupDao;
            }
        }
    }

    @Override
    public ConnectedUsersXmppIdsDao connectedUsersXmppIdsDao() {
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
    public DBChatMessageDAO dBChatMessageDAO() {
        if (_dBChatMessageDAO != null) {
            return _dBChatMessageDAO;
        } else {
            synchronized(this) {
                if(_dBChatMessageDAO == null) {
                    _dBChatMessageDAO = new DBChatMessageDAO_Impl(this);
                }
                return _dBChatMessageDAO;
            }
        }
    }

    @Override
    public UserAdServedDao userAdServedDao() {
        if (_userAdServedDao != null) {
            return _userAdServedDao;
        } else {
            synchronized(this) {
                if(_userAdServedDao == null) {
                    _userAdServedDao = new UserAdServedDao_Impl(this);
                }
                return _userAdServedDao;
            }
        }
    }

    @Override
    public PhoneContactsDao phoneContactsDao() {
        if (_phoneContactsDao != null) {
            return _phoneContactsDao;
        } else {
            synchronized(this) {
                if(_phoneContactsDao == null) {
                    _phoneContactsDao = new PhoneContactsDao_Impl(this);
                }
                return _phoneContactsDao;
            }
        }
    }

    @Override
    public KYCUserDao kycUserDao() {
        if (_kYCUserDao != null) {
            return _kYCUserDao;
        } else {
            synchronized(this) {
                if(_kYCUserDao == null) {
                    _kYCUserDao = new KYCUserDao_Impl(this);
                }
                return _kYCUserDao;
            }
        }
    }

    @Override
    public StepCountDao stepCountDao() {
        if (_stepCountDao != null) {
            return _stepCountDao;
        } else {
            synchronized(this) {
                if(_stepCountDao == null) {
                    _stepCountDao = new StepCountDao_Impl(this);
                }
                return _stepCountDao;
            }
        }
    }
}

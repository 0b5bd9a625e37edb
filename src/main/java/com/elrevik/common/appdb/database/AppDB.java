/*
 * Room database that stores sessions, notification settings, key-value pairs, pending video
 * uploads, language strings, mini apps, chat connections and groups, chat messages, ad counters,
 * phone contacts, KYC status and step counts, at schema version 24. getInstance builds one shared
 * instance on first call and registers every step migration from 1 to 24, so Room can chain them
 * to bring an older file on disk up to 24. Before the build it stores the application context in
 * appContext, which migration7_8 needs to read SharedPreferences. The abstract DAO accessors are
 * implemented by the subclass Room generates, and all DAOs share this one database.
 */
package com.elrevik.common.appdb.database;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.elrevik.common.appdb.dao.ChatGroupDao;
import com.elrevik.common.appdb.dao.ConnectedUsersXmppIdsDao;
import com.elrevik.common.appdb.dao.ConnectionsDataDao;
import com.elrevik.common.appdb.dao.DBChatMessageDAO;
import com.elrevik.common.appdb.dao.KYCUserDao;
import com.elrevik.common.appdb.dao.KeyValueLocalStorageDao;
import com.elrevik.common.appdb.dao.LanguageStringsDao;
import com.elrevik.common.appdb.dao.MiniAppModelDao;
import com.elrevik.common.appdb.dao.MiscellaneousResponseDao;
import com.elrevik.common.appdb.dao.NotificationTypeStatusDao;
import com.elrevik.common.appdb.dao.PhoneContactsDao;
import com.elrevik.common.appdb.dao.SessionBeanDao;
import com.elrevik.common.appdb.dao.StepCountDao;
import com.elrevik.common.appdb.dao.UserAdServedDao;
import com.elrevik.common.appdb.dao.VideoToUploadDao;
import com.elrevik.common.appdb.entities.KYCUsersEntity;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.appdb.entities.LanguageStrings;
import com.elrevik.common.appdb.entities.content_post.VideoToUploadDTO;
import com.elrevik.common.appdb.entities.session.MiscellaneousResponse;
import com.elrevik.common.appdb.entities.session.NotificationStatusModel;
import com.elrevik.common.appdb.entities.session.SessionBean;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.StepCountEntities;
import com.elrevik.common.models.ads.AdNetworkConverter;
import com.elrevik.common.models.ads.AdPositionConverter;
import com.elrevik.common.models.ads.AdTypeConverter;
import com.elrevik.common.models.ads.UserAdServedData;
import com.elrevik.common.models.chat.model.ConnectedUsersXmppIds;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.DBChatMessage;
import com.elrevik.common.models.chat.model.UserGroupData;

/**
 * The version here must equal the end version of the last registered migration (24). Adding an
 * entity or changing a column means raising this number and adding a matching Migration. Without
 * one, Room fails to open existing installs, because no destructive fallback is configured.
 * exportSchema=false means no schema JSON is written. The three converters let the ad entity store
 * its network, type and position fields as columns.
 */
@Database(entities = {SessionBean.class, MiscellaneousResponse.class, NotificationStatusModel.class,
        KeyValueLocalStorage.class, VideoToUploadDTO.class, LanguageStrings.class, MiniAppModel.class,
        ConnectionData.class, ConnectedUsersXmppIds.class, UserGroupData.class, DBChatMessage.class, UserAdServedData.class, PhoneContact.class, KYCUsersEntity.class, StepCountEntities.class}, exportSchema = false, version = 24)
@TypeConverters({AdNetworkConverter.class, AdTypeConverter.class, AdPositionConverter.class})
public abstract class AppDB extends RoomDatabase {

    // Set by getInstance before the database is built. migration7_8 calls getSharedPreferences on
    // it, so it must be non-null by the time Room runs migrations on first open.
    public static Context appContext;
    // Holds the cached database. It stays null until the first getInstance call and is then
    // returned on every later call.
    private static AppDB INSTANCE;
    // This is the database file name. Changing it makes Room open a new, empty file and leaves
    // existing data in the old one.
    private static String DB_NAME = "appdb";
    // Creates notification_type_status. Room checks the migrated tables against the entities after
    // migrating, so these columns, types and NOT NULL flags must match NotificationStatusModel.
    static Migration migration2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL(" CREATE TABLE IF NOT EXISTS notification_type_status( enum_name TEXT " +
                    " NOT NULL, display_name TEXT NOT NULL, display_name_hi TEXT NOT NULL, app_icon_url TEXT NOT NULL, id INTEGER primary key NOT NULL , is_allowed_by_user INTEGER NOT NULL)");
        }
    };

    // Has an empty body: version 2 changed no schema. It still has to be registered, or Room would
    // find no path from version 1 and refuse to open.
    static Migration migration1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    };


    // swipe_app_list exists only for versions 4 to 8; migration8_9 drops it.
    static Migration migration3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS swipe_app_list(id INTEGER primary key NOT NULL," +
                    " name TEXT NOT NULL, display_name TEXT NOT NULL, description TEXT NOT NULL, icon_image_url TEXT NOT NULL, application_url TEXT NOT NULL," +
                    " js_text TEXT, application_type INTEGER NOT NULL, click_frequency INTEGER NOT NULL)");
        }
    };

    // Holds one row per keyName. Each value type has its own nullable column, so a row normally
    // fills just one of them.
    static Migration migration4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS key_value_local_storage( keyName TEXT primary key " +
                    "NOT NULL, stringValue TEXT, intValue INTEGER, booleanValue INTEGER, doubleValue REAL)");
        }
    };

    // Adds a nullable column, so rows that already exist get NULL for lastUpdatedMillis.
    static Migration migration5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE key_value_local_storage ADD lastUpdatedMillis INTEGER");
        }
    };

    // Creates the pending-upload table. Every column except uid is nullable, so partially filled
    // upload records can be stored.
    static Migration migration6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS video_to_upload( uid INTEGER primary key " +
                    "NOT NULL, postId INTEGER, appId INTEGER, startMillis INTEGER, endMillis INTEGER, latitude REAL, longitude REAL, subContentTagID INTEGER," +
                    " isTalentDikhao INTEGER, videoStatus TEXT, caption TEXT, fileLocation TEXT, videoUrl TEXT)");
        }
    };

    // Creates language_strings, then copies the saved language choice out of SharedPreferences
    // into key_value_local_storage, inside the same migration.
    static Migration migration7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("CREATE TABLE IF NOT EXISTS language_strings( language_code TEXT primary key " +
                    "NOT NULL, version_code INTEGER, language_json TEXT, updated_at INTEGER)");

            //Move language pref stored in shared pref to key_value_local_storage table
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
            // getString returns null when the preference was never saved.
            String languageJson = sharedPreferences.getString("LANGUAGE_MODEL", null);

            Language languageObj = null;
            // Gson returns null for null input, and it throws on malformed JSON, which the catch
            // swallows. Both cases leave languageObj null, so the fallback below applies.
            try {
                languageObj = new Gson().fromJson(languageJson, Language.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Uses a fixed default Language when no valid saved value exists, so the row below is
            // always written.
            if (languageObj == null) {
                languageObj = new Language("2", "hi", "हिंदी");
            }

            // INSERT OR REPLACE on the keyName primary key overwrites any existing LANGUAGE_MODEL
            // row instead of failing on a duplicate. The JSON is passed as a bound argument, so
            // quotes inside it need no escaping. The other value columns are left NULL.
            database.execSQL("INSERT OR REPLACE INTO key_value_local_storage(keyName, stringValue) VALUES('LANGUAGE_MODEL', ?)",
                    new Object[]{(new Gson()).toJson(languageObj, Language.class)});

        }
    };

    // Creates mini_app_list with an extra is_landscape column, then drops swipe_app_list. Old
    // swipe rows are not copied across, so the new table starts empty.
    static Migration migration8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("CREATE TABLE IF NOT EXISTS mini_app_list(id INTEGER primary key NOT NULL," +
                    " name TEXT NOT NULL, display_name TEXT NOT NULL, description TEXT NOT NULL, icon_image_url TEXT NOT NULL, application_url TEXT NOT NULL," +
                    " application_type INTEGER NOT NULL, click_frequency INTEGER NOT NULL, is_landscape INTEGER NOT NULL)");

            database.execSQL("DROP TABLE IF EXISTS swipe_app_list");
        }
    };

    // Creates the chat connection list and a separate table of connected user IDs. The NOT NULL
    // columns get DEFAULT 0 so that inserts which omit them still succeed.
    static Migration migration9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("CREATE TABLE IF NOT EXISTS payboard_connections_list(uid INTEGER primary key " +
                    "NOT NULL, channel_id TEXT, xmpp_user_id TEXT, user_name TEXT, image_url TEXT, last_message_time INTEGER NOT NULL DEFAULT 0" +
                    ", last_message TEXT, contactNo TEXT, isLocalContact INTERGER NOT NULL DEFAULT 0, isTitle INTEGER NOT NULL DEFAULT 0" +
                    ", money91User INTEGER NOT NULL DEFAULT 0, messageCount INTEGER NOT NULL DEFAULT 0, showOnTop INTEGER NOT NULL DEFAULT 0" +
                    ", chatEnabled INTEGER NOT NULL DEFAULT 0, chatConnectionStatus TEXT, city TEXT)");

            database.execSQL("CREATE TABLE IF NOT EXISTS payboard_connected_users_ids(uid INTEGER primary key " +
                    "NOT NULL, xmpp_user_id TEXT)");

        }
    };

    // Adds a nullable column to the connections table. Existing rows get NULL.
    static Migration migration10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE payboard_connections_list ADD chat_supported_media TEXT");
        }
    };

    // isClosedGroup defaults to 1, so groups inserted without that column count as closed.
    static Migration migration11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS payboard_chat_group_list( group_id INTEGER primary key " +
                    "NOT NULL, subject TEXT, isClosedGroup INTEGER NOT NULL DEFAULT 1" +
                    ", group_type TEXT, description TEXT, image_url TEXT, last_message_time INTEGER NOT NULL DEFAULT 0" +
                    ", last_message TEXT, messageCount INTEGER NOT NULL DEFAULT 0" +
                    ")");
        }
    };

    // Adds six nullable text columns. Each ALTER adds one column because SQLite's ADD takes only
    // one at a time.
    static Migration migration12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE payboard_connections_list ADD type TEXT");
            database.execSQL("ALTER TABLE payboard_connections_list ADD miniAppModel TEXT");
            database.execSQL("ALTER TABLE payboard_connections_list ADD clickUrl TEXT");
            database.execSQL("ALTER TABLE payboard_connections_list ADD eventName TEXT");
            database.execSQL("ALTER TABLE payboard_connections_list ADD appIconUrl TEXT");
            database.execSQL("ALTER TABLE payboard_connections_list ADD dataMap TEXT");
        }
    };

    // Adds three nullable columns to mini_app_list. Existing mini apps get NULL for each.
    static Migration migration13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE mini_app_list ADD package_name TEXT");
            database.execSQL("ALTER TABLE mini_app_list ADD class_name TEXT");
            database.execSQL("ALTER TABLE mini_app_list ADD data_map TEXT");
        }
    };

    // With AUTOINCREMENT, SQLite never reuses a msg_id, even after the row with the highest id is
    // deleted.
    static Migration migration14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS db_chat_message( msg_id INTEGER primary key AUTOINCREMENT " +
                    "NOT NULL, message TEXT, last_message_time INTEGER NOT NULL" +
                    ", msg_type TEXT, channel TEXT)");
        }
    };

    // Adds a nullable browser_url to mini_app_list.
    static Migration migration15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE mini_app_list ADD browser_url TEXT");
        }
    };

    // Only adClickCount has a default. Rows must supply every other NOT NULL column.
    static Migration migration16_17 = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS ad_served_data(id INTEGER primary key NOT NULL," +
                    " adServedCount INTEGER NOT NULL, adsType TEXT NOT NULL, adPosition TEXT NOT NULL, adClickCount INTEGER NOT NULL DEFAULT 0" +
                    ", adNetwork TEXT NOT NULL)");
        }
    };

    // Creates phone_contacts keyed by id, with nullable number, xAuthId and name columns.
    static Migration migration17_18 = new Migration(17, 18) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS phone_contacts(id INTEGER PRIMARY KEY NOT NULL, " +
                    " phoneNumber TEXT, " +
                    " xAuthId TEXT, " +
                    " name TEXT)");
        }
    };

    // Adds a nullable flag to sessions. Rows migrated from version 18 read NULL here, not 0.
    static Migration migration18_19 = new Migration(18, 19) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE sessions ADD is_uploaded_to_server INTEGER");
        }
    };

    // Adds mute columns to both the one-to-one and group tables. The NOT NULL time column needs
    // DEFAULT 0 because SQLite rejects adding a NOT NULL column without a default.
    static Migration migration19_20 = new Migration(19, 20) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE payboard_connections_list ADD last_mute_update_time INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE payboard_chat_group_list ADD last_mute_update_time INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE payboard_connections_list ADD mute_duration TEXT");
            database.execSQL("ALTER TABLE payboard_chat_group_list ADD mute_duration TEXT");
        }
    };

    // Both columns are NOT NULL, so each one needs DEFAULT 0 for existing contact rows.
    static Migration migration20_21 = new Migration(20, 21) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE phone_contacts ADD last_message_time INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE phone_contacts ADD isAlreadyInvited INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Creates user_kyc_status with one status flag per row, linked to an xmpp_user_id.
    static Migration migration21_22 = new Migration(21, 22) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS user_kyc_status( uid INTEGER primary key " +
                    "NOT NULL, xmpp_user_id TEXT, is_kyc_status INTEGER NOT NULL" +
                    ")");
        }
    };

    // Adds a nullable profile_image column to phone_contacts.
    static Migration migration22_23 = new Migration(22, 23) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE phone_contacts ADD profile_image TEXT");
        }
    };

    // The primary key uid is declared last, and every other column is nullable.
    static Migration migration23_24 = new Migration(23, 24) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS step_count_local_storage( steps INTEGER " +
                    ", time_difference INTEGER, current_device_time INTEGER " +
                    ", is_data_send_to_server INTEGER " +
                    ", uid INTEGER primary key NOT NULL)");
        }
    };

    //Database handler
    public static AppDB getInstance(@NonNull Context context) {
        // The lazy check runs only on the first call. Later calls skip the build and ignore the
        // context passed in.
        if (INSTANCE == null) {
            // Only the application context is kept, so a static field does not hold an Activity.
            // migration7_8 reads this field.
            appContext = context.getApplicationContext();
            // Room chooses the migration path from each Migration's start and end versions, not
            // from the order in this list. allowMainThreadQueries lets DAO calls run on the UI
            // thread without Room's main-thread check throwing.
            INSTANCE = Room.databaseBuilder(context, AppDB.class, DB_NAME).allowMainThreadQueries().
                    addMigrations(migration1_2, migration2_3, migration3_4, migration4_5, migration5_6,
                            migration6_7, migration7_8, migration8_9, migration9_10, migration10_11,
                            migration11_12, migration12_13, migration13_14, migration14_15, migration15_16,
                            migration16_17, migration17_18, migration18_19, migration19_20, migration20_21,
                            migration21_22, migration22_23, migration23_24).build();
        }
        // Every caller gets this same instance, so all DAOs work on one connection pool and one
        // file.
        return INSTANCE;
    }

    // Room supplies the body of each abstract accessor below. Each returns a DAO for the entities
    // listed in the @Database annotation.
    public abstract SessionBeanDao sessionBeanDao();

    public abstract MiscellaneousResponseDao miscellaneousResponseDao();

    public abstract NotificationTypeStatusDao notificationTypeStatusDao();

    public abstract KeyValueLocalStorageDao keyValueLocalStorageDao();

    public abstract VideoToUploadDao videoToUploadDao();

    public abstract LanguageStringsDao languageStringsDao();

    public abstract MiniAppModelDao miniAppModelDao();

    public abstract ConnectionsDataDao connectionsDataDao();

    public abstract ConnectedUsersXmppIdsDao connectedUsersXmppIdsDao();

    public abstract ChatGroupDao chatGroupDao();

    public abstract DBChatMessageDAO dBChatMessageDAO();

    public abstract UserAdServedDao userAdServedDao();

    public abstract PhoneContactsDao phoneContactsDao();

    public abstract KYCUserDao kycUserDao();

    public abstract StepCountDao stepCountDao();

}

/*
 * Declares the Room database that holds four entity tables at schema version 3 and hands out one
 * shared, lazily built instance through getAppDatabase. Callers reach the DAOs through that
 * instance, and AppDatabase_Impl implements the abstract accessors. destroyInstance only drops the
 * cached reference, so the next getAppDatabase call builds a fresh database object.
 */
package com.velvovex.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import android.content.Context;

import com.velvovex.dao.ChatMessageDao;
import com.velvovex.dao.ConnectedUsersXmppIdsDao;
import com.velvovex.dao.ConnectionsDataDao;
import com.velvovex.dao.SwipeDao;
import com.velvovex.entity.ChatMessage;
import com.velvovex.entity.ConnectedUsersXmppIds;
import com.velvovex.entity.ConnectionData;
import com.elrevik.common.models.SwipeMiniAppModel;

@Database(entities = {ConnectionData.class, ChatMessage.class,
        ConnectedUsersXmppIds.class, SwipeMiniAppModel.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract ConnectionsDataDao connectionsDataDao();

    public abstract ChatMessageDao chatMessageDao();

    public abstract ConnectedUsersXmppIdsDao connectedUsersXmppIdsDao();

    public abstract SwipeDao swipeDao();

    private static AppDatabase INSTANCE;

    // Room applies these migrations in sequence, so a version 1 file runs migration1To2 and then
    // migration2To3 to reach version 3.
    static Migration migration1To2 = new Migration1To2();
    static Migration migration2To3 = new Migration2To3();

    // The context is used only on the first call. Later calls return the cached instance whatever
    // context they pass. The database file is named "user-database", and queries are allowed on
    // the main thread.
    public static AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context, AppDatabase.class, "user-database")
                    .allowMainThreadQueries().addMigrations(migration1To2, migration2To3).build();
        }
        return INSTANCE;
    }



    // Clears the cached reference without calling close on the old instance.
    public static void destroyInstance() {
        INSTANCE = null;
    }
}

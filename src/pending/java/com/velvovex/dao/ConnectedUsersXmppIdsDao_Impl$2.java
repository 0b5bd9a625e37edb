/*
 * Pooled delete used by ConnectedUsersXmppIdsDao_Impl.deleteUsersXmppId, which binds its single
 * placeholder and releases the statement after each run.
 */
package com.velvovex.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class ConnectedUsersXmppIdsDao_Impl$2 extends SharedSQLiteStatement {
    ConnectedUsersXmppIdsDao_Impl$2(ConnectedUsersXmppIdsDao_Impl this$0, RoomDatabase __db) {
        super(__db);
    }

    public String createQuery() {
        return "delete from payboard_connected_users_ids  where xmpp_user_id like ?";
    }
}

/*
 * Supplies the INSERT OR ABORT for payboard_connected_users_ids and binds one entity's uid and
 * xmpp_user_id. nullif(?, 0) stores a uid of 0 as NULL, while any other value, such as 7, is
 * stored unchanged.
 */
package com.velvovex.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.velvovex.entity.ConnectedUsersXmppIds;

class ConnectedUsersXmppIdsDao_Impl$1 extends EntityInsertionAdapter<ConnectedUsersXmppIds> {
    ConnectedUsersXmppIdsDao_Impl$1(ConnectedUsersXmppIdsDao_Impl this$0, RoomDatabase __db) {
        super(__db);
    }

    public String createQuery() {
        return "INSERT OR ABORT INTO `payboard_connected_users_ids`(`uid`,`xmpp_user_id`) VALUES (nullif(?, 0),?)";
    }

    public void bind(SupportSQLiteStatement stmt, ConnectedUsersXmppIds value) {
        stmt.bindLong(1, (long)value.getUid());
        // bindString rejects null, so a missing id is bound as NULL.
        if (value.getXmppUserId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getXmppUserId());
        }

    }
}

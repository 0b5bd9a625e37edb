/*
 * Room access interface for payboard_connected_users_ids: insert rows in bulk, delete by
 * xmpp_user_id, read every stored id, or fetch one matching row.
 */
package com.velvovex.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.velvovex.entity.ConnectedUsersXmppIds;

import java.util.List;

/**
 * The ids are LIKE patterns, so wildcard characters in an id widen the match.
 */
@Dao
public interface ConnectedUsersXmppIdsDao {

    @Insert
    void insertAllConnectionIds(ConnectedUsersXmppIds... connectedUsersXmppIds);

    @Query("delete from payboard_connected_users_ids  where xmpp_user_id like :userXmppId")
    void deleteUsersXmppId(String userXmppId);

    @Query("SELECT xmpp_user_id FROM payboard_connected_users_ids")
    List<String> getAllConnectionsIds();

    /**
     * When several rows match, only the first the cursor yields is returned; no match gives null.
     */
    @Query("SELECT * FROM payboard_connected_users_ids WHERE xmpp_user_id LIKE :xmppId")
    ConnectedUsersXmppIds getConectedUser(String xmppId);
}

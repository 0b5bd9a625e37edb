package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevik.common.models.chat.model.ConnectedUsersXmppIds;

import java.util.List;

/**
 * The xmpp ids of the users the current user is connected with. The ids are LIKE patterns, so
 * wildcard characters in an id widen the match.
 */
@Dao
public interface ConnectedUsersXmppIdsDao {

    @Insert
    void insertAllConnectionIds(ConnectedUsersXmppIds... connectedUsersXmppIds);

    @Query("delete from payboard_connected_users_ids  where xmpp_user_id like :xmppUserId")
    void deleteUsersXmppId(String xmppUserId);

    @Query("SELECT xmpp_user_id FROM payboard_connected_users_ids")
    List<String> getAllConnectionsIds();

    /**
     * Returns the first matching row, or null if none matches.
     */
    @Query("SELECT * FROM payboard_connected_users_ids WHERE xmpp_user_id LIKE :xmppUserId")
    ConnectedUsersXmppIds getConectedUser(String xmppUserId);
}

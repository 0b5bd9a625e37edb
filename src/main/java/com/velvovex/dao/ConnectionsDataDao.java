/*
 * Room access interface for payboard_connections_list: insert, update and delete whole
 * ConnectionData entities, list every connection with the latest last_message_time first, and
 * delete or fetch rows by xmpp_user_id.
 */
package com.velvovex.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.velvovex.entity.ConnectionData;

import java.util.List;

@Dao
public interface ConnectionsDataDao {

    @Insert
    void insertAllConnection(ConnectionData... connectionData);

    @Update
    void updateConnection(ConnectionData... connectionData);

    @Query("SELECT * FROM payboard_connections_list ORDER BY last_message_time desc")
    List<ConnectionData> getAllConnections();

    @Delete
    void deleteUsers(ConnectionData... connectionData);

    /**
     * Returns the deleted-row count; because the match uses LIKE, one call can remove several ids.
     */
    @Query("delete FROM payboard_connections_list where xmpp_user_id like :xmppUserId")
    int deleteUsersByXmppId(String xmppUserId);

    @Query("SELECT * FROM payboard_connections_list where xmpp_user_id like :xmppUserId")
    ConnectionData getUsersByXmppId(String xmppUserId);
}

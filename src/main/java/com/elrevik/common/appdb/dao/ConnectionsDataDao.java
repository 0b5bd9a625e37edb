/*
 * Declares the Room queries over payboard_connections_list. They insert, update and delete
 * connection rows, list rows newest message first, count rows and unread messages, and update a
 * user's unread count, last message and mute state. Most methods look rows up by xmpp_user_id, and
 * each list argument expands into an IN or NOT IN clause.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elrevik.common.models.chat.model.ConnectionData;

import java.util.List;

@Dao
public interface ConnectionsDataDao {

    /**
     * Room's default conflict strategy applies here, so an insert whose key already exists fails
     * instead of replacing the row.
     */
    @Insert
    public void insertAllConnection(ConnectionData... contactInfos);

    @Update
    public void updateConnection(ConnectionData... connectionInfos);

    @Query("SELECT * FROM payboard_connections_list ORDER BY last_message_time desc")
    List<ConnectionData> getAllConnections();

    /**
     * count(uid) returns 0, not null, when no row matches.
     */
    @Query("SELECT count(uid) FROM payboard_connections_list where messageCount > 0")
    Integer getMessageUserCount();

    @Query("SELECT count(uid) FROM payboard_connections_list")
    Integer getConnectionCount();

    @Query("select * FROM payboard_connections_list where xmpp_user_id is null")
    List<ConnectionData> getConnectionsWhomToInvite();

    /**
     * For a non-empty list, rows whose xmpp_user_id is NULL are also left out, because NULL NOT IN
     * (...) is not true.
     */
    @Query("select * FROM payboard_connections_list where xmpp_user_id not in  (:xmppUserId)")
    List<ConnectionData> getConnectionsWhereNot(List<String> xmppUserId);

    @Query("SELECT * FROM payboard_connections_list where xmpp_user_id not in  (:xmppUserId) ORDER BY last_message_time desc")
    List<ConnectionData> allConnectionsWithOut(List<String> xmppUserId);

    @Query("SELECT * FROM payboard_connections_list where xmpp_user_id not in  (:xmppUserId) AND last_message_time > 0 ORDER BY last_message_time desc")
    List<ConnectionData> allChatContactWithOut(List<String> xmppUserId);

    /**
     * LIKE without wildcards still matches ASCII letters case-insensitively, and any % or _ in the
     * id acts as a wildcard. When nothing matches, the result is null.
     */
    @Query("SELECT * FROM payboard_connections_list where xmpp_user_id like :xmppUserId")
    ConnectionData getUsersByXmppId(String xmppUserId);

    @Query("delete FROM payboard_connections_list where xmpp_user_id like :xmppUserId")
    int deleteUsersByXmppId(String xmppUserId);

    @Query("DELETE  FROM payboard_connections_list WHERE xmpp_user_id in (:xmppUserId)")
    void deleteUsersByXmppIdIn(List<String> xmppUserId);

    @Delete
    void deleteUsers(ConnectionData... user);

    /**
     * sum() over no rows is NULL, so on an empty table this returns null rather than 0.
     */
    @Query("SELECT sum(messageCount) FROM payboard_connections_list")
    Integer getMessageCount();

    @Query("SELECT sum(messageCount) FROM payboard_connections_list where xmpp_user_id not in  (:xmppUserId)")
    Integer getMessageCountWithOut(List<String> xmppUserId);

    @Query("UPDATE payboard_connections_list SET  messageCount=:messageCount where xmpp_user_id like :xmppUserId")
    void updateUnreadMessageCount(String xmppUserId, Integer messageCount);

    @Query("UPDATE payboard_connections_list set mute_duration = :muteDuration , last_mute_update_time = :currentTimeInMillsec  where xmpp_user_id = :xmppUserId")
    void updateUserMuteDuration(String xmppUserId, String muteDuration, Long currentTimeInMillsec);

    /**
     * Clears a mute by setting the duration to NULL and last_mute_update_time to 0. This query and
     * the mute update match the id exactly with =, while the count updates use LIKE.
     */
    @Query("UPDATE payboard_connections_list set mute_duration = null , last_mute_update_time = 0  where xmpp_user_id = :xmppUserId")
    void updateUserUnMuteDuration(String xmppUserId);

    @Query("UPDATE payboard_connections_list SET  messageCount=:messageCount , last_message =:lastMessage ,last_message_time =:lastMessageTime where xmpp_user_id like :xmppUserId")
    void updateMessageCount(String xmppUserId, Integer messageCount, String lastMessage, Long lastMessageTime);
}

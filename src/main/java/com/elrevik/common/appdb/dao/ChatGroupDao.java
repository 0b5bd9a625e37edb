/*
 * Room data access for the stored chat group list. Reads return groups newest-message first,
 * inserts overwrite rows with the same key, and targeted UPDATE queries change only the message
 * counters, the basic info or the mute fields of one group. The two aggregate queries total unread
 * messages across all groups and count groups that have any unread.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrevik.common.models.chat.model.UserGroupData;

import java.util.List;

@Dao
public interface ChatGroupDao {

    /**
     * Get all chat groups.
     *
     * @return list of chat groups.
     */
    @Query("SELECT * FROM payboard_chat_group_list ORDER BY last_message_time desc")
    List<UserGroupData> getAllGroup();

    /**
     * Get the chat group with the given id.
     *
     * @return the matching chat group.
     *
     * @param groupId
     * */

    @Query("SELECT * FROM payboard_chat_group_list where group_id like :groupId")
    UserGroupData getGroupByXmppId(Long groupId);


    /**
     * Returns how many rows the delete removed, so 0 means no group matched the id.
     */
    @Query("delete FROM payboard_chat_group_list where group_id like :groupId")
    int deleteGroupById(Long groupId);

    /**
     * Removes every group whose id is absent from the given list, keeping only the listed ones.
     */
    @Query("delete FROM payboard_chat_group_list where group_id not in  (:groupIds)")
    int deleteGroupByIdsNotIn(List<Long> groupIds);



    /**
     * Insert list of chat-group into db
     *
     * @param userGroupDataList with variable data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllChatGroup(UserGroupData... userGroupDataList);

    /**
     * Update list of chat-groups in db.
     *
     * @param userGroupDataList the chat groups to update
     */
    @Update
    void updateAllChatGroup(UserGroupData... userGroupDataList);

    /**
     * Count, last message and its time change together; since getAllGroup sorts on
     * last_message_time, this update can move the group's place in that list.
     */
    @Query("UPDATE payboard_chat_group_list SET  messageCount=:messageCount , last_message =:lastMessage ,last_message_time =:lastMessageTime where group_id like :groupId")
    void updateMessageCount(Long groupId, Integer messageCount, String lastMessage, Long lastMessageTime);



    @Query("UPDATE payboard_chat_group_list SET  image_url=:imageUrl , subject =:subject ,description =:description where group_id like :groupId")
    void updateBasicInfo(Long groupId, String imageUrl, String subject , String description);


    /**
     * Unlike the other per-group queries, this one takes the id as a String and matches it with =
     * rather than like.
     */
    @Query("UPDATE payboard_chat_group_list set mute_duration = :muteDuration ,  last_mute_update_time = :currentTimeInMillsec  where group_id = :groupId")
    void updateUserMuteDuration(String groupId , Long muteDuration, Long currentTimeInMillsec);

    /**
     * Unmuting nulls the duration and resets the update time to 0 rather than deleting the row.
     */
    @Query("UPDATE payboard_chat_group_list set mute_duration = null ,  last_mute_update_time = 0  where group_id = :groupId")
    void updateUserUnMuteDuration(Long groupId);

    /**
     * SQL sum over no rows yields NULL, so the boxed result can be null when the table is empty.
     */
    @Query("SELECT sum(messageCount) FROM payboard_chat_group_list")
    Integer getMessageCount();

    /**
     * Counts groups with at least one unread message, not the messages themselves.
     */
    @Query("SELECT count(group_id) FROM payboard_chat_group_list where messageCount > 0")
    Integer getMessageChatCount();

}

package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrevik.common.models.chat.model.DBChatMessage;

import java.util.List;

/**
 * Chat messages kept on the device (mall and order cards), newest first.
 */
@Dao
public interface DBChatMessageDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChatMsg(DBChatMessage... chatMsgs);

    @Delete
    void deleteAllChatMsg(DBChatMessage... chatMsgs);

    @Update
    void updateAllChatMsg(DBChatMessage... chatMsgs);

    @Query("SELECT * FROM db_chat_message where msg_id like :msgId")
    DBChatMessage getDBChatMessageById(long msgId);

    @Query("SELECT * FROM db_chat_message where msg_type like :msgType LIMIT 1")
    DBChatMessage getMallMessageByType(String msgType);

    @Query("SELECT * FROM db_chat_message ORDER BY msg_id desc LIMIT 1000")
    List<DBChatMessage> getAllChat();

    @Query("select * from db_chat_message  ORDER BY msg_id desc limit 3 offset 4")
    List<DBChatMessage> getAllChatPage();
}

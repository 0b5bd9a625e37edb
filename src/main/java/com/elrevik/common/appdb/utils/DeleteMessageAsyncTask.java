package com.elrevik.common.appdb.utils;

import android.os.AsyncTask;

import com.elrevik.common.appdb.dao.DBChatMessageDAO;
import com.elrevik.common.models.chat.model.DBChatMessage;

/**
 * Deletes chat message rows (matched by id) off the main thread.
 */
public class DeleteMessageAsyncTask extends AsyncTask<DBChatMessage, Void, Void> {
    private final DBChatMessageDAO dao;

    public DeleteMessageAsyncTask(DBChatMessageDAO dao) {
        this.dao = dao;
    }

    @Override
    protected Void doInBackground(DBChatMessage... messages) {
        dao.deleteAllChatMsg(messages);
        return null;
    }
}

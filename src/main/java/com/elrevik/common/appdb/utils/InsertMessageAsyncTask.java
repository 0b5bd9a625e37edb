package com.elrevik.common.appdb.utils;

import android.os.AsyncTask;

import com.elrevik.common.appdb.dao.DBChatMessageDAO;
import com.elrevik.common.models.chat.model.DBChatMessage;

/**
 * Stores chat message rows off the main thread (a row with the same id is replaced).
 */
public class InsertMessageAsyncTask extends AsyncTask<DBChatMessage, Void, Void> {
    private final DBChatMessageDAO dao;

    public InsertMessageAsyncTask(DBChatMessageDAO dao) {
        this.dao = dao;
    }

    @Override
    protected Void doInBackground(DBChatMessage... messages) {
        dao.insertChatMsg(messages);
        return null;
    }
}

/*
 * Holds the reusable statement that empties the sessions table for deleteAll, which acquires and
 * releases it around each run.
 */
package com.garrolix.appdb.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class SessionBeanDao_Impl$2 extends SharedSQLiteStatement {
  final SessionBeanDao_Impl daoImpl;

  SessionBeanDao_Impl$2(SessionBeanDao_Impl daoObj, RoomDatabase db) {
    super(db);
    this.daoImpl = daoObj;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM sessions";
    return _query;
  }
}

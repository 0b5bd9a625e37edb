/*
 * Binds each SessionBean into an insert-or-abort row of the sessions table;
 * SessionBeanDao_Impl.insert runs it once per bean.
 */
package com.garrolix.appdb.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.garrolix.appdb.entities.session.SessionBean;
import com.garrolix.appdb.entities.session.SessionTypeConverter;

class SessionBeanDao_Impl$1 extends EntityInsertionAdapter<SessionBean> {
  final SessionBeanDao_Impl daoImpl;

  SessionBeanDao_Impl$1(SessionBeanDao_Impl daoObj, RoomDatabase db) {
    super(db);
    this.daoImpl = daoObj;
  }

  @Override
  public String createQuery() {
    // nullif turns a bound uid of 0 into NULL, letting SQLite assign the key if uid is an integer
    // primary key, while uid 5 is written as 5; OR ABORT makes a clashing uid throw.
    return "INSERT OR ABORT INTO `sessions`(`uid`,`app_id`,`start_millis`,`end_millis`,`time_spent_in_millis`,`session_type`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, SessionBean value) {
    stmt.bindLong(1, value.getUid());
    stmt.bindLong(2, value.getAppId());
    stmt.bindLong(3, value.getStartMillis());
    stmt.bindLong(4, value.getEndMillis());
    stmt.bindLong(5, value.getTimeSpentInMillis());
    final String _tmp;
    // A null converted type binds NULL; the other fields are primitives and always bind as
    // numbers.
    _tmp = SessionTypeConverter.toString(value.getSessionType());
    if (_tmp == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp);
    }
  }
}

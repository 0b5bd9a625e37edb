/*
 * Writes a MiscellaneousResponse as one insert-or-replace row: createQuery supplies the SQL and
 * bind fills its three placeholders in column order.
 */
package com.garrolix.appdb.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.garrolix.appdb.entities.session.MiscResponseKeysConverter;
import com.garrolix.appdb.entities.session.MiscellaneousResponse;

class MiscellaneousResponseDao_Impl$1 extends EntityInsertionAdapter<MiscellaneousResponse> {
  final MiscellaneousResponseDao_Impl daoImpl;

  MiscellaneousResponseDao_Impl$1(MiscellaneousResponseDao_Impl daoObj, RoomDatabase db) {
    super(db);
    this.daoImpl = daoObj;
  }

  @Override
  public String createQuery() {
    // A row that clashes on a unique or primary key is replaced rather than causing an error.
    return "INSERT OR REPLACE INTO `miscellaneousResponse`(`misc_key`,`data_response`,`fetch_millis`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, MiscellaneousResponse value) {
    final String _tmp;
    // Uses the same key converter as the DAO's lookups and deletes, so the stored text matches
    // what they bind.
    _tmp = MiscResponseKeysConverter.toString(value.miscKey);
    if (_tmp == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, _tmp);
    }
    if (value.getDataResponse() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getDataResponse());
    }
    // A null fetch time stays NULL instead of becoming 0.
    if (value.getFetchMillis() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getFetchMillis());
    }
  }
}

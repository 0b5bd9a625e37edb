/*
 * Holds the reusable delete-by-key SQL for the DAO's delete method, which acquires it, binds the
 * key and releases it.
 */
package com.garrolix.appdb.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class MiscellaneousResponseDao_Impl$3 extends SharedSQLiteStatement {
  final MiscellaneousResponseDao_Impl daoImpl;

  MiscellaneousResponseDao_Impl$3(MiscellaneousResponseDao_Impl daoObj, RoomDatabase db) {
    super(db);
    this.daoImpl = daoObj;
  }

  @Override
  public String createQuery() {
    // Binding NULL to this placeholder matches no rows.
    final String _query = "DELETE FROM miscellaneousResponse WHERE misc_key LIKE ?";
    return _query;
  }
}

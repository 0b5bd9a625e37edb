/*
 * Deletes one MiscellaneousResponse row by matching its converted key exactly; deleteMiniAppData
 * hands entities to this adapter.
 */
package com.garrolix.appdb.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.garrolix.appdb.entities.session.MiscResponseKeysConverter;
import com.garrolix.appdb.entities.session.MiscellaneousResponse;

class MiscellaneousResponseDao_Impl$2 extends EntityDeletionOrUpdateAdapter<MiscellaneousResponse> {
  final MiscellaneousResponseDao_Impl daoImpl;

  MiscellaneousResponseDao_Impl$2(MiscellaneousResponseDao_Impl daoObj, RoomDatabase db) {
    super(db);
    this.daoImpl = daoObj;
  }

  @Override
  public String createQuery() {
    // Uses = rather than the LIKE of the key-based delete, so only the exact stored key text
    // matches.
    return "DELETE FROM `miscellaneousResponse` WHERE `misc_key` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, MiscellaneousResponse value) {
    final String _tmp;
    _tmp = MiscResponseKeysConverter.toString(value.miscKey);
    // A null converted key binds NULL, and misc_key = NULL is never true, so nothing is deleted.
    if (_tmp == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, _tmp);
    }
  }
}

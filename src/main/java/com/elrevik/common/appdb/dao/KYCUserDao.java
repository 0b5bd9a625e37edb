/*
 * Declares storage for per-user KYC rows in user_kyc_status: a bulk insert that replaces rows on a
 * key conflict, and a lookup for a list of xmpp ids.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elrevik.common.appdb.entities.KYCUsersEntity;

import java.util.List;

@Dao
public interface KYCUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAllKycUsers(KYCUsersEntity... contactInfos);

    @Query("select * FROM user_kyc_status where xmpp_user_id in (:xmppUserId)")
    List<KYCUsersEntity> getAllKYCUsers(List<String> xmppUserId);
}

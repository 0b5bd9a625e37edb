/*
 * Applies KYC results to a list of users and returns that list to a callback. For each entry whose
 * status equals the completed status, every user in the list with a matching XMPP id is flagged as
 * KYC-complete. A KYC row for that id is also inserted into the app database. Both a failure and
 * empty data hand the list back unchanged.
 */
package org.jalnefen.inputmethod.payboard.utils;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.appdb.dao.KYCUserDao;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KYCUsersEntity;
import com.elrevik.common.models.KYCData;
import com.elrevik.common.models.chat.model.KYCStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.MemberListCallback;

import callbacks.ResultCallback;

public final class KycStatusSync implements KycCallback {
    /**
     * The list must hold KYCUsersEntity objects. It is edited in place, and the same list object
     * is passed to the callback.
     */
    public final List users;
    public final ResultCallback callback;
    public final Context context;

    public KycStatusSync(FragmentActivity fragmentActivity, ArrayList userList, MemberListCallback memberListCallback) {
        this.callback = memberListCallback;
        this.users = userList;
        this.context = fragmentActivity;
    }

    @Override
    public final void onKycLoaded(List<KYCData> data) {
        // Null or empty data hands the unchanged list back, as a failed check does.
        if (data == null || data.isEmpty()) {
            onKycFailed();
            return;
        }
        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            KYCData user = (KYCData) iterator.next();
            // areEqual is null-safe, so a null status or id never matches and changes nothing.
            if (Intrinsics.areEqual(user.getKyc_status(), KYCStatus.COMPLETED.getStatus())) {
                ArrayList searchResult = new ArrayList();
                // For example, an entry with id "u1" flags every user whose XMPP user id is "u1",
                // whether there are none, one or several.
                for (Object obj : users) {
                    if (Intrinsics.areEqual(user.getX_auth_id(), ((KYCUsersEntity) obj).getXmppUserId())) {
                        searchResult.add(obj);
                    }
                }
                Iterator iterator2 = searchResult.iterator();
                while (iterator2.hasNext()) {
                    ((KYCUsersEntity) iterator2.next()).setKYCStatus(true);
                }
                // One row is inserted for each completed entry, even when no user in the list
                // matched it.
                KYCUserDao kycUserDao = AppDB.getInstance(this.context).kycUserDao();
                KYCUsersEntity user_ = new KYCUsersEntity();
                user_.setXmppUserId(user.getX_auth_id());
                user_.setKYCStatus(true);

                kycUserDao.insertAllKycUsers(new KYCUsersEntity[]{user_});
            }
        }
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(this.users);
        }
    }

    @Override
    public final void onKycFailed() {
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(this.users);
        }
    }
}

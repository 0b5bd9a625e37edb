/*
 * Finishes a gift-type load and reports the result to a GiftListListener. On success it reads the
 * string stored under GIFT_TYPE_LIST in the local key-value table, turns it into a SupportGiftList
 * through b_2.f, and passes that on. On failure it passes null. Both paths do nothing when no
 * activity was given.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.videodetail.SupportGiftList;

import app.receiver.ResultCallback2;

public final class GiftTypeLoadCallback implements ResultCallback2 {
    public final Activity activity;
    public final GiftListListener callback;

    @Override
    public final void onFailure() {
        // The listener must accept null, which is how failure is signalled.
        if (activity == null) {
            return;
        }
        callback.onGiftListLoaded(null);
    }

    @Override
    public final void onSuccess() {
        if (activity == null) {
            return;
        }
        // No data arrives with onSuccess, so the list must already have been written to local
        // storage under this key before this runs.
        SupportGiftList supportGiftList = com.fasterxml.jackson.databind.node.b_2.f(SupportGiftList.class, AppDB.getInstance(activity).keyValueLocalStorageDao().getStringValueFor("GIFT_TYPE_LIST"));
        callback.onGiftListLoaded(supportGiftList);
    }

    public GiftTypeLoadCallback(FragmentActivity fragmentActivity, GiftListListener giftListListener) {
        this.activity = fragmentActivity;
        this.callback = giftListListener;
    }
}

/*
 * Turns a completion signal into a call on a GiftListListener. On success it reads the gift list
 * JSON cached in the app's local key-value store under "MSG_LOCK_GIFT_LIST", converts it to a
 * SupportGiftList with b_2.f and passes it on. On failure it passes null. When no activity was
 * given, neither path does anything, so the listener hears nothing at all.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.receiver.ResultCallback2;
import com.fasterxml.jackson.databind.node.b_2;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.videodetail.SupportGiftList;

public final class GiftListLoadTask implements ResultCallback2 {	
    public final GiftListListener listener;
    public final Activity activity;

    public GiftListLoadTask(FragmentActivity activity, GiftListListener listener) {
    	this.activity = activity;
    	this.listener = listener;
    }

    public void onSuccess() {
    	if (this.activity == null) {
    		return;
    	}
    	
    	String jsonVal = AppDB.getInstance(this.activity).keyValueLocalStorageDao().getStringValueFor("MSG_LOCK_GIFT_LIST");
		SupportGiftList giftList = b_2.f(SupportGiftList.class, jsonVal);
		this.listener.onGiftListLoaded(giftList);
	}

	public void onFailure() {
		if (this.activity == null) {
			return;
		}

		this.listener.onGiftListLoaded(null);
	}
}

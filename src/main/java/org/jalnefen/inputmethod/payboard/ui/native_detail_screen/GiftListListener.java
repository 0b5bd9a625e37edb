/*
 * Callback that receives a loaded gift list, or null on failure.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import com.elrevik.common.models.videodetail.SupportGiftList;

public interface GiftListListener { 
	public void onGiftListLoaded(SupportGiftList giftList);
}

/*
 * Callback through which a gift picker reports the SupportGift that the user chose.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import com.elrevik.common.models.videodetail.SupportGift;

public interface GiftSelectListener {

    public void onGiftSelected(SupportGift data);

}

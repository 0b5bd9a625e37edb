/*
 * Callback that receives a loaded supporter tip list, or null when loading fails.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import com.elrevik.common.models.videodetail.TipObj;

import java.util.List;

public interface TipListListener {
	public void onTipsLoaded(List<TipObj> tips);
}

/*
 * Captures the generic type List<? extends ProductListingDTOs> at run time, so Gson can read a
 * JSON list of products.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.localmall.ProductListingDTOs;

import java.util.List;

public final class FBNewChatAdapter$setLMallProducts$2$typeToken$1 extends TypeToken<List<? extends ProductListingDTOs>> {
}

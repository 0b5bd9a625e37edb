/*
 * Gson type token that keeps the List<AppHomeDTO> element type for deserialization.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment

import com.google.gson.reflect.TypeToken
import com.elrevik.common.models.app_home.AppHomeDTO

class AppHomeListType : TypeToken<List<AppHomeDTO>>() {}

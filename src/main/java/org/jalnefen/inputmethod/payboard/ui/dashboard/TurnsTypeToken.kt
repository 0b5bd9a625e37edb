/*
 * Captures the List<AppHomeDTO> type so Gson can parse JSON arrays of it.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import com.google.gson.reflect.TypeToken
import com.elrevik.common.models.app_home.AppHomeDTO

class TurnsTypeToken : TypeToken<List<AppHomeDTO>>() {
}

/*
 * Gson type token that keeps the generic List<AppHomeDTO> type for deserialization.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp

import com.google.gson.reflect.TypeToken
import com.elrevik.common.models.app_home.AppHomeDTO

class FetchCardsTurnsType : TypeToken<List<AppHomeDTO>>()

/*
 * Gson type token that captures ArrayList<AppHomeDTO> for deserializing JSON lists.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.app_home.AppHomeDTO;

import java.util.ArrayList;

class AppHomeListType extends TypeToken<ArrayList<AppHomeDTO>> {
}

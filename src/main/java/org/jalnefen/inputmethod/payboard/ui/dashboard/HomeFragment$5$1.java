/*
 * Subclasses Gson's TypeToken so the full type ArrayList<AppHomeDTO> survives erasure and can
 * guide JSON parsing.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.app_home.AppHomeDTO;

import java.util.ArrayList;

class HomeFragment$5$1 extends TypeToken<ArrayList<AppHomeDTO>> {
    public HomeFragment$5$1() {}
}

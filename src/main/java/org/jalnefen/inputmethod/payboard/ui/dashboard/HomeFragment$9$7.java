/*
 * Subclasses TypeToken for ArrayList<AppHomeDTO>, the same type as the other AppHomeDTO tokens, so
 * JSON becomes a typed list of home rows.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.app_home.AppHomeDTO;

import java.util.ArrayList;

class HomeFragment$9$7 extends TypeToken<ArrayList<AppHomeDTO>> {
    public HomeFragment$9$7() {}
}

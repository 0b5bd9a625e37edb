/*
 * Carries List<MiniAppActionCard> as a Gson TypeToken, so parsed JSON yields typed action cards.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.app_home.MiniAppActionCard;

import java.util.List;

class HomeFragment$9$4 extends TypeToken<List<MiniAppActionCard>> {
    public HomeFragment$9$4() {}
}

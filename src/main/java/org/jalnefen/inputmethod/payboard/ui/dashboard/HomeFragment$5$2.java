/*
 * Captures ArrayList<WinnerModel> as a Gson TypeToken, letting a JSON array be read into that
 * exact list type.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.winners.WinnerModel;

import java.util.ArrayList;

class HomeFragment$5$2 extends TypeToken<ArrayList<WinnerModel>> {
    public HomeFragment$5$2() {}
}

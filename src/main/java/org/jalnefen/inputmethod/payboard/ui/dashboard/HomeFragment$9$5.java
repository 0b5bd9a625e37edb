/*
 * Gives Gson the type ArrayList<FeedLiteModel> through a TypeToken subclass, since type erasure
 * would otherwise drop the element type.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import java.util.ArrayList;

class HomeFragment$9$5 extends TypeToken<ArrayList<FeedLiteModel>> {
    public HomeFragment$9$5() {}
}

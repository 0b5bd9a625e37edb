/*
 * Records List<DynamicClickModelForDailyTools> in a TypeToken subclass, so each JSON element is
 * read as that model rather than a generic map.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.DynamicClickModelForDailyTools;

import java.util.List;

class HomeFragment$9$3 extends TypeToken<List<DynamicClickModelForDailyTools>> {
    public HomeFragment$9$3() {}
}

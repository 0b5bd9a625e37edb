/*
 * Keeps List<Community> as a runtime type through TypeToken, letting JSON be read into a typed
 * community list.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.chat.model.Community;

import java.util.List;

class HomeFragment$9$6 extends TypeToken<List<Community>> {
    public HomeFragment$9$6() {}
}

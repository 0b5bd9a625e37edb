/*
 * Holds List<WinProductFromMallDTO> as a runtime type through TypeToken, since a plain class
 * literal cannot carry the element type.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.app_home.WinProductFromMallDTO;

import java.util.List;

class HomeFragment$9$1 extends TypeToken<List<WinProductFromMallDTO>> {
    public HomeFragment$9$1() {}
}

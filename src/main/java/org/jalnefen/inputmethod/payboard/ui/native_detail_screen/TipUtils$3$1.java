package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.videodetail.TipObj;

import java.util.List;

// Gson type token for a List<TipObj>
class TipUtils$3$1 extends TypeToken<List<TipObj>> {
    /**
     * Instantiated so Gson can read the full generic type List<TipObj> at runtime.
     */
    public TipUtils$3$1() {
    }
}

/*
 * Keeps the generic type List<ImageCarouselDTO> available at runtime, so Gson can build image
 * carousel objects from JSON.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.carousels.ImageCarouselDTO;

import java.util.List;

class HomeFragment$9$2 extends TypeToken<List<ImageCarouselDTO>> {
    public HomeFragment$9$2() {}
}

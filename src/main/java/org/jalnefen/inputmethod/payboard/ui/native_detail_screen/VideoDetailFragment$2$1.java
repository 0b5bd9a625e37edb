/*
 * Captures the generic type ArrayList<CommentSuggestionDTO> in a Gson TypeToken, so JSON can be
 * parsed into that list type.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.CommentSuggestionDTO;

import java.util.ArrayList;

class VideoDetailFragment$2$1 extends TypeToken<ArrayList<CommentSuggestionDTO>> {

    public VideoDetailFragment$2$1() {
    }
}

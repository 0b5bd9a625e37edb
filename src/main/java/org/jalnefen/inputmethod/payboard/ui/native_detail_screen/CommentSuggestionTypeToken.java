/*
 * Gson type token that keeps the full ArrayList of CommentSuggestionDTO type, so a JSON array can
 * be deserialized into that list.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.CommentSuggestionDTO;

import java.util.ArrayList;

class CommentSuggestionTypeToken extends TypeToken<ArrayList<CommentSuggestionDTO>> {
}

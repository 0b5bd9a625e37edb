/*
 * Captures ArrayList<UserGroupData> as a runtime type so a JSON array can be turned into a typed
 * list of groups.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.view_models;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.chat.model.UserGroupData;

import java.util.ArrayList;

public final class ChatPublicGroupViewModel$loadGloberGroups$1$onResponse$tempList$1 extends TypeToken<ArrayList<UserGroupData>> {
}

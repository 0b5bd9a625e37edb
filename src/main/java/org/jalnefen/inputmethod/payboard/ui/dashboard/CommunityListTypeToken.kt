/*
 * Gson type token describing a nullable list of nullable Community objects.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import com.google.gson.reflect.TypeToken
import com.elrevik.common.models.chat.model.Community

class CommunityListTypeToken : TypeToken<List<Community?>?>()

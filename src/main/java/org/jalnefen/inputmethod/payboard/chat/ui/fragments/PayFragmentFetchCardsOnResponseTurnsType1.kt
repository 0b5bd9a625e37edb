/*
 * Captures the generic type List<PayCard> so Gson can deserialize card lists.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import com.google.gson.reflect.TypeToken
import com.elrevik.common.models.app_home.PayCard

class PayFragmentFetchCardsOnResponseTurnsType1
    : TypeToken<List<PayCard>>()

package org.jalnefen.inputmethod.payboard.chat.adapter

import com.elrevik.common.models.chat.model.UserGroupData

/** What a group list ({@link ChatGroupAdapter}) tells its screen: a tapped group, a cleared search. */
interface ChatGroupCallback {
    fun onGroupClick(data: UserGroupData)

    fun onSearchCleared()
}

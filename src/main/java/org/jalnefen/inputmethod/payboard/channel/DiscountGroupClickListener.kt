package org.jalnefen.inputmethod.payboard.channel

import com.elrevik.common.models.chat.model.GroupSocialInfoDTO

/** A tap on a shopping group card of DiscountGroupAdapter. */
interface DiscountGroupClickListener {
    fun onGroupClick(shoppingGroupData: GroupSocialInfoDTO)
}

/*
 * Wraps one phone string in a Serializable data class, compared by value.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class InviteAndGiftContactDTO(
    val phone: String
): Serializable

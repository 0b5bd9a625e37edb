/*
 * Holds one nullable message string, so readers must handle null.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class InviteAndGiftResponseDTO(
    val message: String?
) : Serializable

/*
 * Extends BaseModel and nests a non-null InviteAndGiftResponseDTO as its data.
 */
package com.elrevik.common.models.chat.model

import com.elrevik.common.models.BaseModel

data class InviteAndGiftResponseParentDTO(
    val data: InviteAndGiftResponseDTO
): BaseModel()

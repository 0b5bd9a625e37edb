/*
 * Extends BaseModel and nests a non-null UnlockGiftRewardsToContactResponseDTO as its data.
 */
package com.elrevik.common.models.chat.model

import com.elrevik.common.models.BaseModel

data class UnlockGiftRewardsToContactResponseParentDTO(
    val data: UnlockGiftRewardsToContactResponseDTO
): BaseModel()

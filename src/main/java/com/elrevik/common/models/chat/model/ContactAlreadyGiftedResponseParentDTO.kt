/*
 * Wraps one required gifted-status payload in data on top of BaseModel.
 */
package com.elrevik.common.models.chat.model

import com.elrevik.common.models.BaseModel

data class ContactAlreadyGiftedResponseParentDTO(
    val data: ContactAlreadyGiftedResponseDTO,
) : BaseModel()

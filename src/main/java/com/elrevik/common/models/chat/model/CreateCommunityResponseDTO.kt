/*
 * Wraps a nullable CreateCommunityDTO in data, so readers must handle null.
 */
package com.elrevik.common.models.chat.model

import com.elrevik.common.models.BaseModel

data class CreateCommunityResponseDTO(
    val data: CreateCommunityDTO?,
) : BaseModel()

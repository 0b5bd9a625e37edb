/*
 * Serializable payload for creating a community, where subject and imageUrl may be null.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class CreateCommunityDTO(
    val subject: String?,
    val imageUrl: String?,
    val groupType: CommunityType,
    val cityId: Long = 0,
    val deepLink: String? = null,
    val subContentTagID: Long = 0
) : Serializable

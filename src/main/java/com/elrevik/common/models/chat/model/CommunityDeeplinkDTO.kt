/*
 * Mutable, serializable record of three required strings: group id, group type and title.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class CommunityDeeplinkDTO(
    var groupId: String,
    var groupType :String,
    var title :String
):Serializable

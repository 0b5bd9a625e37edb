/*
 * Carries the icon, deep link and name of one Telegram group, each of which may be null.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable

data class TelegramChannelDTO(
    val groupIcon: String?,
    val groupDeepLink: String?,
    val groupName: String?
) : Serializable

/*
 * Wraps a non-null list of TelegramChannelDTO entries so the list travels as one Serializable
 * value.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable

data class TelegramChannelsWrapper(
    val telegramChannelDTOList: List<TelegramChannelDTO>
) : Serializable

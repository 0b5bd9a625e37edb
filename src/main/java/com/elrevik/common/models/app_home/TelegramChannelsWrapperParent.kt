/*
 * Nests the channel wrapper under a single data field, one level above TelegramChannelsWrapper.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable

data class TelegramChannelsWrapperParent(
    val data: TelegramChannelsWrapper
) : Serializable

/*
 * Carries a nullable channel or a nullable product ad, with isAd defaulting to false when not
 * given.
 */
package com.elrevik.common.models.chat.model.channel_model

import com.elrevik.common.models.NativeProductAdDTO
import java.io.Serializable

data class ChannelDataWrapper(
    var channelData: ChannelData?,
    var isAd: Boolean = false,
    var nativeProductAdDTO: NativeProductAdDTO?,
) : Serializable

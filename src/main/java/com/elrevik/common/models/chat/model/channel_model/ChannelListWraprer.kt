/*
 * Bundles a list of channels, held under the name message, with a success flag.
 */
package com.elrevik.common.models.chat.model.channel_model

import java.io.Serializable

data class ChannelListWraprer(
    var message: List<ChannelData>,
    var success: Boolean
) : Serializable

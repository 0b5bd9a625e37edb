/*
 * Pairs a channel id with an action; channel_type defaults to 0.
 */
package com.elrevik.common.models.chat.model.channel_model

import java.io.Serializable

data class SubscriptionModel(
    var channelId: Integer,
    var action: String,
    var channel_type: Int = 0
) : Serializable

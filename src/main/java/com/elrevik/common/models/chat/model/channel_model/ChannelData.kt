/*
 * Holds one channel's details as a Serializable data class; shop and Channel_arn may be null,
 * while is_verified, subscriber_count and owner fall back to "NOT VERIFIED", 0 and false when
 * omitted.
 */
package com.elrevik.common.models.chat.model.channel_model

import java.io.Serializable

data class ChannelData(
    var description: String,
    var displayName: String,
    var id: Integer,
    var channelTopicUrl: String,
    var imageUrl: String,
    var isInputRequired: Boolean,
    var isSubscribed: Boolean,
    var miniApp: String,
    var name: String,
    var is_verified: String = "NOT VERIFIED",
    var subscriber_count: Int = 0,
    var categoryList: List<ChannelCategory>,
    var shop: ShopChannel?,
    var Channel_arn: String?,
    var owner: Boolean = false
) : Serializable

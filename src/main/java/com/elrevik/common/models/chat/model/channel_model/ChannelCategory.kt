/*
 * Serializable record of a channel category; id uses boxed java.lang.Integer, not Kotlin Int.
 */
package com.elrevik.common.models.chat.model.channel_model

import java.io.Serializable

data class ChannelCategory(
    var id: Integer,
    var name: String,
    var logo: String,
    var type: String,
    var image_url: String
) : Serializable

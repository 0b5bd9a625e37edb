/*
 * A Serializable id, name and image triple describing one shop category.
 */
package com.elrevik.common.models.chat.model.channel_model

import java.io.Serializable

data class ChannelShopCategory(
    var id: Int,
    var name: String,
    var image: String
) : Serializable

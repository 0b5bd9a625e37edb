/*
 * Wraps a mutable ArrayList of shop categories; unlike the other classes here, it is not
 * Serializable.
 */
package com.elrevik.common.models.chat.model.channel_model

data class ChannelShopCategoryResponse(
    var data: ArrayList<ChannelShopCategory>
)

/*
 * Holds one channel category for display: its name, id, logo, page size, visibility flag, view
 * count and channels.
 */
package com.elrevik.common.models.chat.model.channel_model

data class WrapperCategoryList(
        var categoryName: String,
        var id: String,
        var countPerPage: Int,
        var logoUrl: String,
        var channelData: List<ChannelData>,
        var isVisible: Boolean,
        var noOfViewDisplay: Int
)

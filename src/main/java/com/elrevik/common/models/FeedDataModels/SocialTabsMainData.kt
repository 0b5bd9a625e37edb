package com.elrevik.common.models.FeedDataModels

import com.elrevik.common.models.BaseModel
import t7.b_2

data class SocialTabsMainData(
    @b_2("data")
    val dataa: SocialTabsResponse?
) : BaseModel()

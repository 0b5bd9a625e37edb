/*
 * Wraps a SocialTabsResponse that Gson reads from the JSON "data" key, which may be null.
 */
package com.elrevik.common.models.FeedDataModels

import com.elrevik.common.models.BaseModel
import com.google.gson.annotations.SerializedName

data class SocialTabsMainData(
    @SerializedName("data")
    val dataa: SocialTabsResponse?
) : BaseModel()

/*
 * Pairs an optional city name with its list of mini-app feed entries.
 */
package com.elrevik.common.models.mini_app

import java.io.Serializable

data class MiniAppFeedResponse(
    val cityName: String?,
    val miniAppFeedList: ArrayList<MiniAppFeedModel>

) : Serializable

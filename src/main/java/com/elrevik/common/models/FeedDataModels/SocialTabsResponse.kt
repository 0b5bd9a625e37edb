/*
 * Wraps a list of social tab settings; the list may be null or empty.
 */
package com.elrevik.common.models.FeedDataModels

import java.io.Serializable

data class SocialTabsResponse(
        val socialData: List<SocialTabData>?,
        ) : Serializable

package com.elrevik.common.models.adda

import java.io.Serializable

/**
 * Data transfer object for a request to post to the feed.
 *
 * @property businessId The identifier of the business associated with the post.
 * @property image The image of the post.
 * @property aboutText The text of the post.
 */
data class PostToFeedRequestDTO(
    val businessId: Long?,
    val image: String?,
    val aboutText: String
): Serializable

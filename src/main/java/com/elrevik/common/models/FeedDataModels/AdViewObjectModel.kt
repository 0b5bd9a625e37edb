/*
 * Pairs a list position with an arbitrary, possibly null, ad view payload.
 */
package com.elrevik.common.models.FeedDataModels

import java.io.Serializable

data class AdViewObjectModel(
    val index : Int,
    val adViewType: Any?,
) : Serializable

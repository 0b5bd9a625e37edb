/*
 * Bundles a filter list, a page index and two sort strings into one immutable Serializable
 * request.
 */
package com.elrevik.common.models

import java.io.Serializable

data class ProductListRequest (
    val filters: List<Filter>,
    val pageIndex: Int,
    val sortBy: String,
    val sortField: String
):Serializable

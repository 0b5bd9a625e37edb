/*
 * Groups a sale reference ID with an order source type, and either may be null.
 */
package com.elrevik.common.models

data class ItemIdRequestBody(
    var saleReferenceID: String?,
    var orderSourceType: String?
)

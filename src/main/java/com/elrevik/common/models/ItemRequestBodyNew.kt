/*
 * Groups a list of product IDs with an optional, nullable discount amount.
 */
package com.elrevik.common.models

data class ItemRequestBodyNew(
    var productIds: List<Long>,
    var discountAmount: Double?
)

package com.elrevik.common.models.adda

import java.io.Serializable

/**
 * Pairs a nullable starting range with a nullable product id.
 */
data class MetaShopRequestDTO(val startRange: Double?, val productId: Long?):Serializable {
}

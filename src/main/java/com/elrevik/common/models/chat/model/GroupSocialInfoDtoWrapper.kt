/*
 * Holds one entry that can carry group discount data, a native product ad or a product, with flags
 * marking it as an ad, pincode product, blank or heading.
 */
package com.elrevik.common.models.chat.model

import com.elrevik.common.models.NativeProductAdDTO
import com.elrevik.common.models.app_home.ProductDTO
import java.io.Serializable

/**
 * The three nullable payloads have no defaults, so every caller must pass each one, even as null;
 * the flags default to false and heading to empty.
 */
data class GroupSocialInfoDtoWrapper(
        var discountData: GroupSocialInfoDTO?,
        var isAd: Boolean = false,
        var nativeProductAdDTO: NativeProductAdDTO?,
        var isPincodeProduct: Boolean = false,
        var prodcutDTO: ProductDTO?,
        var isBlank: Boolean = false,
        var heading: String = "",
        var isHeading: Boolean = false
) : Serializable

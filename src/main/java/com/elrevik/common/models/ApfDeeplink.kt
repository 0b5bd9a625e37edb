/*
 * Serializable deeplink banner data: image, button text and colours, mini app, all nullable.
 */
package com.elrevik.common.models

import java.io.Serializable

data class ApfDeeplink(
    val bannerImage: String?,
    val buttonText: String?,
    val buttonTextColor: String?,
    val buttonBgColor: String?,
    val miniAppModel: MiniAppModel?
):Serializable

/*
 * Wraps a Data payload in the BaseModel envelope for this response.
 */
package com.elrevik.common.models.spotlight

import com.elrevik.common.models.BaseModel

data class SpotlightMiniAppResponse(

    var data: Data
) : BaseModel()

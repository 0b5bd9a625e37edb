/*
 * Wraps a single MiniAppModel under the name application; unlike the filter DTOs it is not
 * Serializable.
 */
package com.elrevik.common.models.spotlight

import com.elrevik.common.models.MiniAppModel

data class Data(
    var application: MiniAppModel
)

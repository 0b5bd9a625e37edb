/*
 * Carries a header's name, nameHi and click URL, all non-null and reassignable.
 */
package com.elrevik.common.models

import java.io.Serializable

data class UserStatusHeaderDTO(
    var name: String,
    var nameHi: String,
    var clickUrl:String
): Serializable {
}

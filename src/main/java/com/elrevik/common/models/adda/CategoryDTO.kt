/*
 * Pairs a category's id with its name, and either may be null.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

data class CategoryDTO(val id: Long?, val name: String?):Serializable {
}

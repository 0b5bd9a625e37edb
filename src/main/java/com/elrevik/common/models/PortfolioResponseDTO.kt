/*
 * Wraps one PortFolioChild under the field data, and both classes are Java Serializable.
 */
package com.elrevik.common.models

import java.io.Serializable

data class PortfolioResponseDTO(val data: PortFolioChild):Serializable

/*
 * Holds the result of a bid request; every field is nullable, so readers must handle any of them
 * being absent.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

data class BiddingResponseDTO(
    val data: String?,
    val errorCode: Int?,
    val failMessage: String?,
    val message: String?,
    val refId: Int?,
    val referenceId: Int?,
    val requestStatus: String?,
    val successMessage: String?
): Serializable

/*
 * Carries one mutable Double roviTokens amount in a Serializable data class.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class OffOnChainRequest (
    var roviTokens: Double
) : Serializable

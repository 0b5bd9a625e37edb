/*
 * Carries a mutable list of user strings, so entries can be added after construction.
 */
package com.elrevik.common.models

import java.io.Serializable

data class KycDTORequest(
    val users: MutableList<String>
) : Serializable

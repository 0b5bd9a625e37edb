/*
 * Holds the M91 rewards-to-burn amount as a required, reassignable String rather than a number.
 */
package com.elrevik.common.models

import java.io.Serializable

data class M91RewardsToBurnDTO(

    var m91RewardsToBurn: String

) : Serializable

/*
 * Wraps one page of step entries, its page index, and a nullable rewards total.
 */
package com.elrevik.common.models

import java.io.Serializable

data class UserStepsCoinWrapperResponseDTO(
    val userStepsCountData: List<UserStepsCoinResponseDTO>,
    val pageIndex : Int,
    val totalM91RewardsCollected : Double?
) : Serializable

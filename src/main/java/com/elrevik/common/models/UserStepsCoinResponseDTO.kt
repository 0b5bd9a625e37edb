/*
 * Describes one user's step count and collected m91 rewards; every field is nullable, so readers
 * must handle absent values.
 */
package com.elrevik.common.models

import java.io.Serializable

data class UserStepsCoinResponseDTO(
    val stepCount : Long?,
    val userHashId : String?,
    val userName : String?,
    val userProfileImage : String?,
    val createdAt: Long?,
    val message : String?,
    val m91RewardsCollected : Long?
) : Serializable

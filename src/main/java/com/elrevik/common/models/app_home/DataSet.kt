/*
 * Serializable bundle pairing a UserInvest with its list of Investment plans.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable
import java.util.ArrayList

data class DataSet(
    val user: UserInvest,
    val plans: ArrayList<Investment>,
) : Serializable

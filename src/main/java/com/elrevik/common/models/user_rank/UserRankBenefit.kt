/*
 * Holds a titled benefit group; Gson fills list from the JSON key benefits, because the property
 * name differs from the key.
 */
package com.elrevik.common.models.user_rank

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class UserRankBenefit(
    var title: String? = null,
    var icon: String? = null,
    @SerializedName("benefits") var list: ArrayList<UserRankBenefitChild>
)

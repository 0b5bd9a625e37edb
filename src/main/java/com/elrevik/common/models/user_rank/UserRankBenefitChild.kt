/*
 * Holds one title and value pair used as an entry in UserRankBenefit's list; both default to null.
 */
package com.elrevik.common.models.user_rank

class UserRankBenefitChild(
    var title: String? = null,
    var value: String? = null
)

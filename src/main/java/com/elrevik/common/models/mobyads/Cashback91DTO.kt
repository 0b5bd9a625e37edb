/*
 * Carries one cashback transaction record with its user, offer, amount, date and status details as
 * immutable values.
 */
package com.elrevik.common.models.mobyads

/**
 * Every property is nullable and defaults to null, so any subset may be set; amounts and dates
 * stay strings, and only the transaction status is an Int.
 */
data class Cashback91DTO(
    val fbIsError: Boolean? = null,
    val fiUserId: String? = null,
    val fsMobileNo: String? = null,
    val fiMerchantTrasactionId: String? = null,
    val fsCBUserId: String? = null,
    val fiActivityId: String? = null,
    val fiAdId: String? = null,
    val fiUserTrasactionAmount: String? = null,
    val fdTransactionDateTime: String? = null,
    val fsOfferName: String? = null,
    val fiMaxCashBackAmount: String? = null,
    val fiRewardCashback: String? = null,
    val fiTrasactionStatus: Int? = null,
    val fsEstimatePayDate: String? = null,
    val fsFlatPerOff: String? = null,
    val status: String? = null,
    val id: Long? = null,
    val transactionDateTime: String? = null,
    val image: String? = null,
    val foTrasStatusDetail: List<String>? = null,
    val walletCreditStatus: Boolean? = null
)

/*
 * Groups a user's wallet, cash, shopping and gems balances with referral messages, help-video ids,
 * a session update interval and add-money URLs in one data class.
 */
package com.elrevik.common.models.app_home

/**
 * Every field must be supplied; addMoneyUrl and addMoneyBaseUrl are the only ones that may be
 * null.
 */
data class UserBalance(
    var walletAmount: Double,
    var mcash: Double,
    var shoppingBalance: Double,
    var gemsBalance: Double,
    var benefitPerReferral: Double,
    var whatsAppStatusMessage: String,
    var referralBenefitMessage: String,
    var userSessionUpdateInterval: Double,
    var showWalletWithdrawlBtn: Boolean,
    var earnPointHelpVideoId: String,
    var earnFromReferralHelpVideoId: String,
    var addMoneyUrl: String?,
    var addMoneyBaseUrl: String?
)

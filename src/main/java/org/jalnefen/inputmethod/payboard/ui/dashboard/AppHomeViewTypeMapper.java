/*
 * Builds, once at class load, a lookup table from each AppHomeDataViewType constant's ordinal to a
 * fixed case number from 1 to 49, so code can branch on a small stable integer instead of the
 * ordinal itself. The numbers follow the order of the assignments below, not the enum's
 * declaration order. Every slot starts at 0 because Java zero-fills int arrays. A constant that is
 * not assigned here, or whose assignment fails, therefore reads back as 0, which matches none of
 * the numbers used.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.models.app_home.AppHomeDataViewType;

/**
 * Declared abstract and holding only static state, so it cannot be instantiated directly. All use
 * goes through the static array and the initializer that fills it.
 */
public abstract class AppHomeViewTypeMapper {

    // Case index for each view type's ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType = new int[AppHomeDataViewType.values().length];

    static {
        // Runs once when the class is first initialized, so the table is complete before any
        // outside code can read the array. Each assignment has its own try, so a NoSuchFieldError
        // for one constant stops only that entry and the later entries are still written.
        try {
            // Worked example: if USER_WALLET has ordinal 0, slot 0 becomes 1. Looking up
            // USER_WALLET later yields 1 wherever the constant sits in the enum.
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.USER_WALLET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The array length equals values().length, and every ordinal is smaller than that
            // length. With an enum of, say, 60 constants, ordinals run 0 to 59, so none of these
            // writes can go out of bounds.
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TOP_EARNERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.MINIAPP_CAROUSEL_V2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.APF_BILLS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.APF_GAMES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.APF_KYC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TIMER_ASYNC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // ANALYTICS gets 8 only because of its place in this sequence. Inserting a new
            // assignment above it without renumbering would give two constants the same number.
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.ANALYTICS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.HORIZONTAL_TREND_GAMES_ASYNC.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.PRODUCTS_HORIZONTAL_ASYNC.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SAVE_ON_SHOP_ASYNC.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.MALL_BRANDS_CARD_ASYNC.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SAVE_ON_GAMES_ASYNC.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.WIN_PRODUCT_FROM_MALL_ASYNC.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // CAROUSEL_IMAGES_ASYNC and CAROUSEL_IMAGES_ASYNC_V2 are separate constants and get
            // separate numbers, 15 and 16. A consumer can therefore treat the two versions
            // differently.
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.CAROUSEL_IMAGES_ASYNC.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.CAROUSEL_IMAGES_ASYNC_V2.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.LUCKY_SCRATCH_CARD_ASYNC.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.REFERRAL_NETWORK_ASYNC_V2.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.FUTURE_SCRATCH_CARD_ASYNC.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EXPIRED_GROUP_ORDER_ASYNC.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.FAV_MINI_APP_VIEW.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.DAILY_TOOLS_ASYNC.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.MINI_APP_ACTION_CARD_ASYNC.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TRENDING_VIDEO_ASYNC.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.FAV_SHOP_ASYNC.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            // TRADE_BURN_M91_ASYNC and TRADE_STAKE_M91_ASYNC take 27 and 28. Swapping these two
            // lines would swap their numbers, and so would swap which case each constant reaches.
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TRADE_BURN_M91_ASYNC.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TRADE_STAKE_M91_ASYNC.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EARN_CRYPTO_FROM_MESSAGING_ASYNC.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EARN_CRYPTO_FROM_COMMUNITIES_ASYNC.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EARN_CRYPTO_FROM_GAMES_ASYNC.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SPEND_REWARDS_TO_GET_DISCOUNT_ASYNC.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TRADE_CRYPTO_AT_BEST_PRICES_ASYNC.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.INVEST_CRYPTO_FOR_BEST_RETURNS.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            // USER_JOURNEY has no ASYNC suffix but is numbered in the same sequence, as 35.
            // Suffixes play no part in how the table is built.
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.USER_JOURNEY.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.NARROW_SLIDER_ASYNC.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TELEGRAM_CHANNEL_ASYNC.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.HOME_TOP_WALLETS_ASYNC.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.CURRENT_MARKET_ASYNC.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.GROW_YOUR_ROVI_ASYNC.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.USE_M91_DAILY_ASYNC.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EARN_M91_DAILY_ASYNC.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.USE_M91_DAILY_FOR_NEW_ASYNC.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            // The constant name EXLPORE_ROVI_SUPER_APP_ASYNC is used exactly as the enum declares
            // it, so a rename in the enum must be mirrored here. If the running enum lacks the
            // constant, the caught NoSuchFieldError leaves its slot at 0.
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EXLPORE_ROVI_SUPER_APP_ASYNC.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.KYC_BANNER_ASYNC.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TIME_SPENT_CARD_ASYNC.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TAB_REWARDS_CARD_ASYNC.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.UTILITY_CARD_ASYNC.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            // Last entry, 49. A view type newly added to the enum needs its own assignment here
            // with the next unused number, or lookups for it read 0.
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EARN_REWARDS_CARD_ASYNC.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
    }

}

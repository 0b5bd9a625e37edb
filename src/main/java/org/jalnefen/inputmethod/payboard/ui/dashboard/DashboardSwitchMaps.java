/*
 * Builds two lookup tables that turn an enum constant's ordinal into a small case number, one
 * table for PermissionType and one for AppHomeDataViewType. Both arrays are filled once, when the
 * class is first initialized, and are only read afterwards through the public static fields. A
 * caller indexes a table with constant.ordinal() and gets the number assigned here, or 0 when that
 * constant has no entry. Each assignment sits in its own try block, so a constant that is absent
 * from the enum at run time leaves its slot at 0 and the remaining entries still get written.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.models.PermissionType;
import com.elrevik.common.models.app_home.AppHomeDataViewType;

/**
 * The class is abstract and holds only static members, so it is never instantiated; touching
 * either field triggers the static initializer that fills both tables.
 */
public abstract class DashboardSwitchMaps {
    /**
     * Sized from values().length when the enum is loaded, so it has one slot per PermissionType
     * constant. Only LOCATION is set below, to 1, and every other slot keeps Java's default of 0,
     * so readers can treat 0 as having no mapping.
     */
    public static final int[] $SwitchMap$com$ongraph$common$models$PermissionType = new int[PermissionType.values().length];
    /**
     * Declared without an initializer because the static block assigns it. That assignment must
     * come before any of the element writes that follow it, or they would index a null array.
     */
    public static final int[] $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType;

    static {
        // If the enum has no LOCATION constant at run time, referencing it throws
        // NoSuchFieldError. The empty catch swallows that and leaves every slot of the permission
        // table at 0 rather than failing class initialization.
        try {
            $SwitchMap$com$ongraph$common$models$PermissionType[PermissionType.LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        // Sizing by values().length keeps every ordinal in range for the writes below, however
        // many constants the enum has. Constants with no entry in this block read back as 0.
        $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType = new int[AppHomeDataViewType.values().length];
        // The numbers run 1, 2, 3 and so on in the order the entries appear here, not in the
        // enum's declaration order. For example, if UPPER_STRIPS had ordinal 7, slot 7 would hold
        // 1, and a caller looking up UPPER_STRIPS.ordinal() would get 1.
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.UPPER_STRIPS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Each entry is independent. If PERMISSION were missing, only its slot would stay 0,
            // and MINIAPP_CAROUSEL_V2 and the rest would still receive 3 onward.
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.PERMISSION.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Distinct constants always have distinct ordinals, so no write here can overwrite
            // another. The order of these blocks could change without altering the finished table,
            // as long as each constant keeps its number.
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.MINIAPP_CAROUSEL_V2.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.CARD.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.IMAGE.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.ANALYTICS.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TIMER_ASYNC.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        // Every case number in this table is used exactly once, from 1 to 75. A new entry needs an
        // unused number, because two constants sharing a number could not be told apart by a
        // reader of the table.
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TOP_EARNERS.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.GRID.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.CAROUSEL_IMAGES_ASYNC.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.CAROUSEL_IMAGES_ASYNC_V2.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.PRODUCTS_HORIZONTAL_ASYNC.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.MALL_BRANDS_CARD_ASYNC.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TRENDING_VIDEO.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.HORIZONTAL_TREND_GAMES_ASYNC.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TRENDING_VIDEO_ASYNC.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        // Keeps the same pattern: the constant's ordinal picks the slot and the literal is the
        // stored value. The value 17 therefore ends up wherever SHIMMER falls in the enum, not at
        // index 17.
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SHIMMER.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.LOADING.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.STICKY_HEADER.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.MALL_PRODUCT.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.LUCKY_SCRATCH_CARD_ASYNC.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.REFERRAL_NETWORK_ASYNC_V2.ordinal()] = 22;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC.ordinal()] = 23;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.CONFIRM_ORDER.ordinal()] = 24;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EXPIRED_GROUP_ORDER_ASYNC.ordinal()] = 25;
        } catch (NoSuchFieldError unused) {
        }
        // The catch blocks ignore the error, so an entry that silently stays 0 here does not fail
        // class loading. Such a slot only shows up as the 0 value wherever the table is read.
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.FAV_MINI_APP_VIEW.ordinal()] = 26;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.DAILY_TOOLS_ASYNC.ordinal()] = 27;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.LUCKY_WHEEL_CARD_ASYNC.ordinal()] = 28;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.PERSONALIZED_PRODUCT.ordinal()] = 29;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.FUTURE_SCRATCH_CARD_ASYNC.ordinal()] = 30;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SAVE_ON_SHOP_ASYNC.ordinal()] = 31;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SAVE_ON_GAMES_ASYNC.ordinal()] = 32;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.WIN_PRODUCT_FROM_MALL_ASYNC.ordinal()] = 33;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.MINI_APP_ACTION_CARD_ASYNC.ordinal()] = 34;
        } catch (NoSuchFieldError unused) {
        }
        // Only NoSuchFieldError is caught. Any other error during these writes, such as an ordinal
        // beyond the array length, would propagate and make class initialization fail.
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SHOP_ADS.ordinal()] = 35;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.INMOBI_BANNER_AD.ordinal()] = 36;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.FAV_SHOP_ASYNC.ordinal()] = 37;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.NATIVE_APP_DOWNLOAD_APP.ordinal()] = 38;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EARN_CRYPTO_FROM_MESSAGING_ASYNC.ordinal()] = 39;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EARN_CRYPTO_FROM_COMMUNITIES_ASYNC.ordinal()] = 40;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EARN_CRYPTO_FROM_GAMES_ASYNC.ordinal()] = 41;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SPEND_REWARDS_TO_GET_DISCOUNT_ASYNC.ordinal()] = 42;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TRADE_CRYPTO_AT_BEST_PRICES_ASYNC.ordinal()] = 43;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.INVEST_CRYPTO_FOR_BEST_RETURNS.ordinal()] = 44;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SHIMMER_CRYPTO_MESSAGING.ordinal()] = 45;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SHIMMER_MOBY_ADS_CASHBACK_CARD_ASYNC.ordinal()] = 46;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SHIMMER_TRADE.ordinal()] = 47;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SHIMMER_INVEST.ordinal()] = 48;
        } catch (NoSuchFieldError unused) {
        }
        // A stored value of 49 here means the caller's lookup of USER_JOURNEY.ordinal() yields 49,
        // which is the number that must be matched to act on this view type.
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.USER_JOURNEY.ordinal()] = 49;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.MINTING_POWER.ordinal()] = 50;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.MOBY_ADS_CASHBACK_CARD_ASYNC.ordinal()] = 51;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EARN_ROVI_FROM_CONTACTS.ordinal()] = 52;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.NARROW_SLIDER_ASYNC.ordinal()] = 53;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.HOME_TOP_WALLETS_ASYNC.ordinal()] = 54;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.CURRENT_MARKET_ASYNC.ordinal()] = 55;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TELEGRAM_CHANNEL_ASYNC.ordinal()] = 56;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.USE_M91_DAILY_ASYNC.ordinal()] = 57;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.GROW_YOUR_ROVI_ASYNC.ordinal()] = 58;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EARN_M91_DAILY_ASYNC.ordinal()] = 59;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TRADE_BURN_M91_ASYNC.ordinal()] = 60;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TRADE_STAKE_M91_ASYNC.ordinal()] = 61;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.USE_M91_DAILY_FOR_NEW_ASYNC.ordinal()] = 62;
        } catch (NoSuchFieldError unused) {
        }
        // The constant name is used exactly as the enum declares it. If the name in the enum
        // differs at run time, this block catches NoSuchFieldError and the slot stays 0.
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EXLPORE_ROVI_SUPER_APP_ASYNC.ordinal()] = 63;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.KYC_BANNER_ASYNC.ordinal()] = 64;
        } catch (NoSuchFieldError unused) {
        }
        // If any constant listed in this block is absent, its slot keeps 0, which matches no
        // number from 1 to 75. A lookup for it then falls through to whatever the reader does when
        // nothing matches.
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.APF_GAMES.ordinal()] = 65;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.APF_BILLS.ordinal()] = 66;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.APF_KYC.ordinal()] = 67;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TIME_SPENT_CARD_ASYNC.ordinal()] = 68;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SHIMMER_TIME_SPENT_CARD_ASYNC.ordinal()] = 69;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.TAB_REWARDS_CARD_ASYNC.ordinal()] = 70;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.UTILITY_CARD_ASYNC.ordinal()] = 71;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.EARN_REWARDS_CARD_ASYNC.ordinal()] = 72;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.USER_REWARDS_ASYNC.ordinal()] = 73;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.HORIZONTAL_TOP_EARNERS.ordinal()] = 74;
        } catch (NoSuchFieldError unused) {
        }
        // The last entry takes 75, the highest number in the table, so values read from this array
        // always lie between 0 and 75. If the enum has more than 75 constants, the extra slots
        // stay at 0.
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SHIMMER_TELEGRAM_CHANNEL_ASYNC.ordinal()] = 75;
        } catch (NoSuchFieldError unused) {
        }
    }
}

/*
 * Builds two lookup tables that turn the ordinal of an enum constant into a small fixed case
 * number, so a switch can branch on a stable integer instead of on the ordinal, which moves
 * whenever constants are reordered. Both arrays are filled once, in the static initializer, when
 * the class is first used. Each array is sized from the enum's values() at that moment. A slot for
 * a constant that is never assigned keeps the default 0, and no mapping here uses 0, so 0 marks a
 * constant with no mapped case.
 */
package org.jalnefen.inputmethod.payboard.utils;

import com.elrevik.common.models.FeedDataModels.SocialTabType;
import com.elrevik.common.models.app_home.HomeDataActionType;

/**
 * Abstract so it cannot be instantiated directly; all it carries is static tables.
 */
public abstract class ActionTypeSwitchMaps {
    /**
     * Has one entry per SocialTabType constant, but only STATUS is given a number (1); every other
     * index stays 0.
     */
    public static final int[] $SwitchMap$com$ongraph$common$models$FeedDataModels$SocialTabType = new int[SocialTabType.values().length];
    /**
     * Declared final without an initializer, so it must be assigned exactly once, which happens in
     * the static block below.
     */
    public static final int[] $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType;

    static {
        // Each write sits in its own try, so a NoSuchFieldError, thrown when the enum loaded at
        // run time lacks that constant, only leaves that slot at 0 and does not stop the later
        // writes or the class from loading.
        try {
            // The index cannot go out of range, because every ordinal is below values().length,
            // the length used to size the array.
            $SwitchMap$com$ongraph$common$models$FeedDataModels$SocialTabType[SocialTabType.STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Allocated here, not at the declaration, but it must come before every write below;
        // writing into the still-null field would throw NullPointerException.
        $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType = new int[HomeDataActionType.values().length];
        try {
            // Case numbers run 1 to 30 in the order of these lines, not in enum order; if SHARE
            // had ordinal 7, index 7 would hold 2.
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.JOIN_TELEGRAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.SHARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.OTHER_BROWSER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.NATIVE_ACTIVITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.NATIVE_WEB_VIEW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.NATIVE_ACTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.PLAY_STORE_APP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.CREATE_CHAT_GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbering stays contiguous, so each mapped constant has a distinct value and no two
            // constants share a case.
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.INVEST.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.TRADE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.GIFT_ROVI.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.CREATE_ROVI_WALLET.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.WHATSAPP_KB.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.RECHARGE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.GAME.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.PAY_TAB.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.PLAY_TAB.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.REFER_AND_EARN.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.EXCHANGE_TAB.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.EXPLORE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // Assigning the same constant twice would overwrite its slot with the later number, so
            // each constant appears only once in this list.
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.SCAN_ANY_CODE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.PAY_CONTACTS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.PAY_PHONE_NUMBER.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.PAY_UPI_ID_NUMBER.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.FIAT_ADD_TO_WALLET.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.PAY91_LEADERBOARD.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.PAY91_TRANSACTIONS.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.PAY91_MLM.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // The last mapped value is 30; a constant added to the enum gets a slot automatically
            // but reads 0 until a line is added here.
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.EARN_FROM_SHOP.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
    }
}

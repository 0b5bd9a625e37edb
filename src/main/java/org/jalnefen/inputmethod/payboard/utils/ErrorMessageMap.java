/*
 * Holds a static map filled once at class load by two StringResolver.putFourEntries calls. Each
 * call passes four key names, such as "minAmount", together with string resource ids, for eight
 * pairs in all.
 */
package org.jalnefen.inputmethod.payboard.utils;

import app.background.StringResolver;

import com.money91.R;

import java.util.HashMap;

public abstract class ErrorMessageMap {
    public static final HashMap messageKeys = new HashMap();

    static {
        StringResolver.putFourEntries(R.string.request_unapproved, messageKeys, "requestUnapproved", R.string.user_balance_less, "userBalanceLess", R.string.min_amount, "minAmount", R.string.amount_error_from_server, "amount");
        StringResolver.putFourEntries(R.string.days, messageKeys, "days", R.string.withdraw_disabled, "withdrawalDisabled", R.string.days_diff, "daysDiff", R.string.limit_exceed, "limitExceed");
    }
}

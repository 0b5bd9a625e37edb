package com.elrevik.common.utils;

/**
 * Which screen asked for the wallet's device-credential check (DashBoardActivity.walletType);
 * the drawer's wallet rows use RequestCodes.requestCodeSecond and requestCodeThird.
 */
public interface WalletTypes {

    /** The home screen's wallet card. */
    Long FROM_HOME = 1L;
}

/*
 * Enum with a single constant, WALLET, and no attached number.
 */
package com.elrevik.common.models.wallet;

public enum WalletMediaType {
    WALLET;
}

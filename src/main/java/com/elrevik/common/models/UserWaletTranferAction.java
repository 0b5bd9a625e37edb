/*
 * Lists three wallet transfer choices, one of which does nothing.
 */
package com.elrevik.common.models;

public enum UserWaletTranferAction {
    OPEN_CREATE_WALLET,
    OPEN_OFF_CHAIN_TO_ONCHAIN,
    DO_NOTHING

}

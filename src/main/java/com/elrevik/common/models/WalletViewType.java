/*
 * Names the two row kinds a wallet history list can show: ADS_VIEW and NORMAL_VIEW.
 */
package com.elrevik.common.models;

public enum  WalletViewType {
    ADS_VIEW,NORMAL_VIEW
}

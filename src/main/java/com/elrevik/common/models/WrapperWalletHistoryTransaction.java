/*
 * Pairs one WalletHistoryTransactionModel with a WalletViewType, letting a list mark each entry as
 * ADS_VIEW or NORMAL_VIEW. Unlike most models here it is neither Serializable nor annotated for
 * Gson.
 */
package com.elrevik.common.models;

public class WrapperWalletHistoryTransaction {
    private WalletHistoryTransactionModel walletHistoryTransactionModel;
    /**
     * Null until set; code that branches on this value must handle the unset case.
     */
    private WalletViewType walletViewType;

    public WalletHistoryTransactionModel getWalletHistoryTransactionModel() {
        return walletHistoryTransactionModel;
    }

    public WalletViewType getWalletViewType() {
        return walletViewType;
    }

    public void setWalletHistoryTransactionModel(WalletHistoryTransactionModel walletHistoryTransactionModel) {
        this.walletHistoryTransactionModel = walletHistoryTransactionModel;
    }

    public void setWalletViewType(WalletViewType walletViewType) {
        this.walletViewType = walletViewType;
    }
}

package com.elrevik.common.models.app_home;

import com.elrevik.common.models.wallet.WalletHistoryType;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One reward of the welcome gift: the wallet it lands in, the amount and the row's text and
 * colours.
 */
public class WelcomeGiftDTO implements Serializable {

    @SerializedName("walletType")
    private WalletHistoryType walletType;

    @SerializedName("walletIcon")
    private String walletIcon;

    @SerializedName("walletAmount")
    private String walletAmount;

    @SerializedName("message")
    private String message;

    @SerializedName("lineColor")
    private String lineColor;

    @SerializedName("bgColor")
    private String bgColor;

    public WalletHistoryType getWalletType() {
        return walletType;
    }

    public void setWalletType(WalletHistoryType walletType) {
        this.walletType = walletType;
    }

    public String getWalletIcon() {
        return walletIcon;
    }

    public void setWalletIcon(String walletIcon) {
        this.walletIcon = walletIcon;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}

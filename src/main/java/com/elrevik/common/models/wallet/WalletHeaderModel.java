package com.elrevik.common.models.wallet;

import com.elrevik.common.models.MiniAppModel;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A tab of the wallets screen: the wallet it shows, its name in English and Hindi, how it
 * is shown (a native wallet page or a mini app) and its history URL.
 */
public class WalletHeaderModel implements Serializable {

    @SerializedName("walletType")
    private WalletHistoryType walletType;

    @SerializedName("name")
    private String name;

    @SerializedName("nameHi")
    private String nameHi;

    @SerializedName("mediaType")
    private WalletMediaType mediaType;

    @SerializedName("application")
    private MiniAppModel application;

    @SerializedName("clickUrl")
    private String clickUrl;

    public WalletHistoryType getWalletType() {
        return walletType;
    }

    public void setWalletType(WalletHistoryType walletType) {
        this.walletType = walletType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameHi() {
        return nameHi;
    }

    public void setNameHi(String nameHi) {
        this.nameHi = nameHi;
    }

    public WalletMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(WalletMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MiniAppModel getApplication() {
        return application;
    }

    public void setApplication(MiniAppModel application) {
        this.application = application;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}

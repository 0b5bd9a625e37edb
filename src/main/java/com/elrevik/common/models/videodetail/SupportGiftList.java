/*
 * Groups support gifts into three lists read from the JSON keys MCASH, GIFT and BONUS_WALLET, each
 * exposed through a plain getter and setter.
 */
package com.elrevik.common.models.videodetail;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SupportGiftList {
    /**
     * Each list starts null and stays null when its key is absent, so callers check before
     * iterating.
     */
    @SerializedName("MCASH")
    private List<SupportGift> mCASH = null;
    @SerializedName("GIFT")
    private List<SupportGift> GIFT = null;
    @SerializedName("BONUS_WALLET")
    private List<SupportGift> BONUS_WALLET = null;

    public List<SupportGift> getBONUS_WALLET() {
        return BONUS_WALLET;
    }

    public void setBONUS_WALLET(List<SupportGift> BONUS_WALLET) {
        this.BONUS_WALLET = BONUS_WALLET;
    }

    public List<SupportGift> getGIFT() {
        return GIFT;
    }

    public void setGIFT(List<SupportGift> GIFT) {
        this.GIFT = GIFT;
    }

    public List<SupportGift> getmCASH() {
        return mCASH;
    }

    public void setmCASH(List<SupportGift> mCASH) {
        this.mCASH = mCASH;
    }


}

package com.elrevik.common.models.scratch_card;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A lucky winner: who, from where, what was won and in which draw.
 */
public class WinnerUserDTO implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("city")
    private String city;

    @SerializedName("pic")
    private String pic;

    @SerializedName("value")
    private String value;

    @SerializedName("promoType")
    private String promoType;

    @SerializedName("winnerType")
    private String winnerType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPromoType() {
        return promoType;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public String getWinnerType() {
        return winnerType;
    }

    public void setWinnerType(String winnerType) {
        this.winnerType = winnerType;
    }
}

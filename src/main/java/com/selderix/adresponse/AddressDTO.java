package com.selderix.adresponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The address of a shop that runs a campaign.
 */
public class AddressDTO implements Serializable {

    @SerializedName("street")
    private String street;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}

/*
 * Serializable holder for one country row (name, country code, numeric id and phone code) that
 * Gson reads and writes through the keyed fields, with plain accessors.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Country entry whose fields are bound by the SerializedName keys. Renaming a Java field leaves the wire
 * keys unchanged.
 */
public class Region implements Serializable {

    @SerializedName("country")
    String country;

    @SerializedName("countryCode")
    String countryCode;

    /**
     * Primitive long, so an entry whose JSON lacks the id key is left at 0 rather than null.
     */
    @SerializedName("id")
    long id;

    @SerializedName("phoneCode")
    String phoneCode;

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getId() {
        return id;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}

/*
 * Request body listing phone numbers to check. The constructor sets only the list, and countryCode
 * stays null unless set, in which case Gson's default settings omit it from the JSON.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CheckContactRequest implements Serializable {

    @SerializedName(value = "countryCode")
    private String countryCode;

    /**
     * Has no getter, so outside this package the list is reached only through serialization.
     */
    @SerializedName(value = "phoneNumbers")
    List<String> phoneNumbers;

    public CheckContactRequest(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}

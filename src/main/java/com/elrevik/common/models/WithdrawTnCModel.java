/*
 * One withdrawal term entry: a key, its terms-and-conditions text and a numeric value, read under
 * the keys in the annotations.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class WithdrawTnCModel implements Serializable {

    @SerializedName("key")
    String key;

    @SerializedName("termsAndconditions")
    String termsAndconditions;

    /**
     * A double paired with key above; its unit is not fixed here, and an absent key leaves 0.
     */
    @SerializedName("value")
    double value;

    public String getKey() {
        return key;
    }

    public String getTermsAndconditions() {
        return termsAndconditions;
    }

    public double getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTermsAndconditions(String termsAndconditions) {
        this.termsAndconditions = termsAndconditions;
    }

    public void setValue(double value) {
        this.value = value;
    }
}

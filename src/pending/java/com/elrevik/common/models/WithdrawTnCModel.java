package com.elrevik.common.models;

import java.io.Serializable;

import t7.b_2;

/**
 * One key–value entry with its terms text. The value defaults to 0 when unset.
 */
public class WithdrawTnCModel implements Serializable {

    @b_2("key")
    String key;

    /**
     * The annotation string keeps its lowercase "c", so it must stay exactly as written.
     */
    @b_2("termsAndconditions")
    String termsAndconditions;

    @b_2("value")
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

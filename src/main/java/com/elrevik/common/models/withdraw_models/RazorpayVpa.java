/*
 * Serializable holder for a payment address plus a Boolean default flag, which is read and written
 * through getDefault and setDefault.
 */
package com.elrevik.common.models.withdraw_models;

import java.io.Serializable;

public class RazorpayVpa implements Serializable {
    private Boolean isDefault;

    private String address;

    /**
     * Only the address appears in the text form; isDefault is left out.
     */
    @Override
    public String toString() {
        return "RazorpayVpa [address="+address+"]";
    }

    public String getAddress() {
        return address;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }
}

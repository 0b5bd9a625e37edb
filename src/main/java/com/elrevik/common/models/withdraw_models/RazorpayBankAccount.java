/*
 * Serializable bank account record with the holder's name, the IFSC, the account number, the bank
 * name and a nullable default flag.
 */
package com.elrevik.common.models.withdraw_models;

import java.io.Serializable;

public class RazorpayBankAccount  implements Serializable {
    private String account_number;
    private String bank_name;
    private String ifsc;
    private String name;

    /**
     * Exposed through getDefault and setDefault. As a Boolean it stays null unless a value is set.
     */
    private Boolean isDefault;

    /**
     * The text lists name, ifsc, account_number and bank_name in that order and leaves out
     * isDefault, so two accounts that differ only in the flag print the same.
     */
    @Override
    public String toString() {
        return "RazorpayBankAccount [name="+name +
                ", ifsc=" + ifsc +
                ", account_number=" + account_number +
                ", bank_name=" + bank_name +
                "]";
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getName() {
        return name;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setName(String name) {
        this.name = name;
    }
}

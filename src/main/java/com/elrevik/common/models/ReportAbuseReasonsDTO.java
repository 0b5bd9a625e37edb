/*
 * Serializable holder for one report reason: an enum-style name plus its display text in two
 * forms, carried with plain accessors and no checks.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ReportAbuseReasonsDTO implements Serializable {
    private String displayName;
    /**
     * displayName and displayNameHi are independent; nothing falls back from one to the other when
     * either is null.
     */
    private String displayNameHi;
    private String enumName;

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayNameHi() {
        return displayNameHi;
    }

    public String getEnumName() {
        return enumName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayNameHi(String displayNameHi) {
        this.displayNameHi = displayNameHi;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }

}

/*
 * Serializable holder for a single storage path string. It has no Gson annotation, so the JSON key
 * is the field name, and the value stays null until set.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class BlockedUserUsingWrongMediumDTO implements Serializable {
    private String appPrivateStoragePath;

    public String getAppPrivateStoragePath() {
        return appPrivateStoragePath;
    }

    public void setAppPrivateStoragePath(String appPrivateStoragePath) {
        this.appPrivateStoragePath = appPrivateStoragePath;
    }
}

package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body that changes the user's app language.
 */
public class UpdateLanguageRequestModel implements Serializable {

    @SerializedName("language")
    private Language language;

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }
}

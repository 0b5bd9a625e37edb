package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An app language: its id, its code (e.g. "hi") and its name written in the language itself
 * and in English.
 */
public class Language implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("language_code")
    private String language_code;

    @SerializedName("language")
    private String language;

    @SerializedName("languageEnglish")
    private String languageEnglish;

    public Language() {
    }

    public Language(String id, String language_code, String language) {
        this.id = id;
        this.language_code = language_code;
        this.language = language;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageEnglish() {
        return languageEnglish;
    }

    public void setLanguageEnglish(String languageEnglish) {
        this.languageEnglish = languageEnglish;
    }
}

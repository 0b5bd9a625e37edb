/*
 * Carries a connection auth id and a source string as a Serializable pair with Gson keys, and its
 * setters store whatever they are given.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AuthTokenModel implements Serializable {
    @SerializedName("connectionXAuthId")
    String connectionXAuthId;

    @SerializedName("source")
    private String source;

    public String getConnectionXAuthId() {
        return connectionXAuthId;
    }

    public String getSource() {
        return source;
    }

    public void setConnectionXAuthId(String connectionXAuthId) {
        this.connectionXAuthId = connectionXAuthId;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

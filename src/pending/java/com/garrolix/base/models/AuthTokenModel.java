/*
 * Gson model carrying a connection's xAuth id together with its source, each mapped under its own
 * JSON key and exposed through plain accessors.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthTokenModel implements Serializable {

    @SerializedName("connectionXAuthId")
    String connectionXAuthId;

    @SerializedName("source")
    private String source;

    public String getConnectionXAuthId() {
        return connectionXAuthId;
    }

    public void setConnectionXAuthId(String connectionXAuthId) {
        this.connectionXAuthId = connectionXAuthId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

/*
 * Pairs a recipient xAuthId with a roviTokens amount; the amount is a boxed Double, null until
 * set, and neither field is checked here.
 */
package com.elrevik.common.models.chat.model;

public class TransferRoviTokensRequest {

    private String toXAuthId;
    private Double roviTokens;

    public Double getRoviTokens() {
        return roviTokens;
    }

    public String getToXAuthId() {
        return toXAuthId;
    }

    public void setRoviTokens(Double roviTokens) {
        this.roviTokens = roviTokens;
    }

    public void setToXAuthId(String toXAuthId) {
        this.toXAuthId = toXAuthId;
    }
}

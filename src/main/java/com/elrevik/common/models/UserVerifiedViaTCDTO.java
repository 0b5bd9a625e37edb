/*
 * Carries a payload, a request nonce, a signature and the name of its signature algorithm as four
 * plain strings, each null until set. The accessors store and return values exactly as given, with
 * no parsing, decoding or checking.
 */
package com.elrevik.common.models;

public class UserVerifiedViaTCDTO {

    private String payload;
    private String requestNonce;
    private String signature;
    /**
     * Held as free text; nothing here ties its value to the signature or payload fields.
     */
    private String signatureAlgorithm;

    public String getPayload() {
        return payload;
    }

    public String getRequestNonce() {
        return requestNonce;
    }

    public String getSignature() {
        return signature;
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setRequestNonce(String requestNonce) {
        this.requestNonce = requestNonce;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSignatureAlgorithm(String signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }
}

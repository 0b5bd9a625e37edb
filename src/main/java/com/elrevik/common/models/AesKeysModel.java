/*
 * Plain holder for three strings named for an AES key, a cipher and an init vector, with no JSON
 * annotations and no Serializable marker, so any name-based mapper sees the field names as
 * written.
 */
package com.elrevik.common.models;

public class AesKeysModel {
    String AES_KEY;
    String CIPHER;
    String INIT_VECTOR;

    public String getAES_KEY() {
        return AES_KEY;
    }

    public String getCIPHER() {
        return CIPHER;
    }

    public String getINIT_VECTOR() {
        return INIT_VECTOR;
    }

    public void setAES_KEY(String AES_KEY) {
        this.AES_KEY = AES_KEY;
    }

    public void setCIPHER(String CIPHER) {
        this.CIPHER = CIPHER;
    }

    public void setINIT_VECTOR(String INIT_VECTOR) {
        this.INIT_VECTOR = INIT_VECTOR;
    }
}

/*
 * Wraps a wallet key response: the data key holds an inner object with a public key, a mnemonic, a
 * private key, a signature and a token account, all as strings. The outer class extends BaseModel,
 * whose shared fields are inherited as they stand.
 */
package com.elrevik.common.models;



import com.google.gson.annotations.SerializedName;
public class WalletPrivatePublicKeyResponse extends BaseModel {

    /**
     * The only field this class adds to BaseModel, read from the "data" key.
     */
    @SerializedName("data")
    private BonusToMCoinTransferResonseDTO data;

    public BonusToMCoinTransferResonseDTO getData() {
        return data;
    }

    public void setData(BonusToMCoinTransferResonseDTO data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * WalletPrivatePublicKeyResponse; its fields have no SerializedName, so the JSON keys must
     * match the field names exactly.
     */
    public class BonusToMCoinTransferResonseDTO {
        private String accountPublicKey;
        private String mnemonic;
        private String privateKey;
        private String signature;
        private String tokenAccount;

        public String getAccountPublicKey() {
            return accountPublicKey;
        }

        public String getMnemonic() {
            return mnemonic;
        }

        public String getPrivateKey() {
            return privateKey;
        }

        public String getSignature() {
            return signature;
        }

        public String getTokenAccount() {
            return tokenAccount;
        }

        public void setAccountPublicKey(String accountPublicKey) {
            this.accountPublicKey = accountPublicKey;
        }

        public void setMnemonic(String mnemonic) {
            this.mnemonic = mnemonic;
        }

        public void setPrivateKey(String privateKey) {
            this.privateKey = privateKey;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setTokenAccount(String tokenAccount) {
            this.tokenAccount = tokenAccount;
        }
    }
}

/*
 * Order-creation response: BaseModel's fields plus a nested Data with a reference id and the
 * number of tokens to purchase. The class and every accessor are final, so nothing can subclass or
 * override them.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public final class RoviTokenCreateOrderResponse extends BaseModel {
    /**
     * Null until set or deserialized; callers must check it before reading the reference id.
     */
    private Data data;

    public final Data getData() {
        return data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data implements Serializable {
        private String referenceId;
        /**
         * Primitive double, so it reads 0.0 when absent.
         */
        private double roviTokenToPurchase;

        public final String getReferenceId() {
            return referenceId;
        }

        public final double getRoviTokenToPurchase() {
            return roviTokenToPurchase;
        }

        public final void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public final void setRoviTokenToPurchase(double roviTokenToPurchase) {
            this.roviTokenToPurchase = roviTokenToPurchase;
        }
    }
}

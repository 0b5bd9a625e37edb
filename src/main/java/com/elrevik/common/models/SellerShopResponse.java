/*
 * Serializable wrapper around one list of seller shops, supplied at construction and replaceable
 * later.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;

public final class SellerShopResponse implements Serializable {
    private ArrayList<SellerShopDTO> sellerShopDTOs;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through the
     * getter.
     */
    public SellerShopResponse(ArrayList<SellerShopDTO> sellerShopDTOs) {
        this.sellerShopDTOs = sellerShopDTOs;
    }

    public final void setSellerShopDTOs(ArrayList<SellerShopDTO> sellerShopDTOs) {
        this.sellerShopDTOs = sellerShopDTOs;
    }

    public final ArrayList<SellerShopDTO> getSellerShopDTOs() {
        return this.sellerShopDTOs;
    }
}

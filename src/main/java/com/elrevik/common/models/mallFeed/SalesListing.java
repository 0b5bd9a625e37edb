/*
 * Serializable holder for a list of SaleProductDTO items; the list is null, not empty, until set,
 * and the setter keeps the list passed.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;
import java.util.List;

public class SalesListing implements Serializable {


    private List<SaleProductDTO> saleProductDTOs = null;

    public List<SaleProductDTO> getSaleProductDTOs() {
        return saleProductDTOs;
    }

    public void setSaleProductDTOs(List<SaleProductDTO> saleProductDTOs) {
        this.saleProductDTOs = saleProductDTOs;
    }

}

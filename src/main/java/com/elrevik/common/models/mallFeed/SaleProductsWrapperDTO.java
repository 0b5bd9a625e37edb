/*
 * Holds one list of ProductDTO items and forms a single entry in TrendingProductsWrapperDTO's
 * list; the list stays null until set.
 */
package com.elrevik.common.models.mallFeed;

import com.elrevik.common.models.app_home.ProductDTO;

import java.util.List;

public class SaleProductsWrapperDTO {
    private List<ProductDTO> saleProductDTOs;

    public List<ProductDTO> getSaleProductDTOs() {
        return saleProductDTOs;
    }

    public void setSaleProductDTOs(List<ProductDTO> saleProductDTOs) {
        this.saleProductDTOs = saleProductDTOs;
    }
}

/*
 * Two-level grouping: a list of SaleProductsWrapperDTO, each holding its own ProductDTO list; it
 * is null until set.
 */
package com.elrevik.common.models.mallFeed;

import java.util.List;

public class TrendingProductsWrapperDTO {
    private List<SaleProductsWrapperDTO> trendingProductDTOs;

    public List<SaleProductsWrapperDTO> getTrendingProductDTOs() {
        return trendingProductDTOs;
    }

    public void setTrendingProductDTOs(List<SaleProductsWrapperDTO> trendingProductDTOs) {
        this.trendingProductDTOs = trendingProductDTOs;
    }
}

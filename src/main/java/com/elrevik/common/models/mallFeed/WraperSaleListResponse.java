/*
 * Serializable response that pairs a titled list of SaleProductDTO items with two category ids.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;
import java.util.List;

public class WraperSaleListResponse implements Serializable {

    /**
     * Primitive int, so it reads 0 when never set, while categoryId is a boxed Integer that reads
     * null; the two are set separately, and nothing here keeps them equal.
     */
    private int requestedCategoryId;
    private Integer categoryId;
    /**
     * Null rather than empty until set; the setter keeps the list passed.
     */
    private List<SaleProductDTO> saleProductDTOs = null;
    private String titile;

    public Integer getCategoryId() {
        return categoryId;
    }

    public int getRequestedCategoryId() {
        return requestedCategoryId;
    }

    public List<SaleProductDTO> getSaleProductDTOs() {
        return saleProductDTOs;
    }

    public String getTitile() {
        return titile;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setRequestedCategoryId(int requestedCategoryId) {
        this.requestedCategoryId = requestedCategoryId;
    }

    public void setSaleProductDTOs(List<SaleProductDTO> saleProductDTOs) {
        this.saleProductDTOs = saleProductDTOs;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }
}

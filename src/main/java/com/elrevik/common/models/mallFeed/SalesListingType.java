/*
 * Parameters that select a sales listing: category, page, product kind and sale type. All four
 * start as null, so the boxed Integer values throw NullPointerException if they are unboxed before
 * they are set.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;

public class SalesListingType implements Serializable {
    private Integer categoryId;
    private Integer pageIndex;
    /**
     * Held as the enum, so text must be converted first, for example with ProductType.getByName,
     * which throws on unknown names.
     */
    private ProductType productType;
    private String saleType;

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public ProductType getProductType() {
        return productType;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }
}

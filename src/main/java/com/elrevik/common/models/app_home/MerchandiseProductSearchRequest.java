/*
 * Holds the filter and paging inputs for a merchandise product search as a serializable bean with
 * one getter and one setter per field and no logic, so no value is checked, clamped or defaulted
 * here.
 */
package com.elrevik.common.models.app_home;

import java.io.Serializable;

public class MerchandiseProductSearchRequest implements Serializable {
    /**
     * Keep the name as spelled: getCateogryId and setCateogryId follow it, so renaming the field
     * alone leaves the accessors mismatched.
     */
    private Long cateogryId;
    /**
     * Every field is a boxed type, so an unset filter stays null rather than zero; unboxing a null
     * one, such as assigning getLimit() to an int, throws NullPointerException.
     */
    private Integer limit;
    private Integer maxPrice;
    private Integer minPrice;
    private Integer offset;
    private String searchTerm;
    private Long sellerId;

    public Long getCateogryId() {
        return this.cateogryId;
    }

    public Integer getLimit() {
        return this.limit;
    }

    public Integer getMaxPrice() {
        return this.maxPrice;
    }

    public Integer getMinPrice() {
        return this.minPrice;
    }

    public Integer getOffset() {
        return this.offset;
    }

    public String getSearchTerm() {
        return this.searchTerm;
    }

    public Long getSellerId() {
        return this.sellerId;
    }

    public void setCateogryId(Long cateogryId) {
        this.cateogryId = cateogryId;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }
}

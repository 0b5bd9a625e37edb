/*
 * Filter for a product listing request: a price range, a category and a sort key.
 */
package com.elrevik.common.models.mallFeed;

public class FilterRequestDTO {

    /**
     * Boxed bounds, so either may be null when unset; nothing here checks that minPrice is at most
     * maxPrice.
     */
    private Double minPrice;
    private Double maxPrice;
    private Integer categoryId;
    private String sortBy;

    public Integer getCategoryId() {
        return categoryId;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
}

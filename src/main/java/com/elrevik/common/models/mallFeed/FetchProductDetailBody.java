/*
 * Request body for fetching one page of products in a category, with a sale type and a filter that
 * may be left null.
 */
package com.elrevik.common.models.mallFeed;

public class FetchProductDetailBody {

    /**
     * categoryId also appears in FilterRequestDTO; nothing here keeps the two equal, so set both
     * whenever both are sent.
     */
    private Integer categoryId;
    private Integer pageIndex;
    private String saleType;
    private FilterRequestDTO filterRequestDTO;

    public Integer getCategoryId() {
        return categoryId;
    }

    public FilterRequestDTO getFilterRequestDTO() {
        return filterRequestDTO;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setFilterRequestDTO(FilterRequestDTO filterRequestDTO) {
        this.filterRequestDTO = filterRequestDTO;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }
}

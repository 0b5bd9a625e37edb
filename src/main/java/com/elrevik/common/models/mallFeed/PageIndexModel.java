/*
 * Tracks paging for one product category: the category id, the page index, a
 * WraperSaleListResponse and a first-call flag.
 */
package com.elrevik.common.models.mallFeed;

public class PageIndexModel {
    /**
     * Primitive ints default to 0 and firstTimeCall to false, so a new instance reads as page 0 of
     * category 0 with no first-call mark until set.
     */
    private int productCategoryId;
    private int pageIndex;
    private WraperSaleListResponse wraperSaleListResponse;
    private boolean firstTimeCall;


    public int getPageIndex() {
        return pageIndex;
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public WraperSaleListResponse getWraperSaleListResponse() {
        return wraperSaleListResponse;
    }

    public boolean isFirstTimeCall() {
        return firstTimeCall;
    }

    public void setFirstTimeCall(boolean firstTimeCall) {
        this.firstTimeCall = firstTimeCall;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setWraperSaleListResponse(WraperSaleListResponse wraperSaleListResponse) {
        this.wraperSaleListResponse = wraperSaleListResponse;
    }
}

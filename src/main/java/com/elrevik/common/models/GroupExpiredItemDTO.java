/*
 * Describes one expired group-order item: id, order state, product image, product name and selling
 * price, all kept as strings. GroupExpiredWrapperDTO collects these items in a list.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class GroupExpiredItemDTO implements Serializable {

    private String id;
    private String orderState;
    private String productImage;
    private String productName;
    /**
     * Kept as text, so any numeric use needs parsing by the caller; nothing here checks the
     * format.
     */
    private String sellingPrice;

    /**
     * The id is a String, not a number, so compare it with equals rather than ==.
     */
    public String getId(){
        return id;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
}

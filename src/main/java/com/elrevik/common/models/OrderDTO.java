/*
 * Holds an order's purchasedBcoins, totalAmount and OrderState, all nullable and set only through
 * setters.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class OrderDTO implements Serializable {

    /**
     * A boxed Double rather than double, so each amount can be null when unset. Unboxing a null
     * into a double throws NullPointerException.
     */
    private Double purchasedBcoins;
    private Double totalAmount;
    private OrderState orderState;

    public OrderState getOrderState() {
        return orderState;
    }

    public Double getPurchasedBcoins() {
        return purchasedBcoins;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    public void setPurchasedBcoins(Double purchasedBcoins) {
        this.purchasedBcoins = purchasedBcoins;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}

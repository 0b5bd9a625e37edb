/*
 * Carries an order's purchased Bcoins, total amount and OrderState as plain bean properties.
 */
package com.garrolix.base.models;

import java.io.Serializable;

public class OrderDTO implements Serializable {
    private Double purchasedBcoins;
    private OrderState orderState;
    private  Double totalAmount;

    public Double getPurchasedBcoins() {
        return purchasedBcoins;
    }

    public void setPurchasedBcoins(Double purchasedBcoins) {
        this.purchasedBcoins = purchasedBcoins;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}

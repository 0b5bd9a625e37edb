package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body that moves an order to a new state.
 */
public class OrderStateRequest implements Serializable {

    @SerializedName("orderState")
    private String orderState;

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}

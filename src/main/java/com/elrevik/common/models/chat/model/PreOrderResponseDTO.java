/*
 * Serializable reply to a pre-order holding a message, a phone, a pre-order id and
 * orderOnWhatsapp, all strings with plain accessors.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class PreOrderResponseDTO implements Serializable{
    private String message;
    /**
     * This is a String, not a boolean, and nothing here reads or checks its content.
     */
    private String orderOnWhatsapp;
    private String phone;
    /**
     * The pre-order id is stored as text, so it keeps its exact form and is never parsed.
     */
    private String preOrderId;

    public String getMessage() {
        return message;
    }
    public String getOrderOnWhatsapp() {
        return orderOnWhatsapp;
    }
    public String getPhone() {
        return phone;
    }
    public String getPreOrderId() {
        return preOrderId;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setOrderOnWhatsapp(String orderOnWhatsapp) {
        this.orderOnWhatsapp = orderOnWhatsapp;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

}

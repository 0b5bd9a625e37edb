/*
 * Pairs a recipient xAuthId with an m91Rewards amount; the amount is a boxed Double, null until
 * set, with no sign or range check.
 */
package com.elrevik.common.models.chat.model;

public class TransferM91RewardRequest {

    private String toXAuthId;
    private Double m91Rewards;

    public Double getM91Rewards() {
        return m91Rewards;
    }

    public String getToXAuthId() {
        return toXAuthId;
    }

    public void setM91Rewards(Double m91Rewards) {
        this.m91Rewards = m91Rewards;
    }

    public void setToXAuthId(String toXAuthId) {
        this.toXAuthId = toXAuthId;
    }
}

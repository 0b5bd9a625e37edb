/*
 * Serializable holder for a rating submission: an action string, an order id, a float rating and a
 * record id, each read and written through a plain accessor with no checks.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class RatingRequest implements Serializable {
    private String action;
    private long order_id;
    /**
     * Float with no range check; an unset rating reads as 0.0f, the same as an explicit zero.
     */
    private float rating;
    private long record_id;

    public String getAction() {
        return action;
    }

    public long getOrder_id() {
        return order_id;
    }

    public float getRating() {
        return rating;
    }

    public long getRecord_id() {
        return record_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRecord_id(long record_id) {
        this.record_id = record_id;
    }
}

/*
 * BaseModel response carrying a RequestActionData as its data payload.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.BaseModel;

public class RequestActionResponse extends BaseModel {
    /**
     * Package-private, so code in this package can bypass the accessors.
     */
    RequestActionData data;

    public RequestActionData getData() {
        return data;
    }

    public void setData(RequestActionData data) {
        this.data = data;
    }
}

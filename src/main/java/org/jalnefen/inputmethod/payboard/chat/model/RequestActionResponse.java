/*
 * Response model that adds a RequestActionData payload to the fields inherited from BaseModel. It
 * is also Serializable.
 */
package org.jalnefen.inputmethod.payboard.chat.model;

import com.elrevik.common.models.BaseModel;
import com.elrevik.common.models.chat.model.RequestActionData;

import java.io.Serializable;

public class RequestActionResponse extends BaseModel implements Serializable {

    RequestActionData data;


    public RequestActionData getData() {
        return data;
    }

    public void setData(RequestActionData data) {
        this.data = data;
    }
}

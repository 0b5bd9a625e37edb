/*
 * Wraps a response whose data key parses into a single MiniAppChatModel, on top of BaseModel.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

public class DaldeNixChatResponse extends BaseModel {
    @SerializedName("data")
    MiniAppChatModel data;

    public MiniAppChatModel getData() {
        return data;
    }

    public void setData(MiniAppChatModel data) {
        this.data = data;
    }
}

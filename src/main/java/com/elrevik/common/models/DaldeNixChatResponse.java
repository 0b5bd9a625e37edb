package com.elrevik.common.models;

import t7.b_2;

/**
 * Response wrapper whose payload under key "data" is a single MiniAppChatModel.
 */
public class DaldeNixChatResponse extends BaseModel {
    @b_2("data")
    MiniAppChatModel data;

    public MiniAppChatModel getData() {
        return data;
    }

    public void setData(MiniAppChatModel data) {
        this.data = data;
    }
}

/*
 * Gson response model whose "data" object is parsed into Data, which adds nothing to
 * ErrorBaseModel, so error payload fields come from that base type.
 */
package com.garrolix.base.models;

import com.elrevik.common.models.BaseModel;
import com.elrevik.common.models.ErrorBaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorModel extends BaseModel implements Serializable {

    @SerializedName("data")
    private ErrorModel.Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data extends ErrorBaseModel{

    }
}

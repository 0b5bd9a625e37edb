package com.elrevik.common.models.FeedDataModels;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The share text of a post, with its deep link.
 */
public class ShareMsgWithDeepLink implements Serializable {

    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

/*
 * Outer envelope of a share-board reply: Gson fills data from "data" and the status from the
 * snake_case keys response_code and response_text.
 */
package com.elrevik.common.models.ShareBoardPostModel;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("data")
    private Data data;
    /**
     * Kept as a String, so compare it with equals against text rather than with ==.
     */
    @SerializedName("response_code")
    private String responseCode;
    @SerializedName("response_text")
    private String responseText;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

}

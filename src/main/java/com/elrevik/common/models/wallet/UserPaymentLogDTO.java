package com.elrevik.common.models.wallet;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One step of a withdrawal's history: its state (a WithdrawStatus name), message and time.
 */
public class UserPaymentLogDTO implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("statusMessage")
    private String statusMessage;

    @SerializedName("time")
    private String time;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

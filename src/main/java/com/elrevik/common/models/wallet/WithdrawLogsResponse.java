package com.elrevik.common.models.wallet;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The history of a withdrawal, the expected completion message and whether a retry is
 * offered.
 */
public class WithdrawLogsResponse implements Serializable {

    @SerializedName("userPaymentLogs")
    private List<UserPaymentLogDTO> userPaymentLogs;

    @SerializedName("etaMessage")
    private String etaMessage;

    @SerializedName("showRetry")
    private boolean showRetry;

    public List<UserPaymentLogDTO> getUserPaymentLogs() {
        return userPaymentLogs;
    }

    public void setUserPaymentLogs(List<UserPaymentLogDTO> userPaymentLogs) {
        this.userPaymentLogs = userPaymentLogs;
    }

    public String getEtaMessage() {
        return etaMessage;
    }

    public void setEtaMessage(String etaMessage) {
        this.etaMessage = etaMessage;
    }

    public boolean getShowRetry() {
        return showRetry;
    }

    public void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
    }
}

/*
 * Serializable request body for reporting a user, carrying the user id, the reason text and the
 * activity source, in the same shape as the content report model.
 */
package com.elrevik.common.models;

import com.elrevik.common.utils.AppConstants;

import java.io.Serializable;

public class ReportUserRequestModel implements Serializable {

    private AppConstants.ActivitySource activitySource;
    /**
     * reportingReason and userID are package-private, so same-package code may write them without
     * the setters.
     */
    String reportingReason;
    String userID;


    public AppConstants.ActivitySource getActivitySource() {
        return activitySource;
    }

    public String getReportingReason() {
        return reportingReason;
    }

    public String getUserID() {
        return userID;
    }

    public void setActivitySource(AppConstants.ActivitySource activitySource) {
        this.activitySource = activitySource;
    }

    public void setReportingReason(String reportingReason) {
        this.reportingReason = reportingReason;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

}

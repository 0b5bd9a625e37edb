/*
 * Serializable request body for reporting a piece of content: the content id, the chosen reason
 * and the activity source.
 */
package com.elrevik.common.models;

import com.elrevik.common.utils.AppConstants;

import java.io.Serializable;

public class ReportAbuseRequestModel implements Serializable {

    /**
     * Only this field is private; contentId and reportingReason are package-private, so code in
     * this package can write them directly without the setters.
     */
    private AppConstants.ActivitySource activitySource;
    String contentId;
    String reportingReason;

    public AppConstants.ActivitySource getActivitySource() {
        return activitySource;
    }

    public String getContentId() {
        return contentId;
    }

    public String getReportingReason() {
        return reportingReason;
    }

    public void setActivitySource(AppConstants.ActivitySource activitySource) {
        this.activitySource = activitySource;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }


    public void setReportingReason(String reportingReason) {
        this.reportingReason = reportingReason;
    }
}

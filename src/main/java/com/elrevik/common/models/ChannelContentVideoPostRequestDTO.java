/*
 * Carries the inputs of a video post request: application and tag ids, a caption, source and
 * destination path strings, start and end times in milliseconds, optional coordinates and a flag.
 * Fields without annotations map to keys equal to their names if the object goes through Gson.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ChannelContentVideoPostRequestDTO implements Serializable {
    private Long applicationId;
    private String caption;
    private String destinationPath;
    /**
     * Primitive long, like startMillis, so an unset time reads 0. The setters store values as
     * given, with no range check.
     */
    private long endMillis;
    /**
     * Has no getter or setter, so it keeps its default false unless set by deserialization,
     * reflection or code in this class.
     */
    private boolean isTalentDikhao;
    private Double latitude;
    private Double longitude;
    private String sourcePath;
    private long startMillis;
    private Long subContentTagID;

    public Long getApplicationId() {
        return applicationId;
    }

    public String getCaption() {
        return caption;
    }

    public String getDestinationPath() {
        return destinationPath;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public Long getSubContentTagID() {
        return subContentTagID;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public void setSubContentTagID(Long subContentTagID) {
        this.subContentTagID = subContentTagID;
    }
}

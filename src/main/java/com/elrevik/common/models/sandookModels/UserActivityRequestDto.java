/*
 * Carries one user activity report: a source, a type, an optional boolean value for that type and
 * a numeric identifier. It does not implement Serializable, and its fields are package-private, so
 * same-package code can bypass the accessors.
 */
package com.elrevik.common.models.sandookModels;

public class UserActivityRequestDto {
    String activitySource;
    String activityType;
    /**
     * Boxed Boolean, left null unless set, so a request may carry no value at all.
     */
    Boolean activityTypeValue;
    Long identifier;

    public String getActivitySource() {
        return activitySource;
    }

    public String getActivityType() {
        return activityType;
    }

    public Boolean getActivityTypeValue() {
        return activityTypeValue;
    }

    public Long getIdentifier() {
        return identifier;
    }

    public void setActivitySource(String activitySource) {
        this.activitySource = activitySource;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setActivityTypeValue(Boolean activityTypeValue) {
        this.activityTypeValue = activityTypeValue;
    }

    public void setIdentifier(Long identifier) {
        this.identifier = identifier;
    }
}

/*
 * Mutable holder for one user's status-activity summary: name, profile image, activity time,
 * messaging user id, city and a list of activity strings. The constructor fills every field except
 * userActivities, which stays null until setUserActivities runs.
 */
package com.elrevik.common.models.status;

import java.util.List;

public class UserStatusActivityLiteDTO {
    /**
     * Not set by the constructor, so getUserActivities returns null on a freshly built object; the
     * setter stores the caller's list reference as given.
     */
    private List<String> userActivities;
    private String name;
    private String profileImage;
    /**
     * Boxed Long that may be null, so unboxing it into a primitive long throws
     * NullPointerException.
     */
    private Long activityTime;
    private String xmppUserId;
    private String city;

    public UserStatusActivityLiteDTO(String name, String profileImage, Long activityTime, String xmppUserId, String city) {
        this.name = name;
        this.profileImage = profileImage;
        this.activityTime = activityTime;
        this.xmppUserId = xmppUserId;
        this.city = city;
    }

    public Long getActivityTime() {
        return activityTime;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public List<String> getUserActivities() {
        return userActivities;
    }

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setActivityTime(Long activityTime) {
        this.activityTime = activityTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setUserActivities(List<String> userActivities) {
        this.userActivities = userActivities;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }


}

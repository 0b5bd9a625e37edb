/*
 * Bean of seven string fields describing an account and its device: access token, country code,
 * device id and type, id, notification id and phone. Each field has one plain getter and setter
 * with no validation, trimming or format check. Every value is null until set, and any string,
 * including an empty one, is stored and returned exactly as given.
 */
package com.elrevik.common.models;

public class UserVerifiedViaWADTO {

    /**
     * Kept in an ordinary field and handed back unchanged by its getter, so callers decide how
     * long it lives.
     */
    private String accessToken;
    private String countryCode;
    private String deviceId;
    private String deviceType;
    private String id;
    private String notificationId;
    private String phone;

    public String getAccessToken() {
        return accessToken;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getId() {
        return id;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getPhone() {
        return phone;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Holds device and notification ids, phone and country details, a public key, app name, user
 * settings, an install referrer record, a storage path, an OTP-over-call choice and a TC
 * verification DTO. Every field is bound to a JSON key through Gson's @SerializedName and is
 * filled or read by reflection, so the keys, not the Java names, set the wire format. Setters
 * assign values with no validation, and the primitives default to 0 or false when their key is
 * missing.
 */
package com.elrevik.common.models;


import com.google.gson.annotations.SerializedName;
import java.io.Serializable;


/**
 * Pojo class for Authentication
 */
public class AuthenticationModel implements Serializable {

    /**
     * Set explicitly so that Java serialization keeps accepting stored instances after compatible
     * field changes, where a computed version would change along with them.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("waId")
    private String waId;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("notificationId")
    private String notificationId;

    @SerializedName("deviceType")
    private String deviceType;
    
    @SerializedName("phone")
    private String phone;
    
    /**
     * Zero when the key is absent, which a caller cannot tell apart from a sent 0.
     */
    @SerializedName("countryId")
    private int countryId;
    
    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("publicKey")
    private String publicKey;

    @SerializedName("appName")
    private String appName;

    /**
     * Bound to the singular key userSetting, although the field is named userSettings.
     */
    @SerializedName("userSetting")
    UserSettings userSettings;

    /**
     * ccUid, userSettings, userSource and source are package-private, so other classes in this
     * package can change them without going through the setters.
     */
    @SerializedName("ccUid")
    String ccUid;

    /**
     * userSource and source are separate JSON keys, and setting one leaves the other unchanged.
     */
    @SerializedName("userSource")
    String userSource;

    @SerializedName("playInstallReferrerModelCustom")
    private PlayInstallReferrerModelCustom playInstallReferrerModelCustom;

    @SerializedName("appPrivateStoragePath")
    private String appPrivateStoragePath;

    /**
     * False unless the JSON carries true for receiveOtpOverCall.
     */
    @SerializedName("receiveOtpOverCall")
    private boolean receiveOtpOverCall;

    /**
     * Read and written through getUsererifiedViaTCDTO and setUsererifiedViaTCDTO, so a search for
     * the field name alone misses its accessors.
     */
    @SerializedName("userVerifiedViaTCDTO")
    private UserVerifiedViaTCDTO userVerifiedViaTCDTO;

    @SerializedName("source")
    String source;


    public String getAppName() {
        return appName;
    }

    public String getAppPrivateStoragePath() {
        return appPrivateStoragePath;
    }

    public String getCcUid() {
        return ccUid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getPhone() {
        return phone;
    }

    public PlayInstallReferrerModelCustom getPlayInstallReferrerModelCustom() {
        return playInstallReferrerModelCustom;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getSource() {
        return source;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public String getUserSource() {
        return userSource;
    }

    public UserVerifiedViaTCDTO getUsererifiedViaTCDTO() {
        return userVerifiedViaTCDTO;
    }

    public String getWaId() {
        return waId;
    }

    public boolean isReceiveOtpOverCall() {
        return receiveOtpOverCall;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPrivateStoragePath(String appPrivateStoragePath) {
        this.appPrivateStoragePath = appPrivateStoragePath;
    }

    public void setCcUid(String ccUid) {
        this.ccUid = ccUid;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlayInstallReferrerModelCustom(PlayInstallReferrerModelCustom playInstallReferrerModelCustom) {
        this.playInstallReferrerModelCustom = playInstallReferrerModelCustom;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setReceiveOtpOverCall(boolean receiveOtpOverCall) {
        this.receiveOtpOverCall = receiveOtpOverCall;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }

    public void setUsererifiedViaTCDTO(UserVerifiedViaTCDTO userVerifiedViaTCDTO) {
        this.userVerifiedViaTCDTO = userVerifiedViaTCDTO;
    }

    public void setWaId(String waId) {
        this.waId = waId;
    }
}

/*
 * Full profile of the signed-in user, including contact, referral, balance, auth token, personal
 * details, role, occupation, city, chat id and settings. Every field maps to a JSON key through
 * SerializedName. UserProfileResponseModel delivers an instance under "data", and UserSetting is
 * nested under "userSetting". Two fields, balance and isOTPVerified, are primitives and default to
 * 0.0 and false when absent. The other fields are references and default to null.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserProfileModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("phone")
    private String phone;

    @SerializedName("countryCode")
    private String countryCode;

    /**
     * referralCode and referrerCode sit under separate JSON keys. They are independent fields, and
     * nothing here copies one into the other.
     */
    @SerializedName("referralCode")
    private String referralCode;

    /**
     * Package-private, like referrerUserHashId and isRandomNickname, so code in this package can
     * reach it without the accessor.
     */
    @SerializedName("profileImageUrl")
    String profileImageUrl;

    /**
     * Primitive double, so a missing "balance" key reads as 0.0, the same as a real zero balance.
     */
    @SerializedName("balance")
    private double balance;

    /**
     * Stored and returned as given. Nothing here trims, checks or expires it.
     */
    @SerializedName("authToken")
    private String authToken;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * Kept as a raw String, and no date format is parsed or checked here.
     */
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @SerializedName("gender")
    private String gender;

    /**
     * Nested object, filled from the JSON object under "city".
     */
    @SerializedName("city")
    private CityModel city;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("role")
    private Role role;

    @SerializedName("occupation")
    private Occupation occupation;

    /**
     * No getter or setter for this field sits next to it, but one pair appears near the end of the
     * class.
     */
    @SerializedName("referrerUserHashId")
    String referrerUserHashId;

    @SerializedName("xmppUserId")
    private String xmppUserId;

    @SerializedName("userSetting")
    private UserSetting userSetting;

    @SerializedName("referrerCode")
    private String referrerCode;

    /**
     * Primitive, so it defaults to false. Its setter, setOTPVerified, drops the "is" prefix.
     */
    @SerializedName("isOTPVerified")
    private boolean isOTPVerified;


    public String getAuthToken() {
        return authToken;
    }

    public double getBalance() {
        return balance;
    }

    public CityModel getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public Occupation getOccupation() {
        return occupation;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    /**
     * Boxed Boolean, so an absent key gives null. Callers must handle three states: true, false
     * and null.
     */
    @SerializedName("isRandomNickname")
    Boolean isRandomNickname;

    public Boolean getRandomNickname() {
        return isRandomNickname;
    }

    public void setRandomNickname(Boolean randomNickname) {
        isRandomNickname = randomNickname;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public Role getRole() {
        return role;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOccupation(Occupation occupation) {
        this.occupation = occupation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }

    public UserSetting getUserSetting() {
        return userSetting;
    }

    public void setUserSetting(UserSetting userSetting) {
        this.userSetting = userSetting;
    }

    public String getReferrerCode() {
        return referrerCode;
    }

    public void setReferrerCode(String referrerCode) {
        this.referrerCode = referrerCode;
    }

    public String getReferrerUserHashId() {
        return referrerUserHashId;
    }

    public void setReferrerUserHashId(String referrerUserHashId) {
        this.referrerUserHashId = referrerUserHashId;
    }

    public boolean isOTPVerified() {
        return isOTPVerified;
    }

    /**
     * Writes the field isOTPVerified. The parameter's capitalised name has no effect on binding,
     * since Gson uses the field's annotation.
     */
    public void setOTPVerified(boolean OTPVerified) {
        isOTPVerified = OTPVerified;
    }
}

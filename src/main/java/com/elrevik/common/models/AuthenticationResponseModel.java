/*
 * Models the JSON body of an authentication reply for Gson. The status and message come from
 * BaseModel, and the nested Data object carries the signed-in user's tokens, profile fields and
 * OTP state. Gson fills the private fields directly from the keys named in each @SerializedName,
 * so the getters and setters serve only application code that reads or rebuilds the object. Values
 * missing from the JSON stay at Java defaults: null for objects and boxed types, and false for the
 * primitive booleans. The whole graph is Serializable, so it can pass through Java serialization
 * as long as every nested object it holds is Serializable too.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AuthenticationResponseModel extends BaseModel {

    /**
     * Holds the payload under the "data" key and stays null when the reply has no such key, so
     * callers must check it before reading any user field.
     */
    @SerializedName(value = "data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson and Java serialization can create it without an enclosing
     * AuthenticationResponseModel. Java serialization of this object throws
     * NotSerializableException if any non-null field, such as city, occupation, role or
     * userSetting, holds an object that is not Serializable.
     */
    public static class Data implements Serializable{
        @SerializedName(value = "authToken")
        private String authToken;
        @SerializedName(value = "city")
        private CityModel city;
        @SerializedName(value = "countryCode")
        private String countryCode;
        @SerializedName(value = "dateOfBirth")
        private String dateOfBirth;
        @SerializedName(value = "encryptedOTP")
        private String encryptedOTP;
        @SerializedName(value = "firstName")
        private String firstName;
        @SerializedName(value = "gender")
        private String gender;
        @SerializedName(value = "id")
        private String id;
        /**
         * Package-private rather than private, so classes in this package can read or write it
         * without the accessors. As a primitive it reads false when the key is absent.
         */
        @SerializedName(value = "isNewUser")
        boolean isNewUser;
        @SerializedName(value = "isOTPVerified")
        private boolean isOTPVerified;
        @SerializedName(value = "jwtToken")
        private String jwtToken;
        @SerializedName(value = "lastName")
        private String lastName;
        @SerializedName(value = "nickName")
        private String nickName;
        @SerializedName(value = "occupation")
        private Occupation occupation;
        /**
         * Boxed Integer, so an absent "otplength" key leaves null instead of 0.
         */
        @SerializedName(value = "otplength")
        private Integer otplength;
        @SerializedName(value = "phone")
        private String phone;
        @SerializedName(value = "profileImageUrl")
        private String profileImageUrl;
        /**
         * Boxed Boolean with three states: true, false, or null when the key is missing. It is
         * also package-private.
         */
        @SerializedName(value = "isRandomNickname")

        Boolean isRandomNickname;
        @SerializedName(value = "referralCode")
        private String referralCode;
        @SerializedName(value = "referrerCode")
        private String referrerCode;
        @SerializedName(value = "refreshToken")
        private String refreshToken;
        @SerializedName(value = "role")
        private Role role;
        @SerializedName(value = "userSetting")
        private UserSetting userSetting;
        @SerializedName(value = "xmppUserId")
        private String xmppUserId;

        public String getAuthToken() {
            return authToken;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public CityModel getCity() {
            return city;
        }

        public void setCity(CityModel city) {
            this.city = city;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getEncryptedOTP() {
            return encryptedOTP;
        }

        public void setEncryptedOTP(String encryptedOTP) {
            this.encryptedOTP = encryptedOTP;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The setter name drops the "is" prefix (setNewUser), but JSON mapping is unaffected
         * because Gson binds by field and annotation, not by accessor names.
         */
        public boolean isNewUser() {
            return isNewUser;
        }

        public void setNewUser(boolean newUser) {
            isNewUser = newUser;
        }

        public boolean isOTPVerified() {
            return isOTPVerified;
        }

        public void setOTPVerified(boolean OTPVerified) {
            isOTPVerified = OTPVerified;
        }

        public String getJwtToken() {
            return jwtToken;
        }

        public void setJwtToken(String jwtToken) {
            this.jwtToken = jwtToken;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public Occupation getOccupation() {
            return occupation;
        }

        public void setOccupation(Occupation occupation) {
            this.occupation = occupation;
        }

        public Integer getOtplength() {
            return otplength;
        }

        public void setOtplength(Integer otplength) {
            this.otplength = otplength;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProfileImageUrl() {
            return profileImageUrl;
        }

        public void setProfileImageUrl(String profileImageUrl) {
            this.profileImageUrl = profileImageUrl;
        }

        /**
         * Returns the boxed value, so assigning the result to a primitive boolean throws
         * NullPointerException when the reply omitted "isRandomNickname".
         */
        public Boolean getRandomNickname() {
            return isRandomNickname;
        }

        public void setRandomNickname(Boolean randomNickname) {
            isRandomNickname = randomNickname;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public String getReferrerCode() {
            return referrerCode;
        }

        public void setReferrerCode(String referrerCode) {
            this.referrerCode = referrerCode;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public Role getRole() {
            return role;
        }

        public void setRole(Role role) {
            this.role = role;
        }

        public UserSetting getUserSetting() {
            return userSetting;
        }

        public void setUserSetting(UserSetting userSetting) {
            this.userSetting = userSetting;
        }

        public String getXmppUserId() {
            return xmppUserId;
        }

        public void setXmppUserId(String xmppUserId) {
            this.xmppUserId = xmppUserId;
        }
    }
}

/*
 * Models one user as received in JSON. The fields are public and also have getters and setters, so
 * code may read or write them either way.
 */
package com.elrevik.common.models.referearn;

import com.elrevik.common.models.BaseModel;

import com.google.gson.annotations.SerializedName;

public class ActiveUser extends BaseModel {


    /**
     * Each annotation repeats the field name, so renaming a field in code keeps its JSON key
     * unchanged.
     */
    @SerializedName("city")
    public String city;
    /**
     * createdDate, lastActiveDate and pincode are boxed Longs, so each stays null when its key is
     * absent; callers unboxing them must check first.
     */
    @SerializedName("createdDate")
    public Long createdDate;
    @SerializedName("firstName")
    public String firstName;
    /**
     * id, kycDone and userUninstalled are primitives, so a key missing from the JSON leaves them
     * at 0 or false instead of null.
     */
    @SerializedName("id")
    public long id;
    @SerializedName("kycDone")
    public boolean kycDone;
    @SerializedName("lastActiveDate")
    public Long lastActiveDate;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    /**
     * Held as a number, so a value written with leading zeros loses them, for example 012345
     * becomes 12345.
     */
    @SerializedName("pincode")
    public Long pincode;
    @SerializedName("profileImageUrl")
    public String profileImageUrl;
    @SerializedName("userUninstalled")
    public boolean userUninstalled;

    public String getCity() {
        return city;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public long getId() {
        return id;
    }

    public Long getLastActiveDate() {
        return lastActiveDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Long getPincode() {
        return pincode;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public boolean isKycDone() {
        return kycDone;
    }

    public boolean isUserUninstalled() {
        return userUninstalled;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKycDone(boolean kycDone) {
        this.kycDone = kycDone;
    }

    public void setLastActiveDate(Long lastActiveDate) {
        this.lastActiveDate = lastActiveDate;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPincode(Long pincode) {
        this.pincode = pincode;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setUserUninstalled(boolean userUninstalled) {
        this.userUninstalled = userUninstalled;
    }

}

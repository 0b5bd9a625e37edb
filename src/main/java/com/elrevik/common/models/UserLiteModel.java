/*
 * Compact view of a user for lists and cards, holding names, image, colour, balances, counters,
 * follow and pair flags, and chat details. Each field binds to its JSON key through
 * SerializedName, so renaming a Java field is safe for Gson while changing an annotation is not.
 * Most values are boxed types, so an absent key leaves them null rather than zero. Callers must
 * check the boxed values for null before unboxing.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.videodetail.ChatConnectionStatus;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserLiteModel implements Serializable {

    /**
     * Pins the serialization id, so Java serialization does not derive it from the fields. Keep it
     * unchanged if data serialized earlier must still be read.
     */
    private static final long serialVersionUID = -565951615157380930L;

    @SerializedName("profileImageUrl")
    private String profileImageUrl;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("usercity")
    private String usercity;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Kept as a raw String and never parsed, so any format the server sends passes through
     * unchanged.
     */
    @SerializedName("bgColor")
    private String bgColor;

    /**
     * Package-private, unlike most fields here, so other classes in this package can also read it
     * directly.
     */
    @SerializedName("userName")
    String userName;

    /**
     * The four balances are boxed Doubles, so an absent key gives null. Unboxing null, as in
     * double d = getWalletBalance(), throws NullPointerException.
     */
    @SerializedName("walletBalance")
    private Double walletBalance;
    @SerializedName("mcashBalance")
    private Double mcashBalance;
    @SerializedName("gemsBalance")
    private Double gemsBalance;
    @SerializedName("shoppingBalance")
    private Double shoppingBalance;
    /**
     * Boxed Integer, so a missing count gives null rather than 0.
     */
    @SerializedName("contentPostedCount")
    private Integer contentPostedCount;
    @SerializedName("userAdmirerCount")
    Integer userAdmirerCount;
    @SerializedName("userFollowerCount")
    Integer userFollowerCount;

    /**
     * The getter drops the "is" prefix, so getFollowing and setFollowing access isFollowing.
     */
    public Boolean getFollowing() {
        return isFollowing;
    }

    public void setFollowing(Boolean following) {
        isFollowing = following;
    }

    /**
     * Boolean is nullable, so a follow state may be true, false or unknown. isPaired, by contrast,
     * is a primitive and falls back to false.
     */
    @SerializedName("isFollowing")
    Boolean isFollowing;
    @SerializedName("isPaired")
    boolean isPaired;

    public boolean isPaired() {
        return isPaired;
    }

    public void setPaired(boolean paired) {
        isPaired = paired;
    }

    public Integer getContentPostedCount() {
        return contentPostedCount;
    }

    /**
     * A Long, while the other counters are Integers. The type differs, so a value larger than
     * Integer.MAX_VALUE still fits here.
     */
    @SerializedName("numberOfLikeCount")
    private Long numberOfLikeCount;

    /**
     * Nested enum or object from the videodetail package, bound under the JSON key
     * "chatConnectionStatus". It is null when absent.
     */
    @SerializedName("chatConnectionStatus")
    private ChatConnectionStatus chatConnectionStatus;

    /**
     * Chat id of the user, taken as is from JSON.
     */
    @SerializedName("xmppUserId")
    private String xmppUserId;

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }


    public void setContentPostedCount(Integer contentPostedCount) {
        this.contentPostedCount = contentPostedCount;
    }

    public void setNumberOfLikeCount(Long numberOfLikeCount) {
        this.numberOfLikeCount = numberOfLikeCount;
    }


    public String getUsercity() {
        return usercity;
    }

    public void setUsercity(String usercity) {
        this.usercity = usercity;
    }

    public Double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public Double getMcashBalance() {
        return mcashBalance;
    }

    public void setMcashBalance(Double mcashBalance) {
        this.mcashBalance = mcashBalance;
    }

    public Double getGemsBalance() {
        return gemsBalance;
    }

    public void setGemsBalance(Double gemsBalance) {
        this.gemsBalance = gemsBalance;
    }

    public Double getShoppingBalance() {
        return shoppingBalance;
    }

    public void setShoppingBalance(Double shoppingBalance) {
        this.shoppingBalance = shoppingBalance;
    }

    public Integer getUserAdmirerCount() {
        return userAdmirerCount;
    }

    public void setUserAdmirerCount(Integer userAdmirerCount) {
        this.userAdmirerCount = userAdmirerCount;
    }

    public Integer getUserFollowerCount() {
        return userFollowerCount;
    }

    public void setUserFollowerCount(Integer userFollowerCount) {
        this.userFollowerCount = userFollowerCount;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getLastName() {
        return lastName;
    }

    public Long getNumberOfLikeCount() {
        return numberOfLikeCount;
    }

    public ChatConnectionStatus getChatConnectionStatus() {
        return chatConnectionStatus;
    }


    public void setChatConnectionStatus(ChatConnectionStatus chatConnectionStatus) {
        this.chatConnectionStatus = chatConnectionStatus;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }


}

/*
 * Holds one news comment: its text, the commenter's name, city, picture URL and xmpp id, plus two
 * timestamps. Every field is a plain property with a matching getter and setter, and none is
 * validated or defaulted beyond Java's zero and null.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class NewsCommentDTO implements Serializable {

    private String msg;
    /**
     * A double, unlike local_time_stamp, so it can carry a fractional part. Nothing here converts
     * or compares the two timestamps, and each holds exactly what its setter was given.
     */
    private double time_stamp;
    private long local_time_stamp;
    private String userName;
    private String profileImageUrl;
    private String usercity;
    private String xmppUserId;

    public long getLocal_time_stamp() {
        return local_time_stamp;
    }

    public String getMsg() {
        return msg;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public double getTime_stamp() {
        return time_stamp;
    }

    public String getUserName() {
        return userName;
    }

    public String getUsercity() {
        return usercity;
    }

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setLocal_time_stamp(long local_time_stamp) {
        this.local_time_stamp = local_time_stamp;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setTime_stamp(double time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUsercity(String usercity) {
        this.usercity = usercity;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }
}

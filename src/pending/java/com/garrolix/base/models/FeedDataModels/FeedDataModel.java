/*
 * Holds the nested payload of one feed entry: an application, a header and a channel content
 * object, plus three strings about a user friend. Each field is bound to a JSON key of the same
 * name by its SerializedName annotation and has a plain getter and setter. Nothing is checked or
 * derived here, so any field whose value is never assigned stays null.
 */
package com.garrolix.base.models.FeedDataModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedDataModel implements Serializable {
    @SerializedName("application")
    private ApplicationDTO application;
    @SerializedName("headerDTO")
    private HeaderDTO headerDTO;
    @SerializedName("channelContentDTO")
    private ChannelContentDTO channelContentDTO;
    /**
     * The three userFriends strings are set and read separately, and nothing here ties them to
     * each other or to the DTOs, so a caller must keep them consistent itself.
     */
    @SerializedName("userFriendsId")
    private String userFriendsId;
    @SerializedName("userFriendsName")
    private String userFriendsName;
    @SerializedName("userFriendsXAuthId")
    private String userFriendsXAuthId;


    public ApplicationDTO getApplication() {
        return application;
    }

    public void setApplication(ApplicationDTO application) {
        this.application = application;
    }

    public HeaderDTO getHeaderDTO() {
        return headerDTO;
    }

    public void setHeaderDTO(HeaderDTO headerDTO) {
        this.headerDTO = headerDTO;
    }

    public ChannelContentDTO getChannelContentDTO() {
        return channelContentDTO;
    }

    public void setChannelContentDTO(ChannelContentDTO channelContentDTO) {
        this.channelContentDTO = channelContentDTO;
    }

    public String getUserFriendsId() {
        return userFriendsId;
    }

    public void setUserFriendsId(String userFriendsId) {
        this.userFriendsId = userFriendsId;
    }

    public String getUserFriendsName() {
        return userFriendsName;
    }

    public void setUserFriendsName(String userFriendsName) {
        this.userFriendsName = userFriendsName;
    }

    public String getUserFriendsXAuthId() {
        return userFriendsXAuthId;
    }

    public void setUserFriendsXAuthId(String userFriendsXAuthId) {
        this.userFriendsXAuthId = userFriendsXAuthId;
    }
}

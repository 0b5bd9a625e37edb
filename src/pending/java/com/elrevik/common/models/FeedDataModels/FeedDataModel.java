package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;

import t7.b_2;

/**
 * One feed entry that can hold an application, channel content, a header and friend details. Each
 * reference may be null.
 */
public class FeedDataModel implements Serializable {
    @b_2("application")
    private ApplicationDTO application;

    @b_2("channelContentDTO")
    private ChannelContentDTO channelContentDTO;

    @b_2("headerDTO")
    private HeaderDTO headerDTO;

    /**
     * The friend fields are all Strings and are set independently of one another, so they can be
     * partly filled.
     */
    @b_2("userFriendsId")
    private String userFriendsId;

    @b_2("userFriendsName")
    private String userFriendsName;


    /**
     * This field is a separate String from userFriendsId, and the two need not match.
     */
    @b_2("userFriendsXAuthId")
    private String userFriendsXAuthId;

    public ApplicationDTO getApplication() {
        return application;
    }

    public ChannelContentDTO getChannelContentDTO() {
        return channelContentDTO;
    }

    public HeaderDTO getHeaderDTO() {
        return headerDTO;
    }

    public String getUserFriendsId() {
        return userFriendsId;
    }

    public String getUserFriendsName() {
        return userFriendsName;
    }

    public String getUserFriendsXAuthId() {
        return userFriendsXAuthId;
    }

    public void setApplication(ApplicationDTO application) {
        this.application = application;
    }

    public void setChannelContentDTO(ChannelContentDTO channelContentDTO) {
        this.channelContentDTO = channelContentDTO;
    }

    public void setHeaderDTO(HeaderDTO headerDTO) {
        this.headerDTO = headerDTO;
    }

    public void setUserFriendsId(String userFriendsId) {
        this.userFriendsId = userFriendsId;
    }

    public void setUserFriendsName(String userFriendsName) {
        this.userFriendsName = userFriendsName;
    }

    public void setUserFriendsXAuthId(String userFriendsXAuthId) {
        this.userFriendsXAuthId = userFriendsXAuthId;
    }
}

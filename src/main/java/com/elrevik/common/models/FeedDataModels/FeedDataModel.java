/*
 * Bundles one feed entry by nesting an ApplicationDTO, a ChannelContentDTO and a HeaderDTO, plus
 * three strings naming a friend of the user, all under the JSON keys given in the annotations.
 * Gson fills the nested objects from their own sub-objects, so a nested object is null when its
 * key is missing from the payload.
 */
package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FeedDataModel implements Serializable {
    /**
     * May be null when the entry has no "application" object, so callers must check before reading
     * its fields.
     */
    @SerializedName("application")
    private ApplicationDTO application;

    @SerializedName("channelContentDTO")
    private ChannelContentDTO channelContentDTO;

    @SerializedName("headerDTO")
    private HeaderDTO headerDTO;

    /**
     * The three userFriends strings are separate keys, read as they are sent; nothing here ties
     * the id, name and XAuthId to one another.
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

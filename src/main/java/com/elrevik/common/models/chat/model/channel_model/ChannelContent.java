/*
 * Carries one channel message as seven string fields, mapped to and from JSON by Gson through the
 * SerializedName keys, and exists to be nested as the msg field of ChannelContentWrapper. Each key
 * equals its field name, so the JSON shape follows these annotations rather than the Java names.
 */
package com.elrevik.common.models.chat.model.channel_model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ChannelContent implements Serializable {

    /**
     * Because the key is fixed here, renaming a Java field leaves the JSON key unchanged, but
     * editing a key string breaks matching with existing JSON.
     */
    @SerializedName("campaignIdentifier")
    private String campaignIdentifier;
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("name")
    private String name;
    @SerializedName("obj")
    private String obj;
    @SerializedName("text")
    private String text;
    @SerializedName("type")
    private String type;
    @SerializedName("youtube_id")
    private String youtube_id;


    /**
     * Gson uses this no-argument constructor when it can, so text stays an empty string instead of
     * null when the JSON lacks a text key; the other six fields start null.
     */
    public ChannelContent() {
        this.text = "";
    }

    public String getCampaignIdentifier() {
        return campaignIdentifier;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public String getObj() {
        return obj;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setCampaignIdentifier(String campaignIdentifier) {
        this.campaignIdentifier = campaignIdentifier;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    /**
     * Accepts null, which replaces the empty-string default, so getText is non-null only until
     * this is called with null.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }
}

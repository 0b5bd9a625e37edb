package com.elrevik.common.models.chat.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Community or group listing read from JSON. Through ChatMarker it also carries a last message
 * time that Room ignores.
 */
public class Community extends ChatMarker implements Serializable {
    /** The description. */
    @SerializedName("description")
    private String description;

    /** The deep link. */
    @SerializedName("deepLink")
    private String deepLink;

    /**
     * Image shown for the community. It is also set by the three-argument constructor.
     */
    @SerializedName("imageUrl")
    private String imageUrl;

    /** The group type. */
    @SerializedName("groupType")
    private CommunityType groupType;

    /** The id. */
    @SerializedName("id")
    private Long id = 0l;

    /** The member count. */
    @SerializedName("memberCount")
    private Long memberCount = 0l;

    /** The is group member. */
    @SerializedName("isGroupMember")
    private boolean isGroupMember = false;

    /** The subject. */
    @SerializedName("subject")
    private String subject;

    /**
     * Read from the "isGlobal" JSON key. It defaults to false when the key is absent.
     */
    @SerializedName("isGlobal")
    private boolean isGlobal = false;

    /**
     * No-argument constructor, used when fields are filled one at a time.
     */
    public Community() {
    }

    /**
     * Sets only subject, description and image. The id and member count keep their 0 defaults, and
     * both flags stay false.
     */
    public Community(String subject, String description, String imageUrl) {
        this.subject = subject;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    /**
     * Gets the deep link.
     *
     * @return the deep link
     */
    public String getDeepLink() {
        return deepLink;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the group type.
     *
     * @return the group type
     */
    public CommunityType getGroupType() {
        return groupType;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Gets the member count.
     *
     * @return the member count
     */
    public Long getMemberCount() {
        return memberCount;
    }

    /**
     * Gets the subject.
     *
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Checks if is global.
     *
     * @return true, if is global
     */
    public boolean isGlobal() {
        return isGlobal;
    }

    /**
     * Checks if is group member.
     *
     * @return true, if is group member
     */
    public boolean isGroupMember() {
        return isGroupMember;
    }

    /**
     * Sets the deep link.
     *
     * @param deepLink
     *            the new deep link
     */
    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Sets the description.
     *
     * @param description
     *            the new description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the global.
     *
     * @param isGlobal
     *            the new global
     */
    public void setGlobal(boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    /**
     * Sets the group member.
     *
     * @param isGroupMember
     *            the new group member
     */
    public void setGroupMember(boolean isGroupMember) {
        this.isGroupMember = isGroupMember;
    }

    /**
     * Sets the group type.
     *
     * @param groupType
     *            the new group type
     */
    public void setGroupType(CommunityType groupType) {
        this.groupType = groupType;
    }

    /**
     * Sets the id.
     *
     * @param id
     *            the new id
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Sets the member count.
     *
     * @param memberCount
     *            the new member count
     */
    public void setMemberCount(Long memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Sets the subject.
     *
     * @param subject
     *            the new subject
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

}

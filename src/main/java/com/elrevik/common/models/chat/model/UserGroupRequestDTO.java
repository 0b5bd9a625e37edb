/*
 * Request payload describing a group with description, member xAuthIds, GroupType, image URL,
 * pincode, subject and a closed flag. No field is validated, and each stays null until set.
 */
package com.elrevik.common.models.chat.model;

import java.util.Set;

public class UserGroupRequestDTO {
    private String description;
    /**
     * A Set, so a member id added twice is kept once.
     */
    private Set<String> groupMembersXAuthIds;
    private GroupType groupType;
    private String imageUrl;
    /**
     * Held as a String, which keeps leading zeros that a numeric type would drop.
     */
    private String pincode;
    private String subject;
    /**
     * Boxed Boolean, so unset (null) is distinct from false; the accessors are
     * getClosedGroup/setClosedGroup, while Gson's key is the field name isClosedGroup.
     */
    private Boolean isClosedGroup;

    public Boolean getClosedGroup() {
        return isClosedGroup;
    }

    public String getDescription() {
        return description;
    }

    public Set<String> getGroupMembersXAuthIds() {
        return groupMembersXAuthIds;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPincode() {
        return pincode;
    }

    public String getSubject() {
        return subject;
    }

    public void setClosedGroup(Boolean closedGroup) {
        isClosedGroup = closedGroup;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupMembersXAuthIds(Set<String> groupMembersXAuthIds) {
        this.groupMembersXAuthIds = groupMembersXAuthIds;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}

/*
 * Group record used both as a Gson model for group payloads and as a Room entity in table
 * payboard_chat_group_list, keyed by group_id. Fields marked @Ignore (updateVCode, creator,
 * groupMemberCount, groupMembers, isGroupMember) travel only in JSON and come back at their
 * defaults after a database round trip. lastMessage, lastMuteUpdateTime, lastmessageTime and
 * messageCount are stored columns with no SerializedName, so their JSON keys are the field names.
 * muteDuration is stored through MuteDurationConverter. setLastmessageTime also writes the
 * inherited lastmsgTime, keeping the two in step.
 */
package com.elrevik.common.models.chat.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.elrevik.common.appdb.entities.session.MuteDurationConverter;
import com.elrevik.common.models.chat.model.channel_model.MuteDuration;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Room maps every non-ignored field to a column, so renaming a column or changing a field's stored
 * type changes the table schema.
 */
@Entity(tableName = "payboard_chat_group_list")
public class UserGroupData extends ChatMarker implements Serializable {

    /**
     * JSON-only, so a row read back from Room carries the default 0 here.
     */
    @SerializedName("updateVCode")
    @Ignore
    private int updateVCode = 0;
    /**
     * JSON-only, so it is null on any instance loaded from Room.
     */
    @SerializedName("creator")
    @Ignore
    private Creator creator;
    @ColumnInfo(name = "description")
    @SerializedName("description")
    private String description;
    /**
     * Defaults to 0L rather than null, and because Room ignores it, an entity loaded from the
     * database reports zero members, not the server's count.
     */
    @Ignore
    @SerializedName("groupMemberCount")
    private Long groupMemberCount = 0L;
    /**
     * Starts null and stays null after a Room load, so check it before iterating.
     */
    @Ignore
    @SerializedName("groupMembers")
    private List<ChatGroupMembers> groupMembers = null;
    @ColumnInfo(name = "group_type")
    @SerializedName("groupType")
    private String groupType;
    @SerializedName("id")
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "group_id")
    private Long id = 0L;
    @ColumnInfo(name = "image_url")
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * The accessors isGroupMember/setGroupMember and isClosedGroup/setClosedGroup drop the "is"
     * from the field names. SerializedName keeps the wire keys intact.
     */
    @Ignore
    @SerializedName("isGroupMember")
    private boolean isGroupMember;
    /**
     * Both stored and sent in JSON, unlike isGroupMember, which Room ignores.
     */
    @ColumnInfo(name = "isClosedGroup")
    @SerializedName("isClosedGroup")
    private boolean isClosedGroup;

    /**
     * With no SerializedName, Gson uses lastMessage as the key while Room stores it as
     * last_message.
     */
    @ColumnInfo(name = "last_message")
    private String lastMessage;
    @ColumnInfo(name = "last_mute_update_time")
    private long lastMuteUpdateTime;
    /**
     * Column last_message_time; the JSON key is the field name lastmessageTime, with a lowercase
     * m.
     */
    @ColumnInfo(name = "last_message_time")
    private long lastmessageTime = 0;

     /**
      * Room uses this setter for the private field on load, so a row read back fills the inherited
      * lastmsgTime too; loading 5 sets both fields to 5. Writing lastmessageTime directly skips
      * that copy.
      */
     public void setLastmessageTime(long lastmessageTime) {
        this.lastmessageTime = lastmessageTime;
        this.lastmsgTime=lastmessageTime;
    }

    /**
     * Stored in column messageCount and defaulting to 0; its JSON key is also the field name.
     */
    @ColumnInfo(name = "messageCount")
    private int messageCount = 0;
    /**
     * Room cannot store MuteDuration directly, so MuteDurationConverter turns it into a column
     * value and back; the JSON key is snake_case mute_duration.
     */
    @ColumnInfo(name = "mute_duration")
    @TypeConverters(MuteDurationConverter.class)
    @SerializedName("mute_duration")
    private MuteDuration muteDuration;
    @ColumnInfo(name = "subject")
    @SerializedName("subject")
    private String subject;

    public Creator getCreator() {
        return creator;
    }

    public String getDescription() {
        return description;
    }

    public Long getGroupMemberCount() {
        return groupMemberCount;
    }

    public List<ChatGroupMembers> getGroupMembers() {
        return groupMembers;
    }

    public String getGroupType() {
        return groupType;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isClosedGroup() {
        return isClosedGroup;
    }

    public boolean isGroupMember() {
        return isGroupMember;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastMuteUpdateTime() {
        return lastMuteUpdateTime;
    }

    public long getLastmessageTime() {
        return lastmessageTime;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public MuteDuration getMuteDuration() {
        return muteDuration;
    }

    public String getSubject() {
        return subject;
    }

    public int getUpdateVCode() {
        return updateVCode;
    }

    public void setClosedGroup(boolean closedGroup) {
        isClosedGroup = closedGroup;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupMember(boolean groupMember) {
        isGroupMember = groupMember;
    }

    public void setGroupMemberCount(Long groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public void setGroupMembers(List<ChatGroupMembers> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMuteUpdateTime(long lastMuteUpdateTime) {
        this.lastMuteUpdateTime = lastMuteUpdateTime;
    }


    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setMuteDuration(MuteDuration muteDuration) {
        this.muteDuration = muteDuration;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUpdateVCode(int updateVCode) {
        this.updateVCode = updateVCode;
    }

    /**
     * Non-static inner class, so each Creator holds a reference to its enclosing UserGroupData,
     * and Java serialization of a Creator also writes that group.
     */
    public class Creator implements Serializable {
        @SerializedName("countryCode")
        private String countryCode;
        /**
         * Boxed Integer, unlike the group's Long id, so the two are not interchangeable without
         * conversion.
         */
        @SerializedName("id")
        private Integer id;
        /**
         * Boxed Boolean: getOTPVerified returns null when the key is missing, and unboxing that in
         * a condition throws NullPointerException.
         */
        @SerializedName("isOTPVerified")
        private Boolean isOTPVerified;
        @SerializedName("lastName")
        private String lastName;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("phone")
        private String phone;
        @SerializedName("profileImageUrl")
        private String profileImageUrl;
        @SerializedName("userName")
        private String userName;


        public String getCountryCode() {
            return countryCode;
        }

        public Integer getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }

        public String getNickName() {
            return nickName;
        }

        public Boolean getOTPVerified() {
            return isOTPVerified;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfileImageUrl() {
            return profileImageUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }


        public void setId(Integer id) {
            this.id = id;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOTPVerified(Boolean OTPVerified) {
            isOTPVerified = OTPVerified;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProfileImageUrl(String profileImageUrl) {
            this.profileImageUrl = profileImageUrl;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}

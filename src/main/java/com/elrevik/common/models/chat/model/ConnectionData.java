/*
 * Describes one chat connection as both a Gson JSON model and a Room table row: ids (uid,
 * xmppUserId, channelId), display data, last message and its time, mute settings, and link data
 * shared with the home-screen types. Fields marked @Ignore (the parsed media list, the number
 * without country code, and the loader and selected flags) live only in memory and are not
 * columns. Supported media types are kept twice, as a JSON text column that Room stores and as a
 * parsed list, and their two accessors convert between them with Jackson. Setting the last message
 * time also copies it into the inherited, non-persisted marker time.
 */
package com.elrevik.common.models.chat.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.elrevik.common.appdb.entities.session.DataMapTypeConverter;
import com.elrevik.common.appdb.entities.session.HomeDataActionTypeConverter;
import com.elrevik.common.appdb.entities.session.MiniAppModelTypeConverter;
import com.elrevik.common.appdb.entities.session.MuteDurationConverter;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.chat.model.channel_model.MuteDuration;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "payboard_connections_list")
public class ConnectionData extends ChatMarker implements Serializable {

    /**
     * Fixes the Java serialization version, so serialized instances stay readable across
     * compatible edits of the class.
     */
    private static final long serialVersionUID = 1L;
    @ColumnInfo(name = "appIconUrl")
    private String appIconUrl;
    @ColumnInfo(name = "channel_id")
    private String channelId;
    @ColumnInfo(name = "chatConnectionStatus")
    private String chatConnectionStatus;
    @ColumnInfo(name = "chatEnabled")
    private boolean chatEnabled;
    /**
     * JSON array text of MediaType values; this is the persisted form of supportedMediatypes and
     * the source that getSupportedMediatypes parses.
     */
    @ColumnInfo(name = "chat_supported_media")
    private String chatSupportedMedia;
    /**
     * Parsed copy of chatSupportedMedia; it is not a column, so after Room loads a row it stays
     * null until getSupportedMediatypes parses the text.
     */
    @Ignore
    private List<MediaType> supportedMediatypes;
    @ColumnInfo(name = "city")
    private String city;
    @ColumnInfo(name = "clickUrl")
    private String clickUrl;
    @ColumnInfo(name = "contactNo")
    private String contactNo;
    /**
     * Filled from JSON by Gson but not stored in the table, so rows read back from Room have it
     * null.
     */
    @SerializedName("contactNoWithoutCountryCode")
    @Ignore
    private String contactNoWithoutCountryCode;
    /**
     * Room cannot store a map directly, so DataMapTypeConverter turns it into a column value and
     * back.
     */
    @ColumnInfo(name = "dataMap")
    @TypeConverters(DataMapTypeConverter.class)
    private Map<String, String> dataMap;
    @ColumnInfo(name = "eventName")
    private String eventName;
    /**
     * Named type both in JSON and in the table while the Java field is homeDataActionType;
     * changing either annotation changes the parsed key or the stored column.
     */
    @ColumnInfo(name = "type")
    @TypeConverters(HomeDataActionTypeConverter.class)
    @SerializedName("type")
    private HomeDataActionType homeDataActionType;
    @ColumnInfo(name = "image_url")
    private String image;
    @ColumnInfo(name = "isLocalContact")
    private boolean isLocalContact;
    /**
     * In-memory flag only; it is never stored, so loaded rows start false.
     */
    @Ignore
    private boolean isLoader;
    @ColumnInfo(name = "last_message")
    private String lastMessage;
    @ColumnInfo(name = "last_mute_update_time")
    private long lastMuteUpdateTime;
    /**
     * Persisted last message time; setLastmessageTime also mirrors it into the inherited
     * lastmsgTime, which is not stored.
     */
    @ColumnInfo(name = "last_message_time")
    private long lastmessageTime;
    @ColumnInfo(name = "messageCount")
    private int messageCount;
    @ColumnInfo(name = "miniAppModel")
    @TypeConverters(MiniAppModelTypeConverter.class)
    private MiniAppModel miniAppModel;
    @ColumnInfo(name = "money91User")
    private boolean money91User;
    /**
     * Uses the same key, mute_duration, in JSON and as the column, with MuteDurationConverter
     * doing the conversion for Room.
     */
    @SerializedName("mute_duration")
    @ColumnInfo(name = "mute_duration")
    @TypeConverters(MuteDurationConverter.class)
    private MuteDuration muteDuration;
    /**
     * Selection state kept in memory only; it starts false on each new or loaded instance.
     */
    @Ignore
    private boolean isSelected = false;
    /**
     * Defaults to "user", so an instance that never received a name still returns a non-null one.
     */
    @ColumnInfo(name = "user_name")
    private String name = "user";
    @ColumnInfo(name = "showOnTop")
    private boolean showOnTop;
    @ColumnInfo(name = "isTitle")
    private boolean isTitle;
    /**
     * Room generates this on insert when it is left at 0, which is the default for new instances.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private int uid;
    @ColumnInfo(name = "xmpp_user_id")
    private String xmppUserId;

    /**
     * Parses the supported media types from their JSON string.
     *
     * @return the supported media types
     */
    public List<MediaType> getSupportedMediatypes() {
        // Re-parses on every call whenever the text is non-null, so the text wins over any list
        // set earlier; when the text is null it returns the current list, possibly null. For
        // example, after setSupportedMediatypes(null) the text is the JSON literal null, which
        // parses back to a null list. Any exception, such as malformed text or an unknown enum
        // name, is caught, and the list is left as it was.
        try {
            if (chatSupportedMedia != null) {
                ObjectMapper mapper = new ObjectMapper();
                String jsonInString = chatSupportedMedia;
                TypeFactory typeFactory = mapper.getTypeFactory();
                // constructCollectionType gives Jackson the element type, which a plain List.class
                // would lose to erasure, yielding untyped elements.
                supportedMediatypes = mapper.readValue(jsonInString,
                        typeFactory.constructCollectionType(List.class, MediaType.class));
            }
        } catch (Exception e) {

        }
        return supportedMediatypes;
    }

    /**
     * Sets the last message time.
     *
     * @param lastmessageTime the last message time
     */
    public void setLastmessageTime(long lastmessageTime) {
        // Both fields are written so the stored time and the inherited marker time stay equal;
        // assigning lastmsgTime directly does not reach the column.
        this.lastmessageTime = lastmessageTime;
        //also store it as the marker's last msg time
        this.lastmsgTime = lastmessageTime;
    }

    /**
     * Sets Type of media supported by chat
     */
    public void setSupportedMediatypes(List<MediaType> supportedMediatypes) {
        // The list is assigned before serializing, so on IOException the text keeps its old value,
        // and the next getSupportedMediatypes call re-parses that old text over this list.
        this.supportedMediatypes = supportedMediatypes;
        //convert obj to JSON String
        try {
            // Produces the JSON text that getSupportedMediatypes later reads back with a default
            // ObjectMapper.
            chatSupportedMedia = new ObjectMapper().writeValueAsString(supportedMediatypes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChatConnectionStatus() {
        return chatConnectionStatus;
    }

    /**
     * Raw JSON text as stored; unlike getSupportedMediatypes, it does no parsing.
     */
    public String getChatSupportedMedia() {
        return chatSupportedMedia;
    }

    public String getCity() {
        return city;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getContactNoWithoutCountryCode() {
        return contactNoWithoutCountryCode;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public String getEventName() {
        return eventName;
    }

    public HomeDataActionType getHomeDataActionType() {
        return homeDataActionType;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsLocalContact() {
        return isLocalContact;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastMuteUpdateTime() {
        return lastMuteUpdateTime;
    }

    /**
     * Returns the stored column value, not the inherited lastmsgTime.
     */
    public long getLastmessageTime() {
        return lastmessageTime;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public MuteDuration getMuteDuration() {
        return muteDuration;
    }

    public String getName() {
        return name;
    }

    public int getUid() {
        return uid;
    }

    public String getXmppUserId() {
        return xmppUserId;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public boolean isLoader() {
        return isLoader;
    }

    public boolean isMoney91User() {
        return money91User;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowOnTop() {
        return showOnTop;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChatConnectionStatus(String chatConnectionStatus) {
        this.chatConnectionStatus = chatConnectionStatus;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    /**
     * Only replaces the text; the parsed list is refreshed on the next getSupportedMediatypes
     * call, not here.
     */
    public void setChatSupportedMedia(String chatSupportedMedia) {
        this.chatSupportedMedia = chatSupportedMedia;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setContactNoWithoutCountryCode(String contactNoWithoutCountryCode) {
        this.contactNoWithoutCountryCode = contactNoWithoutCountryCode;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setHomeDataActionType(HomeDataActionType homeDataActionType) {
        this.homeDataActionType = homeDataActionType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsLocalContact(boolean localContact) {
        isLocalContact = localContact;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMuteUpdateTime(long lastMuteUpdateTime) {
        this.lastMuteUpdateTime = lastMuteUpdateTime;
    }

    public void setLoader(boolean loader) {
        isLoader = loader;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setMoney91User(boolean money91User) {
        this.money91User = money91User;
    }

    public void setMuteDuration(MuteDuration muteDuration) {
        this.muteDuration = muteDuration;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changes only the in-memory flag; the value is lost when the row is loaded again from Room.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowOnTop(boolean showOnTop) {
        this.showOnTop = showOnTop;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }

}

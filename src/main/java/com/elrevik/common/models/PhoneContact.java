package com.elrevik.common.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrevik.common.models.chat.model.ChatMarker;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Room entity stored in the phone_contacts table and also parsed from JSON through the SerializedName names.
 */
@Entity(tableName = "phone_contacts")
public class PhoneContact extends ChatMarker implements Serializable {

  @NonNull
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  public transient int id;

  @SerializedName("name")
  @ColumnInfo(name = "name")
  String name;

  @SerializedName("isAlreadyInvited")
  @ColumnInfo(name = "isAlreadyInvited")
  boolean isAlreadyInvited;

  /**
   * Ignored by Room, so the tag exists only in memory and in JSON, never in the table.
   */
  @SerializedName("tag")
  @Ignore
  String tag;

  @SerializedName("xAuthId")
  @ColumnInfo(name = "xAuthId")
  public String xAuthId;

  /**
   * Stored in the table but has no SerializedName name, so JSON parsing leaves it at 0.
   */
  @ColumnInfo(name = "last_message_time")
  private long lastmessageTime;

  @Ignore
  private boolean isLoader;

  @SerializedName("userProfile")
  @ColumnInfo(name = "profile_image")
  public String profile_image;

  @SerializedName("phoneNumber")
  @ColumnInfo(name = "phoneNumber")
  String contactNo;

  /**
   * Room must not use this constructor; a contact built with it has id 0 until Room assigns one.
   */
  @Ignore
  public PhoneContact(String name, String contactNo, String tag, String xAuthId) {
    this.name = name;
    this.contactNo = contactNo;
    this.tag = tag;
    this.xAuthId = xAuthId;
  }

  /**
   * Equality and hashCode use only name and contactNo, so two rows with different ids but the same
   * name and number are equal. A null name or number is compared as a plain value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PhoneContact that = (PhoneContact) o;
    return Objects.equals(name, that.name) && Objects.equals(contactNo, that.contactNo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, contactNo);
  }

  /**
   * Writes both this class's field and the lastmsgTime field from ChatMarker, so both stay in
   * step; setting only one would let them differ.
   */
  public void setLastmessageTime(long lastmsgTime) {
    this.lastmessageTime = lastmsgTime;
    this.lastmsgTime = lastmsgTime;
  }

  @Override
  public String toString() {
    return "PhoneContact{" +
      "name='" + name + '\'' +
      ", contactNo='" + contactNo + '\'' +
      ", tag='" + tag + '\'' +
      '}';
  }

  public PhoneContact(int id, String name, String contactNo, String xAuthId) {
    this.id = id;
    this.name = name;
    this.contactNo = contactNo;
    this.xAuthId = xAuthId;
  }

  public String getContactNo() {
    return contactNo;
  }

  public int getId() {
    return id;
  }

  public long getLastmessageTime() {
    return lastmessageTime;
  }

  public String getName() {
    return name;
  }

  public String getProfile_image() {
    return profile_image;
  }

  public String getTag() {
    return tag;
  }

  public String getxAuthId() {
    return xAuthId;
  }

  public boolean isAlreadyInvited() {
    return isAlreadyInvited;
  }

  /** Ticked on the invite screen (not sent to the server). */
  public transient boolean selected;

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isLoader() {
    return isLoader;
  }

  public void setAlreadyInvited(boolean alreadyInvited) {
    isAlreadyInvited = alreadyInvited;
  }

  public void setContactNo(String contactNo) {
    this.contactNo = contactNo;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLoader(boolean loader) {
    isLoader = loader;
  }

  public void setProfile_image(String profile_image) {
    this.profile_image = profile_image;
  }

  public void setxAuthId(String xAuthId) {
    this.xAuthId = xAuthId;
  }
}

package com.elrevik.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A content tag (post category) with its colours and icon. It travels in bundles both as a
 * parcelable list and as a serializable value, so it is both.
 */
public class ContentTagDTO implements Parcelable, Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("nameHi")
    private String nameHi;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("bgColor")
    private String bgColor;

    @SerializedName("bgColorDark")
    private String bgColorDark;

    @SerializedName("borderColor")
    private String borderColor;

    @SerializedName("statusBarColor")
    private String statusBarColor;

    @SerializedName("textColor")
    private String textColor;

    @SerializedName("contentsubTagId")
    private long contentsubTagId;

    @SerializedName("selected")
    private boolean selected;

    public ContentTagDTO() {
    }

    protected ContentTagDTO(Parcel in) {
        id = in.readLong();
        name = in.readString();
        nameHi = in.readString();
        iconUrl = in.readString();
        bgColor = in.readString();
        bgColorDark = in.readString();
        borderColor = in.readString();
        statusBarColor = in.readString();
        textColor = in.readString();
        contentsubTagId = in.readLong();
        selected = in.readByte() != 0;
    }

    public static final Creator<ContentTagDTO> CREATOR = new Creator<ContentTagDTO>() {
        @Override
        public ContentTagDTO createFromParcel(Parcel in) {
            return new ContentTagDTO(in);
        }

        @Override
        public ContentTagDTO[] newArray(int size) {
            return new ContentTagDTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(nameHi);
        dest.writeString(iconUrl);
        dest.writeString(bgColor);
        dest.writeString(bgColorDark);
        dest.writeString(borderColor);
        dest.writeString(statusBarColor);
        dest.writeString(textColor);
        dest.writeLong(contentsubTagId);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameHi() {
        return nameHi;
    }

    public void setNameHi(String nameHi) {
        this.nameHi = nameHi;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgColorDark() {
        return bgColorDark;
    }

    public void setBgColorDark(String bgColorDark) {
        this.bgColorDark = bgColorDark;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public long getContentsubTagId() {
        return contentsubTagId;
    }

    public void setContentsubTagId(long contentsubTagId) {
        this.contentsubTagId = contentsubTagId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

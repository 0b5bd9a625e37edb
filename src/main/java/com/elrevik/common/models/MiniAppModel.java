/*
 * Describes one mini app that serves as both a Room entity in the mini_app_list table and a Gson
 * model parsed from JSON. Each field belongs to some of three groups. Fields with a ColumnInfo
 * name are stored and reloaded by Room. Fields marked Ignore live only in memory. Fields with a
 * SerializedName key are filled by parsing. A field can be in both the stored and parsed groups,
 * as id and applicationURL are, or in neither, as isShop is. Equality and hashing rest on id
 * alone, so a copy loaded from the table and one parsed from the network compare equal when their
 * ids match.
 */
package com.elrevik.common.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.elrevik.common.appdb.entities.session.DataMapTypeConverter;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Implementing Cloneable is what lets the clone method below return a copy instead of throwing
 * CloneNotSupportedException.
 */
@Entity(tableName = "mini_app_list")
public class MiniAppModel implements Serializable, Cloneable {

    /**
     * The SerializedName annotation holds the wire key for each field, so renaming a Java field does not
     * change the parsed key, but changing the annotation value does.
     */
    @SerializedName("className")
    @ColumnInfo(name = "class_name")
    private String className;
    @SerializedName("packageName")
    @ColumnInfo(name = "package_name")
    private String packageName;
    /**
     * Not marked with SerializedName and ignored by Room, so this only ever holds what setToOpenInMall91Tab
     * puts in during the object's lifetime.
     */
    @Ignore
    private boolean toOpenInMall91Tab;
    /**
     * Stored and parsed, so unlike the Ignore fields that follow, Room reads it back when loading
     * a row.
     */
    @SerializedName("displayName")
    @androidx.annotation.NonNull
    @ColumnInfo(name = "display_name")
    String displayName;
    /**
     * Room skips this field and every other field marked Ignore. An instance loaded from
     * mini_app_list therefore has them at false or null until parsing or a setter fills them. For
     * example, isComingSoon read back from the table is always false.
     */
    @SerializedName("isComingSoon")
    @Ignore
    boolean isComingSoon;
    @SerializedName("isFavourite")
    @Ignore
    boolean isFavourite;
    @SerializedName("isNew")
    @Ignore
    boolean isNew;
    /**
     * In both groups: it is parsed from isLandscape and kept in is_landscape, so it survives a
     * reload.
     */
    @ColumnInfo(name = "is_landscape")
    @SerializedName("isLandscape")
    private boolean isLandscape;
    /**
     * Stored in the table but has no SerializedName key, so parsing never fills it; it stays 0 until set
     * locally.
     */
    @androidx.annotation.NonNull
    @ColumnInfo(name = "click_frequency")
    int clickFrequency;
    /**
     * Has neither a SerializedName key nor a column, so only setShop ever sets it, and it starts
     * false.
     */
    @Ignore
    private boolean isShop;
    @SerializedName("m91rewardsDiscount")
    @Ignore
    String m91rewardsDiscount;
    @SerializedName("coverImage")
    @Ignore
    String coverImage;
    @SerializedName("canBeInactive")
    @Ignore
    boolean canBeInactive;
    @SerializedName("fiatBurnPowerImageUrl")
    @Ignore
    String fiatBurnPowerImageUrl;
    @SerializedName("m91rewardsDiscountImageUrl")
    @Ignore
    String m91rewardsDiscountImageUrl;
    /**
     * Field name and wire key differ here. The payload key m91DiscountPercentageString fills the
     * field m91DiscountPercentage, while the getter and setter follow the field name.
     */
    @SerializedName("m91DiscountPercentageString")
    @Ignore
    String m91DiscountPercentage;
    @SerializedName("m91DiscountPercentageImageUrl")
    @Ignore
    String m91DiscountPercentageImageUrl;
    @SerializedName("fiatBurnPower")
    @Ignore
    String fiatBurnPower;
    @SerializedName("baseURL")
    @Ignore
    String baseURL;
    /**
     * Holds the list object as parsed. It is not stored, and clone shares this same list with the
     * copy.
     */
    @SerializedName("category")
    @Ignore
    ArrayList<OneAppCategoryModel> category;
    @SerializedName("textColor")
    @Ignore
    String textColor;
    @SerializedName("gameIcon")
    @Ignore
    String gameIcon;
    @SerializedName("strokeColor")
    @Ignore
    private String strokeColor;
    @SerializedName("bgColor")
    @Ignore
    private String bgColor;
    @SerializedName("shareMessage")
    @Ignore
    String shareMessage;
    @SerializedName("sourceURL")
    @Ignore
    String sourceURL;
    @SerializedName("helpVideoId")
    @Ignore
    private String helpVideoId;
    @SerializedName("helpVideoDescription")
    @Ignore
    String helpVideoDescription;
    @SerializedName("helpVideoThumbUrl")
    @Ignore
    private String helpVideoThumbUrl;
    /**
     * Parsed from the key type. It is not stored, so it is null after a load from the table.
     */
    @SerializedName("type")
    @Ignore
    private HomeDataActionType type;
    /**
     * Stored and parsed. Being a primitive long, it reads 0 when the payload leaves the key out.
     */
    @SerializedName("applicationType")
    @ColumnInfo(name = "application_type")
    @androidx.annotation.NonNull
    long applicationType;
    @SerializedName("applicationURL")
    @ColumnInfo(name = "application_url")
    @androidx.annotation.NonNull
    String applicationURL;
    @SerializedName("browserUrl")
    @ColumnInfo(name = "browser_url")
    private String browserUrl;
    @SerializedName("description")
    @androidx.annotation.NonNull
    @ColumnInfo(name = "description")
    String description;
    @SerializedName("iconImageURL")
    @androidx.annotation.NonNull
    @ColumnInfo(name = "icon_image_url")
    String iconImageURL;
    /**
     * Primary key of mini_app_list and the only input to equals and hashCode. Changing id on an
     * object already held in a HashSet or HashMap leaves it filed under its old hash.
     */
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey
    @androidx.annotation.NonNull
    long id;
    @SerializedName("name")
    @ColumnInfo(name = "name")
    @androidx.annotation.NonNull
    String name;
    @SerializedName("jsText")
    @Ignore
    String jsText;
    /**
     * Stored as one column through DataMapTypeConverter. It has no SerializedName key, so parsing never fills
     * it.
     */
    @ColumnInfo(name = "data_map")
    @TypeConverters(DataMapTypeConverter.class)
    private Map<String, String> dataMap;

    /**
     * Returns true when the other object is a MiniAppModel with the same id, whatever its other
     * fields hold. For example, two instances with id 42 but different names are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof MiniAppModel) {
            MiniAppModel t = (MiniAppModel) o;
            if (this.id == t.id)
                return true;
        }
        // Reached when o is not a MiniAppModel or has a different id. Object.equals compares
        // references, and a reference to this same object would already have matched on id, so
        // this yields false.
        return super.equals(o);
    }

    /**
     * Narrows the long id to an int by keeping its low 32 bits, so equal ids always give equal
     * hashes, as equals requires. Distinct ids can still share a hash: ids 1 and 4294967297 both
     * give 1.
     */
    @Override
    public int hashCode() {
        return (int) this.id;
    }

    /**
     * Object.clone makes a shallow copy. Primitives and string references are copied, but category
     * and dataMap still point at the original list and map, so changing their contents through the
     * copy changes the original. The copy also equals the original, since the ids match.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public long getApplicationType() {
        return applicationType;
    }

    public String getApplicationURL() {
        return applicationURL;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public String getBgColor() {
        return bgColor;
    }

    /**
     * Stored in browser_url as well as parsed, so unlike baseURL it is still set after a reload.
     */
    public String getBrowserUrl() {
        return browserUrl;
    }

    public ArrayList<OneAppCategoryModel> getCategory() {
        return category;
    }

    public String getClassName() {
        return className;
    }

    public int getClickFrequency() {
        return clickFrequency;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFiatBurnPower() {
        return fiatBurnPower;
    }

    public String getFiatBurnPowerImageUrl() {
        return fiatBurnPowerImageUrl;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getHelpVideoDescription() {
        return helpVideoDescription;
    }

    public String getHelpVideoId() {
        return helpVideoId;
    }

    public String getHelpVideoThumbUrl() {
        return helpVideoThumbUrl;
    }

    public String getIconImageURL() {
        return iconImageURL;
    }

    public long getId() {
        return id;
    }

    public String getJsText() {
        return jsText;
    }

    public String getM91DiscountPercentage() {
        return m91DiscountPercentage;
    }

    public String getM91DiscountPercentageImageUrl() {
        return m91DiscountPercentageImageUrl;
    }

    public String getM91rewardsDiscount() {
        return m91rewardsDiscount;
    }

    public String getM91rewardsDiscountImageUrl() {
        return m91rewardsDiscountImageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public HomeDataActionType getType() {
        return type;
    }

    public boolean isCanBeInactive() {
        return canBeInactive;
    }

    public boolean isComingSoon() {
        return isComingSoon;
    }

    /**
     * Not stored, so a value set through setFavourite is lost once the app is written to
     * mini_app_list and read back.
     */
    public boolean isFavourite() {
        return isFavourite;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isShop() {
        return isShop;
    }

    public boolean isToOpenInMall91Tab() {
        return toOpenInMall91Tab;
    }

    public void setApplicationType(long applicationType) {
        this.applicationType = applicationType;
    }

    public void setApplicationURL(String applicationURL) {
        this.applicationURL = applicationURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBrowserUrl(String browserUrl) {
        this.browserUrl = browserUrl;
    }

    public void setCanBeInactive(boolean canBeInactive) {
        this.canBeInactive = canBeInactive;
    }

    public void setCategory(ArrayList<OneAppCategoryModel> category) {
        this.category = category;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Changes only this object. The new count reaches click_frequency only when the instance is
     * written back through Room.
     */
    public void setClickFrequency(int clickFrequency) {
        this.clickFrequency = clickFrequency;
    }

    public void setComingSoon(boolean comingSoon) {
        isComingSoon = comingSoon;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFavourite(boolean fav) {
        isFavourite = fav;
    }

    public void setFiatBurnPower(String fiatBurnPower) {
        this.fiatBurnPower = fiatBurnPower;
    }

    public void setFiatBurnPowerImageUrl(String fiatBurnPowerImageUrl) {
        this.fiatBurnPowerImageUrl = fiatBurnPowerImageUrl;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setHelpVideoDescription(String helpVideoDescription) {
        this.helpVideoDescription = helpVideoDescription;
    }

    public void setHelpVideoId(String helpVideoId) {
        this.helpVideoId = helpVideoId;
    }

    public void setHelpVideoThumbUrl(String helpVideoThumbUrl) {
        this.helpVideoThumbUrl = helpVideoThumbUrl;
    }

    public void setIconImageURL(String iconImageURL) {
        this.iconImageURL = iconImageURL;
    }

    /**
     * Changing id changes equals and hashCode too, so set it before putting the object into a
     * hash-based collection.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setJsText(String jsText) {
        this.jsText = jsText;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public void setM91DiscountPercentage(String m91DiscountPercentage) {
        this.m91DiscountPercentage = m91DiscountPercentage;
    }

    public void setM91DiscountPercentageImageUrl(String m91DiscountPercentageImageUrl) {
        this.m91DiscountPercentageImageUrl = m91DiscountPercentageImageUrl;
    }

    public void setM91rewardsDiscount(String m91rewardsDiscount) {
        this.m91rewardsDiscount = m91rewardsDiscount;
    }

    public void setM91rewardsDiscountImageUrl(String m91rewardsDiscountImageUrl) {
        this.m91rewardsDiscountImageUrl = m91rewardsDiscountImageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public void setShop(boolean shop) {
        isShop = shop;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setToOpenInMall91Tab(boolean toOpenInMall91Tab) {
        this.toOpenInMall91Tab = toOpenInMall91Tab;
    }

    public void setType(HomeDataActionType type) {
        this.type = type;
    }

    /**
     * Returns the held map itself, not a copy, so a caller that modifies it changes this object's
     * state. It is null for a freshly parsed instance.
     */
    public Map<String, String> getDataMap() {
        return dataMap;
    }

    /**
     * Keeps the given map reference, so later changes the caller makes to that map show up here
     * and in any clone.
     */
    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }
}

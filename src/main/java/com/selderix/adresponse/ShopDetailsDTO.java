/*
 * One shop's details inside a campaign: address, category, image, name, id and two status values.
 * Each accessor returns or stores a field unchanged.
 */
package com.selderix.adresponse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.elrevik.common.models.adda.CategoryDTO;

/**
 * Keys use snake_case through SerializedName, unlike the camelCase keys in the campaign DTOs.
 */
public class ShopDetailsDTO implements Serializable {
    @SerializedName("address")
    private AddressDTO address;
    /**
     * CategoryDTO comes from another package; AddressDTO is resolved from this one.
     */
    @SerializedName("category")
    private CategoryDTO category;
    @SerializedName("image")
    private String image;
    /**
     * Boxed Boolean, so a missing key leaves it null, and getIsGlobal returns that null.
     */
    @SerializedName("is_global")
    private Boolean isGlobal;
    /**
     * A String, not a Boolean like isGlobal, so its value has to be read as text.
     */
    @SerializedName("is_verified")
    private String isVerified;
    @SerializedName("name")
    private String name;
    /**
     * Boxed Integer, null when the key is missing.
     */
    @SerializedName("shop_id")
    private Integer shopId;

    public AddressDTO getAddress() {
        return this.address;
    }

    public CategoryDTO getCategory() {
        return this.category;
    }

    public String getImage() {
        return this.image;
    }

    public Boolean getIsGlobal() {
        return this.isGlobal;
    }

    public String getIsVerified() {
        return this.isVerified;
    }

    public String getName() {
        return this.name;
    }

    public Integer getShopId() {
        return this.shopId;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public void setCategory(CategoryDTO category) {
        this.category = category;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsGlobal(Boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
}

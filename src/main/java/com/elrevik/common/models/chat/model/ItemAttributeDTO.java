/*
 * Serializable holder for one attribute of an item: a name and value tied to an item id, with a
 * flag that marks the attribute as a key feature. It has no logic. Callers create it with the
 * empty constructor, fill it through the setters and read it back through the getters.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class ItemAttributeDTO implements Serializable {

    private Long itemAttributeId;
    private String itemAttributeName;
    private String itemAttributeValue;
    private Long itemId;
    /**
     * This is a boxed Boolean, so it may be null as well as true or false; unboxing a null from
     * getIsKeyFeature into a boolean throws.
     */
    private Boolean isKeyFeature;

    public ItemAttributeDTO() {
    }

    public Boolean getIsKeyFeature() {
        return isKeyFeature;
    }

    public Long getItemAttributeId() {
        return itemAttributeId;
    }

    public String getItemAttributeName() {
        return itemAttributeName;
    }

    public String getItemAttributeValue() {
        return itemAttributeValue;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setIsKeyFeature(Boolean isKeyFeature) {
        this.isKeyFeature = isKeyFeature;
    }

    public void setItemAttributeId(Long itemAttributeId) {
        this.itemAttributeId = itemAttributeId;
    }

    public void setItemAttributeName(String itemAttributeName) {
        this.itemAttributeName = itemAttributeName;
    }

    public void setItemAttributeValue(String itemAttributeValue) {
        this.itemAttributeValue = itemAttributeValue;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        // itemId is left out of this text, so attributes that belong to different items can print
        // identically.
        return "ItemAttributeDTO [itemAttributeId=" + itemAttributeId + ", itemAttributeName=" + itemAttributeName
                + ", itemAttributeValue=" + itemAttributeValue + ", isKeyFeature=" + isKeyFeature + "]";
    }


}

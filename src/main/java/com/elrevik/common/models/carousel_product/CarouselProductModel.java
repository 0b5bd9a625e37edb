/*
 * Describes one product card in a carousel: display strings, prices, an offer flag and a sale
 * type, held in package-private fields with plain accessors and no logic.
 */
package com.elrevik.common.models.carousel_product;

import java.io.Serializable;

public class CarouselProductModel implements Serializable {
    String cashBackMessage;
    String clickUrl;
    /**
     * Both prices are Strings, so comparing or summing them needs parsing first, and their format
     * is whatever the source supplied.
     */
    String discountedPrice;
    String imageUrl;
    String name;
    /**
     * A primitive boolean defaults to false, and its getter is isOnOffer rather than getOnOffer,
     * following the JavaBeans rule for boolean properties.
     */
    boolean onOffer;
    String peopleBoughtMessage;
    /**
     * Restricted to the three CarouselProductType constants, or null when unset.
     */
    CarouselProductType saleType;
    String sellingPrice;

    public String getCashBackMessage() {
        return this.cashBackMessage;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    public String getDiscountedPrice() {
        return this.discountedPrice;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getPeopleBoughtMessage() {
        return this.peopleBoughtMessage;
    }

    public CarouselProductType getSaleType() {
        return this.saleType;
    }

    public String getSellingPrice() {
        return this.sellingPrice;
    }

    public boolean isOnOffer() {
        return this.onOffer;
    }

    public void setCashBackMessage(String cashBackMessage) {
        this.cashBackMessage = cashBackMessage;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnOffer(boolean onOffer) {
        this.onOffer = onOffer;
    }

    public void setPeopleBoughtMessage(String peopleBoughtMessage) {
        this.peopleBoughtMessage = peopleBoughtMessage;
    }

    public void setSaleType(CarouselProductType carouselProductType) {
        this.saleType = carouselProductType;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
}

/*
 * Bundles an application id, an icon link and a list of carousel sale products into one
 * serializable response bean.
 */
package com.elrevik.common.models.carousel_product;

import java.io.Serializable;
import java.util.ArrayList;

public class CarouselProductListingResponse implements Serializable {
    /**
     * Fields are package-private, so classes in this package can change them directly, bypassing
     * the setters.
     */
    String applicationId;
    /**
     * Declared as ArrayList, so the setter accepts only that class, not other List types.
     */
    ArrayList<CarouselProductModel> carouselSaleProductDTOs;
    String iconUrl;

    public String getApplicationId() {
        return this.applicationId;
    }

    public ArrayList<CarouselProductModel> getCarouselSaleProductDTOs() {
        return this.carouselSaleProductDTOs;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setCarouselSaleProductDTOs(ArrayList<CarouselProductModel> arrayList) {
        this.carouselSaleProductDTOs = arrayList;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}

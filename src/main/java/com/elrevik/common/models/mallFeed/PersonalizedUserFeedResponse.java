/*
 * Wraps a personalized feed reply as a list of product listings.
 */
package com.elrevik.common.models.mallFeed;

import com.elrevik.common.models.localmall.ProductListingDTOs;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PersonalizedUserFeedResponse implements Serializable {

    /**
     * The JSON key is productListingDTOs, so renaming the field leaves the wire format intact; the
     * elements are ProductListingDTOs, not PersonalizedUserFeedDTO.
     */
    @SerializedName("productListingDTOs")
    private ArrayList<ProductListingDTOs> personalizedUserFeedDTOs = null;

    public ArrayList<ProductListingDTOs> getPersonalizedUserFeedDTOs() {
        return personalizedUserFeedDTOs;
    }

    public void setPersonalizedUserFeedDTOs(ArrayList<ProductListingDTOs> personalizedUserFeedDTOs) {
        this.personalizedUserFeedDTOs = personalizedUserFeedDTOs;
    }
}

/*
 * Wraps pre-launch sale data under the key data: a list of note strings, a price per token and a
 * sale end value held as a long. The nested Data has only plain accessors, and an absent data
 * object leaves getData returning null.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PreLaunchDataResponse extends BaseModel {


    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * These fields have no SerializedName names, so binding depends on the field names matching the
         * response keys.
         */
        List<String> notes;
        /**
         * A double, so a price such as 0.1 is kept as the nearest binary fraction; an absent key
         * leaves 0.0.
         */
        double preLaunchPricePerToken;

        public List<String> getNotes() {
            return notes;
        }

        public void setNotes(List<String> notes) {
            this.notes = notes;
        }

        public double getPreLaunchPricePerToken() {
            return preLaunchPricePerToken;
        }

        public void setPreLaunchPricePerToken(double preLaunchPricePerToken) {
            this.preLaunchPricePerToken = preLaunchPricePerToken;
        }

        public long getPreLaunchSalesEndingOn() {
            return preLaunchSalesEndingOn;
        }

        public void setPreLaunchSalesEndingOn(long preLaunchSalesEndingOn) {
            this.preLaunchSalesEndingOn = preLaunchSalesEndingOn;
        }

        /**
         * Declared below its accessors, which has no effect on binding; an absent key leaves 0.
         */
        long preLaunchSalesEndingOn;


    }

}

/*
 * Models a Gson reply that extends BaseModel with a nested Data object. Data holds several lists
 * of note strings, a flat list of BurnData items, the same item type grouped under string keys,
 * and a CurrentSettings object with a currency and two numbers. Gson fills every field directly
 * from the annotated keys, so the accessors serve only application code. Any list, map or object
 * missing from the JSON stays null rather than empty, so callers must null-check before iterating.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BurnDataResponse extends BaseModel {
    @SerializedName(value = "data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing response. Its fields are
     * package-private, so code in this package can also reach them without the getters.
     */
    public static class Data implements Serializable {
        @SerializedName(value = "conversionNotes")
        ArrayList<String> conversionNotes;
        @SerializedName(value = "currentSetting")
        CurrentSettings currentSetting;
        @SerializedName(value = "data")
        ArrayList<BurnData> data;
        /**
         * Declared as LinkedHashMap so Gson builds that type, which keeps the groups in the order
         * their keys appear in the JSON object; for example, keys "a" then "b" iterate as "a",
         * "b".
         */
        @SerializedName(value = "mapData")
        LinkedHashMap<String, List<BurnData>> mapData;
        @SerializedName(value = "notes")
        ArrayList<String> notes;
        @SerializedName(value = "paymentNotes")
        ArrayList<String> paymentNotes;
        @SerializedName(value = "tradingNotes")
        ArrayList<String> tradingNotes;
        @SerializedName(value = "utilityNotes")
        ArrayList<String> utilityNotes;

        public ArrayList<String> getConversionNotes() {
            return conversionNotes;
        }

        public CurrentSettings getCurrentSetting() {
            return currentSetting;
        }

        public ArrayList<BurnData> getData() {
            return data;
        }

        /**
         * Returns the stored map itself, so a caller's changes are seen by every other holder of
         * this Data.
         */
        public LinkedHashMap<String, List<BurnData>> getMapData() {
            return mapData;
        }

        public ArrayList<String> getNotes() {
            return notes;
        }

        public ArrayList<String> getPaymentNotes() {
            return paymentNotes;
        }

        public ArrayList<String> getTradingNotes() {
            return tradingNotes;
        }

        public ArrayList<String> getUtilityNotes() {
            return utilityNotes;
        }

        public void setConversionNotes(ArrayList<String> conversionNotes) {
            this.conversionNotes = conversionNotes;
        }

        public void setCurrentSetting(CurrentSettings currentSetting) {
            this.currentSetting = currentSetting;
        }

        public void setData(ArrayList<BurnData> data) {
            this.data = data;
        }

        public void setMapData(LinkedHashMap<String, List<BurnData>> mapData) {
            this.mapData = mapData;
        }

        public void setNotes(ArrayList<String> notes) {
            this.notes = notes;
        }

        public void setPaymentNotes(ArrayList<String> paymentNotes) {
            this.paymentNotes = paymentNotes;
        }

        public void setTradingNotes(ArrayList<String> tradingNotes) {
            this.tradingNotes = tradingNotes;
        }

        public void setUtilityNotes(ArrayList<String> utilityNotes) {
            this.utilityNotes = utilityNotes;
        }
    }

    /**
     * The two numbers are primitive doubles, so a missing key reads 0.0 and cannot be told apart
     * from a real zero. currency stays null when absent.
     */
    public static class CurrentSettings implements Serializable {
        @SerializedName(value = "currency")
        String currency;
        @SerializedName(value = "roviTokenBurnPrice")
        double roviTokenBurnPrice;
        @SerializedName(value = "roviTokenEarn")
        double roviTokenEarn;

        public String getCurrency() {
            return currency;
        }

        public double getRoviTokenBurnPrice() {
            return roviTokenBurnPrice;
        }

        public double getRoviTokenEarn() {
            return roviTokenEarn;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setRoviTokenBurnPrice(double roviTokenBurnPrice) {
            this.roviTokenBurnPrice = roviTokenBurnPrice;
        }

        public void setRoviTokenEarn(double roviTokenEarn) {
            this.roviTokenEarn = roviTokenEarn;
        }
    }

}

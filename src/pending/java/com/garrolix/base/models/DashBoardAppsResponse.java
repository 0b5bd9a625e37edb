/*
 * Gson response for the dashboard's application lists. "data" holds favourite, recently used and
 * suggested apps, each a list of OneAppModel. The classes only bind and expose the parsed values.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DashBoardAppsResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    DashBoardAppsResponse.Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Gson leaves a list null, not empty, when its key is missing from the response, so callers
     * should check each list before iterating. The getters return the stored list itself, so
     * changes made through them alter this object.
     */
    public static class Data implements Serializable {
        @SerializedName("favouriteApplications")
        ArrayList<OneAppModel> favouriteApplications;

        @SerializedName("recentUsedApplications")
        ArrayList<OneAppModel> recentUsedApplications;

        @SerializedName("suggestedApplications")
        ArrayList<OneAppModel> suggestedApplications;

        public ArrayList<OneAppModel> getSuggestedApplications() {
            return suggestedApplications;
        }

        public void setSuggestedApplications(ArrayList<OneAppModel> suggestedApplications) {
            this.suggestedApplications = suggestedApplications;
        }

        public ArrayList<OneAppModel> getRecentUsedApplications() {
            return recentUsedApplications;
        }

        public void setRecentUsedApplications(ArrayList<OneAppModel> recentUsedApplications) {
            this.recentUsedApplications = recentUsedApplications;
        }

        public ArrayList<OneAppModel> getFavouriteApplications() {
            return favouriteApplications;
        }

        public void setFavouriteApplications(ArrayList<OneAppModel> favouriteApplications) {
            this.favouriteApplications = favouriteApplications;
        }
    }

}

/*
 * Models a Gson reply that extends BaseModel with a Data object holding three lists of
 * OneAppModel: favourite, recently used and suggested applications. Each list is filled straight
 * from its annotated key and stays null, not empty, when the key is missing.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DashBoardAppsResponse extends BaseModel {
    @SerializedName(value = "data")
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing response. Its lists are
     * package-private, and the getters hand back the same ArrayList objects Gson built.
     */
    public static class Data implements Serializable {

        @SerializedName(value = "favouriteApplications")
        ArrayList<OneAppModel> favouriteApplications;

        @SerializedName(value = "recentUsedApplications")
        ArrayList<OneAppModel> recentUsedApplications;

        @SerializedName(value = "suggestedApplications")
        ArrayList<OneAppModel> suggestedApplications;

        public ArrayList<OneAppModel> getFavouriteApplications() {
            return favouriteApplications;
        }

        public ArrayList<OneAppModel> getRecentUsedApplications() {
            return recentUsedApplications;
        }

        public ArrayList<OneAppModel> getSuggestedApplications() {
            return suggestedApplications;
        }

        public void setFavouriteApplications(ArrayList<OneAppModel> favouriteApplications) {
            this.favouriteApplications = favouriteApplications;
        }

        public void setRecentUsedApplications(ArrayList<OneAppModel> recentUsedApplications) {
            this.recentUsedApplications = recentUsedApplications;
        }

        public void setSuggestedApplications(ArrayList<OneAppModel> suggestedApplications) {
            this.suggestedApplications = suggestedApplications;
        }
    }
}

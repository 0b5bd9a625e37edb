/*
 * Wraps a list of mini apps, mapped by Gson under the "applications" key, for use in chat.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MiniAppChatModel implements Serializable {

    /**
     * Null when the JSON omits "applications", so callers should check before iterating.
     */
    @SerializedName(value = "applications")
    ArrayList<MiniAppModel> applications;

    public ArrayList<MiniAppModel> getApplications() {
        return applications;
    }

    public void setApplications(ArrayList<MiniAppModel> applications) {
        this.applications = applications;
    }
}

package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import t7.b_2;

/**
 * Applications listed for chat; the list stays null when "applications" is missing.
 */
public class MiniAppChatModel implements Serializable {

    @b_2(value = "applications")
    ArrayList<MiniAppModel> applications;

    public ArrayList<MiniAppModel> getApplications() {
        return applications;
    }

    public void setApplications(ArrayList<MiniAppModel> applications) {
        this.applications = applications;
    }
}

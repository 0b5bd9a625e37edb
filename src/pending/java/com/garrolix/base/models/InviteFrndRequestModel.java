/*
 * Request body that sends a list of PhoneContactModelForApi entries under the JSON key
 * "invitations", with a plain getter and setter for that list.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InviteFrndRequestModel implements Serializable {

    @SerializedName("invitations")
    ArrayList<PhoneContactModelForApi> invitations;


    public ArrayList<PhoneContactModelForApi> getInvitations() {
        return invitations;
    }

    public void setInvitations(ArrayList<PhoneContactModelForApi> invitations) {
        this.invitations = invitations;
    }
}

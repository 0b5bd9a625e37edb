/*
 * Wraps the list of contacts to invite, serialized by Gson under the "invitations" key as a
 * request body.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class InviteFrndRequestModel implements Serializable {

    /**
     * Null until set, so a request sent before setInvitations carries no list.
     */
    @SerializedName(value = "invitations")
    ArrayList<PhoneContactModelForApi> invitations;

    public ArrayList<PhoneContactModelForApi> getInvitations() {
        return invitations;
    }

    public void setInvitations(ArrayList<PhoneContactModelForApi> invitations) {
        this.invitations = invitations;
    }
}

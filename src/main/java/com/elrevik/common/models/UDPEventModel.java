/*
 * Holds one named app event, tagged with the user id, device id, creation time and a version code.
 * All of these are captured when the object is constructed.
 */
package com.elrevik.common.models;

import app.checks.CompositeHelper;

public class UDPEventModel {
    long user_id;
    String androidId;
    String event_name;
    long timestamp;
    int versionCode = -1;

    public UDPEventModel(String event_name, long user_id) {
        // Strips every character except letters, digits and underscore, then uppercases the rest,
        // so "app open-1" becomes "APPOPEN1". A null name throws NullPointerException here.
        this.event_name = event_name.replaceAll("[^a-zA-Z0-9_]", "").toUpperCase();
        this.user_id = user_id;
        this.timestamp = System.currentTimeMillis();
        androidId = CompositeHelper.androidId;
        // Overwrites the -1 field initializer, so every constructed instance carries this value.
        versionCode = 168;
    }

    public String getEvent_name() {
        return event_name;
    }
}

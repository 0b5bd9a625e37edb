package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the package-list reply (PackageListResponseModel.Data.packageList): an app package
 * the server names. Nothing in the app reads the list yet, so only the package name is bound.
 */
public class PackageModel implements Serializable {

    @SerializedName("packageName")
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}

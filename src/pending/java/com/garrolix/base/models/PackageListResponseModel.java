/*
 * Wraps a response whose "data" object nests a package list and a share message; callers reach
 * both through getData(), which returns null when that key is absent.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PackageListResponseModel extends BaseModel implements Serializable {

    @SerializedName("data")
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Inner payload type; it is Serializable itself, so the outer model can be serialized together
     * with it.
     */
    public static class Data implements Serializable {

        @SerializedName("packageList")
        ArrayList<PackageModel> packageList;

        /**
         * Plain text sent alongside the package list.
         */
        @SerializedName("shareMsg")
        String shareMsg;

        public ArrayList<PackageModel> getPackageList() {
            return packageList;
        }

        public void setPackageList(ArrayList<PackageModel> packageList) {
            this.packageList = packageList;
        }

        public String getShareMsg() {
            return shareMsg;
        }

        public void setShareMsg(String shareMsg) {
            this.shareMsg = shareMsg;
        }
    }
}

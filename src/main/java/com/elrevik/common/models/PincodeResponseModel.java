package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The state and district a pincode belongs to.
 */
public class PincodeResponseModel implements Serializable {

    @SerializedName("httpStatus")
    private int httpStatus;

    @SerializedName("data")
    private PincodeData data;

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public PincodeData getData() {
        return data;
    }

    public void setData(PincodeData data) {
        this.data = data;
    }

    /**
     * The ids come as text and are parsed by the callers.
     */
    public static class PincodeData implements Serializable {

        @SerializedName("stateId")
        private String stateId;

        @SerializedName("stateName")
        private String stateName;

        @SerializedName("districtId")
        private String districtId;

        @SerializedName("districtName")
        private String districtName;

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }
    }
}

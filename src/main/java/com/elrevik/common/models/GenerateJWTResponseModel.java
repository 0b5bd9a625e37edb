package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply of the JWT refresh call: the new JWT and refresh token under "data".
 */
public class GenerateJWTResponseModel implements Serializable {

    @SerializedName("data")
    private GenerateJWTResponseModel.Data data;

    public GenerateJWTResponseModel.Data getData() {
        return data;
    }

    public void setData(GenerateJWTResponseModel.Data data) {
        this.data = data;
    }

    /** The issued tokens. */
    public static class Data implements Serializable {

        @SerializedName("jwtToken")
        private String jwtToken;

        @SerializedName("refreshToken")
        private String refreshToken;

        public String getJwtToken() {
            return jwtToken;
        }

        public void setJwtToken(String jwtToken) {
            this.jwtToken = jwtToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }
}

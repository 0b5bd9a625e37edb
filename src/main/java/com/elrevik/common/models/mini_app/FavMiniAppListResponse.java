package com.elrevik.common.models.mini_app;

import com.elrevik.common.models.MiniAppModel;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The user's favourite mini apps.
 */
public class FavMiniAppListResponse implements Serializable {

    @SerializedName("data")
    private List<MiniAppModel> data;

    public List<MiniAppModel> getData() {
        return data;
    }

    public void setData(List<MiniAppModel> data) {
        this.data = data;
    }
}

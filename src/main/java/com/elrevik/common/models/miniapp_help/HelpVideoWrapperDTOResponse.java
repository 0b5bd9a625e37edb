package com.elrevik.common.models.miniapp_help;

import com.elrevik.common.models.BaseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper whose list is bound to the "data" key through the SerializedName annotation.
 */
public final class HelpVideoWrapperDTOResponse extends BaseModel {
    /**
     * Renaming the field is fine, but changing this key breaks the mapping.
     */
    @SerializedName("data")
    private ArrayList<HelpVideoCategoryAndVideoDTO> data;

    public final ArrayList<HelpVideoCategoryAndVideoDTO> getData() {
        return this.data;
    }

    public final void setData(ArrayList<HelpVideoCategoryAndVideoDTO> data) {
        this.data = data;
    }
}

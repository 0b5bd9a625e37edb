package com.elrevik.common.models.miniapp_help;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A help video of a mini app category: its description and thumbnail.
 */
public class HelpVideoDTO implements Serializable {

    @SerializedName("helpVideoDescription")
    private String helpVideoDescription;

    @SerializedName("helpVideoThumbUrl")
    private String helpVideoThumbUrl;

    public String getHelpVideoDescription() {
        return helpVideoDescription;
    }

    public void setHelpVideoDescription(String helpVideoDescription) {
        this.helpVideoDescription = helpVideoDescription;
    }

    public String getHelpVideoThumbUrl() {
        return helpVideoThumbUrl;
    }

    public void setHelpVideoThumbUrl(String helpVideoThumbUrl) {
        this.helpVideoThumbUrl = helpVideoThumbUrl;
    }

    /** YouTube id of the help video, played when its card is tapped. */
    @SerializedName("helpVideoId")
    private String helpVideoId;

    public String getHelpVideoId() {
        return helpVideoId;
    }
}

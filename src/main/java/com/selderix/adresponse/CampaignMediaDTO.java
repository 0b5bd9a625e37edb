package com.selderix.adresponse;

/**
 * Not Serializable, although CampaignDetailsDTO and ProductMediaDTO hold lists of it.
 */
public class CampaignMediaDTO {
    private Long id;
    private String mediaURL;


    public Long getId() {
        return id;
    }

    public String getMediaURL() {
        return mediaURL;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }

}

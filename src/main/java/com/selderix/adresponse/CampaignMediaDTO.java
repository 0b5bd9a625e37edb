/*
 * One media item: a boxed id and the URL to load it from. Gson maps both by field name, and the
 * accessors store and return them unchanged.
 */
package com.selderix.adresponse;

/**
 * Serializable, as CampaignDetailsDTO and ProductMediaDTO hold lists of it.
 */
public class CampaignMediaDTO implements java.io.Serializable {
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

/*
 * Describes one result item: tags, a list of Media objects, several strings, a created number, two
 * flags and a share count, each behind a getter and setter pair. GifyFromTenor holds a list of
 * these. Unset references read null and unset primitives read 0, 0.0 or false, so an unset flag
 * looks like a real false.
 */
package com.elrevik.common.models.gif;

import java.util.List;

public class Results {
    private List<String> tags;
    /**
     * A list rather than one Media, so an item can carry several format groups. It may be null or
     * empty, which callers must check before indexing.
     */
    private List<Media> media;
    private String composite;
    private double created;
    private boolean hascaption;
    private String url;
    private String title;
    private String itemurl;
    private boolean hasaudio;
    private int shares;
    private String id;

    public String getComposite() {
        return composite;
    }

    public double getCreated() {
        return created;
    }

    /**
     * Boolean getter named with get rather than is, matching the field name.
     */
    public boolean getHasaudio() {
        return hasaudio;
    }

    public boolean getHascaption() {
        return hascaption;
    }

    public String getId() {
        return id;
    }

    public String getItemurl() {
        return itemurl;
    }

    public List<Media> getMedia() {
        return media;
    }

    public int getShares() {
        return shares;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setComposite(String composite) {
        this.composite = composite;
    }

    public void setCreated(double created) {
        this.created = created;
    }

    public void setHasaudio(boolean hasaudio) {
        this.hasaudio = hasaudio;
    }

    public void setHascaption(boolean hascaption) {
        this.hascaption = hascaption;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemurl(String itemurl) {
        this.itemurl = itemurl;
    }

    public void setMedia(List<Media> media) {
        this.media = media;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

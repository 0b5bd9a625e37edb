/*
 * Bean for one rendition like Gif, but it carries a duration and no size. Setters store values
 * unchecked, and getters return the same references.
 */
package com.elrevik.common.models.gif;

import java.util.List;

public class Loopedmp4 {
    private String url;
    private String preview;
    /**
     * Primitive double, so an unset duration reads as 0.0 and cannot be told from a real zero.
     */
    private double duration;
    private List<Integer> dims;

    public List<Integer> getDims() {
        return dims;
    }

    public double getDuration() {
        return duration;
    }

    public String getPreview() {
        return preview;
    }

    public String getUrl() {
        return url;
    }

    public void setDims(List<Integer> dims) {
        this.dims = dims;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

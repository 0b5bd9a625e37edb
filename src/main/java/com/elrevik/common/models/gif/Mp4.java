/*
 * Bean for one rendition carrying both size and duration alongside url, preview and dims. Each
 * setter stores its argument unchecked, and each getter returns it unchanged.
 */
package com.elrevik.common.models.gif;

import java.util.List;

public class Mp4 {
    private String url;
    private String preview;
    /**
     * Primitive, so unset means 0.0, while the boxed size below reads null when unset.
     */
    private double duration;
    private List<Integer> dims;
    private Integer size;

    public List<Integer> getDims() {
        return dims;
    }

    public double getDuration() {
        return duration;
    }

    public String getPreview() {
        return preview;
    }

    public Integer getSize() {
        return size;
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

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

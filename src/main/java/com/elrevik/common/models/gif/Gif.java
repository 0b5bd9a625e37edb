/*
 * Mutable bean for one rendition with four fields, each read and written only through its getter
 * and setter pair. Nothing is checked, so any field not set stays null.
 */
package com.elrevik.common.models.gif;

import java.util.List;

public class Gif {
    private String url;
    private String preview;
    private List<Integer> dims;
    /**
     * Boxed, so an unset size stays null rather than 0.
     */
    private Integer size;

    public List<Integer> getDims() {
        return dims;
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

/*
 * Bean with the same four fields as Gif, kept as a separate type so Media can hold it in its own
 * mediumgif field. Setters store values unchecked.
 */
package com.elrevik.common.models.gif;

import java.util.List;

public class Mediumgif {
    private String url;
    private String preview;
    private List<Integer> dims;
    private Integer size;

    /**
     * Returns the list itself, not a copy, so changes made through it show here.
     */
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

/*
 * Four-field rendition bean matching Webm and Tinywebm, held by Media in its nanowebm field. Its
 * field order differs from Gif, but the getters and setters behave the same.
 */
package com.elrevik.common.models.gif;

import java.util.List;

public class Nanowebm {
    private List<Integer> dims;
    private String preview;
    private Integer size;
    private String url;

    /**
     * Returns the stored list reference, which is null until setDims is called.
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

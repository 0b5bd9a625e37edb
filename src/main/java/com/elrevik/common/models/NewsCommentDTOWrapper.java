/*
 * Pairs a list of NewsCommentDTO items with a separate count. Nothing ties count to data.size(),
 * so the two can differ.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.List;

public class NewsCommentDTOWrapper implements Serializable {
    private List<NewsCommentDTO> data;
    private long count;

    public long getCount() {
        return count;
    }

    public List<NewsCommentDTO> getData() {
        return data;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setData(List<NewsCommentDTO> data) {
        this.data = data;
    }
}

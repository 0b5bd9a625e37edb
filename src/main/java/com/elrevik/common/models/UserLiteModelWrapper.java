/*
 * Pairs a list of UserLiteModel with a count. The fields have no SerializedName, so under Gson's
 * default settings they bind as "count" and "data".
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.List;

public class UserLiteModelWrapper implements Serializable {

    /**
     * Stored separately from data, so it need not equal data.size(), for example a total across
     * pages. It defaults to 0.
     */
    private long count;

    private List<UserLiteModel> data;

    public long getCount() {
        return count;
    }

    public List<UserLiteModel> getData() {
        return data;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setData(List<UserLiteModel> data) {
        this.data = data;
    }

}

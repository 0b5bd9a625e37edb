package com.elrevik.common.models.quiztimings;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A lifeline a player of a quiz game can use.
 */
public class GameLifelineData implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("count")
    private Integer count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}

package com.elrevik.common.models.quiztimings;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A level of a quiz game.
 */
public class GameLevelData implements Serializable {

    @SerializedName("level")
    private Integer level;

    @SerializedName("name")
    private String name;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

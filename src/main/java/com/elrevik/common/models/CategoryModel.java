package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A news category; checked marks the ones the user keeps in the news filter.
 */
public class CategoryModel implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("checked")
    private Boolean checked;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}

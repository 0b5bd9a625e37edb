package com.elrevik.common.models;

import java.io.Serializable;

/**
 * One song file found on the device for the music picker: its name and path, and whether the user
 * ticked it. Serializable, as the picked songs travel as an ArrayList extra ("songsList").
 */
public class MusicSelectionDTO implements Serializable {
    private String name;
    private String path;
    private boolean isSelected;

    public MusicSelectionDTO(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

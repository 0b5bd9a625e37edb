/*
 * Holds a video category's id, image URL and name, readable only through getters, since the class
 * itself declares no setters.
 */
package com.elrevik.common.models.miniapp_help;

import java.io.Serializable;

public final class CategoryVideoDTO implements Serializable {
    private Long id;
    private String imageURL;
    private String name;

    public final Long getId() {
        return this.id;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final String getName() {
        return this.name;
    }
}

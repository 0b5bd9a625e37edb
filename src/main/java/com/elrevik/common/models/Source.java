/*
 * Origins a media item can come from, with a lookup by name.
 */
package com.elrevik.common.models;

import services.ServiceFactory;

public enum Source {
    GALLERY, INSTAGRAM;
    public static Source getSourceByName(String name) {
        // Matches case-insensitively, so instagram gives INSTAGRAM; any other name, null included,
        // falls through to the exception.
        for (Source source : Source.values()) {
            if (source.name().equalsIgnoreCase(name)) {
                return source;
            }
        }
        throw new IllegalArgumentException(ServiceFactory.format("Invalid value of MediaType passed : ", name));
    }
}

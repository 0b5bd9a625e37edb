/*
 * Names where media comes from, with a lookup from text.
 */
package com.garrolix.base.models;

public enum Source {
    GALLERY,
    INSTAGRAM;

    /**
     * Matches names ignoring case, so "instagram" gives INSTAGRAM; null or any other text throws
     * IllegalArgumentException.
     */
    public static Source getSourceByName(String name) {
        for (Source source : Source.values()) {
            if (source.name().equalsIgnoreCase(name)) {
                return source;
            }
        }
        throw new IllegalArgumentException("Invalid value of MediaType passed : " + name);
    }
}

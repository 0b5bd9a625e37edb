package com.garrolix.base.models;

/**
 * Add Network Who is serving ads
 */

public  enum AdNetwork {
    /**
     * Same constants as the enums package enum of the same name; the two types are not
     * interchangeable.
     */
    ADMOB,
    INMOBI,
    GARROLIX;

}

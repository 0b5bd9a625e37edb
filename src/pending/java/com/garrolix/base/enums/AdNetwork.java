package com.garrolix.base.enums;

/**
 * Add Network Who is serving ads
 */

public  enum AdNetwork {
    /**
     * Same constants as the models package enum of the same name; the two types are not
     * interchangeable.
     */
    ADMOB,
    INMOBI,
    GARROLIX;

}

/*
 * Gives each media kind a fixed integer code from 1 to 7 and looks codes up by a linear scan over
 * values().
 */
package com.elrevik.common.enums;

public enum MediaType {

    IMAGE(1), VIDEO(2), TEXT(3), AUDIO(4), LIVE(5), GAME(6), STICKERS(7);

    private int intValue;

    MediaType(int value) {
        this.intValue = value;
    }

    public int intValue() {
        return this.intValue;
    }

    /**
     * True only for codes 1 through 7, so contains(8) is false.
     */
    public static boolean contains(int test) {

        for (MediaType c : MediaType.values()) {
            if (c.intValue() == test) {
                return true;
            }
        }

        return false;
    }

    public static MediaType getMediaTypeByCode(int code){
        for (MediaType mediaType:MediaType.values()) {
            if (mediaType.intValue()==code){
                return mediaType;
            }
        }
        // Unknown codes return null, so callers must check before use.
        return null;
    }

    public static String getNameByCode(int code){
        for (MediaType mediaType:MediaType.values()) {
            if (mediaType.intValue()==code){
                return mediaType.name();
            }
        }
        // Returns the constant's name, so 2 gives "VIDEO", or null for an unknown code.
        return null;
    }
}

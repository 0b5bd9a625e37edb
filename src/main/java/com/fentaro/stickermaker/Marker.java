/*
 * Empty interface with no members to implement.
 */
package com.fentaro.stickermaker;

public interface Marker {
}

/*
 * Lists the four board types a follow action can come from.
 */
package com.garrolix.base.models;

public enum FollowSource {
    PAYBOARD,
    VIDEOBOARD,
    STORYBOARD,
    SHAREBOARD
}

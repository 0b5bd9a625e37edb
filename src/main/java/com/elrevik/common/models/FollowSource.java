/*
 * Lists the four boards that a follow action can be credited to.
 */
package com.elrevik.common.models;

public enum FollowSource {
    PAYBOARD, VIDEOBOARD, STORYBOARD, SHAREBOARD
}

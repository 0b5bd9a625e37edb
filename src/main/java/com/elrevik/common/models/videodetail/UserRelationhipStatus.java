/*
 * Two relationship states, read from JSON by their constant names.
 */
package com.elrevik.common.models.videodetail;

public enum UserRelationhipStatus {
    FOLLOW,
    NO_RELATION
}

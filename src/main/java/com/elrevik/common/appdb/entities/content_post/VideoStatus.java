package com.elrevik.common.appdb.entities.content_post;

/**
 * Upload stages; VideoStatusConverter stores them by constant name.
 */
public enum VideoStatus {
    NONE,
    MERGING,
    COMPRESSING,
    UPLOADING,
    UPLOADED,
    UPLOADING_FAILED,
    TAG_UPDATED_ON_SERVER
}

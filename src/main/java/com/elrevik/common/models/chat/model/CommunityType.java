/*
 * The two values a Community's groupType can take.
 */
package com.elrevik.common.models.chat.model;

public enum CommunityType {
    PRIVATE, PUBLIC;
}

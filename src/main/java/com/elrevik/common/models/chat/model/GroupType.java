/*
 * Plain enum of five group kinds, with no fields or lookup.
 */
package com.elrevik.common.models.chat.model;

public enum GroupType {
    OTHER,
    CHAT,
    SHOPPING,
    PUBLIC_GROUP,
    SHOP_GROUP;
}

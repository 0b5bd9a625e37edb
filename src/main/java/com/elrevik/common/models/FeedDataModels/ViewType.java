/*
 * Two orientations with ordinals 0 and 1. Gson reads and writes them by constant name.
 */
package com.elrevik.common.models.FeedDataModels;

public enum ViewType {
    HORIZONTAL,
    VERTICAL
}

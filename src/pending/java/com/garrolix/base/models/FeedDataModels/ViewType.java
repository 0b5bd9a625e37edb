/*
 * Two orientations that a home feed section can be tagged with.
 */
package com.garrolix.base.models.FeedDataModels;

public enum ViewType {
    HORIZONTAL,
    VERTICAL;
}

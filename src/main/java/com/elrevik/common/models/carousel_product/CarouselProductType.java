/*
 * Names the three sale types a carousel product can carry; reordering changes ordinal().
 */
package com.elrevik.common.models.carousel_product;

public enum CarouselProductType {
    VIDEO,
    LIVE,
    NORMAL
}

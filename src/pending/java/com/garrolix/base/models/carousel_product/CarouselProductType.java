/*
 * Three constants marking a carousel product as video, live or normal.
 */
package com.garrolix.base.models.carousel_product;

public enum CarouselProductType
{
    VIDEO, LIVE, NORMAL
}

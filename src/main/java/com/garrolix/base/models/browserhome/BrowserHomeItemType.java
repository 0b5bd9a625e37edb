/*
 * Eight constants tagging which payload a HomeContentWrapModel holds.
 */
package com.garrolix.base.models.browserhome;

public enum BrowserHomeItemType
{
    PERMISSION, WEATHER, CAROUSEL, MINI_APPS, GIF_VIEW, OTHER_HORIZONTAL, OTHER, MALL91
}

/*
 * The two ad event kinds: an impression and a click.
 */
package com.selderix.nativeads;

public enum AdsEventType
{
    IMPRESSION, CLICKED;
}

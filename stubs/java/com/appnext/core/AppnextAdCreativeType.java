// Stand-in for the Appnext SDK's com.appnext.core.AppnextAdCreativeType (not on Maven Central).
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC,
    VIDEO
}

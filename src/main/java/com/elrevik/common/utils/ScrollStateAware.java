/*
 * Marker interface with no methods; implementing it adds no behavior by itself.
 */
package com.elrevik.common.utils;

public interface ScrollStateAware {
}

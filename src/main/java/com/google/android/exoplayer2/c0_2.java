/*
 * Declares an empty interface, so it contributes only a type.
 */
package com.google.android.exoplayer2;

public interface c0_2 {
}

/*
 * Extends Player with one prepare method taking a source and two flags.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface d0_2 extends Player {
    void prepare(MediaSource source, boolean firstOption, boolean secondOption);
}

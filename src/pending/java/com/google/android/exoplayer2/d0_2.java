package com.google.android.exoplayer2;

import media.Source;

/**
 * A player that can also be prepared from a source using two flags.
 */
public interface d0_2 extends Player {
    void prepare(Source source, boolean firstOption, boolean secondOption);
}

/*
 * Implements a seek bar change listener whose three callbacks only check that the SeekBar argument
 * is non-null, throwing NullPointerException otherwise, and ignore progress and touch events.
 */
package scratchcard;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seek, "seek");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
        Intrinsics.checkNotNullParameter(seek, "seek");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
        Intrinsics.checkNotNullParameter(seek, "seek");
    }
}

package scratchcard;

import android.widget.SeekBar;

import checks.NullChecks;

/**
 * Listener whose callbacks only check their argument for null and otherwise do nothing.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        NullChecks.checkParameter(seek, "seek");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
        NullChecks.checkParameter(seek, "seek");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
        NullChecks.checkParameter(seek, "seek");
    }
}

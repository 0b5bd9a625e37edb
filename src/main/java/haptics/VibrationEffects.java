package haptics;

import android.os.VibrationEffect;

/**
 * The pulse a mini app's page asks for (OneAppDispatchRunnable kind 0): one 150 ms pulse at the
 * default strength, as long as the pulse older devices get.
 */
public final class VibrationEffects {

    private VibrationEffects() {
    }

    public static VibrationEffect createDefault() {
        return VibrationEffect.createOneShot(150L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}

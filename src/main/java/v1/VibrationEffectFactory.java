package v1;

import android.os.VibrationEffect;

/**
 * The haptic tick played when an intro page is selected: one short pulse at the default strength,
 * as long as the 60 ms pulse older devices get.
 */
public final class VibrationEffectFactory {

    private VibrationEffectFactory() {
    }

    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(60L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}

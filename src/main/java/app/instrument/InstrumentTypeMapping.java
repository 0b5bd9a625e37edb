/*
 * Builds a table indexed by InstrumentData.Type ordinal: CrashReport maps to 1, CrashShield to 2
 * and ThreadCheck to 3, and other ordinals stay 0. Each entry is guarded by NoSuchFieldError, so a
 * missing constant leaves its slot unset and class loading still succeeds.
 */
package app.instrument;

import com.facebook.internal.instrument.InstrumentData;

public abstract class InstrumentTypeMapping {
    public static final int[] $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type = new int[InstrumentData.Type.values().length];

    static {
        try {
            $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type[InstrumentData.Type.CrashReport.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type[InstrumentData.Type.CrashShield.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type[InstrumentData.Type.ThreadCheck.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

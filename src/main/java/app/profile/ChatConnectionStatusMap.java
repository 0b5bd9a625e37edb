/*
 * Maps each ChatConnectionStatus constant to a fixed small number by indexing an int array with
 * the constant's ordinal. The array is filled once, in the static initializer.
 */
package app.profile;

import com.elrevik.common.models.videodetail.ChatConnectionStatus;

/**
 * Lookup table from {@link ChatConnectionStatus} ordinals to switch case numbers.
 */
public abstract class ChatConnectionStatusMap {

    /**
     * Sized by the constant count, so every ordinal is a valid index. Entries not set below stay
     * 0, so PENDING gives 1, NOT_PAIRED gives 4, and any other constant gives 0.
     */
    public static final int[] $SwitchMap$com$ongraph$common$models$videodetail$ChatConnectionStatus = new int[ChatConnectionStatus.values().length];

    static {
        // Each assignment has its own catch, so a constant missing at run time skips only that
        // entry.
        try {
            $SwitchMap$com$ongraph$common$models$videodetail$ChatConnectionStatus[ChatConnectionStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$videodetail$ChatConnectionStatus[ChatConnectionStatus.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$videodetail$ChatConnectionStatus[ChatConnectionStatus.DECLINED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$videodetail$ChatConnectionStatus[ChatConnectionStatus.NOT_PAIRED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

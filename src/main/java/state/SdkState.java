package state;

/** Whether the ad SDK is switched on; nothing in the app switches it on. */
public final class SdkState {
    public static boolean enabled;

    private SdkState() {
    }
}

package chain;

/**
 * A hook that runs on a target it is handed.
 */
public interface ChainHook {
    void e(com.facebook.w_2 target);
}

package org.jalnefen.inputmethod.indic;

/**
 * Collection of production flags.
 */
public final class ProductionFlags {
    /**
     * Is hardware keyboard supported?
     */
    public static final boolean IS_HARDWARE_KEYBOARD_SUPPORTED = false;

    /**
     * Like the other flags, this is a compile-time constant and is inlined into the code that
     * reads it. Changing it needs a rebuild of that code.
     */
    public static final boolean INCLUDE_RAW_SUGGESTIONS = false;

    /**
     * Is the immediate callback of cursor anchor info enabled?
     */
    public static final boolean ENABLE_CURSOR_ANCHOR_INFO_CALLBACK = true;

    /**
     * Is metrics logging supported?
     */
    public static final boolean IS_METRICS_LOGGING_SUPPORTED = false;

    /**
     * The constructor is private because the class only holds constants.
     */
    private ProductionFlags() {}
}

package com.android.inputmethod.keyboard;

/**
 * Stand-in for the host keyboard's layout switcher (the input method is not rebuilt): the one
 * switcher of the process. Going back to the main layout only records that it was asked for.
 */
public final class KeyboardSwitcher {

    private static final KeyboardSwitcher INSTANCE = new KeyboardSwitcher();

    /** How many times a panel asked to go back to the main keyboard layout. */
    public int backToMainCount;

    public static KeyboardSwitcher getInstance() {
        return INSTANCE;
    }

    public void backMainAction() {
        backToMainCount++;
    }
}

package com.android.inputmethod.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the host keyboard's key area (the input method that this app's panels plug into is
 * not rebuilt): a plain view that panels anchor to and size themselves by. It never shows a
 * more-keys panel.
 */
public class MainKeyboardView extends View {

    public MainKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether a long-press panel of more keys is open: the stand-in has none. */
    public boolean isShowingMoreKeysPanel() {
        return false;
    }
}

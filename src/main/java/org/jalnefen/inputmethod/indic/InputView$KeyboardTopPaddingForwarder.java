/*
 * Sends a touch that goes down in a band at the top of the keyboard view, as tall as the set
 * padding, to the suggestion strip, but only while the keyboard view's parent is visible. The base
 * class fills the screen rectangles; this class narrows the area and keeps y inside the strip.
 */
package org.jalnefen.inputmethod.indic;

import android.view.View;

import com.android.inputmethod.keyboard.MainKeyboardView;

import org.jalnefen.inputmethod.indic.suggestions.SuggestionStripView;

/**
 * Forwards touch events that go down in the top padding of {@link MainKeyboardView}
 * to {@link SuggestionStripView}.
 */
class KeyboardTopPaddingForwarder
        extends MotionEventForwarder<MainKeyboardView, SuggestionStripView> {
    private int mKeyboardTopPadding;

    public KeyboardTopPaddingForwarder(final MainKeyboardView mainKeyboardView,
            final SuggestionStripView suggestionStripView) {
        super(mainKeyboardView, suggestionStripView);
    }

    public void setKeyboardTopPadding(final int keyboardTopPadding) {
        mKeyboardTopPadding = keyboardTopPadding;
    }

    private boolean isInKeyboardTopPadding(final int y) {
        // senderRect holds the keyboard view's global visible bounds from the last intercept
        // check, so y must be a screen coordinate.
        return y < senderRect.top + mKeyboardTopPadding;
    }

    @Override
    protected final boolean isTouchInForwardArea(final int x, final int y) {
        final View stripContainer = (View)senderView.getParent();
        return (stripContainer.getVisibility() == View.VISIBLE) && isInKeyboardTopPadding(y);
    }

    @Override
    protected final int convertY(final int y) {
        final int editedY = super.convertY(y);
        // Example: with a strip 50 high, a padding touch that translates to y 60 becomes 49, the
        // strip's bottom row; touches outside the padding keep their translated y.
        return (isInKeyboardTopPadding(y))
                ? Math.min(editedY, receiverRect.height() - 1) : editedY;
    }
}

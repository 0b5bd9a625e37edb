package org.jalnefen.inputmethod.indic;

import android.view.MotionEvent;

import com.android.inputmethod.keyboard.MainKeyboardView;

import org.jalnefen.inputmethod.indic.suggestions.SuggestionStripView;

/**
 * Dismisses the more-suggestions panel of {@link SuggestionStripView} when a touch goes down
 * on {@link MainKeyboardView} while that panel is shown.
 */
class MoreSuggestionsViewCanceler
        extends MotionEventForwarder<MainKeyboardView, SuggestionStripView> {
    public MoreSuggestionsViewCanceler(final MainKeyboardView mainKeyboardView,
            final SuggestionStripView suggestionStripView) {
        super(mainKeyboardView, suggestionStripView);
    }

    @Override
    protected final boolean isTouchInForwardArea(final int x, final int y) {
        // While the panel is shown, any down anywhere on the keyboard's visible area is claimed.
        return receiverView.isShowingMoreSuggestionPanel() && senderRect.contains(x, y);
    }

    @Override
    protected final void afterDispatch(final MotionEvent me) {
        // The panel is dismissed only on the down, after the strip has received it. Later events
        // of the gesture are still forwarded to the strip.
        final int action = me.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN)
            receiverView.dismissMoreSuggestionsPanel();
    }
}

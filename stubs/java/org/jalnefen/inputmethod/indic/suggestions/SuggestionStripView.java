package org.jalnefen.inputmethod.indic.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the host keyboard's suggestion strip (the input method is not rebuilt): a layout
 * holding the strip's child views from the layout that inflates it. It has no more-suggestions
 * panel of its own.
 */
public class SuggestionStripView extends RelativeLayout {

    public SuggestionStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the more-suggestions panel is open: the stand-in has none. */
    public boolean isShowingMoreSuggestionPanel() {
        return false;
    }

    /** Closes the more-suggestions panel; there is none to close. */
    public boolean dismissMoreSuggestionsPanel() {
        return false;
    }
}

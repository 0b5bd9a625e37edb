package org.jalnefen.inputmethod.indic;

import com.money91.R;

/** The styleable attribute sets that custom views read (declared in res/values). */
public final class StyleableAttrs {
    /** LandscapeImageView: index 0 is its aspect ratio. */
    public static final int[] LANDSCAPE_IMAGE_VIEW = R.styleable.LandscapeImageView;

    private StyleableAttrs() {
    }
}

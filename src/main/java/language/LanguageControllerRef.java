/*
 * Wraps a languages load callback so an adapter and its click listeners can reach it.
 */
package language;

import org.jalnefen.inputmethod.payboard.ui.language.LanguagesLoadCallback;

public final class LanguageControllerRef {

    public final LanguagesLoadCallback controller;

    public LanguageControllerRef(LanguagesLoadCallback languagesResponseCallback) {
        this.controller = languagesResponseCallback;
    }
}

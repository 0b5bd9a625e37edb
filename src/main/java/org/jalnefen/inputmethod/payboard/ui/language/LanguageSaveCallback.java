/*
 * Callback for a language-save request that hides the activity's progress overlay and then passes
 * the language captured at construction to SelectLanguageActivity.saveSelectedLanguage, whatever
 * the outcome.
 */
package org.jalnefen.inputmethod.payboard.ui.language;

import android.view.View;

public final class LanguageSaveCallback implements app.receiver.ResultCallback2 {

    public final SelectLanguageActivity activity;
    public final String language;

    public LanguageSaveCallback(SelectLanguageActivity activity, String language) {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public final void onSuccess() {
        SelectLanguageActivity a = activity;
        final String language = this.language;
        a.rlProgressBar.setVisibility(View.GONE);
        SelectLanguageActivity.saveSelectedLanguage(a, language);
    }

    /**
     * Failure takes the same path as success, so saveSelectedLanguage runs with the chosen
     * language even when the request fails.
     */
    @Override
    public final void onFailure() {
        SelectLanguageActivity a = activity;
        final String language = this.language;
        a.rlProgressBar.setVisibility(View.GONE);
        SelectLanguageActivity.saveSelectedLanguage(a, language);
    }
}

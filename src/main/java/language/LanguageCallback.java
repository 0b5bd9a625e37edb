/*
 * Reacts to a status change on the language screen. When active, it loads the languages using the
 * flag it was given; when inactive, it closes the activity.
 */
package language;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.language.SelectLanguageActivity;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class LanguageCallback implements StatusListener {

    public final SelectLanguageActivity activity;
    /**
     * Passed unchanged to fetchLanguages on every activation.
     */
    public final boolean flag;

    public LanguageCallback(SelectLanguageActivity selectLanguageActivity, boolean z) {
        this.activity = selectLanguageActivity;
        this.flag = z;
    }

    @Override
    public final void onActive() {
        ArrayList arrayList = SelectLanguageActivity.languages;
        this.activity.fetchLanguages(this.flag);
    }

    @Override
    public final void onInactive() {
        this.activity.finish();
    }
}

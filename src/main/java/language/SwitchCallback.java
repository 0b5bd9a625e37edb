/*
 * Turns StatusListener events into actions on a language screen reached through a Retrofit
 * callback, with the action chosen by kind. Kinds 0, 1 and 2 all behave the same: the target is a
 * LanguagesResponseCallback, and onActive reloads the languages using that callback's refreshing
 * flag. Any other kind treats the target as a LanguageUpdateCallback, so onActive applies the
 * language update. For every kind, onInactive finishes the activity that the target holds.
 */
package language;

import retrofit2.Callback;


import org.jalnefen.inputmethod.payboard.ui.language.LanguagesResponseCallback;
import org.jalnefen.inputmethod.payboard.ui.language.LanguageUpdateCallback;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class SwitchCallback implements StatusListener {

    public final int kind;
    public final Callback target;


    @Override
    public void onActive() {
        int kind = this.kind;
        Callback target = this.target;
        // A target whose type does not match the kind makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                LanguagesResponseCallback languagesResponseCallback = (LanguagesResponseCallback) target;
                languagesResponseCallback.activity.fetchLanguages(languagesResponseCallback.refreshing);
                return;
            case 1:
                LanguagesResponseCallback languagesResponseCallback2 = (LanguagesResponseCallback) target;
                languagesResponseCallback2.activity.fetchLanguages(languagesResponseCallback2.refreshing);
                return;
            case 2:
                LanguagesResponseCallback languagesResponseCallback3 = (LanguagesResponseCallback) target;
                languagesResponseCallback3.activity.fetchLanguages(languagesResponseCallback3.refreshing);
                return;
            // Kind 3 and any larger or negative value all land here.
            default:
                ((LanguageUpdateCallback) target).activity.updateLanguage();
        }
    }

    @Override
    public void onInactive() {
        int kind = this.kind;
        Callback target = this.target;
        // Each branch closes the same kind of screen; only the cast differs.
        switch (kind) {
            case 0:
                ((LanguagesResponseCallback) target).activity.finish();
                return;
            case 1:
                ((LanguagesResponseCallback) target).activity.finish();
                return;
            case 2:
                ((LanguagesResponseCallback) target).activity.finish();
                return;
            default:
                ((LanguageUpdateCallback) target).activity.finish();
        }
    }

    /**
     * The kind is fixed for the lifetime of the object, so each instance always takes the same
     * branch.
     */
    public SwitchCallback(Callback obj, int i) {
        this.kind = i;
        this.target = obj;
    }

}

/*
 * Adapts StatusListener events to one of two behaviours, chosen by kind at construction. With kind
 * 0 the payload must be another StatusListener, and both events are forwarded to it. With any
 * other kind the payload must be a String: onActive confirms it as the chosen language, and
 * onInactive closes the activity.
 */
package language;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.language.SelectLanguageActivity;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class DelegatingCallback implements StatusListener {

    public final int kind;
    public final SelectLanguageActivity activity;
    public final Object payload;

    public DelegatingCallback(SelectLanguageActivity selectLanguageActivity, Object obj, int i) {
        this.kind = i;
        this.activity = selectLanguageActivity;
        this.payload = obj;
    }

    @Override
    public void onActive() {
        int kind = this.kind;
        Object payload = this.payload;
        // A payload that does not match the kind makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                ((StatusListener) payload).onActive();
                return;
            default:
                ArrayList arrayList = SelectLanguageActivity.languages;
                this.activity.confirmLanguage((String) payload);
                return;
        }
    }

    @Override
    public void onInactive() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((StatusListener) payload).onInactive();
                return;
            // Every kind other than 0 closes the screen, whatever the payload is.
            default:
                this.activity.finish();
                return;
        }
    }
}

package contacts;

import android.text.Editable;
import android.text.TextWatcher;

import org.jalnefen.inputmethod.payboard.ui.invite_friends.InviteFriendsActivity;

/** Filters the invite screen's contact list by the typed name or number. */
public final class SearchTextWatcher implements TextWatcher {

    private final InviteFriendsActivity activity;

    public SearchTextWatcher(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.dialog != null) {
            activity.dialog.getFilter().filter(s);
        }
    }
}

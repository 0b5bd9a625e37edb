/*
 * Runs a search from page 1 with the text of binding.titleText in NetworkLevelUsersFragment when
 * the keyboard's search action is pressed.
 */
package app.network;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding.LayoutVariantsBinding;
import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.custom_views.EditTextLocalized;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final NetworkLevelUsersFragment screen;

    public SearchEditorActionListener(NetworkLevelUsersFragment networkLevelUsersFragment) {
        this.screen = networkLevelUsersFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false, so the platform's
        // default handling still runs.
        if (actionId != 3) {
            return false;
        }
        NetworkLevelUsersFragment networkLevelUsersFragment = this.screen;
        networkLevelUsersFragment.page = 1L;
        LayoutVariantsBinding layoutVariantsBinding = networkLevelUsersFragment.binding;
        if (layoutVariantsBinding != null) {
            networkLevelUsersFragment.search(String.valueOf(((EditTextLocalized) layoutVariantsBinding.titleText).getText()));
            // Returning true marks the search action as handled.
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

/*
 * Handles the two clickable controls of NetworkLevelUsersFragment, chosen by tag. Tag 0 restarts a
 * search from page 1 using the current text of binding.titleText. Every other tag calls loadUsers
 * with null and true.
 */
package app.network;

import android.view.View;

import app.ui.binding.LayoutVariantsBinding;
import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.custom_views.EditTextLocalized;

public final class SearchClickListener implements View.OnClickListener {

    public final int $tag;
    public final NetworkLevelUsersFragment screen;

    public SearchClickListener(NetworkLevelUsersFragment networkLevelUsersFragment, int tag) {
        this.$tag = tag;
        this.screen = networkLevelUsersFragment;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.$tag;
        NetworkLevelUsersFragment networkLevelUsersFragment = this.screen;
        switch (tag) {
            case 0:
                Intrinsics.checkNotNullParameter(networkLevelUsersFragment, "this$0");
                // The page goes back to 1 before searching, so results start from the first page
                // instead of continuing the earlier paging.
                networkLevelUsersFragment.page = 1L;
                LayoutVariantsBinding layoutVariantsBinding = networkLevelUsersFragment.binding;
                if (layoutVariantsBinding != null) {
                    networkLevelUsersFragment.search(String.valueOf(((EditTextLocalized) layoutVariantsBinding.titleText).getText()));
                    return;
                } else {
                    // A null binding means the view is not set up; the helper throws, so no search
                    // runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(networkLevelUsersFragment, "this$0");
                networkLevelUsersFragment.loadUsers(null, true);
                return;
        }
    }
}

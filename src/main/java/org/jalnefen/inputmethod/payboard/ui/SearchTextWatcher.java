/*
 * Watches an edit field for one of two fragments, chosen by $r8$classId. With 0 it serves a
 * CommentsBottomSheet and toggles two icons in the sheet's binding depending on whether the text
 * is empty. Any other value serves an EditProfileFragment and passes the trimmed text to
 * searchCities after each edit. beforeTextChanged and onTextChanged only do a null check.
 */
package org.jalnefen.inputmethod.payboard.ui;


import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.binding.LayoutVariantsBinding;

public final class SearchTextWatcher implements TextWatcher {
    public final int $r8$classId;
    public final Fragment f$0;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.$r8$classId) {
            case 0:
                // Branch 0 only rejects a null sequence; no state changes before or during an
                // edit.
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.$r8$classId) {
            case 0:
                Fragment fragment = this.f$0;
                Intrinsics.checkNotNullParameter(editable, "s");
                // The cast throws ClassCastException if branch 0 was built with a different
                // fragment type.
                CommentsBottomSheet commentsBottomSheet = (CommentsBottomSheet) fragment;
                // With text present the first icon is shown and fourthView hidden; an empty box
                // reverses this. INVISIBLE keeps layout space.
                if (editable.length() > 0) {
                    LayoutVariantsBinding binding = commentsBottomSheet.binding;
                    // binding is checked before each access, so a watcher that fires while binding
                    // is null throws instead of touching views.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.imageView.setVisibility(View.VISIBLE);
                    LayoutVariantsBinding binding2 = commentsBottomSheet.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding2.fourthView).setVisibility(View.INVISIBLE);
                    return;
                }
                LayoutVariantsBinding binding3 = commentsBottomSheet.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.imageView.setVisibility(View.INVISIBLE);
                LayoutVariantsBinding binding4 = commentsBottomSheet.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding4.fourthView).setVisibility(View.VISIBLE);
                return;
            default:
                EditProfileFragment this$0 = (EditProfileFragment) this.f$0;
                // Surrounding spaces are trimmed, so " Pune " is searched as "Pune".
                String searchText = editable.toString().trim();
                int none = EditProfileFragment.NONE;
                // searchCities runs on every edit, including deletions that empty the box.
                this$0.searchCities(searchText);
                return;
        }
    }

    /**
     * The int picks the branch in afterTextChanged. The fragment must be a CommentsBottomSheet for
     * 0 and an EditProfileFragment otherwise.
     */
    public SearchTextWatcher(Fragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }
}

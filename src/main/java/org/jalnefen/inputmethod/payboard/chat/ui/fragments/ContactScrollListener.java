/*
 * Keeps the alphabet index of the contacts list in step with scrolling. On each scroll state
 * change it takes the contact in the first visible row and upper-cases the first character of its
 * name. It then asks the fragment to rebuild its index layout with that letter, unless the letter
 * equals the fragment's selectedLetter.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.PhoneContact;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ContactScrollListener extends RecyclerView.OnScrollListener {

    public final InviteContactsFragment fragment;

    public ContactScrollListener(InviteContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);

        LinearLayoutManager lm = this.fragment.layoutManager;
        Integer firstVisible = lm != null ? lm.findFirstVisibleItemPosition() : null;
        if (firstVisible == null) {
            return;
        }

        ArrayList pendingData = this.fragment.contacts;
        if (pendingData == null) {
            return;
        }

        // findFirstVisibleItemPosition gives -1 when no row is visible, so positions out of range
        // on either side return early.
        if (pendingData.size() <= firstVisible || firstVisible < 0) {
            return;
        }

        String name = ((PhoneContact) pendingData.get(firstVisible)).getName();
        if (name == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(name, "pendingData[it].name");

        // Null and empty names return early, so charAt(0) below always has a character to read.
        boolean isNameNotEmpty = name.length() > 0;
        if (!isNameNotEmpty) {
            return;
        }

        char firstChar = ((PhoneContact) pendingData.get(firstVisible)).getName().charAt(0);
        // For example, a first visible contact named "zoo" gives "Z", and nothing is rebuilt while
        // selectedLetter is already "Z".
        String firstCharUpper = String.valueOf(Character.toUpperCase(firstChar));

        // Highlight the index letter of the first visible contact
        String selectedValue = this.fragment.selectedLetter;
        if (!Intrinsics.areEqual(selectedValue, firstCharUpper)) {
            this.fragment.buildIndexLayout(this.fragment.indexMap, firstCharUpper);
        }
    }
}

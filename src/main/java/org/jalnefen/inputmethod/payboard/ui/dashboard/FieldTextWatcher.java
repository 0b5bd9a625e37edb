/*
 * Watches text fields on two community screens, with kind selecting the behaviour. Kind 0 shows
 * how many of 25 characters remain, and kind 1 submits the trimmed text after every change. Any
 * other kind resets the communities list when the field becomes empty.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.binding.PanelLayoutBinding;

public final class FieldTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Cast to CreateCommunityFragment for kinds 0 and 1, and to CommunitiesFragment otherwise.
     */
    public final Fragment owner;

    @Override
    public final void afterTextChanged(Editable editable) {
        int apply = kind;
        Fragment fragment = owner;
        switch (apply) {
            case 0:
                if (editable != null) {
                    PanelLayoutBinding binding = ((CreateCommunityFragment) fragment).binding;
                    ((TextView) binding.textView).setText(String.valueOf(25 - editable.length()));
                }
                return;
            case 1: {
                CreateCommunityFragment createCommunityFragment = (CreateCommunityFragment) fragment;
                String obj = editable.toString();
                // trims characters up to and including the space character from both ends
                int end = obj.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    // One index is tested per pass: start moves forward until it finds a
                    // non-space, then end moves back. For "  ab " start stops at 2 and end at 3,
                    // giving "ab"; text made only of whitespace ends with start past end and
                    // yields "".
                    boolean isWhitespace = obj.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!isWhitespace) {
                        break;
                    }
                    end--;
                }
                String substring = obj.subSequence(start, end + 1).toString();
                createCommunityFragment.submitCommunity(substring);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int apply = kind;
        Fragment fragment = owner;
        switch (apply) {
            case 0:
            case 1:
                break;
            default:
                // Only an empty, non-null sequence triggers the reset; kinds 0 and 1 ignore
                // changes here.
                if (charSequence != null && charSequence.length() == 0) {
                    ((CommunitiesFragment) fragment).resetList();
                }
                return;
        }
    }

    public FieldTextWatcher(Fragment fragment, int i) {
        kind = i;
        owner = fragment;
    }
}

/*
 * Reacts to edits in the tag search box of SelectMainTagFragment. Text of three or more characters
 * schedules a server search, and emptied text restores the full tag list locally.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.money91.R;

public final class SearchTextWatcher implements TextWatcher {

    public final SelectMainTagFragment fragment;

    public SearchTextWatcher(SelectMainTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // nothing to do
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each change at this length posts its own SearchRunnable 100 ms later on a Handler for
        // the current thread's looper, and earlier posts are not cancelled. Posting is also
        // disabled and greyed until a sub tag is chosen again.
        if (charSequence.length() > 2) {
            Handler handler = new Handler();
            handler.postDelayed(new SearchRunnable(this, charSequence), 100);
            SelectMainTagFragment frag = fragment;
            int limit = SelectMainTagFragment.DEFAULT_VALUE;
            frag.viewPost.setEnabled(false);
            fragment.viewPost.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.gray_D1));
        }

        // Lengths one and two change nothing. Only an empty box resets the list, and it sends no
        // request.
        if (charSequence.length() == 0) {
            fragment.tagList.clear();
            fragment.tagList.addAll(fragment.tagItems);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // nothing to do
    }
}

package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import chat.ui.adapters.ChatListAdapter;
import kotlin.jvm.internal.Intrinsics;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConnectionDataAdapter;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ContactListAdapter;

/**
 * One watcher serves several search screens. The mode decides the cast, so the fragment must be of
 * that mode's type or a ClassCastException follows.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Fragment fragment;
    public final int mode;

    /**
     * Routes search query text to the list adapter selected by {@code mode}.
     *
     * @param charSequence current input text
     * @param start replacement start position
     * @param before replaced character count
     * @param count inserted character count
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start,
                              int before, int count) {
        // Modes 0 to 2 filter in onTextChanged, and any other mode filters in afterTextChanged, so
        // each edit filters exactly once.
        switch (this.mode) {
            case 1:
                ContactListAdapter contactAdapter = ((InviteContactsFragment) this.fragment).adapter;
                if (contactAdapter != null) {
                    contactAdapter.getFilter().filter(String.valueOf(charSequence));
                    break;
                }
                break;
            case 2:
                ConnectionDataAdapter dataAdapter = ((ChatConnectionListFragment) this.fragment).adapter;
                if (dataAdapter != null) {
                    dataAdapter.getFilter().filter(String.valueOf(charSequence));
                    break;
                }
                break;
        }
    }

    /**
     * Pre-change hook intentionally unused.
     *
     * @param charSequence text before mutation
     * @param start replaced region start
     * @param before replaced count
     * @param count inserted count
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start,
                                  int before, int count) {
        // Not required
    }

    /**
     * Filters the search fragment's adapter with the final text; the other modes do nothing here.
     *
     * @param editable current text state
     */
    @Override
    public void afterTextChanged(Editable editable) {

        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                // Unlike the other modes, a null adapter here throws instead of being skipped. The
                // search fragment must set its adapter before any text can change.
                ChatListAdapter chatFilterAdapter = ((PaySearchFragment) fragment).adapter;
                if (chatFilterAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // String.valueOf turns a null Editable into the text "null" instead of failing.
                chatFilterAdapter.getFilter().filter(String.valueOf(editable));
                break;
        }

    }

    /** The watcher of a list whose search box filters nothing here (mode 0). */
    public SearchTextWatcher(Fragment fragment) {
        this(fragment, 0);
    }

    public SearchTextWatcher(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}

/*
 * Keeps a comment input's send and mic icons in step with its text. After each edit, non-empty
 * text shows send and hides mic, and empty text does the reverse. Kind 0 works on a
 * PostDetailFragment, and any other kind on a VideoDetailFragment.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import androidx.fragment.app.Fragment;

public final class SendMicToggleWatcher implements TextWatcher {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                // Exactly one of the two icons is visible at a time; the hidden one is INVISIBLE, so it
                // still keeps its layout space and the row does not shift.
                if (editable.length() > 0) {
                	PostDetailFragment fragment = ((PostDetailFragment)this.fragment);
                	fragment.ivSend.setVisibility(View.VISIBLE);
                	fragment.iv_mic.setVisibility(View.INVISIBLE);
                    return;
                }
                PostDetailFragment fragment = ((PostDetailFragment)this.fragment);
                fragment.ivSend.setVisibility(View.INVISIBLE);
                fragment.iv_mic.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                if (editable.length() > 0) {
                	VideoDetailFragment fragment = ((VideoDetailFragment)this.fragment);
                	fragment.ivSend.setVisibility(View.VISIBLE);
                	fragment.iv_mic.setVisibility(View.INVISIBLE);
                    return;
                }
                VideoDetailFragment fragment = ((VideoDetailFragment)this.fragment);
                fragment.ivSend.setVisibility(View.INVISIBLE);
                fragment.iv_mic.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The two other TextWatcher callbacks are required by the interface and do nothing. The icon
     * state depends only on the final text seen in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    public SendMicToggleWatcher(Fragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
    }
}

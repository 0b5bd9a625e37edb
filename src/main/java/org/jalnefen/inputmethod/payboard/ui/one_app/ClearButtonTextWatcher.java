/*
 * Swaps two buttons of VideoTrimCompressActivity as the watched text changes. While the text is
 * non-empty the share-option button shows and the mic button hides, and when it is empty the
 * reverse holds.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class ClearButtonTextWatcher implements TextWatcher {

    public final VideoTrimCompressActivity activity;

    public ClearButtonTextWatcher(VideoTrimCompressActivity videoTrimCompressActivity) {
        this.activity = videoTrimCompressActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean showShareOption;
        boolean showMic;
        int length = editable.length();
        VideoTrimCompressActivity videoTrimCompressActivity = this.activity;
        // Only the final length counts. Typing one character (length 1) shows share and hides mic,
        // and deleting it (length 0) flips them back. INVISIBLE keeps each button's layout space.
        if (length > 0) {
            showShareOption = true;
            showMic = false;
        } else {
            showShareOption = false;
            showMic = true;
        }
        videoTrimCompressActivity.shareOptionButton.setVisibility(showShareOption ? View.VISIBLE : View.INVISIBLE);
        videoTrimCompressActivity.micButton.setVisibility(showMic ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}

/*
 * Keeps ImageShareActivity's post and mic buttons mutually exclusive as the caption text changes.
 * Only afterTextChanged acts.
 */
package tagfeed.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity;

public final class ShareTextWatcher implements TextWatcher {

    public final ImageShareActivity activity;
    public ShareTextWatcher(ImageShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any non-empty text, even a single space, shows post and hides mic, and clearing the
        // field swaps them back. INVISIBLE keeps each button's layout space.
        if (editable.length() > 0) {
            activity.postButton.setVisibility(View.VISIBLE);
            activity.micButton.setVisibility(View.INVISIBLE);
        } else {
            activity.postButton.setVisibility(View.INVISIBLE);
            activity.micButton.setVisibility(View.VISIBLE);
        }
    }
}

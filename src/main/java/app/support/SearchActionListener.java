package app.support;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.jalnefen.inputmethod.payboard.adda91.AddaBusinessFragment;

/**
 * Editor action listener of the business search (AddaBusinessFragment). Built copy: kinds 0
 * (ContainerHolder, emoticon island) and 1 (SearchPanelFragment, no creator) stay in the
 * src/pending original.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Fragment target;
    public SearchActionListener(Fragment fragment, int i) {
        kind = i;
        target = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH, and other actions pass through. State is
        // reset before the new search starts.
        if (actionId != 3) {
            return false;
        }
        AddaBusinessFragment addaBusinessFragment = (AddaBusinessFragment) target;
        int pageStart = AddaBusinessFragment.pageStart;
        addaBusinessFragment.resetState();
        addaBusinessFragment.search();
        return true;
    }
}

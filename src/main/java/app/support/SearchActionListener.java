/*
 * Routes an editor action from a search box to the screen that owns it. Kind 0 runs the emoji
 * search in ContainerHolder, kind 1 runs SearchPanelFragment's search, and any other kind resets
 * and searches an AddaBusinessFragment.
 */
package app.support;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.jalnefen.inputmethod.payboard.adda91.AddaBusinessFragment;

import searchpanel.SearchPanelFragment;

/** Editor action listener shared by several search screens; kind selects the target. */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    /**
     * 0 expects a ContainerHolder, 1 a SearchPanelFragment, and any other value an
     * AddaBusinessFragment; a target of another type fails its cast on the first action.
     */
    public final int kind;
    public final Fragment target;
    public SearchActionListener(Fragment fragment, int i) {
        kind = i;
        target = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Kinds 0 and 1 search on any action id and return true, which marks the action as
        // handled.
        switch (kind) {
            case 0:
                ContainerHolder.runSearch((ContainerHolder) target, ((ContainerHolder) target).searchBox.getText().toString());
                return true;
            case 1:
                SearchPanelFragment.runSearch((SearchPanelFragment) target, ((SearchPanelFragment) target).searchBox.getText().toString());
                return true;
            default:
                // Only action id 3 starts the business search. Other ids return false, so the
                // editor falls back to its default handling.
                if (actionId != 3) {
                    return false;
                }
                AddaBusinessFragment addaBusinessFragment = (AddaBusinessFragment) target;
                int pageStart = AddaBusinessFragment.pageStart;
                // Same reset-then-search order that SearchTextWatcher kind 1 uses when the text is
                // cleared.
                addaBusinessFragment.resetState();
                addaBusinessFragment.search();
                return true;
        }
    }
}

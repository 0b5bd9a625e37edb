/*
 * Makes the keyboard's done action act like a tap on the host holder's updateText view by calling
 * performClick on it and consuming the event. Any other action returns false, so the TextView's
 * default handling runs.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DashboardCardHolder host;

    public SearchEditorActionListener(DashboardCardHolder dashboardCardHolder) {
        this.host = dashboardCardHolder;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action.
        if (i != 6) {
            return false;
        }
        this.host.updateText.performClick();
        return true;
    }
}

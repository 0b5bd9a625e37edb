package handlers;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyLuckLocal91Frag;

/**
 * A step posted to a screen's list (kind 10: the daily luck list shows its loading row while the
 * next page loads).
 */
public final class FragmentTask implements Runnable {
    public final DailyLuckLocal91Frag fragment;
    public final int kind;

    public FragmentTask(DailyLuckLocal91Frag fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        DailyLuckLocal91Frag.addLoader(fragment);
    }
}

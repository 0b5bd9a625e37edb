/*
 * Handles a tap on a report menu item by showing a confirmation dialog instead of reporting at
 * once. It loads localized title, message, yes and no strings through the host fragment's
 * activity. It then opens DialogUtils' warning dialog with a ReportAbuseAction for the same
 * fragment and reason index; that action's onActive submits the report. Kind 0 works on a
 * FeedDetailFragment and gives the action kind 0. Other kinds use a FeedCardFragment and give it
 * kind 1, keeping both classes' casts consistent.
 */
package app.lockscreen;


import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import app.feed.detail.FeedCardFragment;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class ReportMenuClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    // selects which host fragment this instance works for
    public final int kind;
    public final Fragment fragment;
    /**
     * Index into the host's cached report reasons, handed unchanged to ReportAbuseAction.
     */
    public final int index;

    @Override
    public final boolean onMenuItemClick(android.view.MenuItem item) {
        int kind = this.kind;
        int index = this.index;
        Fragment owner = this.fragment;
        switch (kind) {
            case 0:
                FeedDetailFragment fragment = (FeedDetailFragment) owner;
                int defaultIndex = FeedDetailFragment.DEFAULT_INDEX;
                // A null fragment or menu item makes these checks throw before any string or
                // dialog is built.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "it");
                DialogUtils dialogUtils = DialogUtils.getInstance();
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                String title = ResourceUtils.getLocalizedString(com.money91.R.string.confirm_with_exclamation_lang_wise, fragment.getActivity());
                String message = ResourceUtils.getLocalizedString(com.money91.R.string.confirm_to_take_action, fragment.getActivity());
                String positive = ResourceUtils.getLocalizedString(com.money91.R.string.yes_lang_wise, fragment.getActivity());
                String negative = ResourceUtils.getLocalizedString(com.money91.R.string.no_lang_wise, fragment.getActivity());
                ReportAbuseAction action = new ReportAbuseAction(fragment, index, 0);
                dialogUtils.getClass();
                DialogUtils.showWarningDialog(activity, title, message, positive, negative, action);
                // Returning true marks the menu click as consumed.
                return true;
            default:
                FeedCardFragment cardFragment = (FeedCardFragment) owner;
                int defaultFlag = FeedCardFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(cardFragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "it");
                DialogUtils dialogUtils2 = DialogUtils.getInstance();
                androidx.fragment.app.FragmentActivity cardActivity = cardFragment.getActivity();
                String title2 = ResourceUtils.getLocalizedString(com.money91.R.string.confirm_with_exclamation_lang_wise, cardFragment.getActivity());
                String message2 = ResourceUtils.getLocalizedString(com.money91.R.string.confirm_to_take_action, cardFragment.getActivity());
                String positive2 = ResourceUtils.getLocalizedString(com.money91.R.string.yes_lang_wise, cardFragment.getActivity());
                String negative2 = ResourceUtils.getLocalizedString(com.money91.R.string.no_lang_wise, cardFragment.getActivity());
                // Kind 1 makes ReportAbuseAction cast to FeedCardFragment and tag its result
                // callback with 3.
                ReportAbuseAction action2 = new ReportAbuseAction(cardFragment, index, 1);
                dialogUtils2.getClass();
                DialogUtils.showWarningDialog(cardActivity, title2, message2, positive2, negative2, action2);
                return true;
        }
    }

    public ReportMenuClickListener(Fragment fragment, int index, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.index = index;
    }
}

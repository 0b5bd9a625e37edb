/*
 * Asks the user to confirm a chosen report reason before the report goes ahead. When the menu item
 * is clicked, kind selects which screen the target is. That screen supplies the context for the
 * warning dialog and its four localized strings. A kind-specific callback gets this listener so it
 * can read the target and the reason index after the user answers, and each branch consumes the
 * click by returning true.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.MenuItem;

import com.money91.R;

import app.lockscreen.TaggedCallback;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.PostDetailFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.QnADetailFragmentNew;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.ReportAbuseClickHandler;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.VideoDetailFragment;
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class ConfirmMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * 0 means the target is a ClickActionListener owning a ChatPresenter, 1 a PostDetailFragment,
     * 2 a QnADetailFragmentNew, 3 a VideoDetailFragment, and any other value a
     * StatusStoriesActivity; a target of another type fails the cast on click.
     */
    public final int kind;
    public final Object target;
    /**
     * Position of the chosen reason in the list the menu was built from, e.g. 2 for the third item
     * added.
     */
    public final int index;

    /**
     * target and owner hold the same reference, so callbacks can read it under either name.
     */
    public ConfirmMenuItemClickListener(Object adapter, int index, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.index = index;
        this.owner = adapter;
    }

    /** The target under the name the report result reads it by (ReportResultCallback). */
    public final Object owner;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            // Kind 0 comes from a ClickActionListener whose owner is a ChatPresenter; the dialog
            // uses that activity's context for both display and string lookup.
            case 0:
                // ApiResponseCallback with tag 0 handles the answer for chat feed reports.
                DialogUtils.getInstance().showWarningDialog(((ChatPresenter) ((ClickActionListener) this.target).owner).context, ResourceUtils.getString(R.string.confirm_with_exclamation_lang_wise, ((ChatPresenter) ((ClickActionListener) this.target).owner).context), ResourceUtils.getString(R.string.confirm_to_take_action, ((ChatPresenter) ((ClickActionListener) this.target).owner).context), ResourceUtils.getString(R.string.yes_lang_wise, ((ChatPresenter) ((ClickActionListener) this.target).owner).context), ResourceUtils.getString(R.string.no_lang_wise, ((ChatPresenter) ((ClickActionListener) this.target).owner).context), new ApiResponseCallback(this, 0));
                return true;
            case 1:
                // The fragments pass their host activity as context; the ReportAbuseClickHandler
                // tags 0, 1 and 2 tell the three fragment kinds apart.
                DialogUtils.getInstance().showWarningDialog(((PostDetailFragment) this.target).getActivity(), ResourceUtils.getString(R.string.confirm_with_exclamation_lang_wise, ((PostDetailFragment) this.target).getActivity()), ResourceUtils.getString(R.string.confirm_to_take_action, ((PostDetailFragment) this.target).getActivity()), ResourceUtils.getString(R.string.yes_lang_wise, ((PostDetailFragment) this.target).getActivity()), ResourceUtils.getString(R.string.no_lang_wise, ((PostDetailFragment) this.target).getActivity()), new ReportAbuseClickHandler(this, 0));
                return true;
            case 2:
                DialogUtils.getInstance().showWarningDialog(((QnADetailFragmentNew) this.target).getActivity(), ResourceUtils.getString(R.string.confirm_with_exclamation_lang_wise, ((QnADetailFragmentNew) this.target).getActivity()), ResourceUtils.getString(R.string.confirm_to_take_action, ((QnADetailFragmentNew) this.target).getActivity()), ResourceUtils.getString(R.string.yes_lang_wise, ((QnADetailFragmentNew) this.target).getActivity()), ResourceUtils.getString(R.string.no_lang_wise, ((QnADetailFragmentNew) this.target).getActivity()), new ReportAbuseClickHandler(this, 1));
                return true;
            case 3:
                DialogUtils.getInstance().showWarningDialog(((VideoDetailFragment) this.target).getActivity(), ResourceUtils.getString(R.string.confirm_with_exclamation_lang_wise, ((VideoDetailFragment) this.target).getActivity()), ResourceUtils.getString(R.string.confirm_to_take_action, ((VideoDetailFragment) this.target).getActivity()), ResourceUtils.getString(R.string.yes_lang_wise, ((VideoDetailFragment) this.target).getActivity()), ResourceUtils.getString(R.string.no_lang_wise, ((VideoDetailFragment) this.target).getActivity()), new ReportAbuseClickHandler(this, 2));
                return true;
            default:
                // The activity itself is the context here, and TaggedCallback receives tag 5.
                DialogUtils.getInstance().showWarningDialog((StatusStoriesActivity) this.target, ResourceUtils.getString(R.string.confirm_with_exclamation_lang_wise, (StatusStoriesActivity) this.target), ResourceUtils.getString(R.string.confirm_to_take_action, (StatusStoriesActivity) this.target), ResourceUtils.getString(R.string.yes_lang_wise, (StatusStoriesActivity) this.target), ResourceUtils.getString(R.string.no_lang_wise, (StatusStoriesActivity) this.target), new TaggedCallback(this, 5));
                return true;
        }
    }
}

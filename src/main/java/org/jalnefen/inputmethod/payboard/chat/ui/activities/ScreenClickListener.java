/*
 * Routes a view click to the click handler of one of many screens. The screen is chosen by an
 * integer id fixed at construction. Each ScreenClickListener holds a single target object and that
 * id. Its base class, ButterKnife's DebouncingOnClickListener, receives the platform click and
 * calls doClick only when its debounce check lets the click through, so quick repeat taps are
 * dropped. The target's runtime type must match the screen its id names, because each case casts
 * it without a check.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import org.jalnefen.inputmethod.payboard.ui.TermsConditionsWebViewActivity;
import org.jalnefen.inputmethod.payboard.ui.create_post.AddTagActivity;
import org.jalnefen.inputmethod.payboard.ui.create_post.SelectTagCategoryFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyLuckLocal91Frag;
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.LoadWalletGenericWebViewActivity;
import org.jalnefen.inputmethod.payboard.ui.introduction.IntroScreensActivity;
import org.jalnefen.inputmethod.payboard.ui.language.SelectLanguageActivity;
import org.jalnefen.inputmethod.payboard.ui.leaderboard.LeaderBoardChildFragment;
import org.jalnefen.inputmethod.payboard.ui.miniapp_help.fragment.DaldeNixHelpFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.ImageZoomViewFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.PostDetailFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.QnADetailFragmentNew;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.VideoDetailFragment;
import org.jalnefen.inputmethod.payboard.ui.notification.NotificationListFragment;
import org.jalnefen.inputmethod.payboard.ui.referearn.ReferTreeFragment;

/**
 * One instance serves one bound view, and both fields are final, so a given listener always
 * reaches the same handler.
 */
public final class ScreenClickListener extends DebouncingOnClickListener {
    public final Unbinder unbinder;
    /**
     * Typed as Object so one listener class can serve every screen in the switch, at the cost of
     * an unchecked cast in each case.
     */
    public final Object target;
    /**
     * Selects the case in doClick; for example, with clickId 6 the target must be a HomeFragment
     * and its onClick receives the view.
     */
    public final int clickId;

    public ScreenClickListener(final Unbinder unbinder, final Object target, int clickId) {
        this.clickId = clickId;
        this.unbinder = unbinder;
        this.target = target;
    }

    // Dispatches the click to the bound screen selected by clickId.
    @Override
    public final void doClick(final View view) {
        // Id 18 (OneAppWebViewFragment) has no case: the view binding that passes it is not built.
        // Each id from 0 to 18 picks one screen. Every other value, negative ones included, falls
        // to the default branch and is treated as ReferTreeFragment, so a new screen needs its own
        // case before default.
        switch (this.clickId) {
            // A mismatched pair, such as id 0 with an AddTagActivity target, fails here with
            // ClassCastException before any handler runs. This case calls oClick and case 13 calls
            // OnClick, so each call must use the method name the screen actually declares.
            case 0:
                ((FeedsInFriendsFragment) this.target).oClick(view);
                break;
            case 1:
                ((org.jalnefen.inputmethod.payboard.ui.NoticeBoardActivity) this.target).onClick(view);
                break;
            case 2:
                ((TermsConditionsWebViewActivity) this.target).onClick(view);
                break;
            // Ids 3, 4 and 8 call onViewClicked rather than onClick, so those targets must expose
            // that method.
            case 3:
                ((AddTagActivity) this.target).onViewClicked(view);
                break;
            case 4:
                ((SelectTagCategoryFragment) this.target).onViewClicked(view);
                break;
            case 5:
                ((DailyLuckLocal91Frag) this.target).onClick(view);
                break;
            case 6:
                ((HomeFragment) this.target).onClick(view);
                break;
            case 7:
                ((LoadWalletGenericWebViewActivity) this.target).onClick(view);
                break;
            case 8:
                ((IntroScreensActivity) this.target).onViewClicked(view);
                break;
            case 9:
                ((org.jalnefen.inputmethod.payboard.ui.invite_friends.InviteFriendsActivity) this.target).onClick(view);
                break;
            case 10:
                ((SelectLanguageActivity) this.target).onClick(view);
                break;
            case 11:
                ((LeaderBoardChildFragment) this.target).onClick(view);
                break;
            case 12:
                ((DaldeNixHelpFragment) this.target).onClick(view);
                break;
            case 13:
                ((ImageZoomViewFragment) this.target).OnClick(view);
                break;
            case 14:
                ((PostDetailFragment) this.target).onClick(view);
                break;
            case 15:
                ((QnADetailFragmentNew) this.target).onClick(view);
                break;
            case 16:
                ((VideoDetailFragment) this.target).onClick(view);
                break;
            case 17:
                ((NotificationListFragment) this.target).onClick(view);
                break;
            // A listener built with an id outside 0 to 17 and a target that is not a
            // ReferTreeFragment fails with ClassCastException only when clicked, not when
            // constructed.
            default:
                ((ReferTreeFragment) this.target).onClick(view);
                break;
        }
    }
}

/*
 * Turns one click listener class into many by dispatching on a case id. Each instance pairs an
 * integer with a target object, and onClick casts the target to the type that id expects and runs
 * that screen's action. Most branches follow a few patterns: hide a retry view and restart a load,
 * forward the click to another view, open an activity, dismiss a dialog, or call a listener stored
 * on an adapter. Both fields are final and set only in the constructor, so an instance always
 * performs the same action, and each id must be paired with a target of the matching type.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elrevik.common.models.DashboardTabEnum;
import com.elrevik.common.models.app_home.AppHomeDTO;

import java.util.ArrayList;

import app.ui.binding.PanelLayoutBinding;
import app.ui.binding.ProfileToolbarBinding;
import callbacks.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import app.lockscreen.LockScreenVideoFragment;
import app.registration.CountryPickerDialog;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BooleanCallback;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.ScratchListActivityViaJSBridge;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.SeeAllProductListing;
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppFeedAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppFeedFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppFeedFragmentHolder;
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppFeedRefreshHandler;
import org.jalnefen.inputmethod.payboard.ui.earnings.TransactionViewHolder;
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawStatusBottomSheet;
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawalViewHolder;
import org.jalnefen.inputmethod.payboard.ui.leaderboard.LeaderBoardChildFragment;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment.LockScreenMiniAppFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.VideoTrimCompressActivity;
import org.jalnefen.inputmethod.payboard.ui.sandook.PostSandookFragment;
import org.jalnefen.inputmethod.payboard.ui.sandook.ProductSandookFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.wheel.WheelActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; ids 15, 22 and 26, and any id outside 0 to 28, fall through
     * to the default branch.
     */
    public final int caseId;
    /**
     * Receiver of the action; onClick casts it to the type of the chosen branch, so a target of
     * another type fails with ClassCastException.
     */
    public final Object target;

    /**
     * Copies both fields to locals, then runs exactly one branch; no branch keeps state in this
     * listener, so repeated clicks repeat the same action.
     */
    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0: {
                // Hides the retry layout, then replays a click on the title text, so whatever
                // click handling the title view has runs again as the retry.
                PanelLayoutBinding binding = (PanelLayoutBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                RelativeLayout retryLayout = (RelativeLayout) binding.coordinatorRoot;
                Intrinsics.checkNotNullExpressionValue(retryLayout, "rlRetry");
                ViewUtils.hide(retryLayout);
                binding.titleText.performClick();
                break;
            }
            case 1: {
                Context context = ((DailyLuckFragAdapter) target).context;
                if (context != null) {
                    // When the host is ScratchListActivityViaJSBridge, the wheel screen is started
                    // for a result with request code 888, so that activity can receive the outcome
                    // in its result callback; any other context just starts it, and a null context
                    // does nothing.
                    Intent intent = new Intent(context, WheelActivity.class);
                    if (context instanceof ScratchListActivityViaJSBridge) {
                        ((Activity) context).startActivityForResult(intent, 888);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
            }
            case 2: {
                DashBoardActivity activity = (DashBoardActivity) target;
                Toolbar searchToolbar = activity.searchToolbar;
                AppUtils2 utils = AppUtils3.sharedHelper;
                // Calls the static keyboard toggle with the activity as context, the search
                // toolbar and false.
                AppUtils2.toggleKeyboard(activity, searchToolbar, false);
                break;
            }
            case 3: {
                DashboardFragment fragment = (DashboardFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only runs while the fragment is attached: the retry layout, if present, is
                // hidden before loadTabs restarts the tab load, so it does not stay over the new
                // content.
                if (fragment.getActivity() != null) {
                    View retryLayout = fragment.retryLayout;
                    if (retryLayout != null) {
                        retryLayout.setVisibility(View.GONE);
                    }
                    fragment.loadTabs();
                }
                break;
            }
            case 4: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.getClass();
                PayBoardIndicApplication.logEvent("heel_activity_open_anim_pop_up");
                fragment.startActivity(new Intent(fragment.getActivity(), WheelActivity.class));
                // The slide-out animation starts after the wheel activity is launched; its 1200
                // millisecond duration is set again on every click before start.
                fragment.slideOutAnimator.setDuration(1200L);
                fragment.slideOutAnimator.start();
                break;
            }
            case 5:
                // Opens the mini app held by the callback's fragment with flags true and false,
                // and only after that call returns logs the slot machine click event.
                AppUtils.openMiniApp(((HomeFragmentCallback) target).fragment.getActivity(), ((HomeFragmentCallback) target).fragment.miniAppModel, true, false);
                PayBoardIndicApplication.logEvent("CLICK_SLOT_MACHINE");
                break;
            case 6: {
                AppHomeDTO dto = (AppHomeDTO) target;
                PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
                String tradeUrl = dto.getUserWalletIncomeModel().getTradeUrl();
                AppUtils2 utils = AppUtils3.sharedHelper;
                // Opens the trade URL from the DTO's wallet income model through the shared link
                // helper, passing the application instance as context and 2 as the second
                // argument.
                AppUtils2.openLink(application, 2, tradeUrl);
                break;
            }
            case 7: {
                DaldeNixAdapter2 adapter = (DaldeNixAdapter2) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                BooleanCallback listener = adapter.recentListener;
                if (listener != null) {
                    // Notifies the adapter's recent listener with false; with no listener set, the
                    // click does nothing.
                    listener.onResult(false);
                }
                break;
            }
            case 8: {
                Fragment fragment = (DaldeNixFragmentForHome) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.getContext(), GenericActivityForFragment.class);
                // Names DaldeNixFragmentNew in the FRAGMENT_TO_OPEN extra of the intent for
                // GenericActivityForFragment.
                intent.putExtra("FRAGMENT_TO_OPEN", "DaldeNixFragmentNew");
                Context context = fragment.getContext();
                // The intent is built before this check, but it is only started while the fragment
                // still has a context.
                if (context != null) {
                    context.startActivity(intent);
                }
                break;
            }
            case 9: {
                DaldeNixGridCategoryAdapterNew magcan = (DaldeNixGridCategoryAdapterNew) target;
                Intrinsics.checkNotNullParameter(magcan, "this$0");
                BooleanCallback actionHandler = magcan.actionHandler;
                if (actionHandler != null) {
                    // Notifies the grid adapter's action handler with true, the opposite flag to
                    // case 7; nothing happens when no handler is set.
                    actionHandler.onResult(true);
                }
                break;
            }
            case 10: {
                WelcomeVideoDialogFragment video = (WelcomeVideoDialogFragment) target;
                Intrinsics.checkNotNullParameter(video, "this$0");
                // Acts only while attached; reading binding before it is set throws the
                // uninitialized-property exception instead of continuing.
                if (video.getActivity() != null) {
                    ProfileToolbarBinding binding = video.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if ((PlayerView) binding.rootView != null) {
                        // Pauses playback before dismissing so the player stops with the dialog;
                        // any exception from either call, such as IllegalStateException when
                        // dismissing after state is saved, is printed and swallowed so the click
                        // cannot crash.
                        try {
                            video.pausePlayer();
                            video.dismiss();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 11: {
                HomeParentFragment fragment = (HomeParentFragment) target;
                java.util.ArrayList list = HomeParentFragment.homeTabs;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same retry pattern as case 3, only while attached: hide the retry layout, then
                // fetchData reloads the home parent.
                if (fragment.getActivity() != null) {
                    View retryLayout = fragment.retryLayout;
                    if (retryLayout != null) {
                        retryLayout.setVisibility(View.GONE);
                    }
                    fragment.fetchData();
                }
                break;
            }
            case 12: {
                SeeAllProductListing listing = (SeeAllProductListing) target;
                Intrinsics.checkNotNullParameter(listing, "this$0");
                View retryLayout = listing.retryLayout;
                if (retryLayout != null) {
                    retryLayout.setVisibility(View.GONE);
                }
                // Retries without an attachment check, reloading the page for the listing's
                // current category id.
                listing.loadPage(listing.getCategoryId());
                break;
            }
            case 13: {
                org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppFeedAdapter adapter = (MiniAppFeedAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                PayBoardIndicApplication.logEvent("feeds_edit_pincode");
                MiniAppFeedFragmentHolder holder = adapter.host;
                if (holder != null) {
                    MiniAppFeedFragment fragment = holder.fragment;
                    // Logs the edit event first, then opens the pincode dialog only when the
                    // adapter has a host holder whose fragment is attached, handing it a
                    // MiniAppFeedRefreshHandler tied to that fragment.
                    if (fragment.getActivity() != null) {
                        DialogUtils.showPincodeDialog(fragment.getActivity(), true, new MiniAppFeedRefreshHandler(fragment));
                    }
                }
                break;
            }
            case 14: {
                MiniAppFeedFragment fragment = (MiniAppFeedFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Opens the same pincode dialog as case 13 directly from the feed fragment,
                // without logging an event.
                if (fragment.getActivity() != null && fragment.getActivity() != null) {
                    DialogUtils.showPincodeDialog(fragment.getActivity(), true, new MiniAppFeedRefreshHandler(fragment));
                }
                break;
            }
            case 16: {
                TransactionViewHolder holder = (TransactionViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                View expand = holder.expandLayout;
                if (expand != null) {
                    // Forwards the click to the holder's expand layout, so the row and its expand
                    // control run one handler.
                    expand.performClick();
                }
                break;
            }
            case 17: {
                BottomSheetDialogFragment fragment = (WithdrawStatusBottomSheet) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            // Forwards the click to the withdrawal holder's bank withdraw button, so both views
            // trigger that button's own listener.
            case 18:
                ((WithdrawalViewHolder) target).bankWithdrawButton.performClick();
                break;
            case 19:
                LeaderBoardChildFragment.scrollToTop((LeaderBoardChildFragment) target);
                break;
            case 20: {
                LockScreenVideoFragment videoFragment = (LockScreenVideoFragment) target;
                int startIndex = LockScreenVideoFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(videoFragment, "this$0");
                View retryLayout = videoFragment.retryLayout;
                if (retryLayout != null) {
                    retryLayout.setVisibility(View.GONE);
                }
                // Hides the retry layout, then sets isLoading to false and hasMore to true before
                // loadContent, so the retry runs with those flags whatever the failed load left
                // behind.
                videoFragment.isLoading = false;
                videoFragment.hasMore = true;
                videoFragment.loadContent();
                break;
            }
            case 21: {
                Fragment fragment = (LockScreenMiniAppFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.getActivity(), DashBoardActivity.class);
                intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.SHOP91.name());
                // FLAG_ACTIVITY_CLEAR_TASK clears the existing stack, so the dashboard opens
                // fresh on the SHOP91 tab.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // CLEAR_TOP is added to the flags set above rather than replacing them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.requireActivity().startActivity(intent);
                // The hosting activity is finished right after the start call, so the lock-screen
                // host closes along with the launch.
                fragment.requireActivity().finish();
                break;
            }
            case 23: {
                DetailFragmentActivity activity = (DetailFragmentActivity) target;
                // The progress bar is shown and the retry layout hidden before the reload starts.
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.retryLayout.setVisibility(View.GONE);
                // The flag picks the reload: true calls fetchPost, false calls fetchFeedLite.
                if (activity.isLoadingById) {
                    activity.fetchPost();
                } else {
                    activity.fetchFeedLite();
                }
                break;
            }
            case 24: {
                Activity activity = (OneAppWebViewActivity) target;
                activity.finish();
                break;
            }
            case 25: {
                VideoTrimCompressActivity activity = (VideoTrimCompressActivity) target;
                // Starts the trimmer with an ActionCallback wrapping the activity and tagged 25,
                // the same id as this branch.
                activity.trimmer.start(new ActionCallback(activity, 25));
                break;
            }
            case 27: {
                DialogFragment fragment = (CountryPickerDialog) target;
                boolean listForLanguage = CountryPickerDialog.listForLanguage;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Uses dismissAllowingStateLoss, which does not throw when the activity state is
                // already saved, unlike dismiss.
                fragment.dismissAllowingStateLoss();
                break;
            }
            case 28: {
                PostSandookFragment fragment = (PostSandookFragment) target;
                fragment.refresh();
                break;
            }
            // Catches every id not listed above, including 15, 22 and 26, and treats the target as
            // a ProductSandookFragment to refresh; case 28 does the same for PostSandookFragment.
            default: {
                ProductSandookFragment fragment = (ProductSandookFragment) target;
                fragment.refresh();
                break;
            }
        }
    }
    /**
     * Arguments come as target then case id, the reverse of the field order.
     */
    public ClickHandler(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}

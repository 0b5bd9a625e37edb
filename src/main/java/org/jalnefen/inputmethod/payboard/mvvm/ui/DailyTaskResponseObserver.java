/*
 * Routes three kinds of LiveData results, chosen by kind, into the screen passed as target, which
 * is cast to the type that kind expects. Kind 0 finishes a daily task claim on
 * DailyTaskClaimTransparent: it clears claimInProgress, and on success sets the activity result,
 * swaps to the success panel and starts the ClaimAnimationListener chain; otherwise it shows a
 * localized error. Kind 1 writes a step-count reward into StepCountFragment's binding. Any other
 * kind appends a mini app feed page to MiniAppFeedFragment's items, creates or refreshes its
 * adapter and requests a card list.
 */
package org.jalnefen.inputmethod.payboard.mvvm.ui;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.BottomDialogBinding;
import app.ui.binding.FeedLayoutBinding;
import app.ui.binding.RewardDialogBinding;

import app.callbacks.CallbackDispatcher;

import kotlin.jvm.internal.Intrinsics;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.dailytask.DailyTaskClaimResponse;
import com.elrevik.common.models.dailytask.DailyTaskModel;
import com.elrevik.common.models.mini_app.MiniAppFeedModel;
import com.elrevik.common.models.mini_app.MiniAppFeedResponse;
import com.elrevik.common.models.mini_app.MiniAppFeedViewType;
import com.elrevik.common.models.wallet.WalletHistoryType;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppFeedAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppFeedFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppFeedFragmentHolder;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

import resources.ResourceLookup;

import services.ServiceFactory;

import stepcount.StepCountFragment;

import app.background.StringResolver;

public final class DailyTaskResponseObserver implements Observer {
    // 0: daily task claim result, 1: step count reward, otherwise: mini app feed
    public final int kind;
    /**
     * Typed as Object and cast in each branch; a target that does not match its kind throws
     * ClassCastException, except in kind 1, where the cast sits inside a try that catches it.
     */
    public final Object target;

    public DailyTaskResponseObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onChanged(Object value) {
        int kind = this.kind;
        // Holds the error text for the failure branches and is passed on as initialised when no
        // localized string is resolved.
        String message = "";
        SwipeRefreshLayout swipeRefreshLayout = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                DailyTaskClaimResponse dailyTaskClaimResponse = (DailyTaskClaimResponse) value;
                DailyTaskClaimTransparent dailyTaskClaimTransparent = (DailyTaskClaimTransparent) target;
                // Cleared before the status is checked, so it is reset on success and on failure
                // alike.
                dailyTaskClaimTransparent.claimInProgress = false;
                // Success needs exactly status 200 and a loaded dailyTask; any other status, for
                // example 201, takes the failure branch.
                if (dailyTaskClaimResponse.getHttpStatus() == 200 && dailyTaskClaimTransparent.dailyTask != null) {
                    PayBoardIndicApplication.logFirebaseEvent("daily_task_claim_success");
                    dailyTaskClaimTransparent.claimCompleted = true;
                    DailyTaskModel dailyTaskModel = dailyTaskClaimTransparent.dailyTask;
                    Double rewardAmount = null;
                    // Only GEMS rewards add NEW_EARNED_GEMS to the result. Other wallet types
                    // return RESULT_OK with an empty intent.
                    if (Intrinsics.areEqual(dailyTaskModel != null ? dailyTaskModel.getWalletType() : null, WalletHistoryType.GEMS.name())) {
                        Intent intent = new Intent();
                        DailyTaskModel rewardTask = dailyTaskClaimTransparent.dailyTask;
                        if (rewardTask != null) {
                            rewardAmount = Double.valueOf(rewardTask.getRewardAmount());
                        }
                        dailyTaskClaimTransparent.setResult(Activity.RESULT_OK, intent.putExtra("NEW_EARNED_GEMS", rewardAmount));
                    } else {
                        dailyTaskClaimTransparent.setResult(Activity.RESULT_OK, new Intent());
                    }
                    // Progress and error are hidden before the success panel is shown.
                    View progressView = dailyTaskClaimTransparent.progressLayout;
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                    View errorView = dailyTaskClaimTransparent.errorLayout;
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    RewardDialogBinding rewardDialogBinding = dailyTaskClaimTransparent.binding;
                    // The result is already set at this point, so the caller gets RESULT_OK even
                    // if the binding is gone and nothing below is shown.
                    View successView = rewardDialogBinding != null ? rewardDialogBinding.rlSuccess : null;
                    if (successView != null) {
                        successView.setVisibility(View.VISIBLE);
                    }
                    RewardDialogBinding titleBinding = dailyTaskClaimTransparent.binding;
                    TextView textView = titleBinding != null ? titleBinding.txtTitle : null;
                    if (textView != null) {
                        DailyTaskModel titleTask = dailyTaskClaimTransparent.dailyTask;
                        textView.setText(titleTask != null ? titleTask.getTitle() : null);
                    }
                    DailyTaskModel walletTask = dailyTaskClaimTransparent.dailyTask;
                    if (walletTask != null) {
                        AppUtils2 sharedHelper = AppUtils3.sharedHelper;
                        String walletType = walletTask.getWalletType();
                        RewardDialogBinding walletBinding = dailyTaskClaimTransparent.binding;
                        // Views are passed as null when the binding is missing. The gems value
                        // text is set again right after from getRewardText, so that call decides
                        // what the text finally reads.
                        AppUtils2.setWalletViews(dailyTaskClaimTransparent, walletType, walletBinding != null ? walletBinding.txtGemsValue : null, walletBinding != null ? walletBinding.ivGems : null, walletBinding != null ? walletBinding.rlGems : null);
                        RewardDialogBinding gemsBinding = dailyTaskClaimTransparent.binding;
                        TextViewLocalized textViewLocalized = gemsBinding != null ? gemsBinding.txtGemsValue : null;
                        if (textViewLocalized != null) {
                            textViewLocalized.setText(AppUtils2.getRewardText(dailyTaskClaimTransparent, walletTask.getWalletType(), walletTask.getRewardAmount()));
                        }
                    }
                    RewardDialogBinding receivedBinding = dailyTaskClaimTransparent.binding;
                    if (receivedBinding != null) {
                        View receivedView = receivedBinding.txtReceived;
                        if (receivedView != null) {
                            // Starts the reveal: txtReceived fades to full opacity over 500 ms,
                            // and its kind 2 listener then begins the gems, title and badge steps.
                            ViewPropertyAnimator animate = receivedView.animate();
                            if (animate != null) {
                                ViewPropertyAnimator alpha = animate.alpha(1.0f);
                                if (alpha != null) {
                                    ViewPropertyAnimator duration = alpha.setDuration(500);
                                    if (duration != null) {
                                        duration.setListener(new ClaimAnimationListener(dailyTaskClaimTransparent, 2));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    PayBoardIndicApplication.logFirebaseEvent("daily_task_claim_failure");
                    Context applicationContext = dailyTaskClaimTransparent.getApplicationContext();
                    // The localized lookup runs only when the application context implements
                    // ScrollStateAware; it reads languageStrings from the application object and
                    // falls back to the Android resource string when the lookup returns null.
                    if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                        String localized = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (localized == null) {
                            localized = dailyTaskClaimTransparent.getResources().getString(R.string.something_went_wrong);
                            Intrinsics.checkNotNullExpressionValue(localized, "context.resources.getString(resName)");
                        }
                        message = localized;
                    }
                    // Turns each literal backslash-n pair into a real line break, so a resource
                    // reading Try\nagain shows on two lines.
                    DailyTaskClaimTransparent.showError(dailyTaskClaimTransparent, StringsKt.replace(message, "\\n", "\n", false));
                }
                return;
            case 1:
                // A null amount is ignored and the reward text keeps its current value.
                Double amount = (Double) value;
                if (amount != null) {
                    try {
                        StepCountFragment stepCountFragment = (StepCountFragment) target;
                        BottomDialogBinding bottomDialogBinding = stepCountFragment.binding;
                        if (bottomDialogBinding != null) {
                            // Double.toString keeps at least one decimal, so 100 shows as 100.0
                            // and 12.5 as 12.5.
                            bottomDialogBinding.tvRoviRwd.setText(amount.toString());
                            return;
                        }
                        // A null binding throws an UninitializedPropertyAccessException, which the
                        // catch below swallows along with any other exception, so a failure here
                        // leaves the screen unchanged.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }
            default:
                MiniAppFeedResponse miniAppFeedResponse = (MiniAppFeedResponse) value;
                // A null response throws here before anything changes, since this check sits
                // outside any try.
                Intrinsics.checkNotNullParameter(miniAppFeedResponse, "miniAppFeedResponse");
                MiniAppFeedFragment miniAppFeedFragment = (MiniAppFeedFragment) target;
                // Progress is hidden first, whatever the outcome of the response.
                View progressLayout = miniAppFeedFragment.progressLayout;
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.GONE);
                }
                if (miniAppFeedResponse.getMiniAppFeedList() == null) {
                    // A null list counts as a failed load: paging stops and an error is shown.
                    miniAppFeedFragment.canLoadMore = false;
                    FragmentActivity requireActivity = miniAppFeedFragment.requireActivity();
                    if (requireActivity != null) {
                        Context applicationContext = requireActivity.getApplicationContext();
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            String localized = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (localized == null) {
                                localized = ResourceLookup.getCheckedString(requireActivity, R.string.something_went_wrong, "context.resources.getString(resName)");
                            }
                            message = localized;
                        }
                        message = StringsKt.replace(message, "\\n", "\n", false);
                    }
                    miniAppFeedFragment.showError(message);
                } else {
                    // An empty page stops paging. The empty-feed text appears only when nothing
                    // has been loaded yet: an empty first page shows it, while an empty page after
                    // 20 loaded items hides it.
                    boolean isEmpty = miniAppFeedResponse.getMiniAppFeedList().isEmpty();
                    ArrayList feedItems = miniAppFeedFragment.items;
                    if (isEmpty) {
                        miniAppFeedFragment.canLoadMore = false;
                        if (feedItems.size() == 0) {
                            FeedLayoutBinding emptyBinding = miniAppFeedFragment.binding;
                            View emptyView = emptyBinding != null ? emptyBinding.emptyFeedText : null;
                            if (emptyView != null) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            FeedLayoutBinding emptyBinding = miniAppFeedFragment.binding;
                            View emptyView = emptyBinding != null ? emptyBinding.emptyFeedText : null;
                            if (emptyView != null) {
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Any non-empty page hides the empty-feed text.
                        FeedLayoutBinding emptyBinding = miniAppFeedFragment.binding;
                        View emptyView = emptyBinding != null ? emptyBinding.emptyFeedText : null;
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    // The location header is added only while the list is still empty, so it sits
                    // first, ahead of the first page's items; its text is the stored pincode, a
                    // comma and a space, then the city name.
                    if (!TextUtils.isEmpty(miniAppFeedResponse.getCityName()) && feedItems.size() == 0) {
                        MiniAppFeedModel miniAppFeedModel = new MiniAppFeedModel();
                        miniAppFeedModel.setViewType(MiniAppFeedViewType.HEADER_FOR_LOCATION);
                        miniAppFeedModel.setCityName(UserPrefs.getInstance().getPincode(miniAppFeedFragment.getActivity()) + ", " + miniAppFeedResponse.getCityName());
                        feedItems.add(miniAppFeedModel);
                    }
                    // Pages accumulate in the same items list that is passed to the adapter when
                    // the adapter is first built.
                    feedItems.addAll(miniAppFeedResponse.getMiniAppFeedList());
                    // Without an attached activity, the adapter work and the card request are
                    // skipped, but swipe refresh is still enabled below.
                    if (miniAppFeedFragment.getActivity() != null) {
                        // The first non-null page creates the adapter; later pages reuse it,
                        // reattach it when the RecyclerView has no adapter, and then call
                        // notifyDataSetChanged.
                        if (miniAppFeedFragment.adapter == null) {
                            FragmentActivity activity = miniAppFeedFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            MiniAppFeedFragmentHolder miniAppFeedFragmentHolder = new MiniAppFeedFragmentHolder(miniAppFeedFragment);
                            MiniAppFeedAdapter miniAppFeedAdapter = new MiniAppFeedAdapter(activity, feedItems, miniAppFeedFragmentHolder);
                            miniAppFeedFragment.adapter = miniAppFeedAdapter;
                            FeedLayoutBinding feedLayoutBinding = miniAppFeedFragment.binding;
                            RecyclerView recyclerView = feedLayoutBinding != null ? feedLayoutBinding.recyclerView : null;
                            if (recyclerView != null) {
                                recyclerView.setAdapter(miniAppFeedAdapter);
                            }
                        } else {
                            FeedLayoutBinding feedLayoutBinding = miniAppFeedFragment.binding;
                            RecyclerView.Adapter adapter = null;
                            RecyclerView recyclerView = feedLayoutBinding != null ? feedLayoutBinding.recyclerView : null;
                            if (recyclerView != null) {
                                adapter = recyclerView.getAdapter();
                            }
                            if (adapter == null) {
                                FeedLayoutBinding listBinding = miniAppFeedFragment.binding;
                                RecyclerView listView = listBinding != null ? listBinding.recyclerView : null;
                                if (listView != null) {
                                    listView.setAdapter(miniAppFeedFragment.adapter);
                                }
                            }
                            MiniAppFeedAdapter currentAdapter = miniAppFeedFragment.adapter;
                            if (currentAdapter != null) {
                                currentAdapter.notifyDataSetChanged();
                            }
                        }
                        // After each non-null page, while attached, requests cards for the
                        // ACTIVITY_ARROUND_YOU type with first argument 0; the reply goes to a
                        // CallbackDispatcher of kind 9 holding this fragment.
                        PayBoardApi payBoardApi = ServiceFactory.create(PayBoardApi.class);
                        ArrayList cachedItems = HomeParentFragment.homeTabs;
                        payBoardApi.fetchCardByHomeAppType(0, "ACTIVITY_ARROUND_YOU").enqueue(new CallbackDispatcher(miniAppFeedFragment, 9));
                    }
                    // Swipe refresh is re-enabled only on this path; the null-list error branch
                    // leaves it as it was.
                    FeedLayoutBinding refreshBinding = miniAppFeedFragment.binding;
                    if (refreshBinding != null) {
                        swipeRefreshLayout = refreshBinding.swipeRefreshLayout;
                    }
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(true);
                    }
                }
                return;
        }
    }
}

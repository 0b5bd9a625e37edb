/*
 * Shows network statistics and level lists whose content depends on usersType and the fromPay91
 * flag, both read from the fragment arguments in onViewCreated. onCreateView builds the
 * HomeScreenBinding that every other method reaches through the binding field, and onViewCreated
 * then switches layout blocks, wires click listeners and calls loadData, which enqueues one of
 * several PayBoardApi requests with NetworkStateCallback. bindNetworkStats and bindLevels fill the
 * graph, the parent-member row and the level list from response data, and for the two order types
 * bindLevels hands off to loadOrderEarnings, which enqueues a second request with
 * LevelListCallback. Labels are resolved through StringResolver with the application's
 * languageStrings, fall back to a resource lookup, and have literal backslash-n pairs turned into
 * line breaks.
 */
package app.network;

import okhttp3.ResponseBody;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import app.ui.binding.AddaBidBinding;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.RetryLayoutBinding2;
import callbacks.ActionCallback;
import app.background.StringResolver;

import com.google.android.material.appbar.AppBarLayout;
import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.referearn.NetworkStateResponseModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import resources.ResourceLookup;

/**
 * A fragment whose state lives in five mutable public instance fields; because those fields are
 * public and the two bind methods are static and take the fragment as a parameter, code outside
 * the instance can drive it. Every method re-reads binding before each view access and throws
 * UninitializedPropertyAccessException naming binding if it is still null, so none of them may run
 * before onCreateView has assigned it.
 */
@StabilityInferred(parameters = 0)
public final class NetworkEarningFragment extends ScreenTrackingFragment {
    public static final int $stable;

    /**
     * Null until onCreateView assigns it as its last step, which happens only when every required
     * view was found; if a lookup fails, onCreateView throws and this stays null. The field names
     * do not match the layout ids: the checkNotNull messages in this class tie rowOne to the app
     * bar, contentLayout to graphLayout, rootGroup to parentMemberLayout, panelLayout to
     * unique_code_layout, and secondaryContent and extraContent to the retry and loading layouts.
     */
    public HomeScreenBinding binding;

    /**
     * Selects the endpoint in loadData and loadOrderEarnings and the labels in bindLevels. The
     * values handled are network_earning, trade_earning, order_earning and
     * local_shop_order_earning; any other string falls back to getActiveNetworkStats in loadData
     * and leaves only the graph filled in bindLevels. It is replaced in onViewCreated when the
     * arguments carry a usersType key.
     */
    public String usersType = "network_earning";

    /**
     * Raw list that newInstance copies into the arguments and onViewCreated restores from the
     * levels key; a stored value that is not an ArrayList sets it to null, so readers must allow
     * null.
     */
    public ArrayList levels = new ArrayList();

    /**
     * Level limit carried through the arguments under MAX_CLICKABLE_LEVEL, starting at 1.
     * newInstance writes it only when it is zero or more, and onViewCreated reads it back only
     * when that key exists. bindLevels uses its own maxLevel parameter rather than this field.
     */
    public long maxClickableLevel = 1;

    /**
     * When true it takes precedence over usersType: loadData calls getPayTxNetwork, bindLevels
     * picks the pay91_spent and rewards_rovi labels, onViewCreated shows the app bar and hides the
     * graph, parent-member and unique-code blocks, and bindNetworkStats keeps the parent row
     * hidden.
     */
    public boolean fromPay91;

    static {
        $stable = 0;
    }

    /**
     * Fills the horizontal graph list with a ReferGraphAdapter over list, then sets the count and
     * caption labels and the level list according to usersType. For network_earning and
     * trade_earning the level list gets a LevelAdapter limited by maxLevel; for order_earning and
     * local_shop_order_earning the labels switch to order wording and loadOrderEarnings fetches
     * data instead, so no adapter is set on the level list here. Any other usersType returns once
     * the graph is filled.
     */
    public static final void bindLevels(NetworkEarningFragment networkEarningFragment, List list, long maxLevel) {
        // This is the same down-to-up animation that onViewCreated attaches to the level list;
        // here it goes on the graph list once that list has its layout manager.
        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(networkEarningFragment.getContext(), R.anim.layout_animation_down_to_up_graph);
        HomeScreenBinding homeScreenBinding = networkEarningFragment.binding;
        if (homeScreenBinding != null) {
            RecyclerView recyclerView = ((RecyclerView) ((AddaBidBinding) homeScreenBinding.sectionView).recyclerViewBid);
            // A new horizontal, non-reversed LinearLayoutManager and a new adapter are installed
            // on every call, so repeated calls rebuild the graph list from the start instead of
            // updating it.
            recyclerView.setLayoutManager(new LinearLayoutManager(networkEarningFragment.getActivity(), RecyclerView.HORIZONTAL, false));
            HomeScreenBinding homeScreenBinding2 = networkEarningFragment.binding;
            if (homeScreenBinding2 != null) {
                ((RecyclerView) ((AddaBidBinding) homeScreenBinding2.sectionView).recyclerViewBid).setLayoutAnimation(loadLayoutAnimation);
                HomeScreenBinding homeScreenBinding3 = networkEarningFragment.binding;
                if (homeScreenBinding3 != null) {
                    ((RecyclerView) ((AddaBidBinding) homeScreenBinding3.sectionView).recyclerViewBid).setAdapter(new ReferGraphAdapter(networkEarningFragment.getActivity(), list));
                    // trade_earning shares this branch with network_earning. Inside it the
                    // fromPay91 check comes first, so with fromPay91 true the trade-specific
                    // labels are never chosen.
                    if (Intrinsics.areEqual(networkEarningFragment.usersType, "network_earning") || Intrinsics.areEqual(networkEarningFragment.usersType, "trade_earning")) {
                        HomeScreenBinding homeScreenBinding4 = networkEarningFragment.binding;
                        if (homeScreenBinding4 != null) {
                            View footnoteView = homeScreenBinding4.footnoteText;
                            if (footnoteView != null) {
                                // The footnote is hidden for these two types and shown for
                                // order_earning, while local_shop_order_earning leaves whatever
                                // visibility it already had.
                                footnoteView.setVisibility(View.GONE);
                            }
                            HomeScreenBinding homeScreenBinding5 = networkEarningFragment.binding;
                            if (homeScreenBinding5 != null) {
                                // Starts empty and stays empty when the activity is gone or its
                                // application context is not ScrollStateAware, so the caption then
                                // shows blank text instead of failing.
                                String captionLabel = "";
                                TextView countTextView = homeScreenBinding5.buttonText;
                                if (countTextView != null) {
                                    String countLabel;
                                    // The count label is chosen in priority order: fromPay91 gives
                                    // pay91_spent, then trade_earning gives active_trading, and
                                    // network_earning gets active.
                                    if (networkEarningFragment.fromPay91) {
                                        FragmentActivity activity = networkEarningFragment.getActivity();
                                        if (activity == null) {
                                            countLabel = "";
                                        } else {
                                            Context applicationContext = activity.getApplicationContext();
                                            if (applicationContext == null || !(applicationContext instanceof ScrollStateAware)) {
                                                countLabel = "";
                                            } else {
                                                // The label is resolved through StringResolver with
                                                // the application's languageStrings, so a stored
                                                // translation is used when one exists; a null result
                                                // falls back to ResourceLookup with the same id.
                                                // When the application context is missing or not
                                                // ScrollStateAware, the label is left empty instead
                                                // of being read from resources directly.
                                                countLabel = StringResolver.resolveString(applicationContext, R.string.pay91_spent, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                                if (countLabel == null) {
                                                    countLabel = ResourceLookup.getString(activity, R.string.pay91_spent, "context.resources.getString(resName)");
                                                }
                                            }
                                            // Stored strings may contain the two characters
                                            // backslash and n; this turns each such pair into a
                                            // real line break, so a stored A\nB shows as A and B
                                            // on separate lines. The replacement is skipped only
                                            // when the activity is null, because countLabel is
                                            // already empty then.
                                            countLabel = StringsKt.replace(countLabel, "\\n", "\n", false);
                                        }
                                    } else if (Intrinsics.areEqual(networkEarningFragment.usersType, "trade_earning")) {
                                        FragmentActivity activity = networkEarningFragment.getActivity();
                                        if (activity == null) {
                                            countLabel = "";
                                        } else {
                                            Context applicationContext = activity.getApplicationContext();
                                            if (applicationContext == null || !(applicationContext instanceof ScrollStateAware)) {
                                                countLabel = "";
                                            } else {
                                                // trade_earning without fromPay91 labels the count
                                                // with active_trading, using the same resolver and
                                                // fallback order as the branch above.
                                                countLabel = StringResolver.resolveString(applicationContext, R.string.active_trading, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                                if (countLabel == null) {
                                                    countLabel = ResourceLookup.getString(activity, R.string.active_trading, "context.resources.getString(resName)");
                                                }
                                            }
                                            countLabel = StringsKt.replace(countLabel, "\\n", "\n", false);
                                        }
                                    } else {
                                        FragmentActivity activity = networkEarningFragment.getActivity();
                                        if (activity == null) {
                                            countLabel = "";
                                        } else {
                                            Context applicationContext = activity.getApplicationContext();
                                            if (applicationContext == null || !(applicationContext instanceof ScrollStateAware)) {
                                                countLabel = "";
                                            } else {
                                                // Only network_earning reaches this case, because
                                                // the enclosing branch admits just the two types and
                                                // trade_earning was handled above.
                                                countLabel = StringResolver.resolveString(applicationContext, R.string.active, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                                if (countLabel == null) {
                                                    countLabel = ResourceLookup.getString(activity, R.string.active, "context.resources.getString(resName)");
                                                }
                                            }
                                            countLabel = StringsKt.replace(countLabel, "\\n", "\n", false);
                                        }
                                    }
                                    // The text is set even when countLabel is empty, which clears
                                    // any text left from an earlier call.
                                    countTextView.setText(countLabel);
                                }
                                HomeScreenBinding homeScreenBinding6 = networkEarningFragment.binding;
                                if (homeScreenBinding6 != null) {
                                    TextView earningTextView = homeScreenBinding6.captionText;
                                    if (earningTextView != null) {
                                        // The caption follows the same precedence as the count:
                                        // rewards_rovi for fromPay91, rovi_earning for
                                        // trade_earning, and burn_price otherwise.
                                        if (networkEarningFragment.fromPay91) {
                                            FragmentActivity activity = networkEarningFragment.getActivity();
                                            if (activity != null) {
                                                Context applicationContext = activity.getApplicationContext();
                                                if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                                    captionLabel = StringResolver.resolveString(applicationContext, R.string.rewards_rovi, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                                    if (captionLabel == null) {
                                                        captionLabel = ResourceLookup.getString(activity, R.string.rewards_rovi, "context.resources.getString(resName)");
                                                    }
                                                }
                                                // Unlike in the count branches, this replacement
                                                // also runs when the application context is not
                                                // ScrollStateAware; captionLabel is still empty
                                                // then, so the call changes nothing.
                                                captionLabel = StringsKt.replace(captionLabel, "\\n", "\n", false);
                                            }
                                        } else if (Intrinsics.areEqual(networkEarningFragment.usersType, "trade_earning")) {
                                            FragmentActivity activity = networkEarningFragment.getActivity();
                                            if (activity != null) {
                                                Context applicationContext = activity.getApplicationContext();
                                                if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                                    captionLabel = StringResolver.resolveString(applicationContext, R.string.rovi_earning, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                                    if (captionLabel == null) {
                                                        captionLabel = ResourceLookup.getString(activity, R.string.rovi_earning, "context.resources.getString(resName)");
                                                    }
                                                }
                                                captionLabel = StringsKt.replace(captionLabel, "\\n", "\n", false);
                                            }
                                        } else {
                                            FragmentActivity activity = networkEarningFragment.getActivity();
                                            if (activity != null) {
                                                Context applicationContext = activity.getApplicationContext();
                                                if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                                    captionLabel = StringResolver.resolveString(applicationContext, R.string.burn_price, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                                    if (captionLabel == null) {
                                                        captionLabel = ResourceLookup.getString(activity, R.string.burn_price, "context.resources.getString(resName)");
                                                    }
                                                }
                                                captionLabel = StringsKt.replace(captionLabel, "\\n", "\n", false);
                                            }
                                        }
                                        earningTextView.setText(captionLabel);
                                    }
                                    HomeScreenBinding homeScreenBinding7 = networkEarningFragment.binding;
                                    if (homeScreenBinding7 != null) {
                                        RecyclerView levelListView = (RecyclerView) homeScreenBinding7.scratchCard;
                                        if (levelListView != null) {
                                            // loadOrderEarnings leaves this list INVISIBLE, so it
                                            // is made visible again here for the two types that
                                            // fill it directly.
                                            levelListView.setVisibility(View.VISIBLE);
                                        }
                                        HomeScreenBinding homeScreenBinding8 = networkEarningFragment.binding;
                                        if (homeScreenBinding8 != null) {
                                            RecyclerView levelList = (RecyclerView) homeScreenBinding8.scratchCard;
                                            if (levelList != null) {
                                                // LevelAdapter receives maxLevel, the shared list,
                                                // usersType and fromPay91, plus an ActionCallback
                                                // bound to this fragment with the number 26. The
                                                // method then returns, so the order-type branches
                                                // below are not reached.
                                                levelList.setAdapter(new LevelAdapter(networkEarningFragment.getActivity(), maxLevel, list, networkEarningFragment.usersType, networkEarningFragment.fromPay91, new ActionCallback(networkEarningFragment, 26)));
                                                return;
                                            }
                                            return;
                                        }
                                        // The else path of each binding null check ends in one of
                                        // these throws, the innermost check first, so a missing
                                        // binding at any step stops the method with
                                        // UninitializedPropertyAccessException.
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (Intrinsics.areEqual(networkEarningFragment.usersType, "order_earning")) {
                        HomeScreenBinding homeScreenBinding9 = networkEarningFragment.binding;
                        if (homeScreenBinding9 != null) {
                            View footnoteView2 = homeScreenBinding9.footnoteText;
                            if (footnoteView2 != null) {
                                footnoteView2.setVisibility(View.VISIBLE);
                            }
                            HomeScreenBinding homeScreenBinding10 = networkEarningFragment.binding;
                            if (homeScreenBinding10 != null) {
                                String captionLabel = "";
                                TextView countTextView2 = homeScreenBinding10.buttonText;
                                if (countTextView2 != null) {
                                    String countLabel;
                                    FragmentActivity activity = networkEarningFragment.getActivity();
                                    if (activity == null) {
                                        countLabel = "";
                                    } else {
                                        Context applicationContext = activity.getApplicationContext();
                                        if (applicationContext == null || !(applicationContext instanceof ScrollStateAware)) {
                                            countLabel = "";
                                        } else {
                                            // Same resolver and fallback as the other labels;
                                            // order_count is shared with local_shop_order_earning
                                            // below.
                                            countLabel = StringResolver.resolveString(applicationContext, R.string.order_count, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                            if (countLabel == null) {
                                                countLabel = ResourceLookup.getString(activity, R.string.order_count, "context.resources.getString(resName)");
                                            }
                                        }
                                        countLabel = StringsKt.replace(countLabel, "\\n", "\n", false);
                                    }
                                    countTextView2.setText(countLabel);
                                }
                                HomeScreenBinding homeScreenBinding11 = networkEarningFragment.binding;
                                if (homeScreenBinding11 != null) {
                                    TextView earningTextView2 = homeScreenBinding11.captionText;
                                    if (earningTextView2 != null) {
                                        FragmentActivity activity = networkEarningFragment.getActivity();
                                        if (activity != null) {
                                            Context applicationContext = activity.getApplicationContext();
                                            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                                captionLabel = StringResolver.resolveString(applicationContext, R.string.order_commission, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                                if (captionLabel == null) {
                                                    captionLabel = ResourceLookup.getString(activity, R.string.order_commission, "context.resources.getString(resName)");
                                                }
                                            }
                                            captionLabel = StringsKt.replace(captionLabel, "\\n", "\n", false);
                                        }
                                        earningTextView2.setText(captionLabel);
                                    }
                                    // Runs after both labels are set. loadOrderEarnings hides the
                                    // level list and enqueues the order request, and does nothing
                                    // when the activity is gone.
                                    networkEarningFragment.loadOrderEarnings();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (Intrinsics.areEqual(networkEarningFragment.usersType, "local_shop_order_earning")) {
                        HomeScreenBinding homeScreenBinding12 = networkEarningFragment.binding;
                        if (homeScreenBinding12 != null) {
                            String captionLabel = "";
                            TextView countTextView3 = homeScreenBinding12.buttonText;
                            if (countTextView3 != null) {
                                String countLabel;
                                FragmentActivity activity = networkEarningFragment.getActivity();
                                if (activity == null) {
                                    countLabel = "";
                                } else {
                                    Context applicationContext = activity.getApplicationContext();
                                    if (applicationContext == null || !(applicationContext instanceof ScrollStateAware)) {
                                        countLabel = "";
                                    } else {
                                        countLabel = StringResolver.resolveString(applicationContext, R.string.order_count, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                        if (countLabel == null) {
                                            countLabel = ResourceLookup.getString(activity, R.string.order_count, "context.resources.getString(resName)");
                                        }
                                    }
                                    countLabel = StringsKt.replace(countLabel, "\\n", "\n", false);
                                }
                                countTextView3.setText(countLabel);
                            }
                            HomeScreenBinding homeScreenBinding13 = networkEarningFragment.binding;
                            if (homeScreenBinding13 != null) {
                                TextView earningTextView3 = homeScreenBinding13.captionText;
                                if (earningTextView3 != null) {
                                    FragmentActivity activity = networkEarningFragment.getActivity();
                                    if (activity != null) {
                                        Context applicationContext = activity.getApplicationContext();
                                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                            captionLabel = StringResolver.resolveString(applicationContext, R.string.order_commission, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                            if (captionLabel == null) {
                                                captionLabel = ResourceLookup.getString(activity, R.string.order_commission, "context.resources.getString(resName)");
                                            }
                                        }
                                        captionLabel = StringsKt.replace(captionLabel, "\\n", "\n", false);
                                    }
                                    earningTextView3.setText(captionLabel);
                                }
                                networkEarningFragment.loadOrderEarnings();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Any other usersType ends here with only the graph list filled and the labels
                    // unchanged.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Writes totalActiveUsers into the graph block's count view, shows or hides the parent-member
     * row, and wires the graph block's btnRetry image. The parent row stays hidden when the
     * response has no parent, when the parent has no referral code, or when fromPay91 is true;
     * otherwise it is shown with a line built from the resolved label and the parent's phone and
     * referral code. networkStateResponseModel and its data are dereferenced without checks, so
     * both must be non-null.
     */
    public static final void bindNetworkStats(final NetworkEarningFragment networkEarningFragment, NetworkStateResponseModel networkStateResponseModel) {
        HomeScreenBinding homeScreenBinding = networkEarningFragment.binding;
        if (homeScreenBinding != null) {
            ((TextView) ((AddaBidBinding) homeScreenBinding.sectionView).rlProgressBar).setText(String.valueOf(networkStateResponseModel.data.totalActiveUsers));
            // The order of the checks matters: parent is tested for null before getReferralCode is
            // called on it.
            if (networkStateResponseModel.data.parent == null || networkStateResponseModel.data.parent.getReferralCode() == null) {
                HomeScreenBinding homeScreenBinding2 = networkEarningFragment.binding;
                if (homeScreenBinding2 != null) {
                    homeScreenBinding2.rootGroup.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // With a parent present, fromPay91 still hides the row, but the label text below
                // is written anyway, so the row holds current text if it is shown later.
                if (networkEarningFragment.fromPay91) {
                    HomeScreenBinding homeScreenBinding3 = networkEarningFragment.binding;
                    if (homeScreenBinding3 != null) {
                        homeScreenBinding3.rootGroup.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    HomeScreenBinding homeScreenBinding4 = networkEarningFragment.binding;
                    if (homeScreenBinding4 != null) {
                        homeScreenBinding4.rootGroup.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                HomeScreenBinding homeScreenBinding5 = networkEarningFragment.binding;
                if (homeScreenBinding5 != null) {
                    TextView textView = homeScreenBinding5.labelText;
                    // Builds the text as label, space, phone, space and the referral code in
                    // parentheses; for label L, phone P and code C the view shows L P (C). If the
                    // label cannot be resolved it is empty, and the text then starts with a space.
                    StringBuilder builder = new StringBuilder();
                    Context context = networkEarningFragment.getContext();
                    String parentLabel = "";
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            // Reads getContext rather than getActivity, unlike bindLevels, and
                            // resolves your_parent_member with the same language-aware resolver; a
                            // null result is replaced by the value of the call on the next line.
                            parentLabel = StringResolver.resolveString(applicationContext, R.string.your_parent_member, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                            if (parentLabel == null) {
                                parentLabel = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.your_parent_member, "context.resources.getString(resName)");
                            }
                        }
                        parentLabel = StringsKt.replace(parentLabel, "\\n", "\n", false);
                    }
                    builder.append(parentLabel);
                    builder.append(' ');
                    // Values are appended through StringBuilder, so a null phone appears as the
                    // text null; the referral code was already checked for null above.
                    builder.append(networkStateResponseModel.data.parent.getPhone());
                    builder.append(" (");
                    builder.append(networkStateResponseModel.data.parent.getReferralCode());
                    builder.append(')');
                    textView.setText(builder.toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            HomeScreenBinding homeScreenBinding6 = networkEarningFragment.binding;
            if (homeScreenBinding6 != null) {
                ImageView imageView = ((ImageView) ((AddaBidBinding) homeScreenBinding6.sectionView).btnRetry);
                // The btnRetry image is wired whichever branch ran above, and each call installs a
                // fresh listener, numbered 3, that replaces the previous one.
                imageView.setOnClickListener(new NetworkClickListener(networkEarningFragment, 3));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Starts the statistics request for the current mode, passing z unchanged to whichever API
     * method is chosen. It returns silently when no activity is attached, shows the no-internet
     * message through showError when AppUtils reports no connection, and otherwise hides the retry
     * panel, shows the loading panel and enqueues the call with a NetworkStateCallback bound to
     * this fragment. enqueue is asynchronous, so this method returns before any response arrives.
     */
    public final void loadData(boolean z) {
        if (getActivity() == null) {
            return;
        }
        // Connectivity is checked before any view changes, so when offline only the retry panel is
        // touched, through showError.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            HomeScreenBinding homeScreenBinding = this.binding;
            if (homeScreenBinding != null) {
                // The retry panel is hidden before the loading panel is shown, so an earlier error
                // from showError does not stay on screen during the new request. Neither change is
                // reversed in this method.
                RelativeLayout relativeLayout = ((RelativeLayout) ((RetryLayoutBinding2) homeScreenBinding.secondaryContent).messageView);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.retry.rlRetry");
                ViewUtils.hide(relativeLayout);
                HomeScreenBinding homeScreenBinding2 = this.binding;
                if (homeScreenBinding2 != null) {
                    RelativeLayout relativeLayout2 = ((RelativeLayout) ((ProgressBarBinding) homeScreenBinding2.extraContent).container);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.loading.rlProgressBar");
                    ViewUtils.show(relativeLayout2);
                    // A PayBoardApi service is created through ApiClient on each call rather than
                    // kept in a field.
                    Object service = ApiClient.getClient(getActivity()).create(PayBoardApi.class);
                    PayBoardApi payBoardApi = (PayBoardApi) service;
                    retrofit2.Call<ResponseBody> activeMallNetworkStats91;
                    // Endpoint choice: fromPay91 overrides usersType and calls getPayTxNetwork;
                    // otherwise trade_earning calls getTradeTxNetwork, and network_earning, like
                    // every other value including the two order types, calls
                    // getActiveNetworkStats.
                    if (fromPay91) {
                        activeMallNetworkStats91 = payBoardApi.getPayTxNetwork(z);
                        Intrinsics.checkNotNullExpressionValue(activeMallNetworkStats91, "{\n                apiSer\u2026ts(refresh)\n            }");
                    } else {
                        String str = this.usersType;
                        if (Intrinsics.areEqual(str, "network_earning")) {
                            activeMallNetworkStats91 = payBoardApi.getActiveNetworkStats(z);
                        } else if (Intrinsics.areEqual(str, "trade_earning")) {
                            activeMallNetworkStats91 = payBoardApi.getTradeTxNetwork(z);
                        } else {
                            activeMallNetworkStats91 = payBoardApi.getActiveNetworkStats(z);
                        }
                        Intrinsics.checkNotNullExpressionValue(activeMallNetworkStats91, "{\n                when (\u2026          }\n            }");
                    }
                    activeMallNetworkStats91.enqueue(new NetworkStateCallback(this));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The offline message here comes straight from the app resources, not from the
        // language-aware resolver used for labels, and is passed to showError with the flag set to
        // true.
        String string = getResources().getString(R.string.oops_no_internet);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.oops_no_internet)");
        showError(string, true);
    }

    /**
     * Fetches level data for the two order types. It returns when no activity is attached, then
     * sets the level list INVISIBLE, keeping its space in the layout, before the connectivity
     * check, so the list stays hidden both while waiting and when offline. Online, order_earning
     * uses getShopActiveNetworkStats and local_shop_order_earning uses getLocalActiveNetworkStats,
     * both enqueued with LevelListCallback. Offline, a short toast shows the resolved
     * oops_no_internet text instead of the retry panel.
     */
    public final void loadOrderEarnings() {
        if (getActivity() == null) {
            return;
        }
        HomeScreenBinding homeScreenBinding = this.binding;
        if (homeScreenBinding != null) {
            RecyclerView recyclerView = (RecyclerView) homeScreenBinding.scratchCard;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.INVISIBLE);
            }
            if (AppUtils.isNetworkAvailable(getActivity())) {
                Object service = ApiClient.getClient(getActivity()).create(PayBoardApi.class);
                PayBoardApi payBoardApi = (PayBoardApi) service;
                // Null stands for a usersType with no order endpoint; the check below then skips
                // enqueue, and nothing is sent.
                retrofit2.Call<ResponseBody> activeNetworkStatsMall91 = null;
                if (Intrinsics.areEqual(this.usersType, "order_earning")) {
                    activeNetworkStatsMall91 = payBoardApi.getShopActiveNetworkStats();
                } else if (Intrinsics.areEqual(this.usersType, "local_shop_order_earning")) {
                    activeNetworkStatsMall91 = payBoardApi.getLocalActiveNetworkStats();
                }
                if (activeNetworkStatsMall91 != null) {
                    // The LevelListCallback is bound to this fragment; nothing in this method
                    // makes the level list visible again.
                    activeNetworkStatsMall91.enqueue(new LevelListCallback(this));
                    return;
                }
                return;
            }
            // Both variables come from getActivity: activity2 supplies the context for resolving
            // the text, and activity is passed to the toast.
            FragmentActivity activity = getActivity();
            FragmentActivity activity2 = getActivity();
            String str = "";
            if (activity2 != null) {
                Context applicationContext = activity2.getApplicationContext();
                if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                    // Resolved like the labels in bindLevels; when the application context is not
                    // ScrollStateAware the text stays empty and the toast shows no message.
                    str = StringResolver.resolveString(applicationContext, R.string.oops_no_internet, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                    if (str == null) {
                        str = ResourceLookup.getString(activity2, R.string.oops_no_internet, "context.resources.getString(resName)");
                    }
                }
                str = StringsKt.replace(str, "\\n", "\n", false);
            }
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Builds a new fragment whose arguments carry type, this instance's levels and
     * maxClickableLevel, and z as fromPay91; onViewCreated of the new fragment reads exactly these
     * keys back. Because this is an instance method, the levels list and the level limit come from
     * the receiver, not from parameters. A null levels field is stored as a null value under the
     * levels key, and the reader then sets its own levels to null.
     */
    public final NetworkEarningFragment newInstance(String type, boolean z) {
        NetworkEarningFragment networkEarningFragment = new NetworkEarningFragment();
        // The Bundle returned by this call is the one extended below and attached as arguments;
        // usersType is the key that onViewCreated checks for.
        Bundle bundle = androidx.compose.ui.input.pointer.a_2.g("usersType", type);
        ArrayList arrayList = this.levels;
        bundle.putSerializable("levels", arrayList instanceof ArrayList ? arrayList : null);
        long maxLevel = this.maxClickableLevel;
        // Negative limits are not written, so the new fragment then keeps its own default of 1;
        // with the default value of 1 the key is written.
        if (maxLevel >= 0) {
            bundle.putLong("MAX_CLICKABLE_LEVEL", maxLevel);
        }
        bundle.putBoolean("fromPay91", z);
        networkEarningFragment.setArguments(bundle);
        return networkEarningFragment;
    }

    /**
     * Inflates fragment_child_network without attaching it, then looks up every required view in
     * turn and builds a HomeScreenBinding from them. Each lookup nests inside the success of the
     * previous one, so the first missing view ends the chain with a NullPointerException naming
     * its id. Only after all lookups succeed is binding assigned and the root ConstraintLayout
     * returned; no listeners or visibility changes are made here, so that setup waits for
     * onViewCreated.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself; passing viewGroup still lets the root's layout parameters be resolved against
        // it.
        View inflate = layoutInflater.inflate(R.layout.fragment_child_network, viewGroup, false);
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, i);
        if (appBarLayout != null) {
            i = R.id.backButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                // Views inside the graph block are looked up in that block, so a missing one is
                // reported against graphChildId, not i.
                i = R.id.graph;
                View findChildViewById = ViewBindings.findChildViewById(inflate, i);
                if (findChildViewById != null) {
                    // graphChildId tracks the inner lookups, while i keeps R.id.graph until every
                    // child of the graph block has been found.
                    int graphChildId = R.id.activeCount;
                    TextView textView = (TextView) ViewBindings.findChildViewById(findChildViewById, graphChildId);
                    if (textView != null) {
                        graphChildId = R.id.countTitleText;
                        TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(findChildViewById, graphChildId);
                        if (textViewLocalized != null) {
                            graphChildId = R.id.graphView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(findChildViewById, graphChildId);
                            if (recyclerView != null) {
                                graphChildId = R.id.levelsTitleText;
                                TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(findChildViewById, graphChildId);
                                if (textViewLocalized2 != null) {
                                    graphChildId = R.id.refreshButton;
                                    ImageView refreshButton = (ImageView) ViewBindings.findChildViewById(findChildViewById, graphChildId);
                                    if (refreshButton != null) {
                                        graphChildId = R.id.titleText;
                                        TextViewLocalized textViewLocalized3 = (TextViewLocalized) ViewBindings.findChildViewById(findChildViewById, graphChildId);
                                        if (textViewLocalized3 != null) {
                                            // AddaBidBinding wraps the graph block, whose root is
                                            // cast to ConstraintLayout, together with its six
                                            // children in the order found; bindLevels and
                                            // bindNetworkStats later reach it by casting
                                            // sectionView to AddaBidBinding.
                                            AddaBidBinding addaBidBinding = new AddaBidBinding((ConstraintLayout) findChildViewById, textView, textViewLocalized, recyclerView, textViewLocalized2, refreshButton, textViewLocalized3);
                                            i = R.id.graphLayout;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (relativeLayout != null) {
                                                i = R.id.header;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (linearLayout != null) {
                                                    i = R.id.iv_share;
                                                    ImageView shareButton = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                    if (shareButton != null) {
                                                        i = R.id.levelRecyclerView;
                                                        RecyclerView levelRecyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                                                        if (levelRecyclerView != null) {
                                                            i = R.id.levelText;
                                                            TextViewLocalized textViewLocalized4 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i);
                                                            if (textViewLocalized4 != null) {
                                                                i = R.id.ll_tap_to_copy;
                                                                LinearLayout tapToCopyLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                                if (tapToCopyLayout != null) {
                                                                    i = R.id.loading;
                                                                    View findChildViewById2 = ViewBindings.findChildViewById(inflate, i);
                                                                    if (findChildViewById2 != null) {
                                                                        // The children of the loading block, and of the
                                                                        // retry block below, are not checked one by one
                                                                        // here; that is left to ProgressBarBinding.bind and
                                                                        // RetryLayoutBinding2.bind.
                                                                        ProgressBarBinding bind = ProgressBarBinding.bind(findChildViewById2);
                                                                        i = R.id.parentMemberLayout;
                                                                        RelativeLayout parentMemberLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                                        if (parentMemberLayout != null) {
                                                                            i = R.id.refreshButtonForPay91;
                                                                            ImageView refreshButtonForPay91 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                                            if (refreshButtonForPay91 != null) {
                                                                                i = R.id.retry;
                                                                                View findChildViewById3 = ViewBindings.findChildViewById(inflate, i);
                                                                                if (findChildViewById3 != null) {
                                                                                    RetryLayoutBinding2 bind2 = RetryLayoutBinding2.bind(findChildViewById3);
                                                                                    i = R.id.rlToolBar;
                                                                                    RelativeLayout toolBarLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (toolBarLayout != null) {
                                                                                        i = R.id.rl_unique_code;
                                                                                        RelativeLayout uniqueCodeRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                        if (uniqueCodeRow != null) {
                                                                                            i = R.id.titleText;
                                                                                            TextViewLocalized textViewLocalized5 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i);
                                                                                            if (textViewLocalized5 != null) {
                                                                                                i = R.id.tvCount;
                                                                                                TextViewLocalized textViewLocalized6 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i);
                                                                                                if (textViewLocalized6 != null) {
                                                                                                    i = R.id.tvEarning;
                                                                                                    TextViewLocalized textViewLocalized7 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i);
                                                                                                    if (textViewLocalized7 != null) {
                                                                                                        i = R.id.tvOrderCommissionHint;
                                                                                                        TextViewLocalized textViewLocalized8 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i);
                                                                                                        if (textViewLocalized8 != null) {
                                                                                                            i = R.id.tv_parent_member;
                                                                                                            TextView parentMemberText = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                            if (parentMemberText != null) {
                                                                                                                i = R.id.tv_referral_code;
                                                                                                                TextView referralCodeText = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                if (referralCodeText != null) {
                                                                                                                    i = R.id.unique_code_layout;
                                                                                                                    RelativeLayout uniqueCodeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                                                    if (uniqueCodeLayout != null) {
                                                                                                                        // The binding receives twenty-two views after the
                                                                                                                        // root, in the order of the lookups above; its field
                                                                                                                        // names differ from those ids, so the checkNotNull
                                                                                                                        // messages elsewhere in this class show which field
                                                                                                                        // holds which view.
                                                                                                                        HomeScreenBinding homeScreenBinding = new HomeScreenBinding((ConstraintLayout) inflate, appBarLayout, imageView, addaBidBinding, relativeLayout, linearLayout, shareButton, levelRecyclerView, textViewLocalized4, tapToCopyLayout, bind, parentMemberLayout, refreshButtonForPay91, bind2, toolBarLayout, uniqueCodeRow, textViewLocalized5, textViewLocalized6, textViewLocalized7, textViewLocalized8, parentMemberText, referralCodeText, uniqueCodeLayout);
                                                                                                                        this.binding = homeScreenBinding;
                                                                                                                        ConstraintLayout constraintLayout = homeScreenBinding.asConstraintLayout();
                                                                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                                                                                        return constraintLayout;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // A view missing outside the graph is reported by the root view's resources.
                                            String outerResourceName = inflate.getResources().getResourceName(i);
                                            throw new NullPointerException("Missing required view with ID: ".concat(outerResourceName));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = findChildViewById.getResources().getResourceName(graphChildId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached when app_bar, backButton or the graph block itself is missing, with i still
        // holding that id.
        String resourceName2 = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    /**
     * Copies the arguments into the fields, switches the layout between the fromPay91 and normal
     * arrangements, wires click listeners, starts loadData(false) and prepares the vertical level
     * list. The arguments must be read first, because the layout switch and loadData both read
     * usersType and fromPay91. Each listener is a NetworkClickListener on this fragment with its
     * own number: 0, 1, 4, 5 and 6 here, while showError uses 2 and bindNetworkStats uses 3.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Boolean bool;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            Bundle arguments3 = getArguments();
            if (arguments3 != null) {
                // With arguments present this is just containsKey on the bundle; checkNotNull
                // would throw only if getArguments returned null on this second read.
                bool = Boolean.valueOf(arguments3.containsKey("usersType"));
            } else {
                bool = null;
            }
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                Bundle arguments4 = getArguments();
                // String.valueOf turns a null usersType value into the text null, which matches no
                // known type and so takes the getActiveNetworkStats fallback in loadData.
                this.usersType = String.valueOf(arguments4 != null ? arguments4.getString("usersType") : null);
            }
            Bundle arguments5 = getArguments();
            Boolean hasLevels = arguments5 != null ? Boolean.valueOf(arguments5.containsKey("levels")) : null;
            Intrinsics.checkNotNull(hasLevels);
            if (hasLevels.booleanValue()) {
                Bundle arguments6 = getArguments();
                Serializable serializable = arguments6 != null ? arguments6.getSerializable("levels") : null;
                // A present levels key whose value is null or not an ArrayList sets levels to null
                // instead of keeping the empty list.
                this.levels = serializable instanceof ArrayList ? (ArrayList) serializable : null;
            }
            if (arguments2.containsKey("MAX_CLICKABLE_LEVEL")) {
                // The key check keeps the default of 1 when the argument is absent; the 0 passed
                // to getLong applies only when the stored value is not a long.
                this.maxClickableLevel = arguments2.getLong("MAX_CLICKABLE_LEVEL", 0L);
            }
            if (arguments2.containsKey("fromPay91")) {
                this.fromPay91 = arguments2.getBoolean("fromPay91", false);
            }
        }
        // In the fromPay91 layout the app bar appears and iconOne gets listener 0, while the
        // graph, parent-member and unique-code blocks are hidden; the else branch does the
        // reverse. bindNetworkStats may later hide the parent-member row again.
        if (this.fromPay91) {
            HomeScreenBinding homeScreenBinding = this.binding;
            if (homeScreenBinding != null) {
                AppBarLayout appBarLayout = ((AppBarLayout) homeScreenBinding.rowOne);
                Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.appBar");
                ViewUtils.show(appBarLayout);
                HomeScreenBinding homeScreenBinding2 = this.binding;
                if (homeScreenBinding2 != null) {
                    homeScreenBinding2.iconOne.setOnClickListener(new NetworkClickListener(this, 0));
                    HomeScreenBinding homeScreenBinding3 = this.binding;
                    if (homeScreenBinding3 != null) {
                        RelativeLayout relativeLayout = homeScreenBinding3.contentLayout;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.graphLayout");
                        ViewUtils.hide(relativeLayout);
                        HomeScreenBinding homeScreenBinding4 = this.binding;
                        if (homeScreenBinding4 != null) {
                            RelativeLayout parentMemberLayout = homeScreenBinding4.rootGroup;
                            Intrinsics.checkNotNullExpressionValue(parentMemberLayout, "binding.parentMemberLayout");
                            ViewUtils.hide(parentMemberLayout);
                            HomeScreenBinding homeScreenBinding5 = this.binding;
                            if (homeScreenBinding5 != null) {
                                RelativeLayout uniqueCodeLayout = ((RelativeLayout) homeScreenBinding5.panelLayout);
                                Intrinsics.checkNotNullExpressionValue(uniqueCodeLayout, "binding.uniqueCodeLayout");
                                ViewUtils.hide(uniqueCodeLayout);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            HomeScreenBinding homeScreenBinding6 = this.binding;
            if (homeScreenBinding6 != null) {
                RelativeLayout graphLayout = homeScreenBinding6.contentLayout;
                Intrinsics.checkNotNullExpressionValue(graphLayout, "binding.graphLayout");
                ViewUtils.show(graphLayout);
                HomeScreenBinding homeScreenBinding7 = this.binding;
                if (homeScreenBinding7 != null) {
                    RelativeLayout parentMemberLayout = homeScreenBinding7.rootGroup;
                    Intrinsics.checkNotNullExpressionValue(parentMemberLayout, "binding.parentMemberLayout");
                    ViewUtils.show(parentMemberLayout);
                    HomeScreenBinding homeScreenBinding8 = this.binding;
                    if (homeScreenBinding8 != null) {
                        RelativeLayout uniqueCodeLayout = ((RelativeLayout) homeScreenBinding8.panelLayout);
                        Intrinsics.checkNotNullExpressionValue(uniqueCodeLayout, "binding.uniqueCodeLayout");
                        ViewUtils.show(uniqueCodeLayout);
                        HomeScreenBinding homeScreenBinding9 = this.binding;
                        if (homeScreenBinding9 != null) {
                            AppBarLayout appBarLayout2 = ((AppBarLayout) homeScreenBinding9.rowOne);
                            Intrinsics.checkNotNullExpressionValue(appBarLayout2, "binding.appBar");
                            ViewUtils.hide(appBarLayout2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Listener setup and loadData run only with an attached activity, because the stored
        // referral code and the network check both need it.
        if (getActivity() != null) {
            if (getActivity() != null) {
                UserPrefs prefs = UserPrefs.getInstance();
                FragmentActivity activity = getActivity();
                // getClass on prefs forces a NullPointerException if getInstance returned null,
                // while getReferralCode itself is called statically.
                prefs.getClass();
                // The stored referral code decides whether the footer shows it and whether
                // listeners 4 and 5 are installed; without a code those views keep their layout
                // text and get no click handling from here.
                if (UserPrefs.getReferralCode(activity) != null) {
                    HomeScreenBinding homeScreenBinding10 = this.binding;
                    if (homeScreenBinding10 != null) {
                        TextView textView = (TextView) homeScreenBinding10.footerView;
                        UserPrefs prefs2 = UserPrefs.getInstance();
                        FragmentActivity activity2 = getActivity();
                        prefs2.getClass();
                        textView.setText(UserPrefs.getReferralCode(activity2));
                        HomeScreenBinding homeScreenBinding11 = this.binding;
                        if (homeScreenBinding11 != null) {
                            RelativeLayout relativeLayout7 = ((RelativeLayout) homeScreenBinding11.headerView);
                            relativeLayout7.setOnClickListener(new NetworkClickListener(this, 4));
                            HomeScreenBinding homeScreenBinding12 = this.binding;
                            if (homeScreenBinding12 != null) {
                                homeScreenBinding12.rowTwo.setOnClickListener(new NetworkClickListener(this, 5));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                HomeScreenBinding homeScreenBinding13 = this.binding;
                if (homeScreenBinding13 != null) {
                    // iconTwo gets listener 6 whether or not a referral code is stored.
                    homeScreenBinding13.iconTwo.setOnClickListener(new NetworkClickListener(this, 6));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // false is passed unchanged to the chosen API method; the response is handled later by
            // NetworkStateCallback.
            loadData(false);
        }
        HomeScreenBinding homeScreenBinding14 = this.binding;
        if (homeScreenBinding14 != null) {
            // iconThree is wired even when no activity is attached, unlike the listeners above.
            homeScreenBinding14.iconThree.setOnClickListener(new NetworkClickListener(this, 1));
            LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_down_to_up_graph);
            HomeScreenBinding homeScreenBinding15 = this.binding;
            if (homeScreenBinding15 != null) {
                RecyclerView recyclerView = (RecyclerView) homeScreenBinding15.scratchCard;
                if (recyclerView != null) {
                    // bindLevels and loadOrderEarnings change only this list's adapter and
                    // visibility, so the vertical LinearLayoutManager set here stays in place.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                }
                HomeScreenBinding homeScreenBinding16 = this.binding;
                if (homeScreenBinding16 != null) {
                    RecyclerView levelListView = (RecyclerView) homeScreenBinding16.scratchCard;
                    if (levelListView != null) {
                        levelListView.setLayoutAnimation(layoutAnimation);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Shows the retry panel with str as its message, makes its button visible and installs
     * listener 2 on that button. setOnClickListener replaces any earlier listener, so repeated
     * errors do not stack handlers.
     */
    public final void showError(String str, boolean z) {
        HomeScreenBinding homeScreenBinding = this.binding;
        if (homeScreenBinding != null) {
            ButtonLocalized buttonLocalized = ((ButtonLocalized) ((RetryLayoutBinding2) homeScreenBinding.secondaryContent).buttonSecondary);
            buttonLocalized.setVisibility(View.VISIBLE);
            HomeScreenBinding homeScreenBinding2 = this.binding;
            if (homeScreenBinding2 != null) {
                RelativeLayout relativeLayout = ((RelativeLayout) ((RetryLayoutBinding2) homeScreenBinding2.secondaryContent).messageView);
                relativeLayout.setVisibility(View.VISIBLE);
                HomeScreenBinding homeScreenBinding3 = this.binding;
                if (homeScreenBinding3 != null) {
                    // extraView of the retry block holds the message, and str is shown as given,
                    // with no backslash-n replacement.
                    TextViewLocalized textViewLocalized = ((TextViewLocalized) ((RetryLayoutBinding2) homeScreenBinding3.secondaryContent).extraView);
                    textViewLocalized.setText(str);
                    HomeScreenBinding homeScreenBinding4 = this.binding;
                    if (homeScreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ButtonLocalized retryButton = ((ButtonLocalized) ((RetryLayoutBinding2) homeScreenBinding4.secondaryContent).buttonSecondary);
                    retryButton.setOnClickListener(new NetworkClickListener(this, 2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

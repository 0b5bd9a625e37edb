/*
 * Runs the screen where a user burns reward balance: it builds the view binding, makes sure user
 * details are stored, fetches burn data and wires the amount input, burn, back and retry controls.
 * onCreateView must run first, because it sets binding, which every later method reads and throws
 * on while it is still unset. onViewCreated then calls ensureUserDetails, applies the shared
 * typeface to the labels, logs the screen event and calls loadRewardData. loadRewardData either
 * shows the progress bar and enqueues the burn-data request, or, when offline, hides the progress
 * bar and passes a localized message to showError. Network responses, text changes and clicks go
 * to helper callback, watcher and listener objects, and each of them is given this fragment.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import club.brarovex.neopop.PopFrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import app.ui.binding.CheckoutFormBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;


import kotlin.Unit;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.UserDataCallback;

import fonts.FontManager;
import resources.ResourceLookup;

import app.background.StringResolver;

/**
 * The class is final and its state fields are public, so code outside the class can read or change
 * them directly. binding stays null until onCreateView returns, and each method below checks it
 * before using any view.
 */
@StabilityInferred(parameters = 0)
public final class BurnM91RewardFragment extends Fragment {
    /**
     * As a static final int with a constant initializer, this value is copied into any class that
     * reads it at build time. Changing it means those classes must be rebuilt as well.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in onCreateView, once every required child view has been found. While it is null,
     * the guarded reads below throw UninitializedPropertyAccessException naming "binding", rather
     * than a plain NullPointerException.
     */
    public CheckoutFormBinding binding;
    /**
     * A double field that reads 0.0 until something assigns it, because Java zero-initializes
     * fields.
     */
    public double burnFactor;
    /**
     * Also 0.0 until assigned. It is public, so the fragment's helper objects can reach it through
     * the fragment reference they are given.
     */
    public double rewardBalance;
    /**
     * A raw ArrayList, so its element type is not checked at compile time. The field is final, but
     * the list's contents can still change.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Starts as true for each new fragment instance. Because it is an instance field, it is reset
     * whenever the fragment is recreated.
     */
    public boolean isFirstLoad = true;
    /**
     * The pattern yields a two-digit day, the full month name and a four-digit year, using the
     * default locale at construction time. SimpleDateFormat is not thread-safe, so this shared
     * instance should only be used from one thread at a time.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");

    /* Starts loading the user details when the stored values are missing. */
    public static final Object ensureUserDetails(BurnM91RewardFragment fragment) {
        // TextUtils.isEmpty treats both null and a zero-length string as empty. A user id that was
        // never stored therefore counts as missing.
        boolean empty = TextUtils.isEmpty(UserPrefs.getInstance().getUserId(fragment.getActivity()));
        Object result = Unit.INSTANCE;
        // The request is skipped only when both the user id and the auth token are non-empty. If
        // either one is missing, control falls through to the fetch below.
        if (!empty) {
            if (!TextUtils.isEmpty(UserPrefs.getInstance().getAuthToken(fragment.getActivity()))) {
                return result;
            }
        }
        // The activity is read again and checked for null, because a detached fragment has no
        // activity. In that case nothing is sent and the method still returns Unit.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The profile response is stored by UserDataCallback, which then reports to the
            // burn screen.
            RetrofitProvider.getClient(activity).create(PayBoardApi.class).getUser()
                    .enqueue(new UserDataCallback(0, activity, new UserDetailsCallback(fragment, activity)));
        }
        // Every call that reaches this point with an attached activity has enqueued a fresh
        // profile request; no earlier request is checked for or cancelled.
        return result;
    }

    /**
     * Binds the layout by hand: each required child is looked up by id, and the binding is built
     * only when every lookup succeeds.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fails fast with a NullPointerException that names the parameter if the framework passes
        // a null inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating with a null parent and attachToRoot false returns the detached root. The
        // fragment framework adds the returned view to its container later.
        View inflate = inflater.inflate(R.layout.fragment_burn_m91_reward_new, null, false);
        // missingId always holds the id of the lookup being tried. When a lookup returns null, the
        // nested ifs are all skipped, and the throw at the end reports exactly that id.
        int missingId = R.id.app_bar;
        // Some views, such as the app bar, are only checked for presence and never stored.
        // Removing one of them from the layout still makes inflation fail with the missing-view
        // exception.
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
            missingId = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(inflate, missingId);
            if (backButton != null) {
            missingId = R.id.btn_retry;
            ButtonLocalized btnRetry = (ButtonLocalized) ViewBindings.findChildViewById(inflate, missingId);
            if (btnRetry != null) {
                missingId = R.id.constHowMuchM91RewardBurn;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                    missingId = R.id.flBurnNow;
                    // This PopFrameLayout is the burn button; onViewCreated attaches a click
                    // listener to it.
                    PopFrameLayout flBurnNow = (PopFrameLayout) ViewBindings.findChildViewById(inflate, missingId);
                    if (flBurnNow != null) {
                        missingId = R.id.ivBurn;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                            missingId = R.id.ivPayment;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                missingId = R.id.ivReferral;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                    missingId = R.id.iv_smiley;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                        missingId = R.id.ivSpend;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                            missingId = R.id.ivTrading;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                missingId = R.id.rlBurnFactor;
                                                RelativeLayout rlBurnFactor = (RelativeLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                if (rlBurnFactor != null) {
                                                    missingId = R.id.rlBurnHeader;
                                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                        missingId = R.id.rlLastActiveUser;
                                                        LinearLayout rlLastActiveUser = (LinearLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                        if (rlLastActiveUser != null) {
                                                            missingId = R.id.rlPaymentDetails;
                                                            RelativeLayout rlPaymentDetails = (RelativeLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                            if (rlPaymentDetails != null) {
                                                                missingId = R.id.rlPaymentHeader;
                                                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                    missingId = R.id.rlPaymentsDynamic;
                                                                    LinearLayout rlPaymentsDynamic = (LinearLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                                    if (rlPaymentsDynamic != null) {
                                                                        missingId = R.id.rl_progress_bar;
                                                                        RelativeLayout rlProgressBar = (RelativeLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                                        if (rlProgressBar != null) {
                                                                            missingId = R.id.rlReferralDetails;
                                                                            RelativeLayout rlReferralDetails = (RelativeLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                                            if (rlReferralDetails != null) {
                                                                                missingId = R.id.rlReferralHeader;
                                                                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                                    missingId = R.id.rl_retry;
                                                                                    RelativeLayout rlRetry = (RelativeLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                                                    if (rlRetry != null) {
                                                                                        missingId = R.id.rlRewardSpent;
                                                                                        LinearLayout rlRewardSpent = (LinearLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                                                        if (rlRewardSpent != null) {
                                                                                            missingId = R.id.rlRovi;
                                                                                            LinearLayout rlRovi = (LinearLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                                                            if (rlRovi != null) {
                                                                                                missingId = R.id.rlSpendDetails;
                                                                                                RelativeLayout rlSpendDetails = (RelativeLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                if (rlSpendDetails != null) {
                                                                                                    missingId = R.id.rlSpendHeader;
                                                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                                                        missingId = R.id.rlToolBar;
                                                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                                                            missingId = R.id.rlTradingDetails;
                                                                                                            RelativeLayout rlTradingDetails = (RelativeLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                            if (rlTradingDetails != null) {
                                                                                                                missingId = R.id.rlTradingDynamic;
                                                                                                                LinearLayout rlTradingDynamic = (LinearLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                if (rlTradingDynamic != null) {
                                                                                                                    missingId = R.id.rlTradingHeader;
                                                                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                                                                        missingId = R.id.titleText;
                                                                                                                        TextViewLocalized titleText = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                        if (titleText != null) {
                                                                                                                            missingId = R.id.tv_error_message_retry_layout;
                                                                                                                            TextViewLocalized tvErrorMessageRetryLayout = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                            if (tvErrorMessageRetryLayout != null) {
                                                                                                                                missingId = R.id.tvHowMuchM91RewardsBurn;
                                                                                                                                TextViewLocalized tvHowMuchM91RewardsBurn = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                if (tvHowMuchM91RewardsBurn != null) {
                                                                                                                                    missingId = R.id.tvHowMuchM91RewardsBurnValue;
                                                                                                                                    // The editable amount field. onViewCreated attaches
                                                                                                                                    // a TextWatcher to it, so typing here drives the
                                                                                                                                    // rest of the screen's reaction to the entered
                                                                                                                                    // amount.
                                                                                                                                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                    if (editText != null) {
                                                                                                                                        missingId = R.id.tvRoviTokenEarn;
                                                                                                                                        TextViewLocalized tvRoviTokenEarn = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                        if (tvRoviTokenEarn != null) {
                                                                                                                                            missingId = R.id.tvRoviTokenEarnValue;
                                                                                                                                            TextViewLocalized tvRoviTokenEarnValue = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                            if (tvRoviTokenEarnValue != null) {
                                                                                                                                                missingId = R.id.txtBurnFactor;
                                                                                                                                                TextViewLocalized txtBurnFactor = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                if (txtBurnFactor != null) {
                                                                                                                                                    missingId = R.id.txtBurnNow;
                                                                                                                                                    if (((TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                                                                                                        missingId = R.id.txtPayment;
                                                                                                                                                        TextViewLocalized txtPayment = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                        if (txtPayment != null) {
                                                                                                                                                            missingId = R.id.txtReferralDetails;
                                                                                                                                                            TextViewLocalized txtReferralDetails = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                            if (txtReferralDetails != null) {
                                                                                                                                                                missingId = R.id.txtSpend;
                                                                                                                                                                TextViewLocalized txtSpend = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                if (txtSpend != null) {
                                                                                                                                                                    missingId = R.id.txtTrading;
                                                                                                                                                                    TextViewLocalized txtTrading = (TextViewLocalized) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                    if (txtTrading != null) {
                                                                                                                                                                        missingId = R.id.viewBurn;
                                                                                                                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                                                                                                                            missingId = R.id.viewLine2;
                                                                                                                                                                            View viewLine2 = ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                            if (viewLine2 != null) {
                                                                                                                                                                                missingId = R.id.viewLine3;
                                                                                                                                                                                View viewLine3 = ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                                if (viewLine3 != null) {
                                                                                                                                                                                    missingId = R.id.viewPayment;
                                                                                                                                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                                                                                                                                        missingId = R.id.viewReferral;
                                                                                                                                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                                                                                                                                            missingId = R.id.viewSpend;
                                                                                                                                                                                            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                                                                                                                                                missingId = R.id.viewTrading;
                                                                                                                                                                                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                                                                                                                                                                    // The cast assumes the layout's root element is a
                                                                                                                                                                                                    // ConstraintLayout; any other root type throws
                                                                                                                                                                                                    // ClassCastException here.
                                                                                                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                                                                                                    // The views are passed by position, so their order
                                                                                                                                                                                                    // must match the parameter order of the
                                                                                                                                                                                                    // CheckoutFormBinding constructor. Swapping two
                                                                                                                                                                                                    // views of the same type would compile but wire the
                                                                                                                                                                                                    // wrong views.
                                                                                                                                                                                                    this.binding = new CheckoutFormBinding(constraintLayout, backButton, btnRetry, flBurnNow, rlBurnFactor, rlLastActiveUser, rlPaymentDetails, rlPaymentsDynamic, rlProgressBar, rlReferralDetails, rlRetry, rlRewardSpent, rlRovi, rlSpendDetails, rlTradingDetails, rlTradingDynamic, titleText, tvErrorMessageRetryLayout, tvHowMuchM91RewardsBurn, editText, tvRoviTokenEarn, tvRoviTokenEarnValue, txtBurnFactor, txtPayment, txtReferralDetails, txtSpend, txtTrading, viewLine2, viewLine3);
                                                                                                                                                                                                    // The root is a non-null cast of the inflated view,
                                                                                                                                                                                                    // so this check passes once the code gets here.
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
        // Reached only when a lookup fails. getResourceName gives the package:type/entry form, so
        // a missing rlRovi would produce a message ending in id/rlRovi.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Starts the burn-data load or, when offline, shows the retry panel. It is called from
     * onViewCreated; a retry button listener can also reach it through the fragment reference it
     * holds.
     */
    public final void loadRewardData() {
        // Returns without doing anything when the fragment is detached, since both the network
        // check and the request need an activity.
        if (getActivity() == null) {
            return;
        }
        // The online path returns early, so the code after this block runs only when no network is
        // reported.
        if (AppUtils3.isNetworkAvailable(getActivity())) {
            // Binding is copied into a local so it is read once, checked once and then used.
            CheckoutFormBinding currentBinding = this.binding;
            if (currentBinding == null) {
                // This call never returns normally. The throw null after it only ends the branch
                // for Java's flow analysis.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The progress bar is made visible before the request is enqueued, so it is already
            // showing while the call is in flight.
            RelativeLayout relativeLayout = currentBinding.rlProgressBar;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgressBar");
            relativeLayout.setVisibility(View.VISIBLE);
            // enqueue returns at once and runs the call in the background. The result goes to
            // BurnDataCallback, which gets this fragment so it can update the fields and views.
            RetrofitProvider.getRetrofit(getActivity(), 30L).create(PayBoardApi.class).getBurnData().enqueue(new BurnDataCallback(this));
            return;
        }
        // Offline path: binding is checked again here because the earlier local only exists inside
        // the online branch.
        CheckoutFormBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout progressLayout = currentBinding.rlProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgressBar");
        // The progress bar is hidden first, because showError only reveals the retry panel and
        // does not touch the progress bar.
        ViewUtils.hide(progressLayout);
        FragmentActivity activity = getActivity();
        // Starts empty, so a detached activity or an application context that is not
        // ScrollStateAware leads to an empty error message.
        String str = "";
        if (activity != null) {
            Context context = activity.getApplicationContext();
            // The instanceof check already excludes null. The cast below also assumes that the
            // application object implementing ScrollStateAware is a PayBoardIndicApplication,
            // whose languageStrings supply the localized text.
            if (context != null && context instanceof ScrollStateAware) {
                str = StringResolver.resolveString(context, R.string.oops_no_internet, ((PayBoardIndicApplication) ((ScrollStateAware) context)).languageStrings);
                // If the language table yields no text, it falls back to the string resource
                // looked up through the activity.
                if (str == null) {
                    str = ResourceLookup.getString(activity, R.string.oops_no_internet, "context.resources.getString(resName)");
                }
            }
            // Replaces each two-character backslash-n sequence with a real line break,
            // case-sensitively. For example, a stored "A\nB" in that escaped form becomes two
            // lines, A and B, in the error text view.
            str = StringsKt.replace(str, "\\n", "\n", false);
        }
        // The offline message always comes with true; the retry panel also stays visible after it
        // is shown.
        showError(str, true);
    }

    /**
     * Shows the retry panel with the given text and makes the retry button visible. It does not
     * hide the progress bar, so callers that had shown it must hide it themselves, as the offline
     * path does.
     */
    public final void showError(String str, boolean z6) {
        CheckoutFormBinding checkoutFormBinding = this.binding;
        if (checkoutFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The panel is shown before its text is set. Both happen in the same call on the UI
        // thread, so the user never sees the panel without its message.
        RelativeLayout relativeLayout = checkoutFormBinding.rlRetry;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlRetry");
        ViewUtils.show(relativeLayout);
        // A null or empty string clears the message and leaves the panel with only the retry
        // button.
        checkoutFormBinding.tvErrorMessageRetryLayout.setText(str);
        checkoutFormBinding.btnRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Finishes the set-up after onCreateView has set binding: it loads user details, styles the
     * text, logs the screen, starts the data load and attaches the listeners.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super is called first so the Fragment base class completes its own view set-up before
        // this fragment's work.
        super.onViewCreated(view, savedInstanceState);
        // This runs before the burn data is loaded, so a missing user id or auth token starts a
        // profile request alongside the burn-data request.
        ensureUserDetails(this);
        CheckoutFormBinding checkoutFormBinding = this.binding;
        if (checkoutFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each button gets its own ActionClickListener built with a different int. The back, burn
        // and retry buttons use 0, 1 and 2, so those ints must stay distinct for the three
        // actions.
        checkoutFormBinding.backButton.setOnClickListener(new ActionClickListener(this, 0));
        // Each label is given the same typeface from the FontManager singleton. A new label needs
        // its own line here to match the others.
        checkoutFormBinding.titleText.setTypeface(FontManager.getInstance().getTypeface(getActivity()));
        checkoutFormBinding.txtSpend.setTypeface(FontManager.getInstance().getTypeface(getActivity()));
        checkoutFormBinding.txtReferralDetails.setTypeface(FontManager.getInstance().getTypeface(getActivity()));
        checkoutFormBinding.txtBurnFactor.setTypeface(FontManager.getInstance().getTypeface(getActivity()));
        checkoutFormBinding.txtPayment.setTypeface(FontManager.getInstance().getTypeface(getActivity()));
        checkoutFormBinding.txtTrading.setTypeface(FontManager.getInstance().getTypeface(getActivity()));
        checkoutFormBinding.tvHowMuchM91RewardsBurn.setTypeface(FontManager.getInstance().getTypeface(getActivity()));
        checkoutFormBinding.tvRoviTokenEarn.setTypeface(FontManager.getInstance().getTypeface(getActivity()));
        checkoutFormBinding.tvRoviTokenEarnValue.setTypeface(FontManager.getInstance().getTypeface(getActivity()));
        // The event name is a fixed string, so it is logged on each view creation, including when
        // the fragment's view is recreated.
        PayBoardIndicApplication.logScreenEvent("BURN_M91_REWARD_SCREEN");
        // The load is started before the listeners below are attached. Because the request is
        // enqueued, its response is handled after this method returns.
        loadRewardData();
        CheckoutFormBinding inputBinding = this.binding;
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The watcher gets this fragment, so it can read and update the fragment's public state as
        // the amount text changes.
        inputBinding.tvHowMuchM91RewardsBurnValue.addTextChangedListener(new EarningsTextWatcher(this, 0));
        CheckoutFormBinding burnBinding = this.binding;
        if (burnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The burn button's click handling lives in ActionClickListener with this fragment and the
        // int 1.
        burnBinding.flBurnNow.setOnClickListener(new ActionClickListener(this, 1));
        CheckoutFormBinding retryBinding = this.binding;
        if (retryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The retry button shown by showError gets its listener here, so retrying works only once
        // onViewCreated has run.
        retryBinding.btnRetry.setOnClickListener(new ActionClickListener(this, 2));
        // This checks other conditions than ensureUserDetails does: a null stored profile or a
        // null user id. When ensureUserDetails then finds the id or token missing, a second
        // profile request is enqueued in the same pass.
        if (UserPrefs.getInstance().getUserProfileData(getActivity()) == null || UserPrefs.getInstance().getUserId(getActivity()) == null) {
            ensureUserDetails(this);
        }
    }
}

/*
 * Builds and drives the token purchase screen. onCreateView inflates fragment_rovi_token, checks
 * that every required child view exists and stores them in a TradeBinding. onViewCreated then
 * calls refreshScreen, logs a screen event, sets the footer's starting text, and attaches a text
 * watcher to the secondaryView field. It also attaches click listeners to the purchase view and
 * the retry button. refreshScreen either asks the server for pre-launch details, handing the reply
 * to PreLaunchDataCallback, or shows the offline error panel. Every other method reads views
 * through binding, so none of them may run before onCreateView has finished.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.ui.binding.TradeBinding;
import app.background.StringResolver;
import network.RetrofitProvider;
import resources.ResourceLookup;

@StabilityInferred(parameters = 0)
public final class RoviTokenFragment extends Fragment {

    /**
     * Assigned only in onCreateView, after all required views were found. Reading it before then
     * throws a NullPointerException.
     */
    public TradeBinding binding;
    /**
     * Starts true for a fresh fragment instance; cleared while an order request is pending so
     * repeated purchase taps are ignored.
     */
    public boolean isActive = true;
    /**
     * Price of one token from the pre-launch data, zero before it is loaded.
     */
    public double amount = 0.0d;

    /**
     * Resets the screen to its zero state. The footer gets the localized rs_new label followed by
     * " 0.00", and subtitleText is disabled, given white text and the gray_solid_rounded
     * background. The method is static and works on the fragment passed in, so it needs that
     * fragment's view to exist.
     */
    public static final void initBalanceView(RoviTokenFragment roviTokenFragment) {
        Drawable drawable = null;
        TextViewLocalized textViewLocalized = (TextViewLocalized) roviTokenFragment.binding.footer;
        FragmentActivity activity = roviTokenFragment.getActivity();
        // Stays empty when the fragment is detached, in which case the footer reads just " 0.00"
        // with its leading space.
        String str = "";
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            // The localized lookup runs only when the application context implements
            // ScrollStateAware. The context is then cast to PayBoardIndicApplication to read
            // languageStrings.
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                // Localized text first, bundled resource as fallback
                str = StringResolver.resolve(applicationContext, R.string.rs_new,
                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                if (str == null) {
                    str = ResourceLookup.getString(activity, R.string.rs_new, "context.resources.getString(resName)");
                }
            }
            // The Java literal "\\n" is a backslash followed by n. Each such two-character
            // sequence in the text becomes a real line break, and the false argument keeps the
            // match case-sensitive.
            str = StringsKt.replace(str, "\\n", "\n", false);
        }
        // For a resolved label L, the footer shows L, a space, and 0.00.
        textViewLocalized.setText(str + " 0.00");
        // The same view is fetched three times, each with its own null check. Enabling, colouring
        // and background are therefore applied independently.
        View view = (TextView) roviTokenFragment.binding.subtitleText;
        if (view != null) {
            view.setEnabled(false);
        }
        TextView view2 = (TextView) roviTokenFragment.binding.subtitleText;
        if (view2 != null) {
            view2.setTextColor(roviTokenFragment.getResources().getColor(R.color.white));
        }
        View view3 = (TextView) roviTokenFragment.binding.subtitleText;
        if (view3 != null) {
            Context hostActivity = roviTokenFragment.getActivity();
            if (hostActivity != null) {
                Resources resources = hostActivity.getResources();
                if (resources != null) {
                    // A null theme is passed. If the activity or its resources are missing,
                    // drawable stays null, and setBackground(null) clears the background.
                    drawable = resources.getDrawable(R.drawable.gray_solid_rounded, null);
                }
            }
            view3.setBackground(drawable);
        }
    }

    /**
     * Does nothing when the fragment is detached. Online, it shows panelTop and starts the
     * pre-launch request. Offline, it hides panelTop and shows the retry panel with the localized
     * oops_no_internet message.
     */
    public final void refreshScreen() {
        if (getActivity() != null) {
            // Connectivity is checked only at the moment of the call. A connection lost after this
            // point is left for the request's callback to deal with.
            if (AppUtils.isNetworkAvailable(getActivity())) {
                View view = this.binding.panelTop;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                // enqueue returns at once, and the reply reaches PreLaunchDataCallback later. That
                // callback holds this fragment, so it must cope with the fragment having gone away
                // in the meantime.
                RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class).getPreLaunchDetails().enqueue(new PreLaunchDataCallback(this));
            } else {
                RelativeLayout relativeLayout = this.binding.panelTop;
                ViewUtils.hide(relativeLayout);
                FragmentActivity activity = getActivity();
                // Stays empty when detached. Otherwise the text goes through the same steps as the
                // footer label: localized lookup, resource fallback, then newline replacement.
                String resourceString = "";
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        resourceString = StringResolver.resolve(applicationContext, R.string.oops_no_internet,
                                ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (resourceString == null) {
                            resourceString = ResourceLookup.getString(activity, R.string.oops_no_internet, "context.resources.getString(resName)");
                        }
                    }
                    resourceString = StringsKt.replace(resourceString, "\\n", "\n", false);
                }
                // The message is set only after panelTop has been hidden, so the error panel is
                // not shown next to the loading area.
                showErrorMessage(resourceString, true);
            }
        }
    }

    /**
     * Shows panelBottom and the retry button and puts str into titleText. It does not touch
     * panelTop, so callers hide that themselves, as refreshScreen does.
     */
    public final void showErrorMessage(String str, boolean z) {
        this.binding.panelBottom.setVisibility(View.VISIBLE);
        this.binding.titleText.setText(str);
        this.binding.button.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_rovi_token, null, false);
        // i always holds the ID currently being looked up, so after a failed lookup it names the
        // missing view. Example: if rl_retry is absent, the chain stops with i set to
        // R.id.rl_retry, and the exception text ends with that view's resource name.
        int i = R.id.btn_retry;
        ButtonLocalized buttonLocalized = (ButtonLocalized) ViewBindings.findChildViewById(inflate, R.id.btn_retry);
        if (buttonLocalized != null) {
            i = R.id.etEnterToken;
            EditTextLocalized editTextLocalized = (EditTextLocalized) ViewBindings.findChildViewById(inflate, R.id.etEnterToken);
            if (editTextLocalized != null) {
                i = R.id.iv_smiley;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_smiley);
                if (imageView != null) {
                    i = R.id.notesLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.notesLayout);
                    if (linearLayout != null) {
                        i = R.id.rlPreLaunch;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlPreLaunch);
                        if (relativeLayout != null) {
                            i = R.id.rl_progress_bar;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_progress_bar);
                            if (relativeLayout2 != null) {
                                i = R.id.rl_retry;
                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_retry);
                                if (relativeLayout3 != null) {
                                    i = R.id.rlRoviTokenBuy;
                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlRoviTokenBuy);
                                    if (relativeLayout4 != null) {
                                        i = R.id.rlTotalAmountToPay;
                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlTotalAmountToPay);
                                        if (relativeLayout5 != null) {
                                            i = R.id.tv_error_message_retry_layout;
                                            TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tv_error_message_retry_layout);
                                            if (textViewLocalized != null) {
                                                i = R.id.txtPayNow;
                                                TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.txtPayNow);
                                                if (textViewLocalized2 != null) {
                                                    i = R.id.txtPreLaunchPrice;
                                                    TextViewLocalized textViewLocalized3 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.txtPreLaunchPrice);
                                                    if (textViewLocalized3 != null) {
                                                        i = R.id.txtPreLaunchPriceValue;
                                                        TextViewLocalized textViewLocalized4 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.txtPreLaunchPriceValue);
                                                        if (textViewLocalized4 != null) {
                                                            i = R.id.txtPreLaunchSalesEndingOn;
                                                            TextViewLocalized textViewLocalized5 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.txtPreLaunchSalesEndingOn);
                                                            if (textViewLocalized5 != null) {
                                                                i = R.id.txtPreLaunchSalesEndingOnValue;
                                                                TextViewLocalized textViewLocalized6 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.txtPreLaunchSalesEndingOnValue);
                                                                if (textViewLocalized6 != null) {
                                                                    i = R.id.txtRoviTokenBuy;
                                                                    TextViewLocalized textViewLocalized7 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.txtRoviTokenBuy);
                                                                    if (textViewLocalized7 != null) {
                                                                        i = R.id.txtTotalAmountToPay;
                                                                        TextViewLocalized textViewLocalized8 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.txtTotalAmountToPay);
                                                                        if (textViewLocalized8 != null) {
                                                                            i = R.id.txtTotalAmountToPayValue;
                                                                            TextViewLocalized textViewLocalized9 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.txtTotalAmountToPayValue);
                                                                            if (textViewLocalized9 != null) {
                                                                                // Reached only when all sixteen lookups succeeded.
                                                                                // The binding is stored, and the root
                                                                                // ConstraintLayout becomes the fragment's view.
                                                                                this.binding = new TradeBinding((ConstraintLayout) inflate, buttonLocalized, editTextLocalized, imageView, linearLayout, relativeLayout2, relativeLayout3, relativeLayout5, textViewLocalized, textViewLocalized2, textViewLocalized3, textViewLocalized4, textViewLocalized5, textViewLocalized6, textViewLocalized7, textViewLocalized9);
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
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
        // getResourceName returns the full package:type/name form. The thrown NullPointerException
        // aborts view creation, so binding stays unset.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        refreshScreen();
        PayBoardIndicApplication.logFirebaseEvent("BUY_ROVI_TOKEN_SCREEN");
        TextViewLocalized textViewLocalized = (TextViewLocalized) this.binding.footer;
        FragmentActivity activity = getActivity();
        // Resolved exactly as in initBalanceView: empty when detached, localized text when
        // available, the bundled resource otherwise, then literal \n sequences turned into line
        // breaks.
        String str = "";
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                str = StringResolver.resolve(applicationContext, R.string.rs_new,
                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                if (str == null) {
                    str = ResourceLookup.getString(activity, R.string.rs_new, "context.resources.getString(resName)");
                }
            }
            str = StringsKt.replace(str, "\\n", "\n", false);
        }
        textViewLocalized.setText(str + " 0.00");
        ((EditTextLocalized) this.binding.secondaryView).addTextChangedListener(new EarningsTextWatcher(this, 1));
        // The purchase view starts disabled every time the view is created, so taps on it have no
        // effect until it is enabled again.
        View view2 = (TextView) this.binding.subtitleText;
        if (view2 != null) {
            view2.setEnabled(false);
        }
        View view3 = (TextView) this.binding.subtitleText;
        if (view3 != null) {
            // Mode 0 of PurchaseClickListener handles the purchase view.
            view3.setOnClickListener(new PurchaseClickListener(this, 0));
        }
        View retryButton = this.binding.button;
        if (retryButton != null) {
            // Mode 1 of the same listener class handles the retry button on the error panel.
            retryButton.setOnClickListener(new PurchaseClickListener(this, 1));
        }
    }
}

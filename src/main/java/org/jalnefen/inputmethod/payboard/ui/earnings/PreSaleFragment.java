/*
 * Shows a presale screen. onCreateView inflates fragment_pre_sale and binds its fifteen child
 * views into a MixedVariantBinding. onViewCreated then starts a data load, logs a screen event and
 * attaches listeners to the retry button, the sell text and the edit field. When the network is
 * available, the load shows the progress panel and enqueues a request answered by
 * PreSellTokenCallback; otherwise it hides that panel and shows a localized no-internet message
 * through showRetry. The static showRetry and the load both need the binding set by onCreateView
 * first.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.MixedVariantBinding;
import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.CommunityDataHolder;
import com.elrevik.common.utils.ScrollStateAware;
import kotlin.text.StringsKt;

import network.RetrofitProvider;
import resources.ResourceLookup;

import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

import app.background.StringResolver;

@StabilityInferred(parameters = 0)
public final class PreSaleFragment extends Fragment {
    public static final int $stable = 0;
    /**
     * Set only by onCreateView once every child view is found; each access checks it and throws an
     * uninitialized-property exception while it is still null.
     */
    public MixedVariantBinding binding;
    public double amount;
    public boolean isActive = true;

    /**
     * Writes a readable date into the given text view: null or empty gives a blank, "-" is shown
     * as is, and anything else is parsed as a long and formatted.
     */
    public static final void setFormattedDate(PreSaleFragment preSaleFragment, String timeStamp, TextViewLocalized textViewLocalized) {
        preSaleFragment.getClass();
        // TextUtils.isEmpty treats null and "" alike, so both blank the view instead of reaching
        // the parse.
        if (TextUtils.isEmpty(timeStamp)) {
            textViewLocalized.setText("");
            return;
        }
        // The "-" placeholder must be caught here, since parsing it as a long would throw.
        if (Intrinsics.areEqual(timeStamp, "-")) {
            textViewLocalized.setText(timeStamp);
            return;
        }
        try {
            // Formats the parsed long with the shared date format, then splits the result on
            // spaces so the first token, the day, can take a suffix.
            String formattedDate = CommunityDataHolder.chatMessageDateFormat.format(Long.valueOf(Long.parseLong(timeStamp)));
            Intrinsics.checkNotNullExpressionValue(formattedDate, "chatMessageDateFormat.format(timeStamp.toLong())");
            List<String> parts = StringsKt.split(formattedDate, new String[]{" "}, false, 0);
            int size = parts.size();
            String result = "";
            // For tokens "21", "a", "b" the text becomes "21" + getDaySuffix(21) + " a b ", and
            // the final trim drops the last space.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    // Day of month followed by its suffix
                    StringBuilder sb = new StringBuilder();
                    sb.append(parts.get(i));
                    AppUtils2 appUtils2 = AppUtils3.sharedHelper;
                    int parseInt = Integer.parseInt(parts.get(i));
                    sb.append(AppUtils2.getDaySuffix(parseInt));
                    sb.append(" ");
                    result = sb.toString();
                } else {
                    result = result + parts.get(i) + " ";
                }
            }
            textViewLocalized.setText(StringsKt.trim(result).toString());
        } catch (Exception e) {
            // Used when suffix building fails, for example on a first token that is not an
            // integer; the view then shows the plain formatted date.
            textViewLocalized.setText(CommunityDataHolder.chatMessageDateFormat.format(Long.valueOf(Long.parseLong(timeStamp))));
        }
    }

    /**
     * Turns on the holderView panel, writes the message into footerView and shows badgeView, the
     * button that gets the argument-0 RetryOrSubmitClickListener in onViewCreated.
     */
    public static void showRetry(PreSaleFragment preSaleFragment, String message) {
        MixedVariantBinding retryBinding = preSaleFragment.binding;
        if (retryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RelativeLayout) retryBinding.holderView).setVisibility(View.VISIBLE);
        MixedVariantBinding messageBinding = preSaleFragment.binding;
        if (messageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextViewLocalized) messageBinding.footerView).setText(message);
        MixedVariantBinding buttonBinding = preSaleFragment.binding;
        if (buttonBinding != null) {
            ((ButtonLocalized) buttonBinding.badgeView).setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Starts the presale request or, when offline, shows the retry state; a detached fragment
     * returns at once because getActivity() supplies the context for both paths.
     */
    public final void loadPreSaleData() {
        if (getActivity() == null) {
            return;
        }
        if (AppUtils.isNetworkAvailable(getActivity())) {
            MixedVariantBinding mixedVariantBinding = this.binding;
            if (mixedVariantBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = mixedVariantBinding.rootPanel;
            Intrinsics.checkNotNullExpressionValue(view, "binding.rlProgressBar");
            // Shown before enqueueing; on this path nothing in this method hides it again.
            view.setVisibility(View.VISIBLE);
            // The request runs asynchronously through Retrofit's enqueue; PreSellTokenCallback
            // receives the result along with this fragment.
            RetrofitProvider.getRetrofit(getActivity()).create(PayBoardApi.class).getRoviExchangeData().enqueue(new PreSellTokenCallback(this));
            return;
        }
        MixedVariantBinding progressBinding = this.binding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout relativeLayout = progressBinding.rootPanel;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgressBar");
        // When offline, the progress panel is hidden before the retry message appears.
        ViewUtils.hide(relativeLayout);
        FragmentActivity activity = getActivity();
        // Stays empty without an activity or a ScrollStateAware application; the localized lookup
        // falls back to the packaged resource when the language strings return null.
        String message = "";
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                message = StringResolver.resolve(applicationContext, R.string.oops_no_internet,
                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                if (message == null) {
                    message = ResourceLookup.getString(activity, R.string.oops_no_internet, "context.resources.getString(resName)");
                }
            }
            // Literal backslash-n pairs in the text become real line breaks.
            message = StringsKt.replace(message, "\\n", "\n", false);
        }
        showRetry(this, message);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the framework attaches the returned
     * root itself and no parent supplies layout params for it.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View view = layoutInflater.inflate(R.layout.fragment_pre_sale, null, false);
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.auwgValue;
        final TextViewLocalized auwgValue = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
        // Each lookup must succeed before the next runs; the first null skips to the throw below,
        // with id still naming that view.
        if (auwgValue != null) {
            id = R.id.btn_retry;
            final ButtonLocalized retryButton = (ButtonLocalized) ViewBindings.findChildViewById(view, id);
            if (retryButton != null) {
                id = R.id.crhValue;
                final TextViewLocalized crhValue = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
                if (crhValue != null) {
                    id = R.id.crspValue;
                    final TextViewLocalized crspValue = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
                    if (crspValue != null) {
                        id = R.id.descriptionText;
                        final TextViewLocalized descriptionText = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
                        if (descriptionText != null) {
                            id = R.id.iv_smiley;
                            final ImageView smileyImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (smileyImage != null) {
                                id = R.id.ltcdValue;
                                final TextViewLocalized ltcdValue = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
                                if (ltcdValue != null) {
                                    id = R.id.mrhsEditText;
                                    final EditTextLocalized mrhsEditText = (EditTextLocalized) ViewBindings.findChildViewById(view, id);
                                    if (mrhsEditText != null) {
                                        id = R.id.mrhsValue;
                                        final TextViewLocalized mrhsValue = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
                                        if (mrhsValue != null) {
                                            id = R.id.ntodValue;
                                            final TextViewLocalized ntodValue = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
                                            if (ntodValue != null) {
                                                id = R.id.rl_progress_bar;
                                                final RelativeLayout progressBarLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (progressBarLayout != null) {
                                                    id = R.id.rl_retry;
                                                    final RelativeLayout retryLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (retryLayout != null) {
                                                        id = R.id.sellButton;
                                                        final TextViewLocalized sellButton = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
                                                        if (sellButton != null) {
                                                            id = R.id.tncText;
                                                            final TextViewLocalized tncText = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
                                                            if (tncText != null) {
                                                                id = R.id.tv_error_message_retry_layout;
                                                                final TextViewLocalized errorMessageText = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
                                                                if (errorMessageText != null) {
                                                                    // Built only when all fifteen views exist, passed in
                                                                    // the order the binding's constructor expects; the
                                                                    // root ConstraintLayout becomes the fragment's view.
                                                                    this.binding = new MixedVariantBinding((ConstraintLayout) view, auwgValue, retryButton, crhValue, crspValue, descriptionText, smileyImage, ltcdValue, mrhsEditText, mrhsValue, ntodValue, progressBarLayout, retryLayout, sellButton, tncText, errorMessageText);
                                                                    final ConstraintLayout groupLayout = this.binding.getGroupLayout();
                                                                    Intrinsics.checkNotNullExpressionValue(groupLayout, "binding.root");
                                                                    return groupLayout;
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
        // Reached only when a lookup returned null, so the message reports the resource name of
        // the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Calls super first, then loads data while the binding from onCreateView is in place, and logs
     * the screen event once per created view.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        loadPreSaleData();
        PayBoardIndicApplication.logFirebaseEvent("PRE_SELL_SCREEN");
        // Listeners are attached after the load starts, but all within this one main-thread call,
        // so a retry button shown by an offline load has its listener before any tap is handled.
        MixedVariantBinding retryBinding = this.binding;
        if (retryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ButtonLocalized) retryBinding.badgeView).setOnClickListener(new RetryOrSubmitClickListener(this, 0));
        // The sell text gets the same listener class with argument 1; the two listeners differ
        // only by that integer.
        MixedVariantBinding sellBinding = this.binding;
        if (sellBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextViewLocalized) sellBinding.counterText).setOnClickListener(new RetryOrSubmitClickListener(this, 1));
        // Typing in the edit field is observed by an EarningsTextWatcher built with this fragment
        // and argument 2.
        MixedVariantBinding editBinding = this.binding;
        if (editBinding != null) {
            ((EditTextLocalized) editBinding.actionView).addTextChangedListener(new EarningsTextWatcher(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

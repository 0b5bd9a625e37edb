/*
 * Builds the estimate calculator screen from a layout whose required children are all checked
 * before a binding is made, then fills that screen and starts loading its data. onCreateView
 * inflates the layout and stores the binding. onViewCreated then adds one numbered row for each
 * string in the host activity's "notes" extra, logs a screen event, calls refreshContent and
 * attaches two EstimateClickListener instances. refreshContent either shows the footer view and
 * queues the estimate request, whose reply goes to an EstimateCallback, or, with no network, hides
 * that view and passes a localized no-internet message to showMessage. Every method reads the
 * shared binding field, so onCreateView must have returned a view before any of them runs.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;
import network.RetrofitProvider;
import resources.ResourceLookup;
import app.ui.binding.AdLayoutBinding;

import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

@StabilityInferred(parameters = 0)
public final class EstimateCalculatorFragment extends Fragment {

    /**
     * Holds the views found in onCreateView. It stays null until every required child has been
     * found there, and each reader in this class throws UninitializedPropertyAccessException if it
     * is still null.
     */
    public AdLayoutBinding binding;

    /**
     * Strings read from the "notes" extra of the activity intent in onViewCreated. It stays null
     * when the intent has no such extra, and it takes the null when the extra yields no list.
     */
    public ArrayList notes;

    public boolean isFirstLaunch = true;
    public static final int INITIAL_VALUE = 0;

    /**
     * Shows either a loading state with a network request or the no-internet message. It returns
     * at once when there is no activity, because the connectivity check, the Retrofit instance and
     * the localized text all need one.
     */
    public final void refreshContent() {
        String localisedString;
        if (getActivity() == null) {
            return;
        }
        // Connectivity is checked before any request is made, so an offline user sees the message
        // at once instead of waiting on a call that cannot succeed.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            AdLayoutBinding adLayoutBinding = this.binding;
            if (adLayoutBinding == null) {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached. The same pair guards every binding read in this class.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout relativeLayout = adLayoutBinding.relativeFooter;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgressBar");
            // The footer is made visible before the request is queued, so it is already showing
            // whenever the reply comes back.
            relativeLayout.setVisibility(View.VISIBLE);

            // The request is only queued here. This method returns while the request runs
            // asynchronously, and the reply goes to an EstimateCallback built with this fragment
            // and mode 1.
            RetrofitProvider.getRetrofit(getActivity()).create(PayBoardApi.class).getEstimateBurnData().enqueue(new EstimateCallback(this, 1));
            return;
        }

        AdLayoutBinding adLayoutBinding4 = this.binding;
        if (adLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout relativeFooter = adLayoutBinding4.relativeFooter;
        Intrinsics.checkNotNullExpressionValue(relativeFooter, "binding.rlProgressBar");
        // Offline path: the footer that an earlier online call may have shown is hidden before the
        // message appears.
        ViewUtils.hide(relativeFooter);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            // Only an application context that implements ScrollStateAware supplies the language
            // string table. Any other context, or a null one, leaves the message as the empty
            // string.
            if (applicationContext == null || !(applicationContext instanceof ScrollStateAware)) {
                localisedString = "";
            } else {
                // The text is first looked up in the languageStrings table of the application.
                // When that lookup yields null, the text comes from the resources of the activity
                // instead, so some message is still found.
                localisedString = StringResolver.resolve(applicationContext, R.string.oops_no_internet, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                if (localisedString == null) {
                    localisedString = ResourceLookup.lookup(activity, R.string.oops_no_internet, "context.resources.getString(resName)");
                }
            }
            // turn escaped line breaks into real ones
            localisedString = StringsKt.replace(localisedString, "\\n", "\n", false);
        } else {
            // If the activity is gone by this point, the message is the empty string, yet
            // showMessage is still called below. The header and the button then appear with blank
            // text.
            localisedString = "";
        }
        showMessage(localisedString, true);
    }

    /**
     * Switches the screen to its message state. It makes the header view and the button view
     * visible and puts the given text into the nativeAd view, which is cast to TextViewLocalized.
     * It needs binding, so it can only run after onCreateView.
     */
    public final void showMessage(String str, boolean showRetry) {
        AdLayoutBinding adLayoutBinding = this.binding;
        if (adLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        adLayoutBinding.relativeHeader.setVisibility(View.VISIBLE);
        AdLayoutBinding adLayoutBinding2 = this.binding;
        if (adLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextViewLocalized) adLayoutBinding2.nativeAd).setText(str);
        AdLayoutBinding adLayoutBinding3 = this.binding;
        if (adLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        adLayoutBinding3.buttonView.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the layout and then looks up each required child by id in a fixed order. Each
     * lookup runs only after the previous one succeeded, so the first missing id ends the chain.
     * The ids iv_smiley, tv2 and tv5 are only required to exist. All other found views go into the
     * AdLayoutBinding constructor in lookup order, after the root.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflating with a null root and attachToRoot false returns the layout's own root view,
        // unattached. The fragment system attaches the returned view later.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_estimate_calc, (ViewGroup) null, false);
        // missingId always holds the id currently being looked up. When any required child is
        // missing, the exception names that id.
        int missingId = R.id.btn_retry;
        // The cast requires btn_retry to be a ButtonLocalized. A view of another type throws
        // ClassCastException here, not the missing-view exception.
        ButtonLocalized buttonLocalized = (ButtonLocalized) ViewBindings.findChildViewById(inflate, R.id.btn_retry);
        if (buttonLocalized != null) {
            missingId = R.id.iv_smiley;
            // This result is not kept. The view only has to be present for the chain to go on.
            if (ViewBindings.findChildViewById(inflate, R.id.iv_smiley) != null) {
                // Example: if btn_retry and iv_smiley exist but notesLayout does not, missingId
                // holds R.id.notesLayout when that lookup returns null. The thrown message then
                // ends with that id's resource name, in the package:id/notesLayout form.
                missingId = R.id.notesLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.notesLayout);
                if (linearLayout != null) {
                    missingId = R.id.notesText;
                    TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.notesText);
                    if (textViewLocalized != null) {
                        missingId = R.id.recyclerEstimateEarning;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.recyclerEstimateEarning);
                        if (linearLayout2 != null) {
                            missingId = R.id.rl_progress_bar;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_progress_bar);
                            if (relativeLayout != null) {
                                missingId = R.id.rl_retry;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_retry);
                                if (relativeLayout2 != null) {
                                    missingId = R.id.tv1;
                                    TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tv1);
                                    if (textViewLocalized2 != null) {
                                        missingId = R.id.tv2;
                                        if (ViewBindings.findChildViewById(inflate, R.id.tv2) != null) {
                                            missingId = R.id.tv3;
                                            TextViewLocalized textViewLocalized4 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tv3);
                                            if (textViewLocalized4 != null) {
                                                missingId = R.id.tv5;
                                                if (ViewBindings.findChildViewById(inflate, R.id.tv5) != null) {
                                                    missingId = R.id.tv6;
                                                    TextViewLocalized textViewLocalized6 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tv6);
                                                    if (textViewLocalized6 != null) {
                                                        missingId = R.id.tvAmountSpentOnGaming;
                                                        TextViewLocalized textViewLocalized7 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvAmountSpentOnGaming);
                                                        if (textViewLocalized7 != null) {
                                                            missingId = R.id.tvAmountSpentOnGamingValue;
                                                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.tvAmountSpentOnGamingValue);
                                                            if (editText != null) {
                                                                missingId = R.id.tvAmountSpentOnOtherUtilities;
                                                                TextViewLocalized textViewLocalized8 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvAmountSpentOnOtherUtilities);
                                                                if (textViewLocalized8 != null) {
                                                                    missingId = R.id.tvAmountSpentOnOtherUtilitiesValue;
                                                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.tvAmountSpentOnOtherUtilitiesValue);
                                                                    if (editText2 != null) {
                                                                        missingId = R.id.tvAmountVolumeOnTrading;
                                                                        TextViewLocalized textViewLocalized9 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvAmountVolumeOnTrading);
                                                                        if (textViewLocalized9 != null) {
                                                                            missingId = R.id.tvAmountVolumeOnTradingValue;
                                                                            EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, R.id.tvAmountVolumeOnTradingValue);
                                                                            if (editText3 != null) {
                                                                                missingId = R.id.tvCalculate;
                                                                                TextViewLocalized textViewLocalized10 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvCalculate);
                                                                                if (textViewLocalized10 != null) {
                                                                                    missingId = R.id.tvCurrentRoviTokenBurn;
                                                                                    TextViewLocalized textViewLocalized11 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvCurrentRoviTokenBurn);
                                                                                    if (textViewLocalized11 != null) {
                                                                                        missingId = R.id.tvCurrentRoviTokenBurnValue;
                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCurrentRoviTokenBurnValue);
                                                                                        if (textView != null) {
                                                                                            missingId = R.id.tv_error_message_retry_layout;
                                                                                            TextViewLocalized textViewLocalized12 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tv_error_message_retry_layout);
                                                                                            if (textViewLocalized12 != null) {
                                                                                                missingId = R.id.tvM91RewardsOnGaming;
                                                                                                TextViewLocalized textViewLocalized13 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvM91RewardsOnGaming);
                                                                                                if (textViewLocalized13 != null) {
                                                                                                    missingId = R.id.tvM91RewardsOnGamingValue;
                                                                                                    EditText editText4 = (EditText) ViewBindings.findChildViewById(inflate, R.id.tvM91RewardsOnGamingValue);
                                                                                                    if (editText4 != null) {
                                                                                                        missingId = R.id.tvM91RewardsSpentOnUtilities;
                                                                                                        TextViewLocalized textViewLocalized14 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvM91RewardsSpentOnUtilities);
                                                                                                        if (textViewLocalized14 != null) {
                                                                                                            missingId = R.id.tvM91RewardsSpentOnUtilitiesValue;
                                                                                                            EditText editText5 = (EditText) ViewBindings.findChildViewById(inflate, R.id.tvM91RewardsSpentOnUtilitiesValue);
                                                                                                            if (editText5 != null) {
                                                                                                                missingId = R.id.tvRewardAmount;
                                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRewardAmount);
                                                                                                                if (textView2 != null) {
                                                                                                                    missingId = R.id.tvRewardDesc;
                                                                                                                    TextViewLocalized textViewLocalized15 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvRewardDesc);
                                                                                                                    if (textViewLocalized15 != null) {
                                                                                                                        missingId = R.id.tvTotalRoviTokenYouWillGet;
                                                                                                                        TextViewLocalized textViewLocalized16 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvTotalRoviTokenYouWillGet);
                                                                                                                        if (textViewLocalized16 != null) {
                                                                                                                            missingId = R.id.tvTotalRoviTokenYouWillGetValue;
                                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTotalRoviTokenYouWillGetValue);
                                                                                                                            if (textView3 != null) {
                                                                                                                                // The root is cast to ConstraintLayout, so the top
                                                                                                                                // element of the layout has to be one.
                                                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                                // binding is assigned only after every lookup has
                                                                                                                                // succeeded. If any child is missing, the method
                                                                                                                                // throws before this point and binding keeps its
                                                                                                                                // earlier value, which is null on first creation.
                                                                                                                                this.binding = new AdLayoutBinding(constraintLayout, buttonLocalized, linearLayout, textViewLocalized, linearLayout2, relativeLayout, relativeLayout2, textViewLocalized2, textViewLocalized4, textViewLocalized6, textViewLocalized7, editText, textViewLocalized8, editText2, textViewLocalized9, editText3, textViewLocalized10, textViewLocalized11, textView, textViewLocalized12, textViewLocalized13, editText4, textViewLocalized14, editText5, textView2, textViewLocalized15, textViewLocalized16, textView3);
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
        // This is reached only when a lookup returned null. The message uses the resource name of
        // the id in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Fills the new view and starts loading. It adds note rows from the intent, logs the screen
     * event, calls refreshContent and then attaches the two click listeners, in that order. It
     * reads binding, so onCreateView must have returned a view.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intent intent;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        FragmentActivity activity = getActivity();
        // Notes are read only when the activity and its intent exist and the intent carries a
        // "notes" extra. Otherwise no note rows are added and the notes field is left as it was.
        if ((activity != null ? activity.getIntent() : null) != null) {
            FragmentActivity activity2 = getActivity();
            Boolean hasExtra = (activity2 == null || (intent = activity2.getIntent()) == null) ? null : Boolean.valueOf(intent.hasExtra("notes"));
            Intrinsics.checkNotNull(hasExtra);
            if (hasExtra.booleanValue()) {
                Activity activity3 = getActivity();
                // The field takes whatever this returns, null included. A null list or an empty
                // list adds no rows.
                ArrayList<String> stringArrayListExtra = (activity3 == null || (intent = activity3.getIntent()) == null) ? null : intent.getStringArrayListExtra("notes");
                this.notes = stringArrayListExtra;
                if (stringArrayListExtra != null) {
                    Integer valueOf = stringArrayListExtra != null ? Integer.valueOf(stringArrayListExtra.size()) : null;
                    Intrinsics.checkNotNull(valueOf);
                    if (valueOf.intValue() > 0) {
                        ArrayList<String> arrayList = this.notes;
                        if (arrayList != null) {
                            // Rows are numbered from 1 in list order. For example, notes ["A",
                            // "B"] give one row showing "1." beside A and a second row showing
                            // "2." beside B.
                            int noteNumber = 1;
                            for (String str : arrayList) {
                                // Each note gets its own freshly inflated row, built without a
                                // parent and then appended to linearTop. The row layout must
                                // contain notePointText and noteValueText, or the setText calls
                                // below throw NullPointerException.
                                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_note_text, null);
                                TextView pointView = (TextView) inflate.findViewById(R.id.notePointText);
                                TextView valueView = (TextView) inflate.findViewById(R.id.noteValueText);
                                pointView.setText(noteNumber + ".");
                                valueView.setText(str);
                                AdLayoutBinding adLayoutBinding = this.binding;
                                if (adLayoutBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                adLayoutBinding.linearTop.addView(inflate);
                                noteNumber++;
                            }
                        }
                    }
                }
            }
        }
        // The event is logged on every view creation, before data loading starts.
        PayBoardIndicApplication.logFirebaseEvent("ESTIMATE_CALCULATOR_SCRREN");
        // refreshContent runs only after binding and the note rows are in place. Its network check
        // and message use the binding that is set by then.
        refreshContent();
        AdLayoutBinding adLayoutBinding2 = this.binding;
        if (adLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // buttonView is the view that showMessage makes visible. Its listener is an
        // EstimateClickListener in mode 0, while iconView below gets one in mode 1.
        adLayoutBinding2.buttonView.setOnClickListener(new EstimateClickListener(this, 0));
        AdLayoutBinding adLayoutBinding3 = this.binding;
        if (adLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        adLayoutBinding3.iconView.setOnClickListener(new EstimateClickListener(this, 1));
    }

}

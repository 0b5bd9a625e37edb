/*
 * Shows a full-screen support dialog in which a user picks a problem category and describes it,
 * with a phone option and a back control. onCreate sets a frameless theme and onCreateDialog
 * removes the title bar. onCreateView inflates the layout and stores every required child in a
 * MultiLayoutBinding. onViewCreated fills the views and wires the click listeners. All three
 * listeners are SupportDialogClickListener instances that differ only by action code and read the
 * same binding field, so that field must be set before any of them runs. The mobile-number rows
 * are shown only to users who are not authenticated.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.background.StringResolver;
import app.ui.binding.MultiLayoutBinding;

import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

import resources.ResourceLookup;

@StabilityInferred(parameters = 0)
public final class SupportDialogFragment extends DialogFragment {
    public static final int $stable = 0;
    /**
     * Assigned in onCreateView; every later read checks for null and throws an
     * uninitialized-property exception rather than a plain NullPointerException.
     */
    public MultiLayoutBinding binding;

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drawn with the app theme so the dialog fills the screen like a page.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme);
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialogOnCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // A dialog without a window gets no title-feature request and is returned as is.
        if (dialogOnCreateDialog.getWindow() != null) {
            Window window = dialogOnCreateDialog.getWindow();
            Intrinsics.checkNotNull(window);
            // The feature must be requested before the content is set, which is why it is done
            // here.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialogOnCreateDialog;
    }

    /**
     * Binds views by hand. Each required child is looked up in turn, and the first one not found
     * stops the chain.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // i always holds the id of the latest lookup, so when a lookup fails the exception below
        // names exactly that view.
        View view = inflater.inflate(R.layout.dialog_support_home, container, false);
        int i = R.id.callMessage;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.categorySpinner;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, i);
            if (spinner != null) {
                i = R.id.detailsEditText;
                EditTextLocalized editTextLocalized = (EditTextLocalized) ViewBindings.findChildViewById(view, i);
                if (editTextLocalized != null) {
                    i = R.id.groupSubject;
                    TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(view, i);
                    if (textViewLocalized != null) {
                        i = R.id.img_back;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.orText;
                            TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(view, i);
                            if (textViewLocalized2 != null) {
                                i = R.id.submitButton;
                                ButtonLocalized buttonLocalized = (ButtonLocalized) ViewBindings.findChildViewById(view, i);
                                if (buttonLocalized != null) {
                                    i = R.id.toolBar;
                                    LinearLayout toolBar = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (toolBar != null) {
                                        i = R.id.tv_mobile_number;
                                        TextViewLocalized textViewLocalized3 = (TextViewLocalized) ViewBindings.findChildViewById(view, i);
                                        if (textViewLocalized3 != null) {
                                            i = R.id.tv_mobile_number_title;
                                            TextViewLocalized textViewLocalized4 = (TextViewLocalized) ViewBindings.findChildViewById(view, i);
                                            if (textViewLocalized4 != null) {
                                                // The layout's root must itself be a LinearLayout
                                                // for this cast to succeed.
                                                LinearLayout root = (LinearLayout) view;
                                                // Built only after all ten children were found, so
                                                // no view passed to the binding is null.
                                                this.binding = new MultiLayoutBinding(root, linearLayout, spinner, editTextLocalized, textViewLocalized, imageView, textViewLocalized2, buttonLocalized, toolBar, textViewLocalized3, textViewLocalized4);
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                return root;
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
        // Reached only when some lookup returned null; getResourceName turns the id left in i into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MultiLayoutBinding multiLayoutBinding = this.binding;
        if (multiLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The number text goes in leftView, and rightView is shown or hidden together with it.
        TextViewLocalized textViewLocalized = (TextViewLocalized) multiLayoutBinding.leftView;
        TextViewLocalized textViewLocalized2 = (TextViewLocalized) multiLayoutBinding.rightView;
        AppUtils2 helper = AppUtils3.sharedHelper;
        FragmentActivity activity = getActivity();
        // The fragment must be attached at this point; a null activity throws here.
        Intrinsics.checkNotNull(activity);
        // Authenticated users get both mobile-number views hidden; others see their stored number
        // after a fixed country prefix.
        if (AppUtils2.isUserAuthenticated(activity)) {
            textViewLocalized.setVisibility(View.GONE);
            textViewLocalized2.setVisibility(View.GONE);
        } else {
            textViewLocalized.setVisibility(View.VISIBLE);
            textViewLocalized2.setVisibility(View.VISIBLE);
            UserPrefs instance = UserPrefs.getInstance();
            FragmentActivity prefsActivity = getActivity();
            instance.getClass();
            textViewLocalized.setText("+91 " + UserPrefs.getMobileNumber(prefsActivity));
        }
        // First spinner entry is the localized "select category" prompt
        FragmentActivity resourceActivity = getActivity();
        // The prompt stays empty when no localized text can be found.
        String str = "";
        if (resourceActivity != null) {
            Context applicationContext = resourceActivity.getApplicationContext();
            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                PayBoardIndicApplication payBoardIndicApplication = (PayBoardIndicApplication) ((ScrollStateAware) applicationContext);
                str = StringResolver.resolve(applicationContext, R.string.select_category, payBoardIndicApplication.languageStrings);
                if (str == null) {
                    str = ResourceLookup.lookup(resourceActivity, R.string.select_category, "context.resources.getString(resName)");
                }
            }
            str = StringsKt.replace(str, "\\n", "\n", false);
        }
        // SupportDialogClickListener treats position 0 as "no category", so the prompt must stay
        // at index 0. The other entries are copied into the email subject as shown.
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireActivity(), R.layout.app_spinner_item, new String[]{str, "Application Technical Issues", "Registration", "Earnings", "Gems", "My Network", "Order Delivery", "Order Cancellation", "Withdrawal", "C91 Partners - कृपया अपनी समस्याओं को यहाँ दर्ज करें", "Bills91", "Others"});
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        MultiLayoutBinding multiLayoutBinding2 = this.binding;
        if (multiLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Spinner spinner = (Spinner) multiLayoutBinding2.headerView;
        if (spinner != null) {
            spinner.setAdapter(arrayAdapter);
        }
        MultiLayoutBinding multiLayoutBinding3 = this.binding;
        if (multiLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Action 0 on the back icon closes the dialog.
        multiLayoutBinding3.iconView.setOnClickListener(new SupportDialogClickListener(this, 0));
        // Action 1 on the call row opens the dialer.
        MultiLayoutBinding multiLayoutBinding4 = this.binding;
        if (multiLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) multiLayoutBinding4.container).setOnClickListener(new SupportDialogClickListener(this, 1));
        // Action 2 on the submit button validates the form and composes the email.
        MultiLayoutBinding multiLayoutBinding5 = this.binding;
        if (multiLayoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ButtonLocalized) multiLayoutBinding5.actionView).setOnClickListener(new SupportDialogClickListener(this, 2));
    }
}

/*
 * Handles the three controls of the support dialog by action code. Code 0 closes the dialog. Code
 * 1 logs an event and opens the phone dialer on a fixed support number. Any other code validates
 * the form and composes a support email. Validation needs a category other than the spinner's
 * first entry and a non-empty details text; failing either shows a localized toast and sends
 * nothing. On success the subject combines the chosen category with, for users who are not
 * authenticated, their stored mobile number, and the email is offered through an app chooser.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.background.StringResolver;
import app.ui.binding.MultiLayoutBinding;

import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;


import kotlin.jvm.internal.Intrinsics;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

import resources.ResourceLookup;

public final class SupportDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SupportDialogFragment fragment;

    public SupportDialogClickListener(SupportDialogFragment supportDialogFragment, int i) {
        this.action = i;
        this.fragment = supportDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        int valid = 1;
        // Toast text stays empty when the fragment has no activity or the application context is
        // not ScrollStateAware.
        String str = "";
        SupportDialogFragment supportDialogFragment = this.fragment;
        switch (i) {
            case 0:
                int i3 = SupportDialogFragment.$stable;
                Intrinsics.checkNotNullParameter(supportDialogFragment, "this$0");
                supportDialogFragment.dismiss();
                return;
            case 1:
                int i4 = SupportDialogFragment.$stable;
                Intrinsics.checkNotNullParameter(supportDialogFragment, "this$0");
                PayBoardIndicApplication.logFirebaseEvent("Mall91_support_click_phone_call");
                // Dismissed before the dialer opens; the dialer is launched only if the fragment
                // still has an activity.
                supportDialogFragment.dismiss();
                Context activity = supportDialogFragment.getActivity();
                if (activity != null) {
                    // ACTION_VIEW with a tel: URI opens the dialer with the number filled in
                    // rather than placing the call.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("tel:01100000000"));
                    activity.startActivity(intent);
                    return;
                }
                return;
            default:
                int i5 = SupportDialogFragment.$stable;
                Intrinsics.checkNotNullParameter(supportDialogFragment, "this$0");
                MultiLayoutBinding multiLayoutBinding = supportDialogFragment.binding;
                if (multiLayoutBinding == null) {
                    // The binding is assigned in SupportDialogFragment.onCreateView; reading it
                    // before then throws an uninitialized-property exception instead of continuing
                    // with null.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Position 0 is the prompt entry that SupportDialogFragment puts first, so it
                // means no category was picked.
                if (((Spinner) multiLayoutBinding.headerView).getSelectedItemPosition() == 0) {
                    FragmentActivity toastActivity = supportDialogFragment.getActivity();
                    FragmentActivity resourceActivity = supportDialogFragment.getActivity();
                    if (resourceActivity != null) {
                        Context applicationContext = resourceActivity.getApplicationContext();
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            PayBoardIndicApplication payBoardIndicApplication = (PayBoardIndicApplication) ((ScrollStateAware) applicationContext);
                            // The localized text comes first from the application's language
                            // strings through StringResolver, and falls back to the string
                            // resource when that returns null.
                            str = StringResolver.resolve(applicationContext, R.string.please_select_category, payBoardIndicApplication.languageStrings);
                            if (str == null) {
                                str = ResourceLookup.lookup(resourceActivity, R.string.please_select_category, "context.resources.getString(resName)");
                            }
                        }
                        // Turns literal backslash-n sequences in the text into real line breaks
                        // before the toast shows it.
                        str = StringsKt.replace(str, "\\n", "\n", false);
                    }
                    Toast.makeText(toastActivity, str, Toast.LENGTH_LONG).show();
                    // valid works as a flag: 1 means the input passed the checks, 0 means a toast was
                    // shown and nothing is sent.
                    valid = 0;
                } else {
                    MultiLayoutBinding multiLayoutBinding2 = supportDialogFragment.binding;
                    if (multiLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // String.valueOf turns a null text into "null", so only an empty field fails
                    // this check.
                    if (TextUtils.isEmpty(String.valueOf(((EditTextLocalized) multiLayoutBinding2.contentView).getText()))) {
                        FragmentActivity toastActivity = supportDialogFragment.getActivity();
                        FragmentActivity resourceActivity = supportDialogFragment.getActivity();
                        if (resourceActivity != null) {
                            Context applicationContext = resourceActivity.getApplicationContext();
                            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                PayBoardIndicApplication payBoardIndicApplication = (PayBoardIndicApplication) ((ScrollStateAware) applicationContext);
                                str = StringResolver.resolve(applicationContext, R.string.please_enter_details, payBoardIndicApplication.languageStrings);
                                if (str == null) {
                                    str = ResourceLookup.lookup(resourceActivity, R.string.please_enter_details, "context.resources.getString(resName)");
                                }
                            }
                            str = StringsKt.replace(str, "\\n", "\n", false);
                        }
                        Toast.makeText(toastActivity, str, Toast.LENGTH_LONG).show();
                        valid = 0;
                    }
                }
                if (valid != 0) {
                    // Reached only when both checks passed; the binding is read again for the
                    // subject and the body.
                    MultiLayoutBinding multiLayoutBinding3 = supportDialogFragment.binding;
                    if (multiLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Example: choosing the "Earnings" entry gives the subject "App support -
                    // Earnings".
                    String subject = "App support - " + ((Spinner) multiLayoutBinding3.headerView).getSelectedItem();
                    MultiLayoutBinding multiLayoutBinding4 = supportDialogFragment.binding;
                    if (multiLayoutBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The body is the details text as typed, without trimming.
                    String valueOf = String.valueOf(((EditTextLocalized) multiLayoutBinding4.contentView).getText());
                    PayBoardIndicApplication.logFirebaseEvent("Mall91_support_click_mail");
                    // Dismissed before the email is built, so the form is closed even if no email
                    // app is chosen.
                    supportDialogFragment.dismiss();
                    FragmentActivity hostActivity = supportDialogFragment.getActivity();
                    if (hostActivity != null) {
                        AppUtils2 helper = AppUtils3.sharedHelper;
                        // Users who are not authenticated get their stored number appended, for
                        // example "App support - Earnings, MobileNumber-" followed by the number.
                        if (!AppUtils2.isUserAuthenticated(hostActivity)) {
                            StringBuilder startBuilder = new StringBuilder().append(subject).append(", MobileNumber-");
                            UserPrefs.getInstance().getClass();
                            startBuilder.append(UserPrefs.getMobileNumber(hostActivity));
                            subject = startBuilder.toString();
                        }
                    }
                    // Subject and body are each URI-encoded, so spaces, commas and line breaks
                    // stay intact inside the mailto URI.
                    String encode = Uri.encode(subject);
                    StringBuilder sb = new StringBuilder();
                    sb.append("mailto:help@shop.example?subject=");
                    sb.append(encode);
                    sb.append("&body=");
                    sb.append(Uri.encode(valueOf));
                    // SENDTO with a mailto: URI limits the targets to email apps, and the chooser
                    // shows the app picker even when a default is set.
                    Intent mailIntent = new Intent("android.intent.action.SENDTO");
                    mailIntent.setData(Uri.parse(sb.toString()));
                    Intent createChooser = Intent.createChooser(mailIntent, "select app");
                    createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The launch is skipped when the fragment no longer has an activity.
                    if (supportDialogFragment.getActivity() != null) {
                        Context launchContext = supportDialogFragment.getActivity();
                        if (launchContext != null) {
                            launchContext.startActivity(createChooser);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

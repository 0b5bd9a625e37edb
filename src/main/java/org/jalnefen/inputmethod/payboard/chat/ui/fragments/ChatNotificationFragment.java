/*
 * Shows a chat notification settings screen with an app bar, a back button, a title and a switch
 * for conversation tones. onCreateView binds the layout's views by hand into binding.
 * onViewCreated then attaches a click listener, sets the localized title and prepares the switch.
 * The switch starts from the CHAT_NOTIFICATION_TONES flag in the pay_board_user_data preferences,
 * which defaults to on, and later changes go to a SwitchChangeListener built with the activity.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.AppBarLayout;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import app.ui.binding.AddaBidBinding;

import app.background.StringResolver;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import resources.ResourceLookup;

@StabilityInferred(parameters = 0)
public final class ChatNotificationFragment extends Fragment {
    /** Read by ContactsSyncToggleListener as a start value it never uses. */
    public static final int STABLE_VERSION = 0;
    /**
     * Stays null until onCreateView finds all six required child views. onViewCreated skips all of
     * its setup while it is null.
     */
    public AddaBidBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_chat_notification, container, false);
        // Views are bound by hand; the id of the first missing one is reported.
        int missingId = R.id.app_bar;
        // Views are looked up in a fixed order. For example, if app_bar and backButton exist but
        // titleText does not, missingId holds titleText when the exception is thrown.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBar != null) {
            missingId = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.backButton);
            if (backButton != null) {
                missingId = R.id.titleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                if (titleText != null) {
                    missingId = R.id.toggleNotification;
                    SwitchCompat toggleNotification = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.toggleNotification);
                    if (toggleNotification != null) {
                        missingId = R.id.txtConversationTones;
                        TextViewLocalized txtConversationTones = (TextViewLocalized) ViewBindings.findChildViewById(view,
                                R.id.txtConversationTones);
                        if (txtConversationTones != null) {
                            missingId = R.id.txtConversationTonesSubTitle;
                            TextViewLocalized txtConversationTonesSubTitle = (TextViewLocalized) ViewBindings.findChildViewById(view,
                                    R.id.txtConversationTonesSubTitle);
                            if (txtConversationTonesSubTitle != null) {
                                // The inflated root is cast to RelativeLayout, so the layout's top
                                // element must be one or the cast throws ClassCastException.
                                this.binding = new AddaBidBinding((RelativeLayout) view, appBar, backButton, titleText,
                                        toggleNotification, txtConversationTones, txtConversationTonesSubTitle);
                                return this.binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name in package:type/entry form, and that full name
        // goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AddaBidBinding addaBidBinding = this.binding;
        if (addaBidBinding == null) {
            return;
        }
        ((ImageView) addaBidBinding.btnRetry).setOnClickListener(new FragmentClickListener(this, 3));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            TextView titleView = (TextView) addaBidBinding.ivSmiley;
            Context applicationContext = activity.getApplicationContext();
            String title;
            // The title is localized only when the application context is ScrollStateAware.
            // Otherwise it is left empty.
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                title = StringResolver.resolve(applicationContext, R.string.notifications,
                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                // A null result from the language strings falls back to the packaged notifications
                // string.
                if (title == null) {
                    title = ResourceLookup.getString(activity, R.string.notifications, "context.resources.getString(resName)");
                }
            } else {
                title = "";
            }
            // Backslash-n sequences in the text become real line breaks before the title is
            // displayed.
            titleView.setText(StringsKt.replace(title, "\\n", "\n", false));
            SwitchCompat switchCompat = (SwitchCompat) addaBidBinding.recyclerViewBid;
            UserPrefs.getInstance().getClass();
            Context context = getActivity();
            // Mode 0 is private mode. A missing flag reads as true, so tones show as on until the
            // user changes them.
            switchCompat.setChecked(context.getSharedPreferences("pay_board_user_data", 0)
                    .getBoolean("CHAT_NOTIFICATION_TONES", true));
            // The listener is attached only after setChecked, so setting the initial state does
            // not trigger it.
            switchCompat.setOnCheckedChangeListener(new SwitchChangeListener(activity, 1));
        }
    }
}

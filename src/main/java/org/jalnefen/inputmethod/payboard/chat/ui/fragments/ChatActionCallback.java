/*
 * Sends status and result callbacks to one of several fragments, with the action chosen by the
 * kind given at construction. When the callback becomes active, kind 0 opens a dashboard tab and
 * closes the chat activity, and kind 1 leaves the chat group. When it becomes inactive, kinds
 * other than 0 and 1 turn the contact sync switch back on. On failure, any kind except 0 backs out
 * of the phone contact screen. On success, kind 0 refreshes pay groups, and any other kind either
 * asks the server to unlock gift rewards for the contact's number or, when offline, shows a
 * localized no-internet message.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.receiver.ResultCallback2;

import kotlin.jvm.internal.Intrinsics;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.chat.model.InviteAndGiftContactDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;

import app.ui.binding.ScreenRootBinding;

import app.background.StringResolver;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

import resources.ResourceLookup;

/**
 * Shared callback whose meaning depends on kind and on the fragment type: kind 0 and 1 expect
 * ChatFragment (or PayFragment in onSuccess), other kinds expect ConnectionListFragment or
 * PhoneContactFragment. A mismatch throws ClassCastException.
 */
public final class ChatActionCallback implements StatusListener, ResultCallback2 {
    public final Fragment fragment;
    /**
     * Every callback picks its branch from this value. Each method tests only for 0, or for 0 and
     * 1, and sends all other values to its default branch.
     */
    public final int kind;

    public ChatActionCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActive() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                ChatFragment chatFragment = (ChatFragment) fragment;
                int state = ChatFragment.INITIAL_STATE;
                chatFragment.getClass();
                AppUtils2 helper = AppUtils3.INSTANCE;
                PayBoardIndicApplication payBoardIndicApplication = PayBoardIndicApplication.getInstance();
                Intrinsics.checkNotNullExpressionValue(payBoardIndicApplication, "getInstance()");
                // Opens dashboard tab 2 through the application object with no extra argument. The
                // chat activity is then finished, but only if the fragment is still attached to
                // one.
                AppUtils2.openDashboardTab(payBoardIndicApplication, 2, null);
                Activity activity = chatFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                PayBoardIndicApplication.logFirebaseEvent("group_leave_clicked");
                ChatFragment chatFragment = (ChatFragment) fragment;
                int state = ChatFragment.INITIAL_STATE;
                // Leaves the group whose id is held in the fragment's view model, after the click
                // event has been logged.
                ChatFragment.leaveGroup(chatFragment, chatFragment.getViewModel().chatId);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onInactive() {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                ((ConnectionListFragment) this.fragment).switchContactSync.setChecked(true);
                return;
        }
    }

    @Override
    public void onFailure() {
        switch (this.kind) {
            case 0:
                return;
            default: {
                // Every kind except 0 handles a failure by pressing back on the phone contact
                // screen. Nothing happens if the fragment is already detached.
                ComponentActivity activity = ((PhoneContactFragment) this.fragment).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Kind 0 reloads the pay screen's group list and does nothing else.
                PayFragment.refreshPayGroups((PayFragment) fragment);
                return;
            default: {
                PhoneContactFragment phoneContactFragment = (PhoneContactFragment) fragment;
                // A detached fragment returns no activity, so in that case nothing happens at all,
                // not even the offline message.
                if (phoneContactFragment.getActivity() != null) {
                    if (AppUtils.isNetworkAvailable(phoneContactFragment.getActivity())) {
                        ScreenRootBinding screenRootBinding = phoneContactFragment.binding;
                        // Reading binding before it has been set raises Kotlin's
                        // uninitialized-property error rather than a plain NullPointerException.
                        if (screenRootBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CircleProgressBar circleProgressBar = screenRootBinding.progressBar;
                        Intrinsics.checkNotNullExpressionValue(circleProgressBar, "binding.progressBar");
                        // The progress bar is shown before the request goes out. The reply is
                        // handled by ApiResponseCallback with kind 2.
                        ViewUtils.showView(circleProgressBar);
                        PhoneContact phoneContact = phoneContactFragment.getViewModel().contact;
                        // The unlock request is sent only when both the contact and its number are
                        // non-null.
                        if (phoneContact != null) {
                            String contactNo = phoneContact.getContactNo();
                            if (contactNo != null) {
                                RetrofitProvider.getClient(phoneContactFragment.getActivity())
                                        .create(PayBoardApi.class)
                                        .unlockGiftRewardsToContact(new InviteAndGiftContactDTO(contactNo))
                                        .enqueue(new ApiResponseCallback(phoneContactFragment, 2));
                            }
                        }
                    } else {
                        FragmentActivity activity = phoneContactFragment.getActivity();
                        if (activity != null) {
                            FragmentActivity activity2 = phoneContactFragment.getActivity();
                            // The message stays empty when there is no activity or when the
                            // application context is not ScrollStateAware. In those cases an empty
                            // message is still passed to showMessage.
                            String message = "";
                            if (activity2 != null) {
                                Context applicationContext = activity2.getApplicationContext();
                                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                    // The text is looked up in the application's language strings
                                    // first. A null result falls back to the packaged
                                    // no_internet_message resource.
                                    message = StringResolver.resolve(applicationContext, R.string.no_internet_message,
                                            ((PayBoardIndicApplication) applicationContext).languageStrings);
                                    if (message == null) {
                                        message = ResourceLookup.getString(activity2, R.string.no_internet_message,
                                                "context.resources.getString(resName)");
                                    }
                                }
                                // Each two-character backslash-n sequence becomes a real newline,
                                // so a stored text with one such pair is shown on two lines.
                                message = StringsKt.replace(message, "\\n", "\n", false);
                            }
                            ViewUtils.showMessage(activity, message);
                        }
                    }
                }
                return;
            }
        }
    }
}

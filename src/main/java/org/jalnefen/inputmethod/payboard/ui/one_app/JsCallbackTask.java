/*
 * Sends a value back to the page in the fragment's web view by evaluating a "javascript:" string,
 * or opens a profile dialog, depending on the action. Action 0 calls the function stored in
 * jsCallbackName; action 1 calls the fixed _AI.speechToTextCallback; action 2 takes the value as a
 * callback name and passes it the phone contacts, registered ones first. Any other action shows
 * UserProfileDialogFragment for the value as XMPP_ID and then posts a DelayedTask. Every branch
 * that talks to the page needs a web view and an attached activity.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.PhoneContact;

import java.util.List;

import app.media.DelayedTask;
import app.profile.UserProfileDialogFragment;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class JsCallbackTask implements Runnable {
    public final OneAppWebViewFragment fragment;
    public final String value;
    public final int action;

    public JsCallbackTask(OneAppWebViewFragment fragment, String value, int action) {
        this.fragment = fragment;
        this.value = value;
        this.action = action;
    }

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        String value = this.value;
        switch (this.action) {
            case 0: {
                // Nothing is sent until jsCallbackName has been set on the fragment.
                if (fragment.webview != null && fragment.getActivity() != null && fragment.jsCallbackName != null) {
                    String callback = com.fasterxml.jackson.databind.node.b_2.m(new StringBuilder("javascript: "), fragment.jsCallbackName, "(\"", value, "\")");
                    fragment.webview.evaluateJavascript(callback, null);
                }
                return;
            }
            case 1: {
                if (fragment.webview != null && fragment.getActivity() != null) {
                    String callback = com.fasterxml.jackson.databind.node.b_2.l("javascript: _AI.speechToTextCallback(\"", value, "\")");
                    fragment.webview.evaluateJavascript(callback, null);
                }
                return;
            }
            case 2: {
                if (fragment.webview != null && fragment.getActivity() != null &&
                        value != null && !value.isEmpty()) {
                    // The name is stored on the fragment before use, so the fragment keeps the
                    // latest contacts callback.
                    fragment.contactsCallbackName = value;
                    // The contacts query runs on whatever thread this task runs on.
                    List<PhoneContact> contacts = AppDB.getInstance(PayBoardIndicApplication.getInstance()).phoneContactsDao().getM91PhoneContactsOrderByRegisteredFirst();
                    String phoneContactListTmp = "";
                    // A null list leaves the argument empty, so the call becomes name(); otherwise
                    // the argument is a JSON array of the contacts.
                    if (contacts != null) {
                        phoneContactListTmp = (new Gson()).toJson(contacts);
                    }
                    String callback = com.fasterxml.jackson.databind.node.b_2.m(new StringBuilder("javascript: "), fragment.contactsCallbackName, "(", phoneContactListTmp, ")");
                    fragment.webview.evaluateJavascript(callback, null);
                }
                return;
            }
            default: {
                // isProfileDialogShown stops a second dialog from opening while one is already
                // flagged as shown.
                if (!fragment.isProfileDialogShown && fragment.getActivity() != null) {
                    UserProfileDialogFragment userProfileDialogFragment = new UserProfileDialogFragment();
                    Bundle bundleTmp = new Bundle();
                    bundleTmp.putString("XMPP_ID", value);
                    userProfileDialogFragment.setArguments(bundleTmp);
                    userProfileDialogFragment.show(fragment.getActivity().getSupportFragmentManager(), "openProfileDialog");
                    fragment.isProfileDialogShown = true;
                }
                // Posted every time, even when no dialog was shown; new Handler() binds to the
                // current thread's Looper, so this must run on a thread that has one.
                new Handler().postDelayed(new DelayedTask(this, 3), 2000L);
            }
        }
    }
}

/*
 * Handles the Enter key or the Done action on the chat phone-number field. It reads the field's
 * text and checks it with AppUtils.isValidMobileNumber. A valid number shows the progress spinner
 * and enqueues getUserLiteByPhone, with an ApiResultCallback in phone-lookup mode passed to the
 * DispatchingCallback. An invalid number produces a localized "wrong mobile number" toast instead.
 * The listener never consumes the action.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.Objects;

import app.ui.binding.VideoVerticalPagerBinding;
import kotlin.jvm.internal.Intrinsics;
import app.background.StringResolver;
import ads.events.DispatchingCallback;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import resources.ResourceLookup;
import services.ServiceFactory;
import retrofit2.Call;

public final class MobileNumberEditorActionListener implements TextView.OnEditorActionListener {
    public final ChatPhoneNumberFragment fragment;
    public final FragmentActivity activity;

    public MobileNumberEditorActionListener(ChatPhoneNumberFragment chatPhoneNumberFragment, FragmentActivity $activity) {
        this.fragment = chatPhoneNumberFragment;
        this.activity = $activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ChatPhoneNumberFragment chatPhoneNumberFragment = this.fragment;
        // Both captured references must be non-null; otherwise this throws before any input is
        // read.
        Intrinsics.checkNotNullParameter(chatPhoneNumberFragment, "this$0");
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
        // Either KEYCODE_ENTER or IME_ACTION_DONE triggers the lookup.
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
            StringBuilder stringBuilder = new StringBuilder();
            VideoVerticalPagerBinding chatDetailViews = chatPhoneNumberFragment.binding;
            AppCompatEditText appCompatEditText = null;
            EditTextLocalized editTextLocalized = chatDetailViews != null ? (EditTextLocalized) chatDetailViews.rootRelative : null;
            CharSequence charSequence = editTextLocalized != null ? editTextLocalized.getText() : null;
            Objects.toString(charSequence);
            VideoVerticalPagerBinding chatDetailViews2 = chatPhoneNumberFragment.binding;
            Editable editable = null;
            // `editable` stays null when the binding or the field is missing.
            if (!(chatDetailViews2 == null || (appCompatEditText = (EditTextLocalized) chatDetailViews2.rootRelative) == null)) {
                editable = appCompatEditText.getText();
            }
            // StringBuilder appends a null Editable as the text "null", so a missing field yields
            // "null", which is then checked like any other input.
            stringBuilder.append(editable);
            stringBuilder.append("");
            String mobileNo = stringBuilder.toString();
            if (AppUtils.isValidMobileNumber(mobileNo)) {
                // The fragment and the activity go into ApiResultCallback's mode 0, which fills
                // the profile views or toasts on failure.
                ApiResultCallback mResultCallback = new ApiResultCallback(chatPhoneNumberFragment, fragmentActivity);
                Call<ResponseBody> getUserByMobile = ServiceFactory.create(PayBoardApi.class).getUserLiteByPhone(mobileNo);
                VideoVerticalPagerBinding chatDetailViews3 = chatPhoneNumberFragment.binding;
                CircleProgressBar circleProgressBar = chatDetailViews3 != null ? (CircleProgressBar) chatDetailViews3.recyclerTop : null;
                if (circleProgressBar != null) {
                    // The spinner is shown before the request starts; this listener never hides
                    // it.
                    circleProgressBar.setVisibility(View.VISIBLE);
                }
                // Asynchronous: the call returns at once, and the result is delivered through the
                // DispatchingCallback built from the fragment, mResultCallback and the code 3.
                getUserByMobile.enqueue(new DispatchingCallback(chatPhoneNumberFragment, mResultCallback, 3));
            } else {
                Object string;
                Context applicationContext = fragmentActivity.getApplicationContext();
                // Without a qualifying application context, the toast text falls back to an empty
                // string.
                if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                    // Prefers the app's language-specific text and falls back to the packaged
                    // resource when that lookup returns null.
                    String stringRes = StringResolver.resolve(applicationContext, R.string.wrong_mobile_number___, ((PayBoardIndicApplication) applicationContext).languageStrings);
                    if (stringRes == null) {
                        string = ResourceLookup.getString(fragmentActivity, R.string.wrong_mobile_number___, "context.resources.getString(resName)");
                    } else {
                        string = stringRes;
                    }
                } else {
                    string = "";
                }
                // Literal backslash-n pairs become real line breaks before display.
                Toast.makeText(fragmentActivity, StringsKt.replace((String) string, "\\n", "\n", false), Toast.LENGTH_LONG).show();
            }
        }
        // Returning false leaves the action unconsumed, so the system's default handling, such as
        // for Done, still runs.
        return false;
    }
}

/*
 * Finishes publishing a channel post once its media URL is known, for one of two fragments chosen
 * by type: 0 for an AudioPlayDialogFragment, any other value for a StatusFragment. With a non-null
 * URL, it stores the URL, quotes removed, in the ChannelContentPostRequestDTO passed in. It then
 * hides the fragment's progress or submit control, shows a thank-you dialog with a localized
 * publishing message, and passes the request to AppUtils.postEncryptedContent. The audio variant
 * then dismisses itself. A null URL leaves the request and the screen unchanged.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.background.StringResolver;
import chat.ChatFragmentActions;
import kotlin.jvm.internal.Intrinsics;
import app.media.StatusFragment;

import com.money91.R;
import com.elrevik.common.models.ChannelContentPostRequestDTO;
import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import resources.ResourceLookup;

public final class PostMediaCallback implements ChatFragmentActions {

    /**
     * Selects the variant, and with it the cast applied to fragment; if type and the fragment's
     * class do not match, onResult throws ClassCastException.
     */
    public final int type;
    /**
     * Built by the caller; onResult only adds the media URL before posting it.
     */
    public final ChannelContentPostRequestDTO request;
    public final Fragment fragment;

    @Override
    public final void onResult(String mediaUrl) {
        // Stays empty when the application context is not ScrollStateAware, which gives the dialog
        // an empty message.
        String string = "";
        int mode = this.type;
        Fragment fragment = this.fragment;
        ChannelContentPostRequestDTO channelContentPostRequestDTO = this.request;
        switch (mode) {
            case 0:
                AudioPlayDialogFragment audioPlayDialogFragment = (AudioPlayDialogFragment) fragment;
                Intrinsics.checkNotNullParameter(channelContentPostRequestDTO, "$channelContentPostRequest");
                Intrinsics.checkNotNullParameter(audioPlayDialogFragment, "this$0");
                if (mediaUrl != null) {
                    // For example, a result of "media/a.mp3" with quotes is stored as media/a.mp3;
                    // the URL is set here, before posting, so the request carries it.
                    channelContentPostRequestDTO.setMediaUrl(StringsKt.replace(mediaUrl, "\"", "", false));
                    audioPlayDialogFragment.setProgressVisible(false);
                    DialogUtils primary = DialogUtils.getInstance();
                    FragmentActivity activity = audioPlayDialogFragment.getActivity();
                    FragmentActivity resourceActivity = audioPlayDialogFragment.getActivity();
                    String message;
                    if (resourceActivity != null) {
                        Context applicationContext = resourceActivity.getApplicationContext();
                        // The localized text comes from the application's languageStrings; when
                        // resolveString returns null, the app resources supply the same string id.
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            string = StringResolver.resolveString(applicationContext, R.string.your_news_is_publishing, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                            if (string == null) {
                                string = ResourceLookup.getString(resourceActivity, R.string.your_news_is_publishing, "context.resources.getString(resName)");
                            }
                        }
                        // Turns each literal backslash-n pair into a real line break, so a stored
                        // Line one\nLine two shows on two lines.
                        message = StringsKt.replace(string, "\\n", "\n", false);
                    } else {
                        // Without an activity the dialog gets a null message, and the same null
                        // activity is passed to the dialog and to the post call.
                        message = null;
                    }
                    // DismissListener gets the fragment and 0 here; the status variant passes 2.
                    primary.showThankYouDialogWithDismiss(activity, message, new DismissListener(audioPlayDialogFragment, 0));
                    // Posting runs after the dialog is shown, using the caller's request object,
                    // which now holds its media URL.
                    AppUtils.postEncryptedContent(audioPlayDialogFragment.getActivity(), null, channelContentPostRequestDTO, null);
                    // Only the audio variant closes its own screen; the status fragment stays
                    // open.
                    audioPlayDialogFragment.dismiss();
                    return;
                }
                return;
            default:
                StatusFragment statusFragment = (StatusFragment) fragment;
                Intrinsics.checkNotNullParameter(channelContentPostRequestDTO, "$channelContentPostRequest");
                Intrinsics.checkNotNullParameter(statusFragment, "this$0");
                if (mediaUrl != null) {
                    channelContentPostRequestDTO.setMediaUrl(StringsKt.replace(mediaUrl, "\"", "", false));
                    statusFragment.setSubmitVisible(false);
                    DialogUtils primary = DialogUtils.getInstance();
                    FragmentActivity activity = statusFragment.getActivity();
                    FragmentActivity resourceActivity = statusFragment.getActivity();
                    String message;
                    if (resourceActivity != null) {
                        Context applicationContext = resourceActivity.getApplicationContext();
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            string = StringResolver.resolveString(applicationContext, R.string.your_news_is_publishing, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                            if (string == null) {
                                string = ResourceLookup.getString(resourceActivity, R.string.your_news_is_publishing, "context.resources.getString(resName)");
                            }
                        }
                        message = StringsKt.replace(string, "\\n", "\n", false);
                    } else {
                        message = null;
                    }
                    primary.showThankYouDialogWithDismiss(activity, message, new DismissListener(statusFragment, 2));
                    AppUtils.postEncryptedContent(statusFragment.getActivity(), null, channelContentPostRequestDTO, null);
                    return;
                }
                return;
        }
    }

    public PostMediaCallback(ChannelContentPostRequestDTO channelContentPostRequestDTO, Fragment fragment, int i2) {
        this.type = i2;
        this.request = channelContentPostRequestDTO;
        this.fragment = fragment;
    }
}

/*
 * Routes one API result to one of two screens, chosen by the `target` value each constructor
 * fixes. Mode 0 serves a phone-number lookup: success fills the profile header of a
 * ChatPhoneNumberFragment from a ConnectionData and wires its bottom container for clicks, while
 * failure toasts a localized "no data" message. Mode 1 serves a product add/remove request from a
 * PostAdapter: success and failure each show an OK dialog, but only when AppUtils.isActivityAlive
 * accepts the adapter's context. `payload` and `type` hold different classes per mode, so every
 * cast below is valid only inside the branch matching `target`.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.money91.R;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.sandookModels.UserActivityRequestDto;

import app.ui.binding.VideoVerticalPagerBinding;
import app.ui.binding.FormVariantBinding;
import callbacks.ResultCallback;
import app.feed.DialogCancelListener;
import app.feed.PostAdapter;
import app.background.StringResolver;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import resources.ResourceLookup;
import resources.ResourceUtils;

public final class ApiResultCallback implements ResultCallback {
    /**
     * FragmentActivity in mode 0, PostAdapter in mode 1.
     */
    public final Object payload;
    /**
     * 0 selects the phone-lookup branch; any other value falls to `default`, which expects the
     * mode-1 objects.
     */
    public final int target;
    /**
     * ChatPhoneNumberFragment in mode 0, UserActivityRequestDto in mode 1.
     */
    public final Object type;

    /**
     * Mode-0 constructor: the fragment receives the lookup result, and the activity supplies the
     * context for the failure toast.
     */
    public ApiResultCallback(ChatPhoneNumberFragment chatPhoneNumberFragment, FragmentActivity fragmentActivity) {
        this.target = 0;
        this.type = chatPhoneNumberFragment;
        this.payload = fragmentActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.target;
        Object obj2 = this.type;
        switch (i) {
            case 0:
                // A null result or any type other than ConnectionData is ignored, leaving the
                // screen unchanged.
                if (obj != null && (obj instanceof ConnectionData)) {
                    ChatPhoneNumberFragment $payload = (ChatPhoneNumberFragment) this.type;
                    ConnectionData $type = (ConnectionData) obj;
                    // Throws NullPointerException here if the fragment reference is null, before
                    // any view is touched.
                    $payload.getClass();
                    String name = $type.getName();
                    ImageView imageView = null;
                    VideoVerticalPagerBinding chatDetailViews;
                    FormVariantBinding profileViews;
                    // A null name leaves the previous text in place rather than clearing it.
                    if (name != null) {
                        TextView textView;
                        chatDetailViews = $payload.binding;
                        profileViews = chatDetailViews != null ? (FormVariantBinding) chatDetailViews.contentView : null;
                        if (profileViews != null) {
                            textView = (TextView) profileViews.helperView;
                        } else {
                            textView = null;
                        }
                        if (textView != null) {
                            textView.setText(name);
                        }
                    }
                    // With a non-empty image URL, the placeholder panel becomes INVISIBLE, which
                    // keeps its layout space, and the status image is shown and loaded with the
                    // chat placeholder as fallback. A null or empty URL takes the else branch
                    // instead.
                    if (!($type.getImage() == null || $type.getImage().length() == 0)) {
                        chatDetailViews = $payload.binding;
                        profileViews = chatDetailViews != null ? (FormVariantBinding) chatDetailViews.contentView : null;
                        View view = profileViews != null ? profileViews.contentPanel : null;
                        if (view != null) {
                            view.setVisibility(View.INVISIBLE);
                        }
                        chatDetailViews = $payload.binding;
                        profileViews = chatDetailViews != null ? (FormVariantBinding) chatDetailViews.contentView : null;
                        if (!(profileViews == null || profileViews.statusImage == null)) {
                            imageView = (ImageView) profileViews.statusImage;
                        }
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                        chatDetailViews = $payload.binding;
                        profileViews = chatDetailViews != null ? (FormVariantBinding) chatDetailViews.contentView : null;
                        if (!(profileViews == null || profileViews.statusImage == null)) {
                            imageView = (ImageView) profileViews.statusImage;
                        }
                        if (imageView != null) {
                            ViewUtils.loadImage(imageView, $type.getImage(), $payload.getContext(), R.drawable.ic_chat_placeholder_one_on_one);
                        }
                    } else {
                        // No image: the panel is shown with the placeholder drawable as its
                        // background, and the status image becomes GONE so it takes no space.
                        chatDetailViews = $payload.binding;
                        profileViews = chatDetailViews != null ? (FormVariantBinding) chatDetailViews.contentView : null;
                        View view = profileViews != null ? profileViews.contentPanel : null;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                        chatDetailViews = $payload.binding;
                        profileViews = chatDetailViews != null ? (FormVariantBinding) chatDetailViews.contentView : null;
                        if (profileViews != null) {
                            imageView = (ImageView) profileViews.statusImage;
                        }
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                        }
                        chatDetailViews = $payload.binding;
                        profileViews = chatDetailViews != null ? (FormVariantBinding) chatDetailViews.contentView : null;
                        View contentPanel = profileViews != null ? profileViews.contentPanel : null;
                        if (contentPanel != null) {
                            contentPanel.setBackgroundResource(R.drawable.ic_chat_placeholder_one_on_one);
                        }
                    }
                    // The click listener is bound in both image cases, built from the fragment,
                    // this lookup's ConnectionData and the code 2. Each early return just ends the
                    // method.
                    chatDetailViews = $payload.binding;
                    if (chatDetailViews != null) {
                        FormVariantBinding profileViews2 = (FormVariantBinding) chatDetailViews.contentView;
                        if (profileViews2 != null) {
                            View bottomContainer = (ConstraintLayout) profileViews2.bottomContainer;
                            if (bottomContainer != null) {
                                bottomContainer.setOnClickListener(new ChatActionClickListener($payload, $type, 2));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Mode 1 reads the request DTO from `type` (obj2); the `obj` argument is not used
            // here.
            default:
                if (AppUtils.isActivityAlive(((PostAdapter) this.payload).context)) {
                    // true picks the "added" message and false the "removed" one, so the dialog
                    // reflects the request that was sent, not anything in the response.
                    boolean productAddStatus = ((UserActivityRequestDto) obj2).getActivityTypeValue();
                    Context context = ((PostAdapter) this.payload).context;
                    String successMessage = productAddStatus ? ResourceUtils.getStringRes(R.string.product_added_to_sandook, context) : ResourceUtils.getStringRes(R.string.product_removed_from_sandook, context);
                    // Empty title; the message alone carries the outcome.
                    DialogUtils.showOkDialog(context, "", successMessage, new DialogCancelListener(0));
                    return;
                }
                return;
        }
    }

    /**
     * Mode-1 constructor: keeps the adapter for its context and the request for choosing the
     * success message.
     */
    public ApiResultCallback(PostAdapter postAdapter, UserActivityRequestDto userActivityRequestDto) {
        this.target = 1;
        this.payload = postAdapter;
        this.type = userActivityRequestDto;
    }

    @Override
    public final void onFailure() {
        int i = this.target;
        Object obj = this.payload;
        String string = "";
        switch (i) {
            case 0:
                // When the activity is null, the lookup is skipped and the toast below gets an
                // empty string.
                if (obj != null) {
                    Context context = ((FragmentActivity) obj).getApplicationContext();
                    // The language map can be used only when the application context is a
                    // PayBoardIndicApplication; any other context yields an empty message.
                    if (context == null || !(context instanceof PayBoardIndicApplication)) {
                        string = "";
                    } else {
                        // Tries the app's language-specific strings first and falls back to the
                        // packaged resource when the map has no value.
                        String rawMapValue = StringResolver.resolve(context, R.string.no_data, ((PayBoardIndicApplication) context).languageStrings);
                        if (rawMapValue == null) {
                            string = ResourceLookup.getString((FragmentActivity) obj, R.string.no_data, "context.resources.getString(resName)");
                        } else {
                            string = rawMapValue;
                        }
                    }
                    // Turns literal backslash-n pairs from the string sources into real line
                    // breaks, e.g. "No\\ndata" is shown on two lines.
                    string = StringsKt.replace(string, "\\n", "\n", false);
                }
                Toast.makeText((FragmentActivity) obj, string, Toast.LENGTH_LONG).show();
                return;
            default:
                // Failure in mode 1 shows a generic error dialog, and nothing at all if the
                // adapter's context fails the liveness check.
                if (AppUtils.isActivityAlive(((PostAdapter) obj).context)) {
                    Context context = ((PostAdapter) obj).context;
                    DialogUtils.showOkDialog(context, "", context.getString(R.string.something_went_wrong), new DialogCancelListener(1));
                    return;
                }
                return;
        }
    }
}

/*
 * Reacts to each result emitted while a community is being created by updating the owning
 * fragment's panel binding. Each value is treated as an ApiError. A data result with a payload
 * hides the progress layout, sets two static adapter flags and opens a result dialog with done and
 * share buttons. A message result hides progress and shows the retry panel with the server's text,
 * or a localized server-error text when that is empty. An unspecified result shows the progress
 * layout instead. The fragment's binding must already be set, or each of these branches throws the
 * Kotlin uninitialized-property exception.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.PanelLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.lottie.LottieAnimationView;
import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.rest.ApiError;
import com.elrevik.common.rest.DataError;
import com.elrevik.common.rest.MessageError;
import com.elrevik.common.rest.NoDataError;
import com.elrevik.common.rest.UnspecifiedError;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.ScrollStateAware;

import app.background.StringResolver;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;
import resources.ResourceLookup;
import kotlin.Unit;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.DialogButtonListener;

public final class CreateCommunityFlowCollector implements FlowCollector {
    /**
     * Every branch reads this fragment's binding and activity; the reference is held for the
     * collector's whole lifetime.
     */
    public final CreateCommunityFragment fragment;

    public CreateCommunityFlowCollector(CreateCommunityFragment createCommunityFragment) {
        this.fragment = createCommunityFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Stays empty if the activity is gone or its application context is not ScrollStateAware,
        // and the dialog or retry text is then blank.
        String string = "";
        ApiError apiError = (ApiError) obj;
        if (apiError instanceof DataError) {
            PanelLayoutBinding binding = this.fragment.binding;
            // Reading the binding before it is assigned throws instead of yielding null, so this
            // collector must only run while the fragment's view exists.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View progressLayout = binding.relativeTop;
            Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgressBar");
            ViewUtils.hide(progressLayout);
            // Only a non-null payload counts as a created community; a data error without a
            // payload just hides the progress layout.
            if (apiError.data != null) {
                // Both static flags are set before any dialog work, and nothing in this collector
                // clears them again.
                ConnectionSearchAdapter.needsRefresh = true;
                ConnectionSearchAdapter.needsReload = true;
                FragmentActivity activity = this.fragment.getActivity();
                FragmentActivity fragmentActivity = this.fragment.getActivity();
                if (fragmentActivity != null) {
                    Context applicationContext = fragmentActivity.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        // The text is looked up first through the application's language strings;
                        // the plain resource string is the fallback when that lookup returns null.
                        string = StringResolver.resolveString(applicationContext, R.string.community_created_successfully, ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (string == null) {
                            string = ResourceLookup.getString(fragmentActivity, R.string.community_created_successfully, "context.resources.getString(resName)");
                        }
                    }
                    // Turns literal backslash-n pairs into real line breaks, so a resolved text of
                    // "Created\\nShare it" shows on two lines.
                    string = StringsKt.replace(string, "\\n", "\n", false);
                }
                AppConstants.ResultType type = AppConstants.ResultType.SUCCESS;
                // The handler gets the fragment and this error, and both dialog buttons forward to
                // this one handler.
                CommunityActionHandler communityActionHandler = new CommunityActionHandler(this.fragment, apiError, 2);
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_sweet_ui_new);
                // Width matches the parent and height wraps the content.
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().getDecorView().setBackgroundResource(17170445);
                // The dialog is shown before its views are found and filled, so the text and
                // animation are set on an already visible dialog.
                dialog.show();
                LottieAnimationView lottieAnimationView = (LottieAnimationView) dialog.findViewById(R.id.iv_result);
                TextView doneView = (TextView) dialog.findViewById(R.id.tv_done);
                TextView shareView = (TextView) dialog.findViewById(R.id.txtShare);
                ((TextView) dialog.findViewById(R.id.tv_result_msg)).setText(string);
                // Type is fixed to SUCCESS a few lines above, so the success animation is always
                // the one selected and played.
                if (type != null) {
                    switch (type) {
                        case SUCCESS:
                            lottieAnimationView.setAnimation(R.raw.success);
                            break;
                        case FAIL:
                            lottieAnimationView.setAnimation(R.raw.fail);
                            break;
                        default:
                            break;
                    }
                    lottieAnimationView.playAnimation();
                } else {
                    lottieAnimationView.setVisibility(View.GONE);
                }
                // Done and share get the same handler and dialog and differ only in the integer
                // code passed to DialogButtonListener.
                doneView.setOnClickListener(new DialogButtonListener(communityActionHandler, dialog, 9));
                shareView.setOnClickListener(new DialogButtonListener(communityActionHandler, dialog, 10));
            }
        } else if (apiError instanceof MessageError) {
            PanelLayoutBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View progressLayout = binding.relativeTop;
            Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgressBar");
            ViewUtils.hide(progressLayout);
            // An empty message is replaced by the localized server-error text and written back
            // onto the error object.
            if (StringsKt.equals(apiError.message, "", false)) {
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        string = StringResolver.resolveString(applicationContext, R.string.server_error, ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (string == null) {
                            string = ResourceLookup.getString(activity, R.string.server_error, "context.resources.getString(resName)");
                        }
                    }
                    string = StringsKt.replace(string, "\\n", "\n", false);
                }
                apiError.message = string;
            }
            String str = apiError.message;
            // A null message is not caught by the empty-string test above, so this check throws a
            // NullPointerException for it.
            Intrinsics.checkNotNull(str);
            PanelLayoutBinding binding3 = this.fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout relativeLayout = (RelativeLayout) binding3.coordinatorRoot;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlRetry");
            // The retry container, the message subtitle and the retry button are all made visible
            // together.
            relativeLayout.setVisibility(View.VISIBLE);
            binding3.subtitleText.setText(str);
            ((ButtonLocalized) binding3.buttonView).setVisibility(View.VISIBLE);
        } else if (apiError instanceof UnspecifiedError) {
            PanelLayoutBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View progressLayout = binding.relativeTop;
            Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgressBar");
            // Unlike the other branches, this one makes the progress layout visible instead of
            // hiding it.
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            // A NoDataError, or any other subtype, makes no UI change.
            boolean z = apiError instanceof NoDataError;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles the Retrofit reply for the earn-rewards mini-app category list and drives
 * EarnRewardsFragment's views from it. Both callbacks hide the loading indicator; a transport
 * failure, a null body, or a parse or render exception hides the content layout and asks the
 * fragment to show a localized retry message. A parsed list with at least one application is
 * stored on the fragment's AppHomeDTO and shown through a RewardsAdapter in a vertical list. The
 * fragment's binding must be set before either callback runs, or an uninitialized-property
 * exception is thrown.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameBinding;
import kotlin.jvm.internal.Intrinsics;
import app.background.StringResolver;
import resources.ResourceLookup;
import app.home.RewardsAdapter;

import com.money91.R;
import com.elrevik.common.models.MiniAppCategoryWrapModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class MiniAppCategoryCallback implements retrofit2.Callback {
    /**
     * Fragment whose binding, appHome and retry message this callback updates.
     */
    public final EarnRewardsFragment fragment;

    @Override
    public final void onFailure(retrofit2.Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        EarnRewardsFragment fragment = this.fragment;
        FrameBinding frame = fragment.binding;
        if (frame == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout content = frame.contentLayout;
        Intrinsics.checkNotNullExpressionValue(content, "constParent");
        ViewUtils.hide(content);
        frame.loadingIndicator.hide();
        FragmentActivity activity = fragment.getActivity();
        // Stays empty if the fragment has no activity, and that empty text is still passed to the
        // retry message.
        String message = "";
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                // The localized string is looked up only when the application context implements
                // ScrollStateAware, where it is cast to PayBoardIndicApplication for its language
                // strings; a null result falls back to the plain resource string.
                message = StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                        ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                if (message == null) {
                    message = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                }
            }
            // Turns each two-character sequence of backslash then n into a real line break, so a
            // stored text of A, backslash, n, B shows A and B on two lines; this runs for any
            // attached activity, even on an empty message.
            message = StringsKt.replace(message, "\\n", "\n", false);
        }
        // Transport failures pass 6 as the last argument.
        EarnRewardsFragment.showRetryMessage(fragment, message, 6);
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        EarnRewardsFragment fragment = this.fragment;
        FrameBinding frame = fragment.binding;
        if (frame == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        frame.loadingIndicator.hide();
        // The indicator is hidden before the attachment check, so it is hidden even when the
        // fragment has left its activity and nothing else changes.
        if (fragment.getActivity() == null) {
            return;
        }
        String message = "";
        Object body = response.body();
        // A null body, as Retrofit gives for non-success responses, is handled like a transport
        // failure: content hidden and the retry message with 6.
        if (body == null) {
            FrameBinding frame2 = fragment.binding;
            if (frame2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout content2 = frame2.contentLayout; Intrinsics.checkNotNullExpressionValue(content2, "constParent");
            ViewUtils.hide(content2);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    message = StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                    if (message == null) {
                        message = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                    }
                }
                message = StringsKt.replace(message, "\\n", "\n", false);
            }
            EarnRewardsFragment.showRetryMessage(fragment, message, 6);
            return;
        }
        try {
            // The body is read as raw text from okhttp3.ResponseBody and parsed with Gson; any
            // exception here or in the rendering below lands in the catch.
            MiniAppCategoryWrapModel model = new com.google.gson.Gson().fromJson(((okhttp3.ResponseBody) body).string(), MiniAppCategoryWrapModel.class);
            // A null model, a missing list or an empty list returns without showing content or a
            // retry message, leaving the content layout as it was.
            if (model == null || model.getApplications() == null) {
                return;
            }
            if (model.getApplications().size() <= 0) {
                return;
            }
            AppHomeDTO appHome = fragment.appHome;
            // Stores the applications on the fragment's AppHomeDTO, the same object the
            // RewardsAdapter receives below.
            appHome.setEarnM91DailyAsync(model.getApplications());
            FrameBinding frame3 = fragment.binding;
            if (frame3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout content = frame3.contentLayout; RecyclerView rvHeader = frame3.recyclerView;
            Intrinsics.checkNotNullExpressionValue(content, "constParent");
            ViewUtils.show(content);
            rvHeader.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            FragmentActivity activity = fragment.getActivity();
            // If the activity is gone by now the adapter is set to null, so the content layout is
            // shown with an empty list.
            rvHeader.setAdapter(activity != null ? new RewardsAdapter(activity, appHome) : null);
        } catch (Exception e) {
            FrameBinding frame4 = fragment.binding;
            if (frame4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout content = frame4.contentLayout; Intrinsics.checkNotNullExpressionValue(content, "constParent");
            ViewUtils.hide(content);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    message = StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                    if (message == null) {
                        message = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                    }
                }
                message = StringsKt.replace(message, "\\n", "\n", false);
            }
            // Parse or render failures pass 4, not the 6 used for transport failures and null
            // bodies.
            EarnRewardsFragment.showRetryMessage(fragment, message, 4);
        }
    }
    public MiniAppCategoryCallback(EarnRewardsFragment fragment) {
        this.fragment = fragment;
    }
}

package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameBinding;
import checks.NullChecks;
import app.background.StringResolver;
import resources.ResourceLookup;
import app.home.RewardsAdapter;

import com.money91.R;
import com.elrevik.common.models.MiniAppCategoryWrapModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * This Retrofit callback loads the mini-app categories for EarnRewardsFragment. Every failure path
 * hides the content and shows an error. Only a non-empty application list shows the content.
 */
public final class MiniAppCategoryCallback implements retrofit2.h_2 {
    public final EarnRewardsFragment fragment;

    @Override
    public final void onFailure(retrofit2.e call, Throwable t) {
        NullChecks.checkNotNullParameter(call, "call");
        NullChecks.checkNotNullParameter(t, "t");
        EarnRewardsFragment fragment = this.fragment;
        // The binding is required even on failure. If the view is already gone, the callback
        // throws instead of silently returning.
        FrameBinding frame = fragment.binding;
        if (frame == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout content = frame.contentLayout;
        NullChecks.checkNotNullExpressionValue(content, "constParent");
        ViewUtils.hide(content);
        frame.loadingIndicator.hide();
        FragmentActivity activity = fragment.getActivity();
        // message stays empty when there is no activity or the application is not
        // ScrollStateAware, so showError may get "".
        String message = "";
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                // Translated text comes first. The packaged string resource is used only when the
                // translation lookup returns null.
                message = (String) StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                        ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).translations);
                if (message == null) {
                    message = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                }
            }
            // Literal backslash-n sequences from translations are turned into real newlines.
            message = kotlin.text.l.K0(message, "\\n", "\n");
        }
        // The failure paths pass 6 and a parse error passes 4. The meaning of these values lives
        // in showError.
        EarnRewardsFragment.showError(fragment, message, 6);
    }

    @Override
    public final void onResponse(retrofit2.e call, retrofit2.p0_2 response) {
        NullChecks.checkNotNullParameter(call, "call");
        NullChecks.checkNotNullParameter(response, "response");
        EarnRewardsFragment fragment = this.fragment;
        FrameBinding frame = fragment.binding;
        if (frame == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The loader is hidden before the activity check, so it also stops when the fragment is
        // detached.
        frame.loadingIndicator.hide();
        if (fragment.getActivity() == null) {
            return;
        }
        String message = "";
        Object body = response.b;
        // A null body means an unsuccessful HTTP response, which shows the same error as a network
        // failure.
        if (body == null) {
            FrameBinding frame2 = fragment.binding;
            if (frame2 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout content2 = frame2.contentLayout; NullChecks.checkNotNullExpressionValue(content2, "constParent");
            ViewUtils.hide(content2);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    message = (String) StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).translations);
                    if (message == null) {
                        message = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                    }
                }
                message = kotlin.text.l.K0(message, "\\n", "\n");
            }
            EarnRewardsFragment.showError(fragment, message, 6);
            return;
        }
        try {
            MiniAppCategoryWrapModel model = (MiniAppCategoryWrapModel) new com.google.gson.b_2().b(MiniAppCategoryWrapModel.class, ((okhttp3.r0_2) body).k());
            // A null or empty application list returns quietly. The content stays in its previous
            // visibility and no error is shown.
            if (model == null || model.getApplications() == null) {
                return;
            }
            if (model.getApplications().size() <= 0) {
                return;
            }
            AppHomeDTO appHome = fragment.appHome;
            // The list is stored on appHome before the adapter is built, because RewardsAdapter
            // reads from appHome.
            appHome.setEarnM91DailyAsync(model.getApplications());
            FrameBinding frame3 = fragment.binding;
            if (frame3 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout content = frame3.contentLayout; RecyclerView rvHeader = frame3.recyclerView;
            NullChecks.checkNotNullExpressionValue(content, "constParent");
            ViewUtils.show(content);
            rvHeader.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            FragmentActivity activity2 = fragment.getActivity();
            // Without an activity the adapter is set to null, leaving the list empty.
            rvHeader.setAdapter(activity2 != null ? new RewardsAdapter(activity2, appHome) : null);
        } catch (Exception e) {
            FrameBinding frame4 = fragment.binding;
            if (frame4 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout content = frame4.contentLayout; NullChecks.checkNotNullExpressionValue(content, "constParent");
            ViewUtils.hide(content);
            FragmentActivity activity3 = fragment.getActivity();
            if (activity3 != null) {
                Context applicationContext = activity3.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    message = (String) StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).translations);
                    if (message == null) {
                        message = ResourceLookup.getString(activity3, R.string.something_went_wrong, "context.resources.getString(resName)");
                    }
                }
                message = kotlin.text.l.K0(message, "\\n", "\n");
            }
            EarnRewardsFragment.showError(fragment, message, 4);
        }
    }
    public MiniAppCategoryCallback(EarnRewardsFragment fragment) {
        this.fragment = fragment;
    }
}

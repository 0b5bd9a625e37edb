/*
 * Receives the Retrofit reply for a mini app category request and fills the
 * PopularOnRoviFragment's horizontal list from it. A body that parses into a category with at
 * least one application is stored on the fragment's home data and shown through a new
 * ExploreAdapter. A network failure, a missing body or a parse error instead hides the content
 * layout and shows a localized "something went wrong" message through showError. Every path reads
 * the fragment's binding, which must be set before the request is made.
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
import app.home.ExploreAdapter;
import resources.ResourceLookup;
import app.background.StringResolver;

import com.money91.R;
import com.elrevik.common.models.MiniAppCategoryWrapModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MiniAppCategoryCallback2 implements Callback<ResponseBody> {
    public final PopularOnRoviFragment fragment;

    public MiniAppCategoryCallback2(PopularOnRoviFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        FrameBinding bind = fragment.binding;
        if (bind == null) {
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
            // null after it is never reached; it only makes the branch end in a throw for Java's
            // flow rules.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bind.loadingIndicator.hide();
        ConstraintLayout constraintLayout = bind.contentLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "constParent");
        ViewUtils.hide(constraintLayout);

        FragmentActivity activity = fragment.getActivity();
        // The message stays empty when the fragment is detached, or when the application context
        // is not a ScrollStateAware. In that second case the newline replacement simply runs on
        // the empty string.
        String message = "";
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext instanceof ScrollStateAware) {
                // StringResolver is tried first with the application's language strings, and the
                // resource lookup is the fallback when it returns null.
                message = StringResolver.resolve(
                        applicationContext,
                        R.string.something_went_wrong,
                        ((PayBoardIndicApplication) applicationContext).languageStrings
                );
                if (message == null) {
                    message = ResourceLookup.getString(activity, R.string.something_went_wrong,
                            "context.resources.getString(resName)");
                }
            }
            // Turns the two-character sequence backslash-n into a real line break, so a message
            // stored with escaped breaks displays on several lines.
            message = StringsKt.replace(message, "\\n", "\n", false);
        }
        // The failure and missing-body paths pass 6 to showError, while the parse-error path
        // passes 4.
        PopularOnRoviFragment.showError(fragment, message, 6);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        String message = "";
        FrameBinding bind = fragment.binding;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bind.loadingIndicator.hide();
        // The loader is already hidden at this point, so a reply that arrives after the fragment
        // has detached just stops here, showing neither content nor an error.
        if (fragment.getActivity() == null) return;

        // Retrofit leaves body() null for unsuccessful HTTP status codes, so those replies take
        // the else branch.
        final ResponseBody body = response.body();
        if (body != null) {
            try {
                // The whole body is read as a string and parsed with Gson. Any exception here or
                // in the steps below, such as malformed JSON or a null fragment.appHome, lands in
                // the catch block.
                MiniAppCategoryWrapModel category = new com.google.gson.Gson().fromJson(body.string(), MiniAppCategoryWrapModel.class);

                // An empty or absent application list changes nothing: the content layout keeps
                // its current visibility and no error is shown.
                if (category != null && category.getApplications() != null && category.getApplications().size() > 0) {
                    AppHomeDTO homeData = fragment.appHome;
                    homeData.setEarnM91DailyAsync(category.getApplications());

                    bind = fragment.binding;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    RecyclerView feed = bind.recyclerView;
                    ConstraintLayout parent = bind.contentLayout;

                    Intrinsics.checkNotNullExpressionValue(parent, "constParent");
                    ViewUtils.show(parent);

                    // A new horizontal layout manager and a new adapter are attached on each
                    // successful reply.
                    feed.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), RecyclerView.HORIZONTAL, false));
                    FragmentActivity adapterActivity = fragment.getActivity();
                    // If the fragment has lost its activity by now, a null adapter is set, which
                    // leaves the list empty.
                    ExploreAdapter adapter = adapterActivity != null ? new ExploreAdapter(adapterActivity, homeData) : null;
                    feed.setAdapter(adapter);
                }
            } catch (Exception e) {
                bind = fragment.binding;
                if (bind == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ConstraintLayout layout = bind.contentLayout;
                Intrinsics.checkNotNullExpressionValue(layout, "constParent");
                ViewUtils.hide(layout);

                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext instanceof ScrollStateAware) {
                        message = StringResolver.resolve(
                                applicationContext,
                                R.string.something_went_wrong,
                                ((PayBoardIndicApplication) applicationContext).languageStrings
                        );
                        if (message == null) {
                            message = ResourceLookup.getString(activity, R.string.something_went_wrong,
                                    "context.resources.getString(resName)");
                        }
                    }
                    message = StringsKt.replace(message, "\\n", "\n", false);
                }
                PopularOnRoviFragment.showError(fragment, message, 4);
            }
        } else {
            bind = fragment.binding;
            if (bind == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ConstraintLayout layout = bind.contentLayout;
            Intrinsics.checkNotNullExpressionValue(layout, "constParent");
            ViewUtils.hide(layout);

            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext instanceof ScrollStateAware) {
                    message = StringResolver.resolve(
                            applicationContext,
                            R.string.something_went_wrong,
                            ((PayBoardIndicApplication) applicationContext).languageStrings
                    );
                    if (message == null) {
                        message = ResourceLookup.getString(activity, R.string.something_went_wrong,
                                "context.resources.getString(resName)");
                    }
                }
                message = StringsKt.replace(message, "\\n", "\n", false);
            }
            PopularOnRoviFragment.showError(fragment, message, 6);
        }
    }
}

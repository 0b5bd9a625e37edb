/*
 * Reacts to the outcome of a community join or leave request, or of a home screen request that
 * should clear the narrow slider. For join and leave, success updates the fragment's membership
 * state for the community, and failure shows a failure toast, with leave also redrawing the list.
 * For the slider type, success removes the slider list from the home data and redraws its row,
 * while failure does nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.receiver.ResultCallback2;
import kotlin.jvm.internal.Intrinsics;
import com.money91.R;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.chat.model.Community;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import resources.ResourceLookup;

import app.background.StringResolver;

public final class DashboardResultCallback implements ResultCallback2 {
    // 0 = join community, 1 = leave community, 2 = clear the home narrow slider
    public final int type;
    /**
     * Holds the CommunitiesFragment for types 0 and 1, but the AppHomeDTO for type 2.
     */
    public final Object target;
    /**
     * Holds the Community for types 0 and 1, but the HomeFragmentAdapter for type 2; the two
     * fields swap roles between the constructors.
     */
    public final Object payload;

    public DashboardResultCallback(CommunitiesFragment fragment, Community community, int type) {
        this.type = type;
        this.target = fragment;
        this.payload = community;
    }

    /**
     * Always builds a type 2 callback.
     */
    public DashboardResultCallback(HomeFragmentAdapter adapter, AppHomeDTO dto) {
        this.type = 2;
        this.payload = adapter;
        this.target = dto;
    }

    @Override
    public void onFailure() {
        switch (this.type) {
            case 0: {
                CommunitiesFragment fragment = (CommunitiesFragment) target;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    String string = fragment.getString(R.string.fail);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fail)");
                    // A failed join only shows the toast; the list is not redrawn.
                    ViewUtils.showToast(activity, string);
                    return;
                }
                return;
            }
            case 1: {
                CommunitiesFragment fragment = (CommunitiesFragment) target;
                // A failed leave redraws the list first, so each row is shown again from the
                // current model.
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // The string lookup needs a resource context; when this is null the toast
                    // shows the empty text.
                    FragmentActivity resourceActivity = fragment.getActivity();
                    // Falls back to an empty toast text when the application context is not a
                    // PayBoardIndicApplication.
                    String s = "";
                    if (resourceActivity != null) {
                        Context applicationContext = resourceActivity.getApplicationContext();
                        if (applicationContext instanceof PayBoardIndicApplication) {
                            // The check above guarantees the cast to
                            // PayBoardIndicApplication holds.
                            s = StringResolver.resolve(applicationContext, R.string.fail,
                                    ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (s == null) {
                                // Falls back to the app's own resources when the language table
                                // has no entry for the failure string.
                                s = ResourceLookup.getString(resourceActivity, R.string.fail, "context.resources.getString(resName)");
                            }
                        }
                        // Turns each literal backslash-n pair in the text into a real line break,
                        // so a stored "\n" shows as a new line in the toast.
                        s = StringsKt.replace(s, "\\n", "\n", false);
                    }
                    ViewUtils.showToast(activity, s);
                    return;
                }
                return;
            }
            case 2:
            default:
                return;
        }
    }

    @Override
    public void onSuccess() {
        switch (this.type) {
            case 0: {
                // Marks the community as joined; type 1 below marks it as left.
                CommunitiesFragment.updateGroupMembership((CommunitiesFragment) target, (Community) payload, true);
                return;
            }
            case 1: {
                CommunitiesFragment.updateGroupMembership((CommunitiesFragment) target, (Community) payload, false);
                return;
            }
            case 2:
            default: {
                // Any exception, including a failed cast, is swallowed, so this callback never
                // throws.
                try {
                    HomeFragmentAdapter adapter = (HomeFragmentAdapter) payload;
                    // The fragment's scrollOffset is used as the position of the row to redraw, so
                    // a negative value skips the update.
                    if (adapter.fragment.scrollOffset >= 0) {
                        AppHomeDTO data = (AppHomeDTO) target;
                        // The list is cleared and the row redrawn only while a slider list is
                        // present, so later successes do not redraw the row again.
                        if (data != null && data.getNarrowSliderList() != null) {
                            ((AppHomeDTO) target).setNarrowSliderList(null);
                            ((HomeFragmentAdapter) payload).notifyItemChanged(((HomeFragmentAdapter) payload).fragment.scrollOffset);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
        }
    }
}

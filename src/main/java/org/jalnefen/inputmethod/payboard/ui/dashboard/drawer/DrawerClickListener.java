/*
 * One click listener class covers five drawer controls, chosen by type. Types 0 and 1 report the
 * QR_CODE and NAVIGATION_HEADER actions to the adapter's listener. Types 2 and 3 open
 * TermsConditionsWebViewActivity, and type 3 also adds the privacy_policy extra. Any other type
 * expands or collapses a row's community list and turns its arrow to match.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.app_home.HomeDataActionType;

import java.util.Objects;

import org.jalnefen.inputmethod.payboard.ui.TermsConditionsWebViewActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.UiUtils;


public final class DrawerClickListener implements View.OnClickListener {
    public final int type;
    /**
     * For types 0 to 3 this must be a DrawerAdapter, and for any other type a DrawerViewHolder.
     * The constructor takes the target first and the type second.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (type) {
            case 0: {
                DrawerAdapter adapter = (DrawerAdapter) target;
                DrawerActionListener listener = adapter.listener;
                if (listener != null) {
                    listener.onAction(HomeDataActionType.QR_CODE);
                }
                return;
            }
            case 1: {
                DrawerAdapter adapter = (DrawerAdapter) target;
                DrawerActionListener listener = adapter.listener;
                if (listener != null) {
                    listener.onAction(HomeDataActionType.NAVIGATION_HEADER);
                }
                return;
            }
            case 2: {
                DrawerAdapter adapter = (DrawerAdapter) target;
                Context context = adapter.context;
                Intent intent = new Intent(context, TermsConditionsWebViewActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes repeated taps bring back a running copy of the web
                // view activity in the task, closing the activities above it, instead of stacking
                // new copies.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            }
            case 3: {
                DrawerAdapter adapter = (DrawerAdapter) target;
                Context context = adapter.context;
                Intent intent = new Intent(context, TermsConditionsWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // This extra, set to true, is the only difference between this branch and type 2.
                intent.putExtra("privacy_policy", true);
                context.startActivity(intent);
                return;
            }
            default: {
                // Toggles the community list and the arrow beside it
                DrawerViewHolder holder = (DrawerViewHolder) target;
                View community = holder.communityRecycler;
                // The list counts as expanded only when it exists and is VISIBLE. A missing or
                // hidden list counts as collapsed, so the tap shows it.
                boolean expanded = community != null && community.getVisibility() == View.VISIBLE;
                ImageView arrow = holder.arrow;
                RecyclerView communityRecycler = holder.communityRecycler;
                if (expanded) {
                    if (communityRecycler != null) {
                        ViewUtils.hide(communityRecycler);
                    }
                    // The arrow must be bound, as it is for type 0 and type 5 holders. A holder
                    // without one throws NullPointerException here, after the list has already
                    // been toggled.
                    Objects.requireNonNull(arrow);
                    UiUtils.setArrowExpanded(arrow, false);
                } else {
                    if (communityRecycler != null) {
                        ViewUtils.show(communityRecycler);
                    }
                    Objects.requireNonNull(arrow);
                    UiUtils.setArrowExpanded(arrow, true);
                }
                return;
            }
        }
    }

    public DrawerClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}

/*
 * Handles taps on a home dashboard card by action code. Code 0 opens the scratch-card screen.
 * Codes 1, 2, 3 and every other code flip the stored home list type between simple and advanced,
 * update the card's toggle icon and label, and ask the fragment to refresh. The adapter supplies
 * the context, the current list type and the fragment, while the holder supplies the views.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.money91.R;
import com.elrevik.common.models.app_home.HomeListType;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.payboard.utils.scratchCard.BecomeALuckyWinner;

public final class HomeItemClickListener2 implements View.OnClickListener {
    public final HomeFragmentAdapter adapter;
    public final DashboardCardHolder holder;
    public final int action;

    public HomeItemClickListener2(HomeFragmentAdapter adapter, DashboardCardHolder holder, int action) {
        this.adapter = adapter;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final Context scratchListenerContext = adapter.context;
                if (scratchListenerContext != null) {
                    // The tapped row's adapter position is saved on the fragment before navigating
                    // away. Nothing happens when the adapter has no context.
                    adapter.fragment.scrollOffset = holder.getAdapterPosition();
                    Intent intent = new Intent(scratchListenerContext, BecomeALuckyWinner.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if the scratch-card screen is already in the
                    // current task, the activities above it are closed instead of stacking a
                    // second copy on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    scratchListenerContext.startActivity(intent);
                }
                break;
            case 1:
                onSimpleToggle();
                break;
            case 2:
                onSimpleToggle();
                break;
            case 3:
                onSimpleToggle();
                break;
            default:
                onSimpleToggle();
                break;
        }
    }

    // Switches the stored home list type between simple and advanced, then reloads the home list.
    private void onSimpleToggle() {
        HomeListType simpleType = HomeListType.SIMPLE;
        // The comparison ignores case, so "simple" and "SIMPLE" both count as simple and switch to
        // ADVANCE. Any other value, including ADVANCE, switches to SIMPLE.
        boolean isSimple = adapter.homeListType.equalsIgnoreCase(simpleType.name());
        Context context = adapter.context;
        if (isSimple) {
            UserPrefs.getInstance().setHomeListType(context, HomeListType.ADVANCE.name());
            holder.toggleIcon.setImageResource(R.drawable.ic_toggle_on);
            holder.toggleLabel.setText(R.string.show_less_home);
        } else {
            UserPrefs.getInstance().setHomeListType(context, simpleType.name());
            holder.toggleIcon.setImageResource(R.drawable.ic_toggle_off);
            holder.toggleLabel.setText(R.string.show_more_home);
        }
        HomeFragment fragment = adapter.fragment;
        if (fragment != null) {
            fragment.refreshList();
        }
    }
}

/*
 * Renders a game-list response into PlayFragment as a LiveData observer: it hides a progress bar,
 * lays out mini apps in a two-column grid and writes recent-earner text into a label. The views
 * come from the fragment's RetryLayoutBinding2, whose messageView, buttonSecondary and
 * buttonPrimary fields are cast to CircleProgressBar, RecyclerView and TextView. The binding is
 * re-read from the fragment before each view access, and a null binding only skips that step.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.elrevik.common.models.GameListResponse;
import com.elrevik.common.models.MiniAppModel;

import java.util.ArrayList;

import app.ui.binding.RetryLayoutBinding2;
import kotlin.jvm.internal.Intrinsics;
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppGridAdapter;

public final class GameListObserver implements Observer {
    /**
     * The fragment whose binding and activity are read on every change.
     */
    public final PlayFragment fragment;

    /**
     * Applies a game-list response: hides the progress bar, fills the mini-app grid
     * and shows the recent earners joined by separators.
     *
     * @param obj the {@link GameListResponse} from the API
     */
    @Override
    public void onChanged(Object obj) {
        // The cast and the Kotlin null check throw for any value that is not a non-null
        // GameListResponse.
        GameListResponse response = (GameListResponse) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        PlayFragment ref = this.fragment;
        RetryLayoutBinding2 fragmentBinding = ref.binding;
        CircleProgressBar circleProgressBar = fragmentBinding != null ? (CircleProgressBar) fragmentBinding.messageView : null;


        // The progress bar is hidden on every change, even when the response carries no data.
        if (circleProgressBar != null) {
            circleProgressBar.setVisibility(View.GONE);
        }
        if (response.getData() != null && response.getData().getMiniAppList() != null) {
            ArrayList<MiniAppModel> miniAppArrayList = response.getData().getMiniAppList();

            Intrinsics.checkNotNullExpressionValue(miniAppArrayList, "it.data.miniAppList");
            FragmentActivity fragmentActivity = ref.getActivity();
            // Without an attached activity the grid is not set up, because both the layout manager
            // and the adapter take it as context.
            if (fragmentActivity != null) {

                RetryLayoutBinding2 playBinding = ref.binding;
               RecyclerView recyclerView = playBinding != null ? (RecyclerView) playBinding.buttonSecondary : null;
                if (recyclerView != null) {
                    // Two spans per row; a new layout manager and a new adapter replace the
                    // previous ones on every change.
                    recyclerView.setLayoutManager(new GridLayoutManager(fragmentActivity, 2));
                }
                RetryLayoutBinding2 playBinding1 = ref.binding;
                RecyclerView recyclerView1 = playBinding1 != null ? (RecyclerView) playBinding1.buttonSecondary : null;
                if (recyclerView1 != null) {
                    recyclerView1.setAdapter(new MiniAppGridAdapter(fragmentActivity, miniAppArrayList));
                }
            }
        }
        if (response.getData() != null && response.getData().getRecentEarnerFromROVIM91Games() != null) {

            ArrayList<String> recentEarnerList = response.getData().getRecentEarnerFromROVIM91Games();
            Intrinsics.checkNotNullExpressionValue(recentEarnerList, "it.data.recentEarnerFromROVIM91Games");

            // The earner label is made visible only for a non-empty list; an empty list leaves its
            // visibility as it was but still gets its text set below.
            if (recentEarnerList.size() > 0) {

                RetryLayoutBinding2 playBinding2 = ref.binding;
                TextView earnerLabel = playBinding2 != null ? (TextView) playBinding2.buttonPrimary : null;
                if (earnerLabel != null) {
                    earnerLabel.setVisibility(View.VISIBLE);
                }
        }
            // d starts empty, and for each earner the current d, the earner string and the
            // separator literal are passed to b_2.A, whose return value becomes the new d.
            String d = "";
            for (String recentEarnerString : recentEarnerList) {
            d = com.fasterxml.jackson.databind.node.b_2.A(d, recentEarnerString,"  |  ");
        }
        // Runs for any non-null earner list, so an empty list writes the empty string d into the
        // label.
        RetryLayoutBinding2 fragmentBinding1 = ref.binding;
        TextView earnerLabel = fragmentBinding1 != null ? (TextView) fragmentBinding1.buttonPrimary : null;
            if (earnerLabel != null)
                earnerLabel.setText(d);
    }


}

    public GameListObserver(PlayFragment fragment) {
        this.fragment = fragment;
    }
}

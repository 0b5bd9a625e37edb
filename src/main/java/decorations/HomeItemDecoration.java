package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragment;

/**
 * Spacing of the home card list: the last card gets room below it as tall as the dashboard's
 * bottom bar, which is drawn over the list, so it can scroll clear of the bar.
 */
public final class HomeItemDecoration extends RecyclerView.ItemDecoration {
    public final HomeFragment fragment;

    public HomeItemDecoration(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position != state.getItemCount() - 1) {
            return;
        }
        Fragment host = fragment.getParentFragment();
        if (host instanceof DashboardFragment) {
            View bottomBar = ((DashboardFragment) host).bottomContainer;
            if (bottomBar != null && bottomBar.getVisibility() == View.VISIBLE) {
                outRect.bottom = bottomBar.getHeight();
            }
        }
    }
}

/*
 * Keeps the views of a list screen: a floating action button, a RecyclerView, a no-data text, and
 * two nested bindings for the empty state and the toolbar. All of them are set once by the
 * constructor, and the root RelativeLayout is reachable through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final FloatingActionButton fab;
    public final RecyclerView list;
    /**
     * A nested binding rather than a view, so the empty state's own views are reached through its
     * fields.
     */
    public final SwitchViewBinding empty;
    public final TextView txtNoData;
    public final ProfileToolbarBinding toolbar;
    public ListBinding(RelativeLayout rootView, FloatingActionButton fab,
            RecyclerView list, SwitchViewBinding empty,
            TextView txtNoData, ProfileToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fab = fab;
        this.list = list;
        this.empty = empty;
        this.txtNoData = txtNoData;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

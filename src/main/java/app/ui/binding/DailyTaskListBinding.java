package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

/**
 * Base binding of the daily task screen (R.layout.daily_task): the toolbar and title, the gems
 * balance row with its total, the task list and the included loading and retry layouts.
 * GemsBindingImpl fills it from the mapped views.
 */
public abstract class DailyTaskListBinding extends ViewDataBinding {
    public final LayoutLoadingBinding layoutLoading;

    public final LayoutRetryBinding layoutRetry;

    public final RecyclerView recyclerView;

    /** The gems balance row (rlGemsBalance); a tap on it opens the offers screen. */
    public final RelativeLayout actionView;

    public final Toolbar toolbar;

    /** The earned gems total (tvGems). */
    public final TextViewLocalized totalEarnings;

    public final TextViewLocalized titleText;

    public final View searchBarDivider;

    protected DailyTaskListBinding(Object component, View root, LayoutLoadingBinding layoutLoading, LayoutRetryBinding layoutRetry, RecyclerView recyclerView, RelativeLayout gemsBalance, Toolbar toolbar, TextViewLocalized gems, TextViewLocalized title, View divider) {
        // Two observed fields: the included retry (0) and loading (1) bindings.
        super(component, root, 2);
        this.layoutLoading = layoutLoading;
        this.layoutRetry = layoutRetry;
        this.recyclerView = recyclerView;
        this.actionView = gemsBalance;
        this.toolbar = toolbar;
        this.totalEarnings = gems;
        this.titleText = title;
        this.searchBarDivider = divider;
    }

    public LayoutRetryBinding getRetryBinding() {
        return layoutRetry;
    }

    public LayoutLoadingBinding getLoadingBinding() {
        return layoutLoading;
    }

    public static DailyTaskListBinding bind(View view) {
        return (DailyTaskListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daily_task);
    }
}

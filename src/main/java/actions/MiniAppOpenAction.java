package actions;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.MiniAppWrapModel;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixAdapter2;

import helpers.ArrayUtils;

/**
 * Opens the mini app of a tile in the mini app list once the guest check lets it through: the
 * recent app on a recent-apps row (view type 0), else the row's mini app.
 */
public final class MiniAppOpenAction implements ActionListener {
    public final DaldeNixAdapter2 adapter;
    public final int position;
    public final MiniAppWrapModel miniAppWrapModel;

    public MiniAppOpenAction(DaldeNixAdapter2 adapter, int position, MiniAppWrapModel miniAppWrapModel) {
        this.adapter = adapter;
        this.position = position;
        this.miniAppWrapModel = miniAppWrapModel;
    }

    @Override
    public void perform() {
        MiniAppModel model = adapter.getItemViewType(position) == 0
                ? miniAppWrapModel.getRecentDaldeNix()
                : miniAppWrapModel.getMiniAppModel();
        if (adapter.context != null && model != null) {
            ArrayUtils.openMiniApp(adapter.context, model);
        }
    }
}

package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.TextViewLocalized;

/**
 * View binding of the exchange options sheet (layout dialog_excahnge): the option list, the coin
 * icon and the heading row.
 */
public final class ExchangeOptionBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final RecyclerView rvExchange;
    public final ImageView imgExchange;
    public final LinearLayout titleLayout;
    public final TextViewLocalized txtHeading;
    /**
     * Which layout variant built this binding; the exchange sheet has only variant 0.
     */
    public final int variant;

    public ExchangeOptionBottomSheetBinding(ConstraintLayout rootView, ConstraintLayout container,
                                            RecyclerView rvExchange,
                                            ImageView imgExchange, LinearLayout titleLayout,
                                            TextViewLocalized txtHeading, int variant) {
        this.rootView = rootView;
        this.container = container;
        this.rvExchange = rvExchange;
        this.imgExchange = imgExchange;
        this.titleLayout = titleLayout;
        this.txtHeading = txtHeading;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

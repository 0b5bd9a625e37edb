/*
 * Holds a root group and four view slots for several layouts, with layoutVariant telling which
 * layout filled them so getRoot can cast the right field. Two constructors fix the variant at 6 or
 * 2, and a third takes any variant from its caller; bind builds variant 2 only. Slot contents vary
 * by variant: for example, firstView is an EditTextLocalized in variant 6 but a LinearLayout in
 * variant 2, so callers cast by variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.money91.R;

import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class MultiStateBinding implements ViewBinding {
    /**
     * getRoot treats variants 0, 1, 3 and 7 as ConstraintLayout roots, 4 and 6 as RelativeLayout,
     * 5 as CoordinatorLayout, 8 as SwipeRefreshLayout and 2 as secondView. Any other value is
     * handled like a ConstraintLayout.
     */
    public final int layoutVariant;

    public final ViewGroup rootGroup;

    public final Object firstView;

    public final Object secondView;

    public final View thirdView;

    public final View fourthView;

    /**
     * Variant 6. Slots are filled out of parameter order: searchClear goes to thirdView and search
     * to secondView.
     */
    public MultiStateBinding(RelativeLayout rootLayout, EditTextLocalized searchEdit, TextViewLocalized searchClear,
                             LinearLayout search, RecyclerView list) {
        layoutVariant = 6;
        rootGroup = rootLayout;
        firstView = searchEdit;
        thirdView = searchClear;
        secondView = search;
        fourthView = list;
    }

    /**
     * Variant 2. Its root is secondView, not rootGroup, so rootGroup here holds an inner
     * ConstraintLayout.
     */
    public MultiStateBinding(LinearLayout secondView, LinearLayout firstView, ConstraintLayout rootGroup,
                             ImageView thirdView, TextViewLocalized fourthView) {
        layoutVariant = 2;
        this.secondView = secondView;
        this.firstView = firstView;
        this.rootGroup = rootGroup;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * The caller picks layoutVariant, and rootGroup must then be the type getRoot casts to for
     * that variant; for example, variant 5 needs a CoordinatorLayout.
     */
    public MultiStateBinding(ViewGroup rootGroup, Object firstView, Object secondView, View thirdView, View fourthView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Both branches cast rootGroup the same way; the cast holds for variants 4 and 6, whose roots
     * are RelativeLayouts.
     */
    public final RelativeLayout getRelativeLayout() {
        switch (this.layoutVariant) {
            case 4:
                return (RelativeLayout) this.rootGroup;
            default:
                return (RelativeLayout) this.rootGroup;
        }
    }

    /**
     * Every branch performs the same cast, so the result depends only on what rootGroup actually
     * holds.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch (this.layoutVariant) {
            case 0:
                return (ConstraintLayout) this.rootGroup;
            case 1:
                return (ConstraintLayout) this.rootGroup;
            case 3:
                return (ConstraintLayout) this.rootGroup;
            case 7:
                return (ConstraintLayout) this.rootGroup;
            default:
                return (ConstraintLayout) this.rootGroup;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.layoutVariant) {
            case 0:
                return getConstraintLayout();
            case 1:
                return getConstraintLayout();
            case 2:
                // Variant 2's root lives in secondView, because bind passes the row view itself
                // there.
                return (LinearLayout) this.secondView;
            case 3:
                return getConstraintLayout();
            case 4:
                return getRelativeLayout();
            case 5:
                return (CoordinatorLayout) this.rootGroup;
            case 6:
                return getRelativeLayout();
            case 7:
                return getConstraintLayout();
            case 8:
                return (SwipeRefreshLayout) this.rootGroup;
            default:
                return getConstraintLayout();
        }
    }
    /**
     * The earn-rewards row (earn_rewards_row), variant 2: the row, its tap area, the stroked box, the
     * app's icon and name.
     */
    public static MultiStateBinding bind(View view) {
        // findViewById returns null when an id is absent, and nothing here checks for that, so a
        // missing child leaves a null slot instead of throwing as the other bind methods do.
        return new MultiStateBinding((LinearLayout) view, (LinearLayout) view.findViewById(R.id.llRewardItem),
                (ConstraintLayout) view.findViewById(R.id.constStroke), (ImageView) view.findViewById(R.id.ivRewards),
                (TextViewLocalized) view.findViewById(R.id.tvRewardName));
    }
}

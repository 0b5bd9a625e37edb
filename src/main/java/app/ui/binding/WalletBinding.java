/*
 * A data binding for a wallet list screen. Static tables tell mapBindings which of ten slots each
 * tagged view, view with an id and included layout lands in. The constructor casts those slots for
 * the superclass, binds two included layouts by id lookup, clears binding tags and schedules the
 * first bind. After that, mDirtyFlags records pending work: field changes in the two included
 * bindings set bits, invalidateAll sets its own bit, and executeBindings clears them and runs the
 * included bindings. The lifecycle owner and invalidation are forwarded to both included bindings
 * so they update with the screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class WalletBinding extends ListScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The count 10 must match the slot count passed to mapBindings, and every slot index below
        // must stay under it.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit inside the view at slot 1; layout_loading goes to slot 6 and
        // layout_retry to slot 7, which the private constructor reads as LayoutLoadingBinding and
        // LayoutRetryBinding.
        sIncludes.setIncludes(1,
                new String[] {"layout_loading", "layout_retry"},
                new int[] {6, 7},
                new int[] {R.layout.layout_loading,
                        R.layout.layout_retry});
        // Views found by id rather than by binding tag; each number is the view's slot, so
        // recycler_view goes to slot 8 and becomes the RecyclerView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.walletLayout, 4);
        sViewsWithIds.put(R.id.timeLayout, 5);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.forSnackBar, 9);
    }

    public WalletBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks root once and returns the filled ten-slot array, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root SwipeRefreshLayout, slots 1 and 3 are a RelativeLayout and a CardView
     * whose tags are cleared below, slot 2 is a LinearLayout, and slots 4 and 5 are raw included
     * views that the helper methods bind.
     */
    private WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LayoutLoadingBinding) bindings[6]
                , (LayoutRetryBinding) bindings[7]
                , (RecyclerView) bindings[8]
                , (SwipeRefreshLayout) bindings[0]
                , bindTimeLayout(bindings[5])
                , (LinearLayout) bindings[2]
                , bindWalletLayout(bindings[4])
                );
        // Registers the included bindings as contained in this one, so their rebind requests go
        // through this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.retryLayout);
        ((RelativeLayout) bindings[1]).setTag(null);
        ((CardView) bindings[3]).setTag(null);
        // Clearing the tags removes the markers mapBindings used to find these views, leaving each
        // view's tag free for other code.
        this.swipeRefresh.setTag(null);
        this.contentLayout.setTag(null);
        // Stores this binding on root so it can be looked up again from the view.
        setRootTag(root);
        // Called last, so the first bind is scheduled only after every field is set.
        invalidateAll();
    }

    // Binds the included time layout; throws if a required child view is missing.
    private static MultiLayoutBinding2 bindTimeLayout(Object view) {
        // A null slot yields a null binding instead of an exception.
        if (view == null) {
            return null;
        }
        View root = (View) view;
        // id always holds the id currently being looked up, so a break out of the labeled block
        // reports exactly the view that was missing.
        int id = R.id.iv_stopwatch;
        missingId: {
            ImageView ivStopwatch = ViewBindings.findChildViewById(root, id);
            if (ivStopwatch == null) {
                break missingId;
            }
            // Example: if iv_stopwatch is found but lnrTimeSpent is not, id holds lnrTimeSpent at
            // the break, and the message names it.
            id = R.id.lnrTimeSpent;
            LinearLayout lnrTimeSpent = ViewBindings.findChildViewById(root, id);
            if (lnrTimeSpent == null) {
                break missingId;
            }
            id = R.id.lnrYesterdayRewards;
            LinearLayout lnrYesterdayRewards = ViewBindings.findChildViewById(root, id);
            if (lnrYesterdayRewards == null) {
                break missingId;
            }
            id = R.id.rlYestM91Rewards;
            RelativeLayout rlYestM91Rewards = ViewBindings.findChildViewById(root, id);
            if (rlYestM91Rewards == null) {
                break missingId;
            }
            id = R.id.txtCollect;
            TextViewLocalized txtCollect = ViewBindings.findChildViewById(root, id);
            if (txtCollect == null) {
                break missingId;
            }
            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(root, id);
            if (txtTime == null) {
                break missingId;
            }
            id = R.id.txtTimeSpend;
            TextViewLocalized txtTimeSpend = ViewBindings.findChildViewById(root, id);
            if (txtTimeSpend == null) {
                break missingId;
            }
            id = R.id.txtYesterdayM91;
            TextViewLocalized txtYesterdayM91 = ViewBindings.findChildViewById(root, id);
            if (txtYesterdayM91 == null) {
                break missingId;
            }
            id = R.id.txtYesterdayM91Value;
            TextViewLocalized txtYesterdayM91Value = ViewBindings.findChildViewById(root, id);
            if (txtYesterdayM91Value == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeed; the root must be a ConstraintLayout or
            // this cast throws.
            return new MultiLayoutBinding2((ConstraintLayout) root, ivStopwatch, lnrTimeSpent,
                    lnrYesterdayRewards, rlYestM91Rewards, txtCollect, txtTime, txtTimeSpend,
                    txtYesterdayM91, txtYesterdayM91Value);
        }
        // Every lookup failure arrives here through a break and ends in a NullPointerException
        // carrying the resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Binds the included wallet layout; throws if a required child view is missing.
    private static FooterBinding bindWalletLayout(Object view) {
        if (view == null) {
            return null;
        }
        View root = (View) view;
        int id = R.id.clock;
        missingId: {
            // Some ids, such as clock and fAddToWallet, are only checked for presence: the layout
            // must contain them even though FooterBinding does not receive them.
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.fAddToWallet;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.fiatButton;
            FrameLayout fiatButton = ViewBindings.findChildViewById(root, id);
            if (fiatButton == null) {
                break missingId;
            }
            id = R.id.fiatValue;
            TextViewLocalized fiatValue = ViewBindings.findChildViewById(root, id);
            if (fiatValue == null) {
                break missingId;
            }
            id = R.id.homeHeading;
            // homeHeading is searched next for its own children, using a separate id variable and
            // label.
            View homeHeading = ViewBindings.findChildViewById(root, id);
            if (homeHeading == null) {
                break missingId;
            }
            int headingId = R.id.txtHeading;
            missingHeadingId: {
                // These two lookups search inside homeHeading, not root.
                if (ViewBindings.findChildViewById(homeHeading, headingId) == null) {
                    break missingHeadingId;
                }
                headingId = R.id.viewAll;
                if (ViewBindings.findChildViewById(homeHeading, headingId) == null) {
                    break missingHeadingId;
                }
                // From here on, a miss breaks missingId rather than missingHeadingId, so it skips
                // the heading error and is reported from root; a missing iconM, for example,
                // throws with iconM's name.
                id = R.id.iconM;
                if (ViewBindings.findChildViewById(root, id) == null) {
                    break missingId;
                }
                id = R.id.iconR;
                if (ViewBindings.findChildViewById(root, id) == null) {
                    break missingId;
                }
                id = R.id.lnrTradeClick;
                if (ViewBindings.findChildViewById(root, id) == null) {
                    break missingId;
                }
                id = R.id.mBurnToRovi;
                if (ViewBindings.findChildViewById(root, id) == null) {
                    break missingId;
                }
                id = R.id.mButton;
                FrameLayout mButton = ViewBindings.findChildViewById(root, id);
                if (mButton == null) {
                    break missingId;
                }
                id = R.id.mValue;
                TextViewLocalized mValue = ViewBindings.findChildViewById(root, id);
                if (mValue == null) {
                    break missingId;
                }
                id = R.id.rButton;
                FrameLayout rButton = ViewBindings.findChildViewById(root, id);
                if (rButton == null) {
                    break missingId;
                }
                id = R.id.rCurrentMarketPrice;
                if (ViewBindings.findChildViewById(root, id) == null) {
                    break missingId;
                }
                id = R.id.rPercentage;
                TextViewLocalized rPercentage = ViewBindings.findChildViewById(root, id);
                if (rPercentage == null) {
                    break missingId;
                }
                id = R.id.rTrade;
                if (ViewBindings.findChildViewById(root, id) == null) {
                    break missingId;
                }
                id = R.id.rValue;
                TextViewLocalized rValue = ViewBindings.findChildViewById(root, id);
                if (rValue == null) {
                    break missingId;
                }
                id = R.id.txtRewards;
                if (ViewBindings.findChildViewById(root, id) == null) {
                    break missingId;
                }
                id = R.id.txtRovi;
                if (ViewBindings.findChildViewById(root, id) == null) {
                    break missingId;
                }
                id = R.id.txtUSDT;
                if (ViewBindings.findChildViewById(root, id) == null) {
                    break missingId;
                }
                // Receives only the eight views kept in variables, and the root must be a
                // LinearLayout.
                return new FooterBinding((LinearLayout) root, fiatButton, fiatValue, mButton, mValue,
                        rButton, rPercentage, rValue);
            }
            // Only a missing txtHeading or viewAll reaches this throw, and the name comes from
            // homeHeading's resources.
            String resourceName = homeHeading.getResources().getResourceName(headingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the change bits 0x1 and 0x2, leaving 0x4 as
                // the single marker that everything needs rebinding.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so a full rebind covers their views.
        header.invalidateAll();
        retryLayout.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means this binding has work; the lock is released before the included
            // bindings are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (retryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        retryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed object changed: 0 is the retry layout and 1 is the
        // header; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRetryLayout((LayoutRetryBinding) object, fieldId);
            case 1 :
                return onChangeHeader((LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRetryLayout(LayoutRetryBinding RetryLayout, int fieldId) {
        // Only fieldId 0 sets a bit (0x1 here, 0x2 for the header) and returns true to ask for a
        // rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(LayoutLoadingBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the included bindings run, so a change flagged while
            // they execute sets a fresh bit and is not wiped out.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work, so its views update in the
        // same pass.
        executeBindingsOn(header);
        executeBindingsOn(retryLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, so a
     * new binding reports pending work until executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

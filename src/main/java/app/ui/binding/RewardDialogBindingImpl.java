/*
 * Builds the dialog binding by mapping the view tree into 22 slots, with slot 0 as the root
 * RelativeLayout and slots 1 to 21 assigned through viewIdMap, then hands 16 of them to
 * RewardDialogBinding. It observes no fields and stores no variables, so dirtyFlags only records
 * whether invalidateAll has run since the last executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class RewardDialogBindingImpl extends RewardDialogBinding {
    /**
     * Filled in the static block; the keys are view ids and the values are slot indices.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public RewardDialogBindingImpl(View view, DataBindingComponent component) {
        // No included layouts are passed, so every slot holds a plain view.
        this(component, view, mapBindings(component, view, 22, (IncludedLayouts) null, viewIdMap));
    }

    private RewardDialogBindingImpl(DataBindingComponent component, View view, Object[] mapBindings) {
        // Each argument follows viewIdMap. For example, R.id.btn_retry maps to 20, so
        // mapBindings[20] becomes btnRetry, and R.id.txtComplete maps to 13, which fills
        // tvComplete.
        super(component, view, (ButtonLocalized) mapBindings[20], (RelativeLayout) mapBindings[18], (ImageView) mapBindings[5], (ImageView) mapBindings[10], (RelativeLayout) mapBindings[1], (RelativeLayout) mapBindings[14], (RelativeLayout) mapBindings[9], (RelativeLayout) mapBindings[16], (RelativeLayout) mapBindings[4], (TextViewLocalized) mapBindings[21], (TextViewLocalized) mapBindings[3], (TextViewLocalized) mapBindings[13], (TextViewLocalized) mapBindings[11], (TextViewLocalized) mapBindings[8], (TextViewLocalized) mapBindings[12], (View) mapBindings[7]);
        // Every bit is set until invalidateAll below replaces the value with 1.
        this.dirtyFlags = -1L;
        ((RelativeLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing the flag is the whole pass, because this binding has no expressions to
        // evaluate.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every field, so change notifications never set dirtyFlags.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        // Slot numbers must stay in step with the indices the constructor reads; moving an id to
        // another slot changes which view a field receives.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.rlCaptcha, 1);
        sparseIntArray.put(R.id.captcha_parent_layout, 2);
        sparseIntArray.put(R.id.tvVerifyClaim, 3);
        sparseIntArray.put(R.id.rlSuccess, 4);
        sparseIntArray.put(R.id.ivClose, 5);
        sparseIntArray.put(R.id.parent_layout, 6);
        sparseIntArray.put(R.id.view, 7);
        sparseIntArray.put(R.id.txtReceived, 8);
        sparseIntArray.put(R.id.rlGems, 9);
        sparseIntArray.put(R.id.ivGems, 10);
        sparseIntArray.put(R.id.txtGemsValue, 11);
        sparseIntArray.put(R.id.txtTitle, 12);
        sparseIntArray.put(R.id.txtComplete, 13);
        sparseIntArray.put(R.id.rlCompleted, 14);
        sparseIntArray.put(R.id.ivRewardClaimed, 15);
        sparseIntArray.put(R.id.rl_progress_bar, 16);
        sparseIntArray.put(R.id.progress_bar, 17);
        sparseIntArray.put(R.id.error_layout, 18);
        sparseIntArray.put(R.id.iv_smiley, 19);
        sparseIntArray.put(R.id.btn_retry, 20);
        sparseIntArray.put(R.id.tv_error_message_retry_layout, 21);
    }
}

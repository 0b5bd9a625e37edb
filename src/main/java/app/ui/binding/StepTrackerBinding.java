/*
 * Concrete data binding for the step tracker dialog. The static table maps 26 view ids to slots,
 * mapBindings fills 27 slots with the root at 0, and the private constructor hands chosen slots to
 * BottomDialogBinding. No variables are bound, so dirtyFlags only marks whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrolix.base.custom_view.gaugeseekbar.GaugeSeekBar;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class StepTrackerBinding extends BottomDialogBinding
{
	/**
	 * The slot numbers here must match the indices the private constructor reads; renumbering one
	 * without the other binds the wrong views.
	 */
	public static final SparseIntArray varyHelper;
	
	public long dirtyFlags;
	
	static
	{
		varyHelper = new SparseIntArray();
		
		varyHelper.put(R.id.rovi_container, 1);
		varyHelper.put(R.id.iv_rov_coin, 2);
		varyHelper.put(R.id.tv_rovi_rwd, 3);
		varyHelper.put(R.id.play_container, 4);
		varyHelper.put(R.id.iv_play_pause, 5);
		varyHelper.put(R.id.tv_play, 6);
		varyHelper.put(R.id.seekArcContainer, 7);
		varyHelper.put(R.id.seekArcStep, 8);
		varyHelper.put(R.id.iv_status, 9);
		varyHelper.put(R.id.tv_seekArc, 10);
		varyHelper.put(R.id.tv_step, 11);
		varyHelper.put(R.id.lay_prf_container, 12);
		varyHelper.put(R.id.dist_container, 13);
		varyHelper.put(R.id.seekArc_cal, 14);
		varyHelper.put(R.id.tv_cal_burn, 15);
		varyHelper.put(R.id.cal_container, 16);
		varyHelper.put(R.id.seekArc_distance, 17);
		varyHelper.put(R.id.tv_dis, 18);
		varyHelper.put(R.id.time_container, 19);
		varyHelper.put(R.id.seekArc_time, 20);
		varyHelper.put(R.id.time_tv, 21);
		varyHelper.put(R.id.bottom_dialog_without_alph, 22);
		varyHelper.put(R.id.step_comp_crd, 23);
		varyHelper.put(R.id.tv_step_cmp_msg, 24);
		varyHelper.put(R.id.bottom_dialog_with_alpha, 25);
		varyHelper.put(R.id.animation_view, 26);
	}
	
	public StepTrackerBinding(final View root, final DataBindingComponent component)
	{
		// 27 is one slot for the root plus one for each entry in varyHelper.
		this(component, root, mapBindings(component, root, 27, null, varyHelper));
	}
	
	private StepTrackerBinding(final DataBindingComponent component, final View root, final Object[] bindings)
	{
		// The parent takes the two containers first (slots 25 and 22), then play/pause 5, status
		// 9, card 4, the gauges 14, 17, 8 and 20, the texts 21, 15 and 18, the labels 6, 3, 10 and
		// 11, and the message 24; slots such as 1, 2, 7 and 26 are mapped but not kept.
		super(component, root, (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[22], (ImageView) bindings[5], (ImageView) bindings[9], (CardView) bindings[4], (GaugeSeekBar) bindings[14], (GaugeSeekBar) bindings[17], (GaugeSeekBar) bindings[8], (GaugeSeekBar) bindings[20], (TextView) bindings[21], (TextView) bindings[15], (TextView) bindings[18], (TextViewLocalized) bindings[6], (TextViewLocalized) bindings[3],
				(TextViewLocalized) bindings[10], (TextViewLocalized) bindings[11], (TextView) bindings[24]);
		
		dirtyFlags = -1L;
		
		((ConstraintLayout) bindings[0]).setTag(null);
		// The root layout in slot 0 has just had its tag cleared, and registering the binding on
		// root lets it be found from the view.
		setRootTag(root);
		invalidateAll();
	}
	
	@Override public final void executeBindings()
	{
		synchronized (this)
		{
			dirtyFlags = 0L;
		}
	}
	
	@Override public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0L) return true;
		}

		return false;
	}
	
	@Override public final void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	@Override public final boolean onFieldChange(final int arg0, final Object obj0, final int arg1)
	{
		return false;
	}
	
	@Override public final boolean setVariable(final int arg0, final Object obj0)
	{
		return true;
	}
}

/*
 * Holds the views of a bottom dialog layout for a data binding: four gauge seek bars with their
 * value texts, play and status images, a play card, labels and two dialog containers. A subclass
 * finds the views and passes them in, and this class only stores them. The binding observes no
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrolix.base.custom_view.gaugeseekbar.GaugeSeekBar;
import com.elrevik.common.custom_views.TextViewLocalized;

public abstract class BottomDialogBinding extends ViewDataBinding
{
	public final ImageView ivPlayPause;
	
	public final ImageView ivStatus;
	
	public final CardView playContainer;
	
	public final GaugeSeekBar seekArcCal;
	public final GaugeSeekBar seekArcDistance;
	public final GaugeSeekBar seekArcStep;
	public final GaugeSeekBar seekArcTime;
	
	public final TextView timeText;
	public final TextView tvCalBurn;
	public final TextView tvDistance;
	
	public final TextViewLocalized tvPlay;
	public final TextViewLocalized tvRoviRwd;
	public final TextViewLocalized tvSeekArc;
	public final TextViewLocalized tvStep;
	
	public final TextView tvStepCmpMsg;
	public final ConstraintLayout bottomDialogWithAlpha;
	public final ConstraintLayout bottomDialogWithoutAlpha;
	
	/**
	 * Subclasses must pass the arguments in this order: the two containers come right after the
	 * root, then the views in alphabetical field order. Several arguments share a type, so swapped
	 * views still compile but bind the wrong views.
	 */
	public BottomDialogBinding(final Object viewComponent, final View bottomDialog, final ConstraintLayout withAlpha, final ConstraintLayout withoutAlpha, final ImageView ivPlayPause, final ImageView ivStatus, final CardView playContainer, final GaugeSeekBar seekArcCal, final GaugeSeekBar seekArcDistance, final GaugeSeekBar seekArcStep, final GaugeSeekBar seekArcTime, final TextView timeText, final TextView tvCalBurn, final TextView tvDistance, final TextViewLocalized tvPlay, final TextViewLocalized tvRoviRwd, final TextViewLocalized tvSeekArc, final TextViewLocalized tvStep, final TextView tvStepCmpMsg)
	{
		// Zero means no observable fields are tracked.
		super(viewComponent, bottomDialog, 0);
		
		this.ivPlayPause = ivPlayPause;
		
		this.ivStatus = ivStatus;
		
		this.playContainer = playContainer;
		
		this.seekArcCal = seekArcCal;
		this.seekArcDistance = seekArcDistance;
		this.seekArcStep= seekArcStep;
		this.seekArcTime = seekArcTime;
		
		this.timeText = timeText;
		this.tvCalBurn = tvCalBurn;
		this.tvDistance = tvDistance;
		
		this.tvPlay = tvPlay;
		this.tvRoviRwd = tvRoviRwd;
		this.tvSeekArc = tvSeekArc;
		this.tvStep = tvStep;
		
		this.tvStepCmpMsg = tvStepCmpMsg;
		bottomDialogWithAlpha = withAlpha;
		bottomDialogWithoutAlpha = withoutAlpha;
	}
}

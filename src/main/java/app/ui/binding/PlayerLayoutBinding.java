package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.elrevik.common.custom_views.TextViewLocalized;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A plain view binding that holds direct view references with no rebinding logic; getRoot returns
 * the RelativeLayout.
 */
public final class PlayerLayoutBinding implements ViewBinding
{
	public final BarVisualizer visualizer;
	public final CircleImageView avatar;
	
	public final FrameLayout frame;
	
	public final ImageView imageLeft;
    public final ImageView imageRight;
    
	public final LinearLayout layoutTop;
	public final LinearLayout layoutBottom;
	
	/**
	 * A nested binding for an included layout, not a View.
	 */
	public final FeedItemBinding includedBinding;
	
	public final PlayerView playerView;
	
	public final RelativeLayout rootLayout;
	
	public final ProgressBar progressBar;
	
	public final TextViewLocalized artistText;
	
	public final TextViewLocalized albumText;
	public final TextViewLocalized genreText;
	public final TextViewLocalized durationText;
	
	public final TextViewLocalized errorText;
	
	public final TextViewLocalized retryText;
	public final TextViewLocalized subtitleText;
	public final TextViewLocalized titleText;
	public final TextViewLocalized footerText;
	public final TextViewLocalized timeText;
	
	public final SeekBar seekBar;
	
	/**
	 * The parameter order differs from the field order; several arguments share the
	 * TextViewLocalized type, so swapped arguments still compile but bind the wrong views.
	 */
	public PlayerLayoutBinding(final RelativeLayout root, final BarVisualizer visualizer, final FrameLayout frame, final ProgressBar progress, final ImageView left, final ImageView right, final CircleImageView avatar, final LinearLayout top, final LinearLayout bottom, final FeedItemBinding binding, final SeekBar seek, final TextViewLocalized title, final TextViewLocalized subtitle, final TextViewLocalized time, final TextViewLocalized duration, final TextViewLocalized artist, final TextViewLocalized album, final TextViewLocalized genre, final TextViewLocalized error, final TextViewLocalized retry, final TextViewLocalized footer, final PlayerView playerView)
	{
		rootLayout = root;
		
		this.visualizer = visualizer;
		this.frame = frame;
		progressBar = progress;
		imageLeft = left;
		imageRight = right;
		this.avatar = avatar;
		layoutTop = top;
		layoutBottom = bottom;
		includedBinding = binding;
		seekBar = seek;
		titleText = title;
		subtitleText = subtitle;
		timeText = time;
		durationText = duration;
		artistText = artist;
		albumText = album;
		genreText = genre;
		errorText = error;
		retryText = retry;
		footerText = footer;
		this.playerView = playerView;
	}
	
	@Override public final View getRoot()
	{
		return rootLayout;
	}
}

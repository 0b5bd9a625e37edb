/*
 * Binds one page layout that holds a video player, an audio visualizer and controls, a seek bar, a
 * profile picture and texts, plus a nested bottom-bar binding. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and either builds the binding or
 * throws an exception naming the first child it could not find. The binding stores only view
 * references and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of R.layout.local_news_vertical_child (one page of the local news pager); getRoot
 * returns the RelativeLayout. The constructor takes the views in id order.
 */
public final class PlayerLayoutBinding implements ViewBinding
{
	public final RelativeLayout rootLayout;
	public final BarVisualizer barVisualizer;
	public final FrameLayout flProfilePic;
	public final ProgressBar imageProgressBar;
	public final ImageView ivNews;
	public final ImageView ivPlay;
	public final CircleImageView ivUserPic;
	public final LinearLayout lnrAudio;
	public final LinearLayout lnrPlay;

	/**
	 * A nested binding for the included bottom bar, not a View.
	 */
	public final FeedItemBinding newsBottomBar;

	public final SeekBar seekBar;
	public final TextViewLocalized tvEndTime;
	public final TextViewLocalized tvFollowerCount;
	public final TextViewLocalized tvName;
	public final TextViewLocalized tvNickName;
	public final TextViewLocalized tvPlace;
	public final TextViewLocalized tvStartTime;
	public final TextViewLocalized tvTime;
	public final TextViewLocalized tvTitle;
	public final TextViewLocalized tvViewCount;
	public final TextViewLocalized txtFollow;
	public final PlayerView videoView;

	/**
	 * Several arguments share the TextViewLocalized type, so swapped arguments still compile but
	 * bind the wrong views.
	 */
	public PlayerLayoutBinding(final RelativeLayout root, final BarVisualizer barVisualizer, final FrameLayout flProfilePic, final ProgressBar imageProgressBar, final ImageView ivNews, final ImageView ivPlay, final CircleImageView ivUserPic, final LinearLayout lnrAudio, final LinearLayout lnrPlay, final FeedItemBinding newsBottomBar, final SeekBar seekBar, final TextViewLocalized tvEndTime, final TextViewLocalized tvFollowerCount, final TextViewLocalized tvName, final TextViewLocalized tvNickName, final TextViewLocalized tvPlace, final TextViewLocalized tvStartTime, final TextViewLocalized tvTime, final TextViewLocalized tvTitle, final TextViewLocalized tvViewCount, final TextViewLocalized txtFollow, final PlayerView videoView)
	{
		rootLayout = root;
		this.barVisualizer = barVisualizer;
		this.flProfilePic = flProfilePic;
		this.imageProgressBar = imageProgressBar;
		this.ivNews = ivNews;
		this.ivPlay = ivPlay;
		this.ivUserPic = ivUserPic;
		this.lnrAudio = lnrAudio;
		this.lnrPlay = lnrPlay;
		this.newsBottomBar = newsBottomBar;
		this.seekBar = seekBar;
		this.tvEndTime = tvEndTime;
		this.tvFollowerCount = tvFollowerCount;
		this.tvName = tvName;
		this.tvNickName = tvNickName;
		this.tvPlace = tvPlace;
		this.tvStartTime = tvStartTime;
		this.tvTime = tvTime;
		this.tvTitle = tvTitle;
		this.tvViewCount = tvViewCount;
		this.txtFollow = txtFollow;
		this.videoView = videoView;
	}

	/**
	 * Inflates without attaching so that the new root is returned rather than the parent, then
	 * adds it by hand; with attachToParent true, parent must not be null.
	 */
	public static PlayerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.local_news_vertical_child, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Looks the views up in id order and stops at the first one that is missing.
	 */
	public static PlayerLayoutBinding bind(View view)
	{
		// id holds the id currently being looked up, so when a lookup fails the exception at the
		// end names that view.
		int id = R.id.barVisualizer;
		BarVisualizer barVisualizer = ViewBindings.findChildViewById(view, id);
		if (barVisualizer != null) {
			id = R.id.fl_profile_pic;
			FrameLayout flProfilePic = ViewBindings.findChildViewById(view, id);
			if (flProfilePic != null) {
				id = R.id.imageProgressBar;
				ProgressBar imageProgressBar = ViewBindings.findChildViewById(view, id);
				if (imageProgressBar != null) {
					id = R.id.ivNews;
					ImageView ivNews = ViewBindings.findChildViewById(view, id);
					if (ivNews != null) {
						id = R.id.iv_play;
						ImageView ivPlay = ViewBindings.findChildViewById(view, id);
						if (ivPlay != null) {
							id = R.id.iv_user_pic;
							CircleImageView ivUserPic = ViewBindings.findChildViewById(view, id);
							if (ivUserPic != null) {
								id = R.id.lnrAudio;
								LinearLayout lnrAudio = ViewBindings.findChildViewById(view, id);
								if (lnrAudio != null) {
									id = R.id.lnrPlay;
									LinearLayout lnrPlay = ViewBindings.findChildViewById(view, id);
									if (lnrPlay != null) {
										id = R.id.newsBottomBar;
										View bottomBar = ViewBindings.findChildViewById(view, id);
										if (bottomBar != null) {
											// The bottom bar is a nested layout, so its view is
											// found first and then bound as a binding of its own.
											FeedItemBinding newsBottomBar = FeedItemBinding.bind(bottomBar);
											id = R.id.seekBar;
											SeekBar seekBar = ViewBindings.findChildViewById(view, id);
											if (seekBar != null) {
												// The ten text ids are in the same order as the
												// constructor's text parameters, so texts[i] lands
												// on the right field; reordering one list without
												// the other binds the wrong views.
												int[] textIds = {R.id.tv_endTime, R.id.tvFollowerCount, R.id.tv_name, R.id.tv_nick_name, R.id.tvPlace, R.id.tv_startTime, R.id.tvTime, R.id.tvTitle, R.id.tv_view_count, R.id.txtFollow};
												TextViewLocalized[] texts = new TextViewLocalized[textIds.length];
												for (int i = 0; i < textIds.length; i++) {
													id = textIds[i];
													texts[i] = ViewBindings.findChildViewById(view, id);
													if (texts[i] == null) {
														// Stopping here leaves id on the missing view and
														// every later entry null.
														break;
													}
												}
												// The loop breaks at the first null, so a non-null
												// last entry proves all ten were found. For example,
												// if tvPlace (index 4) is missing, the loop stops at
												// i = 4, texts[9] stays null and the throw names
												// tvPlace.
												if (texts[texts.length - 1] != null) {
													id = R.id.videoView;
													PlayerView videoView = ViewBindings.findChildViewById(view, id);
													if (videoView != null) {
														// The root is cast to RelativeLayout, and a root of
														// another type throws ClassCastException instead.
														return new PlayerLayoutBinding((RelativeLayout) view, barVisualizer, flProfilePic, imageProgressBar, ivNews, ivPlay, ivUserPic, lnrAudio, lnrPlay, newsBottomBar, seekBar, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7], texts[8], texts[9], videoView);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the stored id into its
		// resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	/**
	 * Returns the root that bind took from the view it was given.
	 */
	@Override public final View getRoot()
	{
		return rootLayout;
	}
}

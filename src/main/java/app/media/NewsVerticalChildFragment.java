/*
 * Inflates a news item layout and reacts to ExoPlayer callbacks by toggling a progress bar.
 * onCreateView checks that every required child of the layout exists, keeps a subset of them in a
 * LoadingBinding, and binds the bottom section through FeedItemBinding. Of the player callbacks,
 * only playback-state changes do anything: they show or hide the binding's loadMore bar. Views
 * that are checked but not stored must still be present, or inflation fails with a
 * NullPointerException naming the first missing one.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FeedItemBinding;
import app.ui.binding.LoadingBinding;
import kotlin.jvm.internal.Intrinsics;

import com.garrolix.base.custom_view.CustomAutoScrollViewPager;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

import me.relex.circleindicator.CircleIndicator;

import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

@StabilityInferred(parameters = 0)
public final class NewsVerticalChildFragment extends Fragment implements Player.EventListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreateView succeeds. onPlayerStateChanged checks it first, so state callbacks
     * that arrive before inflation are ignored.
     */
    public LoadingBinding viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against the container for correct layout params but not attached; the returned
        // root is attached by the fragment manager.
        View inflate = inflater.inflate(R.layout.news_vertical_child, container, false);
        // checkedId always holds the ID being checked, so the exception below names the first required
        // view that is missing.
        int checkedId = R.id.auto_scroll_view_pagerr;
        CustomAutoScrollViewPager customAutoScrollViewPager = (CustomAutoScrollViewPager) ViewBindings.findChildViewById(inflate, R.id.auto_scroll_view_pagerr);
        if (customAutoScrollViewPager != null) {
            checkedId = R.id.bottomLay;
            View view = ViewBindings.findChildViewById(inflate, R.id.bottomLay);
            if (view != null) {
                // The bottom section is wrapped in its own nested binding built from the found
                // view, not looked up child by child here.
                FeedItemBinding bind = FeedItemBinding.bind(view);
                checkedId = R.id.circle_indicator;
                CircleIndicator circleIndicator = (CircleIndicator) ViewBindings.findChildViewById(inflate, R.id.circle_indicator);
                if (circleIndicator != null) {
                    checkedId = R.id.image;
                    // Like ivDot, iv_play, lnrPlay, rlClick, rlPrice and the price and purchase
                    // texts, this view is only tested for presence: its absence fails the chain,
                    // but it is not kept in the binding.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.image)) != null) {
                        checkedId = R.id.imageProgressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.imageProgressBar);
                        if (progressBar != null) {
                            checkedId = R.id.ivDot;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDot)) != null) {
                                checkedId = R.id.ivNews;
                                ImageView ivNews = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivNews);
                                if (ivNews != null) {
                                    checkedId = R.id.iv_play;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_play)) != null) {
                                        checkedId = R.id.lnrPlay;
                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lnrPlay)) != null) {
                                            checkedId = R.id.rlClick;
                                            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlClick)) != null) {
                                                checkedId = R.id.rlNews;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlNews);
                                                if (relativeLayout != null) {
                                                    checkedId = R.id.rlPrice;
                                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlPrice)) != null) {
                                                        checkedId = R.id.rlProductAds;
                                                        RelativeLayout productAdsLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlProductAds);
                                                        if (productAdsLayout != null) {
                                                            checkedId = R.id.tvDescription;
                                                            TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvDescription);
                                                            if (textViewLocalized != null) {
                                                                checkedId = R.id.tvDescriptionAds;
                                                                if (((TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvDescriptionAds)) != null) {
                                                                    checkedId = R.id.tvHeading;
                                                                    TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvHeading);
                                                                    if (textViewLocalized2 != null) {
                                                                        checkedId = R.id.tvProviderName;
                                                                        TextViewLocalized textViewLocalized3 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvProviderName);
                                                                        if (textViewLocalized3 != null) {
                                                                            checkedId = R.id.tvTime;
                                                                            TextViewLocalized textViewLocalized4 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvTime);
                                                                            if (textViewLocalized4 != null) {
                                                                                checkedId = R.id.tvTitle;
                                                                                if (((TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvTitle)) != null) {
                                                                                    checkedId = R.id.txtMainPrice;
                                                                                    if (((TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.txtMainPrice)) != null) {
                                                                                        checkedId = R.id.txtOfferPrice;
                                                                                        if (((TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.txtOfferPrice)) != null) {
                                                                                            checkedId = R.id.txtPurchase;
                                                                                            if (((TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.txtPurchase)) != null) {
                                                                                                checkedId = R.id.videoView;
                                                                                                // The PlayerView must exist for the chain to pass,
                                                                                                // yet it is not stored in the binding either.
                                                                                                if (((PlayerView) ViewBindings.findChildViewById(inflate, R.id.videoView)) != null) {
                                                                                                    checkedId = R.id.viewDetail;
                                                                                                    TextViewLocalized textViewLocalized5 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.viewDetail);
                                                                                                    if (textViewLocalized5 != null) {
                                                                                                        // The cast requires the layout's root element to be
                                                                                                        // a RelativeLayout.
                                                                                                        RelativeLayout rootLayout = (RelativeLayout) inflate;
                                                                                                        // After the root, the arguments are the nested
                                                                                                        // bottom binding, the progress bar, the news image,
                                                                                                        // two layouts, then five text views, in lookup
                                                                                                        // order.
                                                                                                        viewBinding = new LoadingBinding(rootLayout, bind, progressBar, ivNews, relativeLayout, productAdsLayout, textViewLocalized, textViewLocalized2, textViewLocalized3, textViewLocalized4, textViewLocalized5);
                                                                                                        return rootLayout;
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
        // Built only after a null lookup, when checkedId holds the ID that was not found; if
        // txtPurchase were the first absent view, its resource name would end the message.
        String s = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(checkedId));
        throw new NullPointerException(s);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Read once into a local, because a fragment created without arguments returns null here.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getSerializable("videoUrl");
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Intrinsics.checkNotNullParameter(trackGroups, "trackGroups");
        Intrinsics.checkNotNullParameter(trackSelections, "trackSelections");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            // 2 is ExoPlayer's buffering state, so the bar is shown while media loads.
            case 2:
                LoadingBinding multiLayoutBinding2 = this.viewBinding;
                // The bar is read through the binding on each callback, so a missing binding or
                // bar is skipped without error.
                ProgressBar progressBar2 = multiLayoutBinding2 == null ? null : multiLayoutBinding2.loadMore;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.VISIBLE);
                }
                break;
            // 3 is the ready state, so the bar is hidden once playback can continue.
            case 3:
                LoadingBinding multiLayoutBinding3 = this.viewBinding;
                ProgressBar progressBar3 = multiLayoutBinding3 == null ? null : multiLayoutBinding3.loadMore;
                if (progressBar3 != null) {
                    progressBar3.setVisibility(View.GONE);
                }
                break;
            // 4 is the ended state, which also hides the bar, so the bar does not stay visible
            // after playback finishes.
            case 4:
                LoadingBinding multiLayoutBinding4 = this.viewBinding;
                ProgressBar progressBar4 = multiLayoutBinding4 == null ? null : multiLayoutBinding4.loadMore;
                if (progressBar4 != null) {
                    progressBar4.setVisibility(View.GONE);
                }
                break;
            // Idle (1) and any unknown value leave the bar unchanged; buffering followed by idle,
            // for example, keeps it visible.
            default:
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Intrinsics.checkNotNullParameter(playbackParameters, "playbackParameters");
    }

    @Override
    public void onSeekProcessed() {
    }
}

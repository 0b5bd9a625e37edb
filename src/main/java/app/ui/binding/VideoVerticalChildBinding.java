/*
 * Inflates the vertical video pager item layout and gathers its views into one object of final
 * fields, so callers reach each view without repeated lookups. inflate is the entry point: it
 * inflates the layout without attaching it, then looks up the required ids one by one, in a fixed
 * order, inside a labeled block. Only when every lookup succeeds does it pass the views to the
 * constructor, which just stores them. The first lookup that returns null jumps out of the block,
 * and the id it was searching for becomes the message of a NullPointerException. getRoot then
 * hands back the inflated top-level RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolix.base.custom_view.CustomAutoScrollViewPager;
import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.admobNativeAd.TemplateView;
import org.jalnefen.inputmethod.payboard.utils.ShowMoreTextView;

/**
 * Built by inflate or through the public constructor; every field is final and assigned once, so
 * an instance stays tied to the single view tree it was given.
 */
public final class VideoVerticalChildBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree; getRoot returns it, and it is the view a caller attaches
   * to a parent.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final BarVisualizer barVisualizer;

  @NonNull
  public final FrameLayout flProfilePic;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivSupported;

  @NonNull
  public final CircleImageView ivUserPic;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final LinearLayout llShareCount;

  @NonNull
  public final LinearLayout llSupported;

  @NonNull
  public final LinearLayout lnrAudio;

  @NonNull
  public final LinearLayout lnrBack;

  @NonNull
  public final LinearLayout lnrComment;

  @NonNull
  public final LinearLayout lnrPlay;

  @NonNull
  public final TextView postText;

  /**
   * A nested binding over the included retry layout rather than a plain view, so views inside that
   * layout are reached through this object.
   */
  @NonNull
  public final LayoutRetryBinding retry;

  @NonNull
  public final RelativeLayout rlBottomShadow;

  /**
   * inflate passes the same cast root view here as it passes for root, so from that path both
   * fields refer to one object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlProductAds;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final RelativeLayout rlTextTags;

  @NonNull
  public final RelativeLayout rlTopShadow;

  @NonNull
  public final RelativeLayout rlTopViewActions;

  @NonNull
  public final RelativeLayout rlUserActions;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextViewLocalized tvCommentsCount;

  @NonNull
  public final TextViewLocalized tvEndTime;

  @NonNull
  public final TextViewLocalized tvLikes;

  @NonNull
  public final TextViewLocalized tvLocation;

  @NonNull
  public final TextViewLocalized tvName;

  @NonNull
  public final TextViewLocalized tvNickName;

  @NonNull
  public final TextViewLocalized tvShareCount;

  @NonNull
  public final TextViewLocalized tvStartTime;

  @NonNull
  public final TextViewLocalized tvSubTagName;

  @NonNull
  public final TextViewLocalized tvSupported;

  @NonNull
  public final ShowMoreTextView tvVideoCaption;

  @NonNull
  public final TextViewLocalized tvViewCount;

  /**
   * ExoPlayer's PlayerView taken from the layout; this class only holds the reference, and
   * attaching a player is left to the code using the binding.
   */
  @NonNull
  public final PlayerView videoView;

  public VideoVerticalChildBinding(@NonNull RelativeLayout root, @NonNull FrameLayout adContent,
      @NonNull TemplateView adMobTemplate, @NonNull BarVisualizer barVisualizer,
      @NonNull FrameLayout flProfilePic, @NonNull ImageView image,
      @NonNull ProgressBar imageProgressBar, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivDownload, @NonNull ImageView ivLike, @NonNull ImageView ivOptions,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayAudio, @NonNull ImageView ivSupported,
      @NonNull CircleImageView ivUserPic, @NonNull LinearLayout llLikes,
      @NonNull LinearLayout llShareCount, @NonNull LinearLayout llSupported,
      @NonNull LinearLayout lnrAudio, @NonNull LinearLayout lnrBack, @NonNull LinearLayout lnrComment,
      @NonNull LinearLayout lnrPlay, @NonNull TextView postText, @NonNull LayoutRetryBinding retry,
      @NonNull RelativeLayout rlBottomShadow, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlProductAds, @NonNull RelativeLayout rlTag,
      @NonNull RelativeLayout rlTextTags, @NonNull RelativeLayout rlTopShadow,
      @NonNull RelativeLayout rlTopViewActions, @NonNull RelativeLayout rlUserActions,
      @NonNull SeekBar seekBar, @NonNull TextViewLocalized tvCommentsCount,
      @NonNull TextViewLocalized tvEndTime, @NonNull TextViewLocalized tvLikes,
      @NonNull TextViewLocalized tvLocation, @NonNull TextViewLocalized tvName,
      @NonNull TextViewLocalized tvNickName, @NonNull TextViewLocalized tvShareCount,
      @NonNull TextViewLocalized tvStartTime, @NonNull TextViewLocalized tvSubTagName,
      @NonNull TextViewLocalized tvSupported, @NonNull ShowMoreTextView tvVideoCaption,
      @NonNull TextViewLocalized tvViewCount, @NonNull PlayerView videoView) {
    this.root = root;
    this.adContent = adContent;
    this.barVisualizer = barVisualizer;
    this.flProfilePic = flProfilePic;
    this.image = image;
    this.imageProgressBar = imageProgressBar;
    this.ivBookmark = ivBookmark;
    this.ivDownload = ivDownload;
    this.ivLike = ivLike;
    this.ivOptions = ivOptions;
    this.ivPlay = ivPlay;
    this.ivPlayAudio = ivPlayAudio;
    this.ivSupported = ivSupported;
    this.ivUserPic = ivUserPic;
    this.llLikes = llLikes;
    this.llShareCount = llShareCount;
    this.llSupported = llSupported;
    this.lnrAudio = lnrAudio;
    this.lnrBack = lnrBack;
    this.lnrComment = lnrComment;
    this.lnrPlay = lnrPlay;
    this.postText = postText;
    this.retry = retry;
    this.rlBottomShadow = rlBottomShadow;
    // Receives whatever the caller passed as rlRoot; coming from inflate, that is the same view
    // already stored in root above.
    this.rlRoot = rlRoot;
    this.rlProductAds = rlProductAds;
    this.rlTag = rlTag;
    this.rlTextTags = rlTextTags;
    this.rlTopShadow = rlTopShadow;
    this.rlTopViewActions = rlTopViewActions;
    this.rlUserActions = rlUserActions;
    this.seekBar = seekBar;
    this.tvCommentsCount = tvCommentsCount;
    this.tvEndTime = tvEndTime;
    this.tvLikes = tvLikes;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvShareCount = tvShareCount;
    this.tvStartTime = tvStartTime;
    this.tvSubTagName = tvSubTagName;
    this.tvSupported = tvSupported;
    this.tvVideoCaption = tvVideoCaption;
    this.tvViewCount = tvViewCount;
    this.videoView = videoView;
  }

  /**
   * Satisfies ViewBinding by returning the stored top-level layout; on the inflate path rlRoot
   * holds the same view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * parent may be null; when given, it only supplies layout parameters for the inflated root, and
   * the view is not added to it, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static VideoVerticalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the returned view is the layout's own top element rather than
    // parent; the RelativeLayout casts below depend on that.
    View rootView = inflater.inflate(R.layout.video_vertical_child_pager, parent, false);
    // Set before each lookup, so when the block is left early it still holds the id that was not
    // found, ready for the error message.
    int id;
    // A labeled block used for early exit: break missingId skips the rest of the block, including
    // the return, and continues at the resource-name lookup after it. Lookups run in the order
    // written, so if several ids are absent only the first is reported; with both tv_name and
    // videoView gone, for example, the message names tv_name.
    missingId: {
      id = R.id.adContent;
      // findChildViewById returns null when no descendant of rootView has the id. The generic
      // result is cast to the declared type at this assignment, so a view of another class under
      // this id throws ClassCastException here instead of taking the missing-id path.
      FrameLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.adMobTemplate;
      TemplateView adMobTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adMobTemplate == null) {
        break missingId;
      }

      id = R.id.auto_scroll_view_pagerr;
      CustomAutoScrollViewPager autoScrollViewPager = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollViewPager == null) {
        break missingId;
      }

      id = R.id.barVisualizer;
      BarVisualizer barVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (barVisualizer == null) {
        break missingId;
      }

      id = R.id.btnCTA;
      Button btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = R.id.circle_indicator;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.fl_profile_pic;
      FrameLayout flProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (flProfilePic == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayAudio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_supported;
      ImageView ivSupported = ViewBindings.findChildViewById(rootView, id);
      if (ivSupported == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      CircleImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.ll_likes;
      LinearLayout llLikes = ViewBindings.findChildViewById(rootView, id);
      if (llLikes == null) {
        break missingId;
      }

      id = R.id.ll_share_count;
      LinearLayout llShareCount = ViewBindings.findChildViewById(rootView, id);
      if (llShareCount == null) {
        break missingId;
      }

      id = R.id.ll_supported;
      LinearLayout llSupported = ViewBindings.findChildViewById(rootView, id);
      if (llSupported == null) {
        break missingId;
      }

      id = R.id.lnrAudio;
      LinearLayout lnrAudio = ViewBindings.findChildViewById(rootView, id);
      if (lnrAudio == null) {
        break missingId;
      }

      id = R.id.lnrBack;
      LinearLayout lnrBack = ViewBindings.findChildViewById(rootView, id);
      if (lnrBack == null) {
        break missingId;
      }

      id = R.id.lnrComment;
      LinearLayout lnrComment = ViewBindings.findChildViewById(rootView, id);
      if (lnrComment == null) {
        break missingId;
      }

      id = R.id.lnrPlay;
      LinearLayout lnrPlay = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlay == null) {
        break missingId;
      }

      id = R.id.lnrPlayAudio;
      LinearLayout lnrPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayAudio == null) {
        break missingId;
      }

      id = R.id.postText;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.retry;
      // Looked up as a plain View; its specific type is handled by the nested binding built from
      // it below.
      View retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }
      // bind runs only after the null check above, so it never receives a null view; its result is
      // what the constructor stores as retry.
      LayoutRetryBinding binding_retry = LayoutRetryBinding.bind(retry);

      id = R.id.rlBottomShadow;
      RelativeLayout rlBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomShadow == null) {
        break missingId;
      }

      id = R.id.rlClick;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.rlInMobiNative;
      RelativeLayout rlInMobiNative = ViewBindings.findChildViewById(rootView, id);
      if (rlInMobiNative == null) {
        break missingId;
      }

      id = R.id.rlInMobiTitle;
      RelativeLayout rlInMobiTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlInMobiTitle == null) {
        break missingId;
      }

      // Needs no null check because inflate returned a non-null view, but if the layout's top
      // element were not a RelativeLayout this line would throw ClassCastException rather than the
      // missing-id exception. This local is later passed as the rlRoot argument.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rlPrice;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rlProductAds;
      RelativeLayout rlProductAds = ViewBindings.findChildViewById(rootView, id);
      if (rlProductAds == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      RelativeLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.rlTextTags;
      RelativeLayout rlTextTags = ViewBindings.findChildViewById(rootView, id);
      if (rlTextTags == null) {
        break missingId;
      }

      id = R.id.rlTopShadow;
      RelativeLayout rlTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlTopShadow == null) {
        break missingId;
      }

      id = R.id.rlTopViewActions;
      RelativeLayout rlTopViewActions = ViewBindings.findChildViewById(rootView, id);
      if (rlTopViewActions == null) {
        break missingId;
      }

      id = R.id.rlUserActions;
      RelativeLayout rlUserActions = ViewBindings.findChildViewById(rootView, id);
      if (rlUserActions == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_ad;
      TextViewLocalized textAd = ViewBindings.findChildViewById(rootView, id);
      if (textAd == null) {
        break missingId;
      }

      id = R.id.tv_comments_count;
      TextViewLocalized tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewLocalized tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Layout ids mix snake_case and camelCase, such as tv_endTime for the field tvEndTime, so
      // each R.id name here must match the layout's spelling exactly, not the Java field name.
      id = R.id.tv_endTime;
      TextViewLocalized tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvInMobiAdDesc;
      TextView tvInMobiAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInMobiAdDesc == null) {
        break missingId;
      }

      id = R.id.tvInMobiAdTitle;
      TextView tvInMobiAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInMobiAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextViewLocalized tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextViewLocalized tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewLocalized tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextViewLocalized tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextViewLocalized tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_sponsored;
      TextViewLocalized tvSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsored == null) {
        break missingId;
      }

      // Same casing rule as above: the id is tv_startTime while the field is tvStartTime; renaming
      // the id in the layout without changing this line makes the build fail on R.id.
      id = R.id.tv_startTime;
      TextViewLocalized tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sub_tag_name;
      TextViewLocalized tvSubTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTagName == null) {
        break missingId;
      }

      id = R.id.tv_supported;
      TextViewLocalized tvSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvSupported == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewLocalized tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_caption;
      ShowMoreTextView tvVideoCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCaption == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextViewLocalized tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.txtMainPrice;
      TextViewLocalized txtMainPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMainPrice == null) {
        break missingId;
      }

      id = R.id.txtOfferPrice;
      TextViewLocalized txtOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferPrice == null) {
        break missingId;
      }

      id = R.id.txtPurchase;
      TextViewLocalized txtPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchase == null) {
        break missingId;
      }

      // Last lookup in the block; getting past this check means every id searched for was found
      // and the binding can be built.
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the ten TextViewLocalized in a
      // row, so swapping two still compiles and silently wires a view to the wrong field; the
      // order must follow the constructor's parameter list. rootView is cast again for the root
      // parameter, while the earlier root local fills rlRoot.
      return new VideoVerticalChildBinding((RelativeLayout) rootView, adContent, adMobTemplate,
          barVisualizer, flProfilePic, image, imageProgressBar, ivBookmark, ivDownload, ivLike,
          ivOptions, ivPlay, ivPlayAudio, ivSupported, ivUserPic, llLikes, llShareCount,
          llSupported, lnrAudio, lnrBack, lnrComment, lnrPlay, postText, binding_retry,
          rlBottomShadow, root, rlProductAds, rlTag, rlTextTags, rlTopShadow, rlTopViewActions,
          rlUserActions, seekBar, tvCommentsCount, tvEndTime, tvLikes, tvLocation, tvName,
          tvNickName, tvShareCount, tvStartTime, tvSubTagName, tvSupported, tvVideoCaption,
          tvViewCount, videoView);
    }
    // Reached only through a break, with id holding the failed lookup.
    // getResources().getResourceName returns the package:type/entry form, so a missing tv_name
    // gives a name ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path; callers get an unchecked NullPointerException whose
    // message carries the resource name, and inflate never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

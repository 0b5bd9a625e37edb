/*
 * Gives six different inflated layouts one ViewBinding type. Each constructor takes one layout's
 * views, stores them in the same nine generic fields and records a layoutIndex from 0 to 5. Two
 * static factories inflate a layout, look up every required child by ID and call the matching
 * constructor; if a lookup fails, they throw NullPointerException naming the first ID not found.
 * getRoot and getConstraintLayout read layoutIndex to decide which field holds the root and how to
 * cast it, so the index must match the constructor that filled the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class LayoutVariantsBinding implements ViewBinding {
  /**
   * Holds the layout root for every index except 2. For index 2 the root arrives as
   * relativeLayout, and rootView gets a separate View argument.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as Object because index 2 stores a ProgressBarBinding here. Other indexes store views
   * such as a ConstraintLayout, a button, a RelativeLayout or a MaterialRippleLayout.
   */
  @NonNull
  public final Object secondaryView;

  @NonNull
  public final View relativeLayout;

  @NonNull
  public final View thirdView;

  /**
   * Declared as Object because index 2 stores a LayoutRetryBinding here; the other indexes store
   * image views, layouts or text views.
   */
  @NonNull
  public final Object fourthView;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View footerView;

  // Which layout this binding was built for; the shared fields hold that layout's views.
  public final int layoutIndex;

  /**
   * Builds the index 5 variant. getRoot reaches it only through the default branch, which casts
   * rootView to ConstraintLayout.
   */
  public LayoutVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull ConstraintLayout secondaryView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextViewLocalized contentView,
      @NonNull TextViewLocalized thirdView, @NonNull TextViewLocalized fourthView,
      @NonNull TextViewLocalized footerView, @NonNull TextViewLocalized titleText) {
    this.layoutIndex = 5;
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondaryView = secondaryView;
    this.relativeLayout = relativeLayout;
    this.contentView = contentView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.footerView = footerView;
    this.titleText = titleText;
  }

  /**
   * Builds the index 2 variant, the only one whose root comes first as relativeLayout; getRoot
   * returns relativeLayout for this index. Arguments map to fields with unrelated names:
   * replyMessage goes to imageView, and separator, an EditTextLocalized, goes to titleText.
   */
  public LayoutVariantsBinding(@NonNull RelativeLayout relativeLayout, @NonNull View rootView,
      @NonNull ProgressBarBinding circleImage, @NonNull CircleProgressBar icon,
      @NonNull LayoutRetryBinding typeLayout, @NonNull ImageView replyMessage,
      @NonNull EditTextLocalized separator, @NonNull LinearLayout emailLayout,
      @NonNull RecyclerView bottomSheet) {
    this.layoutIndex = 2;
    this.relativeLayout = relativeLayout;
    this.rootView = rootView;
    this.secondaryView = circleImage;
    this.thirdView = icon;
    this.fourthView = typeLayout;
    this.imageView = replyMessage;
    this.titleText = separator;
    this.contentView = emailLayout;
    this.footerView = bottomSheet;
  }

  /**
   * Builds the index 0 variant, used by inflateBottomSheet in its lookup order. bottom_layout
   * becomes secondaryView, btn_send imageView, closeImage thirdView, comment_recyl footerView,
   * commentTitle contentView, et_comment titleText, iv_mic fourthView and rlVoiceSend
   * relativeLayout.
   */
  public LayoutVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView linearLayout,
      @NonNull ImageView linearLayout1, @NonNull RecyclerView linearLayout2,
      @NonNull TextViewLocalized chatbotsHeading, @NonNull EditTextLocalized iconLayout,
      @NonNull ImageView imageView1, @NonNull RelativeLayout secondaryView) {
    this.layoutIndex = 0;
    this.rootView = rootView;
    this.secondaryView = frameLayout;
    this.imageView = linearLayout;
    this.thirdView = linearLayout1;
    this.footerView = linearLayout2;
    this.contentView = chatbotsHeading;
    this.titleText = iconLayout;
    this.fourthView = imageView1;
    this.relativeLayout = secondaryView;
  }

  /**
   * Builds the index 3 variant, used by inflateShimmer. It is the only variant with a
   * ShimmerFrameLayout root, which getRoot casts back to that type.
   */
  public LayoutVariantsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialRippleLayout cardTelegram1, @NonNull MaterialRippleLayout cardTelegram2,
      @NonNull ImageView ivCommunity, @NonNull ImageView ivCommunity2,
      @NonNull LinearLayout lnrParent, @NonNull TextViewLocalized tvCommunityName,
      @NonNull TextViewLocalized tvCommunityName2, @NonNull TextViewLocalized txtHeading) {
    this.layoutIndex = 3;
    this.rootView = rootView;
    this.secondaryView = cardTelegram1;
    this.fourthView = cardTelegram2;
    this.imageView = ivCommunity;
    this.thirdView = ivCommunity2;
    this.footerView = lnrParent;
    this.contentView = tvCommunityName;
    this.titleText = tvCommunityName2;
    this.relativeLayout = txtHeading;
  }

  /**
   * Builds the index 4 variant. Arguments are stored positionally under unrelated field names; for
   * example, tvRight, a TextView, ends up in relativeLayout.
   */
  public LayoutVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView ivCondition,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout llAudioPlayer, @NonNull TextViewLocalized tvAttachment,
      @NonNull TextViewLocalized tvMessage, @NonNull TextView tvRight) {
    this.layoutIndex = 4;
    this.rootView = rootView;
    this.secondaryView = frameLayout;
    this.imageView = ivCondition;
    this.thirdView = imageView;
    this.fourthView = constraintLayout;
    this.footerView = llAudioPlayer;
    this.contentView = tvAttachment;
    this.titleText = tvMessage;
    this.relativeLayout = tvRight;
  }

  /**
   * Builds the index 1 variant. The two RelativeLayouts named progressBar and seekBar are stored
   * in thirdView and fourthView.
   */
  public LayoutVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLocalized downloadCancelBtn, @NonNull ImageView playButton,
      @NonNull RecyclerView playlist, @NonNull RelativeLayout popUp,
      @NonNull RelativeLayout progressBar, @NonNull RelativeLayout seekBar,
      @NonNull TextViewLocalized textView, @NonNull TextViewLocalized textView1) {
    this.layoutIndex = 1;
    this.rootView = rootView;
    this.secondaryView = downloadCancelBtn;
    this.imageView = playButton;
    this.footerView = playlist;
    this.relativeLayout = popUp;
    this.thirdView = progressBar;
    this.fourthView = seekBar;
    this.contentView = textView;
    this.titleText = textView1;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each branch returns the field its constructor filled with the root. Indexes 0, 1, 4 and the
    // default (index 5) cast rootView to ConstraintLayout through getConstraintLayout. Index 2
    // returns relativeLayout, and index 3 casts rootView to ShimmerFrameLayout. A mismatched index
    // would return a child view or throw ClassCastException.
    switch (layoutIndex) {
      case 0: {
        return getConstraintLayout();
      }
      case 1: {
        return getConstraintLayout();
      }
      case 2: {
        return (RelativeLayout) relativeLayout;
      }
      case 3: {
        return (ShimmerFrameLayout) rootView;
      }
      case 4: {
        return getConstraintLayout();
      }
      default: {
        return getConstraintLayout();
      }
    }
  }

  /**
   * Every branch casts rootView to ConstraintLayout, so this succeeds only for indexes 0, 1, 4 and
   * 5, whose constructors take a ConstraintLayout root. Index 3 stores a ShimmerFrameLayout there
   * and index 2 a plain View.
   */
  @NonNull
  public final ConstraintLayout getConstraintLayout() {
    switch (layoutIndex) {
      case 0: {
        return (ConstraintLayout) rootView;
      }
      case 1: {
        return (ConstraintLayout) rootView;
      }
      case 4: {
        return (ConstraintLayout) rootView;
      }
      default: {
        return (ConstraintLayout) rootView;
      }
    }
  }

  /**
   * Inflates home_community_list_shimmer without attaching it to parent, which only supplies
   * layout parameters. It then fetches eight required children in turn and builds an index 3
   * binding. The labeled block lets any failed lookup jump straight to the error path.
   */
  @NonNull
  public static LayoutVariantsBinding inflateShimmer(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if cardTelegram1 and cardTelegram2 are found but ivCommunity is not, the exception
    // names ivCommunity's resource.
    int id;
    View view = inflater.inflate(R.layout.home_community_list_shimmer, parent, false);
    missingId: {
      id = R.id.cardTelegram1;
      MaterialRippleLayout cardTelegram1 = (MaterialRippleLayout) ViewBindings.findChildViewById(view, id);
      if (cardTelegram1 == null) {
        break missingId;
      }

      id = R.id.cardTelegram2;
      MaterialRippleLayout cardTelegram2 = (MaterialRippleLayout) ViewBindings.findChildViewById(view, id);
      if (cardTelegram2 == null) {
        break missingId;
      }

      id = R.id.ivCommunity;
      ImageView ivCommunity = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.ivCommunity2;
      ImageView ivCommunity2 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivCommunity2 == null) {
        break missingId;
      }

      id = R.id.lnrParent;
      LinearLayout lnrParent = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (lnrParent == null) {
        break missingId;
      }

      id = R.id.tvCommunityName;
      TextViewLocalized tvCommunityName = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tvCommunityName2;
      TextViewLocalized tvCommunityName2 = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
      if (tvCommunityName2 == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextViewLocalized txtHeading = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ShimmerFrameLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new LayoutVariantsBinding((ShimmerFrameLayout) view, cardTelegram1, cardTelegram2,
          ivCommunity, ivCommunity2, lnrParent, tvCommunityName, tvCommunityName2, txtHeading);
    }
    // Reached only through a break, when a lookup returned null. The name is resolved through the
    // inflated view's Resources.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Follows the same pattern for bottom_sheet_commants: eight lookups in the order the index 0
   * constructor expects, with the root cast to ConstraintLayout.
   */
  @NonNull
  public static LayoutVariantsBinding inflateBottomSheet(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    int id;
    View view = inflater.inflate(R.layout.bottom_sheet_commants, parent, false);
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = (ImageView) ViewBindings.findChildViewById(view, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.comment_recyl;
      RecyclerView commentRecyl = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (commentRecyl == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextViewLocalized commentTitle = (TextViewLocalized) ViewBindings.findChildViewById(view, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditTextLocalized etComment = (EditTextLocalized) ViewBindings.findChildViewById(view, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.rlVoiceSend;
      RelativeLayout rlVoiceSend = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (rlVoiceSend == null) {
        break missingId;
      }

      return new LayoutVariantsBinding((ConstraintLayout) view, bottomLayout, btnSend, closeImage,
          commentRecyl, commentTitle, etComment, ivMic, rlVoiceSend);
    }
    // The message names the lookup that broke out. For example, if iv_mic is missing after six
    // successful lookups, id is still R.id.iv_mic and rlVoiceSend is never searched.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

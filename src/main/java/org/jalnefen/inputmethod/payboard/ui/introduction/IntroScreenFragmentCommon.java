/*
 * Fills one intro page from the IntroScreenData stored in its arguments. It shows the footer as
 * HTML in the header text view and loads the media URL into the slide image. The view fields are
 * package-private so the separate IntroScreenFragmentCommon_ViewBinding can assign them.
 */
package org.jalnefen.inputmethod.payboard.ui.introduction;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.background.StringResolver;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.winners.IntroScreenData;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

public class IntroScreenFragmentCommon extends BaseLayoutFragment {
   public IntroScreenData introScreenData;
   @BindView(R.id.iv_slide_image)
   ImageView ivSlideImage;
   @BindView(R.id.parent_layout)
   View parentLayout;
   @BindView(R.id.tv_header_text)
   TextView tv_header_text;

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_common_introscreen_new;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Bundle arguments = this.getArguments();
      // Without the INTRO_SCREEN_DATA key the views keep their layout defaults.
      if (arguments.containsKey("INTRO_SCREEN_DATA")) {
         IntroScreenData data = (IntroScreenData) arguments.getSerializable("INTRO_SCREEN_DATA");
         this.introScreenData = data;
         if (data != null) {
            // A null or empty footer hides the header text view entirely.
            if (!TextUtils.isEmpty(data.getFooter())) {
               this.tv_header_text.setVisibility(View.VISIBLE);
               this.tv_header_text.setText(Html.fromHtml(this.introScreenData.getFooter()));
            } else {
               this.tv_header_text.setVisibility(View.GONE);
            }

            // The media type is compared ignoring case: IMAGE loads a still bitmap, GIF loads an
            // animation, and any other type leaves the image view untouched. Both requests are
            // wrapped with the intro_screen_placeholder drawable before into().
            if (!this.introScreenData.getMediaUrl().isEmpty()) {
               if (this.introScreenData.getMediaType() != null && this.introScreenData.getMediaType().equalsIgnoreCase("IMAGE")) {
                  StringResolver.withPlaceholder(R.drawable.intro_screen_placeholder, Glide.with(this.getActivity()).asBitmap().load(this.introScreenData.getMediaUrl())).into(this.ivSlideImage);
               } else if (this.introScreenData.getMediaType() != null && this.introScreenData.getMediaType().equalsIgnoreCase("GIF")) {
                  StringResolver.withPlaceholder(R.drawable.intro_screen_placeholder, Glide.with(this.getActivity()).asGif().load(this.introScreenData.getMediaUrl())).into(this.ivSlideImage);
               }
            }
         }
      }
   }
}

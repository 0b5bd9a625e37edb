/*
 * Assigns the intro fragment's three bound views from the inflated source view, in the manner of a
 * ButterKnife binder.
 */
package org.jalnefen.inputmethod.payboard.ui.introduction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.money91.R;

public class IntroScreenFragmentCommon_ViewBinding implements Unbinder {
   @UiThread
   public IntroScreenFragmentCommon_ViewBinding(IntroScreenFragmentCommon target, View source) {
      // findRequiredView fails with the quoted field description when the ID is absent, and
      // castView also checks the type; for example, tv_header_text must be a TextView, while
      // parentLayout needs no cast.
      target.parentLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
      target.tv_header_text = Utils.castView(
         Utils.findRequiredView(source, R.id.tv_header_text, "field 'tv_header_text'"), R.id.tv_header_text, "field 'tv_header_text'", TextView.class
      );
      target.ivSlideImage = Utils.castView(
         Utils.findRequiredView(source, R.id.iv_slide_image, "field 'ivSlideImage'"), R.id.iv_slide_image, "field 'ivSlideImage'", ImageView.class
      );
   }

    /** This binding keeps no references of its own (fields live in the target), so nothing to release. */
    @Override
    public void unbind() {
    }
}

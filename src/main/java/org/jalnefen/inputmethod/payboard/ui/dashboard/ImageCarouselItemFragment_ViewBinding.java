/*
 * Binds the single image view of ImageCarouselItemFragment by id and cast; no listeners are set,
 * so unbind has nothing to release.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.money91.R;

import butterknife.internal.Utils;
public class ImageCarouselItemFragment_ViewBinding implements Unbinder {
  @UiThread
  public ImageCarouselItemFragment_ViewBinding(ImageCarouselItemFragment target, View source) {
    // Throws naming the field if image_view is missing from the layout or is not an ImageView.
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

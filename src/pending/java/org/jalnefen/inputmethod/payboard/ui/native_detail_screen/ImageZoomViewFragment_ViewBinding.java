package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jsibbold.zoomage.ZoomageView;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

import binding.ViewBinder;

/**
 * Binds the zoom view and the back arrow, and routes arrow clicks to the fragment's OnClick
 * through a listener that carries the code 13.
 */
public class ImageZoomViewFragment_ViewBinding implements Unbinder {
    public final View backArrowView;

    @UiThread
    public ImageZoomViewFragment_ViewBinding(ImageZoomViewFragment imageZoomViewFragment, View view) {
        imageZoomViewFragment.zoomageView = (ZoomageView) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.myZoomageView, "field 'zoomageView'"), R.id.myZoomageView, "field 'zoomageView'", ZoomageView.class);
        // The lookup is required, so a layout without back_arrow fails at bind time.
        View arrowView = ViewBinder.findRequiredView(view, R.id.back_arrow, "field 'back_arrow' and method 'OnClick'");
        imageZoomViewFragment.back_arrow = (ImageView) ViewBinder.castView(arrowView, R.id.back_arrow, "field 'back_arrow'", ImageView.class);
        backArrowView = arrowView;
        backArrowView.setOnClickListener(new ScreenClickListener(this, imageZoomViewFragment, 13));
    }
}

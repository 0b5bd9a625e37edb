/*
 * Binds the zoom fragment's image view and back arrow, and sends back-arrow clicks to a
 * ScreenClickListener built with this binding, the fragment and an integer constant. Unbinding
 * clears both fields and the listener. A second unbind throws because target is already null.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jsibbold.zoomage.ZoomageView;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

import butterknife.internal.Utils;
public class ImageZoomViewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it to detect a repeated call.
     */
    private ImageZoomViewFragment target;

    public final View backArrowView;

    @UiThread
    public ImageZoomViewFragment_ViewBinding(ImageZoomViewFragment imageZoomViewFragment, View view) {
        this.target = imageZoomViewFragment;
        imageZoomViewFragment.zoomageView = Utils.castView(Utils.findRequiredView(view, R.id.myZoomageView, "field 'zoomageView'"), R.id.myZoomageView, "field 'zoomageView'", ZoomageView.class);
        // The same view fills the field and carries the listener, so clearing the listener on
        // unbind reaches the button the fragment used.
        View arrowView = Utils.findRequiredView(view, R.id.back_arrow, "field 'back_arrow' and method 'OnClick'");
        imageZoomViewFragment.back_arrow = Utils.castView(arrowView, R.id.back_arrow, "field 'back_arrow'", ImageView.class);
        backArrowView = arrowView;
        backArrowView.setOnClickListener(new ScreenClickListener(this, imageZoomViewFragment, 13));
    }

    @Override
    public void unbind() {
        ImageZoomViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.zoomageView = null;
        target.back_arrow = null;
        backArrowView.setOnClickListener(null);
    }
}

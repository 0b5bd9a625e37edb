/*
 * ButterKnife binder that fills each view field of CarouselExpireGroupItemFragment from the root
 * view passed to ButterKnife.bind. Each field uses findRequiredView, which throws with the field
 * name in the message if the id is missing from the layout. castView then throws if the view found
 * is not of the expected class. Because this runs inside onViewCreated before
 * updateOrderStateViews, every field is non-null by the time the fragment touches it.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.money91.R;

public class CarouselExpireGroupItemFragment_ViewBinding implements Unbinder {

    @UiThread
    public CarouselExpireGroupItemFragment_ViewBinding(CarouselExpireGroupItemFragment target, View source) {
        target.ivConfirmProductImage = Utils.castView(Utils.findRequiredView(source, R.id.ivConfirmProductImage, "field 'ivConfirmProductImage'"), R.id.ivConfirmProductImage, "field 'ivConfirmProductImage'", ImageView.class);
        target.txtConfirmProductTitle = Utils.castView(Utils.findRequiredView(source, R.id.txtConfirmProductTitle, "field 'txtConfirmProductTitle'"), R.id.txtConfirmProductTitle, "field 'txtConfirmProductTitle'", TextView.class);
        target.txtPrice = Utils.castView(Utils.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'"), R.id.txtPrice, "field 'txtPrice'", TextView.class);
        // orderMessageTextView and orderStateTextView share one annotation line in the fragment
        // but are looked up under separate ids here.
        target.orderMessageTextView = Utils.castView(Utils.findRequiredView(source, R.id.orderMessageTextView, "field 'orderMessageTextView'"), R.id.orderMessageTextView, "field 'orderMessageTextView'", TextView.class);
        // Needs its own id in the layout, because updateOrderStateViews toggles it apart from the
        // message view.
        target.orderStateTextView = Utils.castView(Utils.findRequiredView(source, R.id.orderStateTextView, "field 'orderStateTextView'"), R.id.orderStateTextView, "field 'orderStateTextView'", TextView.class);
        target.confirmLayout = Utils.castView(Utils.findRequiredView(source, R.id.confirmLayout, "field 'confirmLayout'"), R.id.confirmLayout, "field 'confirmLayout'", ConstraintLayout.class);
        // The two buttons are cast to TextView, which matches their field types in the fragment.
        target.btnCancelOrder = Utils.castView(Utils.findRequiredView(source, R.id.btnCancelOrder, "field 'btnCancelOrder'"), R.id.btnCancelOrder, "field 'btnCancelOrder'", TextView.class);
        target.btnConfirmOrder = Utils.castView(Utils.findRequiredView(source, R.id.btnConfirmOrder, "field 'btnConfirmOrder'"), R.id.btnConfirmOrder, "field 'btnConfirmOrder'", TextView.class);
        // The progress bar is required too, even though the fragment only hides it on the offline
        // path.
        target.orderCardProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.orderCardProgressBar, "field 'orderCardProgressBar'"), R.id.orderCardProgressBar, "field 'orderCardProgressBar'", ProgressBar.class);
    }

    /** This binding keeps no references of its own (fields live in the target), so nothing to release. */
    @Override
    public void unbind() {
    }
}

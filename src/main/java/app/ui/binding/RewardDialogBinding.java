/*
 * Abstract data-binding holder for a dialog built from several RelativeLayout sections and their
 * text and image views. The constructor copies its 16 view arguments into final fields, in
 * declaration order, with no observable fields tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

public abstract class RewardDialogBinding extends ViewDataBinding {
    public final ButtonLocalized btnRetry;
    public final RelativeLayout errorLayout;
    public final ImageView ivClose;
    public final ImageView ivGems;
    public final RelativeLayout rlCaptcha;
    public final RelativeLayout rlCompleted;
    public final RelativeLayout rlGems;
    public final RelativeLayout rlProgressBar;
    public final RelativeLayout rlSuccess;
    public final TextViewLocalized tvErrorMessageRetry;
    public final TextViewLocalized tvVerifyClaim;
    public final TextViewLocalized tvComplete;
    public final TextViewLocalized txtGemsValue;
    public final TextViewLocalized txtReceived;
    public final TextViewLocalized txtTitle;
    /**
     * Set from the constructor's view2, not from the root view passed to the superclass.
     */
    public final View view;

    /**
     * RewardDialogBindingImpl passes views by position, so this parameter order decides which view
     * each field receives. Changing the order silently swaps views of the same type, for example
     * two TextViewLocalized fields.
     */
    public RewardDialogBinding(Object obj, View view, ButtonLocalized buttonLocalized, RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, TextViewLocalized textViewLocalized, TextViewLocalized textViewLocalized2, TextViewLocalized textViewLocalized3, TextViewLocalized textViewLocalized4, TextViewLocalized textViewLocalized5, TextViewLocalized textViewLocalized6, View view2) {
        super(obj, view, 0);
        this.btnRetry = buttonLocalized;
        this.errorLayout = relativeLayout;
        this.ivClose = imageView;
        this.ivGems = imageView2;
        this.rlCaptcha = relativeLayout2;
        this.rlCompleted = relativeLayout3;
        this.rlGems = relativeLayout4;
        this.rlProgressBar = relativeLayout5;
        this.rlSuccess = relativeLayout6;
        this.tvErrorMessageRetry = textViewLocalized;
        this.tvVerifyClaim = textViewLocalized2;
        this.tvComplete = textViewLocalized3;
        this.txtGemsValue = textViewLocalized4;
        this.txtReceived = textViewLocalized5;
        this.txtTitle = textViewLocalized6;
        this.view = view2;
    }
}

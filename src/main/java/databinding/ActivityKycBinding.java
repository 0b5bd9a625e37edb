package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_kyc: the fragment container, the header and its close icon.
 */
public final class ActivityKycBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout container;
    public final RelativeLayout header;
    public final ImageView ivClose;
    /**
     * Which layout built this binding; activity_kyc is layout 0.
     */
    public final int layoutType;

    public ActivityKycBinding(ConstraintLayout rootView, FrameLayout container, RelativeLayout header,
                              ImageView ivClose, int layoutType) {
        this.rootView = rootView;
        this.container = container;
        this.header = header;
        this.ivClose = ivClose;
        this.layoutType = layoutType;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

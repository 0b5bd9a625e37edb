/*
 * Full-screen dialog that shows one image with pinch zoom, an optional title and a caption.
 * newInstance packs the image path, caption and title into the arguments. onCreateView inflates
 * the layout and binds its views, and onStart stretches the window and colours the status bar.
 * onViewCreated reads the arguments back, loads the image and sets the back and touch handlers. It
 * relies on the binding that onCreateView set.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;


import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.money91.R;

import java.io.File;

import app.ui.binding.AddaBidBinding;
import app.background.StringResolver;

@StabilityInferred(parameters = 0)
public final class ZoomImageDialogFragment extends DialogFragment {
    public static final int $stable = 0;
    public String caption = "";
    public String title;
    public String imagePath;
    /**
     * Set only when the arguments hold an "imageFile" entry, which newInstance does not add.
     */
    public File imageFile;
    public AddaBidBinding binding;

    /**
     * Null values are left out of the bundle, so onViewCreated reads their defaults instead.
     */
    public static ZoomImageDialogFragment newInstance(String imagePath, String caption, String title) {
        ZoomImageDialogFragment fragment = new ZoomImageDialogFragment();
        Bundle argMap = new Bundle();
        if (imagePath != null) {
            // Stored with putSerializable but read back with getString. This works because the
            // value stored under the key is a String.
            argMap.putSerializable("imagePath", imagePath);
        }
        if (caption != null) {
            argMap.putString("caption", caption);
        }
        if (title != null) {
            argMap.putString("title", title);
        }
        fragment.setArguments(argMap);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // STYLE_NO_FRAME drops the dialog frame. Together with the MATCH_PARENT window set in
        // onStart, the image fills the screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_zoom_imageview, container, false);
        // id always names the view looked up next, so a failed lookup reports that view. If
        // bottomLayout is missing, id is R.id.bottomLayout and the message ends with its resource
        // name.
        int id = R.id.back_arrow;
        ImageView backArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.back_arrow);
        if (backArrow != null) {
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomLayout);
            if (bottomLayout != null) {
                id = R.id.captionTextView;
                TextView captionTextView = (TextView) ViewBindings.findChildViewById(view, R.id.captionTextView);
                if (captionTextView != null) {
                    id = R.id.fullSceenFram;
                    FrameLayout fullScreenFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fullSceenFram);
                    if (fullScreenFrame != null) {
                        id = R.id.myZoomageView;
                        ZoomageView zoomageView = (ZoomageView) ViewBindings.findChildViewById(view, R.id.myZoomageView);
                        if (zoomageView != null) {
                            id = R.id.titleTextView;
                            TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                            if (titleTextView != null) {
                                AddaBidBinding binding = new AddaBidBinding((ConstraintLayout) view, backArrow, bottomLayout,
                                        captionTextView, fullScreenFrame, zoomageView, titleTextView, 2);
                                this.binding = binding;
                                return binding.getConstraintRoot();
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when one of the six views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sized in onStart because the dialog's window exists by then; MATCH_PARENT in
                // both directions makes it full screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    // Getting the colour needs a context, so this step is skipped when the
                    // fragment has no activity.
                    window2.setStatusBarColor(ContextCompat.getColor(activity, R.color.gray_24));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arg = getArguments();

        // Without arguments, no image, title or caption is applied, but the listeners below are
        // still set.
        if (arg != null) {
            this.imageFile = (File) arg.getSerializable("imageFile");
            String captionArg = arg.getString("caption", "");
            Intrinsics.checkNotNullExpressionValue(captionArg, "it.getString(\"caption\", \"\")");
            this.caption = captionArg;
            // Missing keys give empty values, which TextUtils.isEmpty treats like null below.
            this.title = arg.getString("title", "");
            this.imagePath = arg.getString("imagePath", "");

            // A fragment with no activity skips the image, the title and the caption.
            if (getActivity() != null) {
                AddaBidBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                File file = this.imageFile;

                // A file is decoded on the calling thread and shown at once. If imagePath is also
                // set, Glide's load below replaces it once that load finishes.
                if (file != null) {
                    ((ZoomageView) binding.ivSmiley).setImageBitmap(BitmapFactory.decodeFile(file != null ? file.getAbsolutePath() : null));
                }

                // The title view is only ever made visible here, never hidden; an empty title
                // leaves it as the layout set it.
                if (!TextUtils.isEmpty(this.title)) {
                    ((TextView) binding.recyclerViewBid).setVisibility(View.VISIBLE);
                    ((TextView) binding.recyclerViewBid).setText(this.title);
                }
                if (!TextUtils.isEmpty(this.imagePath)) {
                    FragmentActivity activity = getActivity();
                    Intrinsics.checkNotNull(activity);
                    // The load goes through StringResolver.withPlaceholder with placeholder_img
                    // before it is put into the zoom view. Glide.with(activity) ties the request
                    // to the activity's lifecycle.
                    StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(activity).load(this.imagePath)).into((ZoomageView) binding.ivSmiley);
                }


                ((TextView) binding.btnRetry).setText(this.caption);
            }
        }

        // Checked again outside the arguments branch, because the listeners below are set even
        // without arguments.
        AddaBidBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ImageView) binding.rlProgressBar).setOnClickListener(new androidx.navigation.b_2(this, 21));

        AddaBidBinding zoomBinding = this.binding;
        if (zoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ZoomageView) zoomBinding.ivSmiley).setOnTouchListener(new ViewTouchHandler(this, 0));
    }
}

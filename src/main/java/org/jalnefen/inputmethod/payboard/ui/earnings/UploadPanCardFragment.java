/*
 * Drives the PAN card upload step. The user takes a camera shot or picks a gallery image, and the
 * result is routed through AppConfig.handleImageResult. The processed image comes back under
 * request code 6709, is saved as PAN_CARD.jpg, previewed with Glide and handed to uploadPanImage.
 * Request codes 101 and 102 double as permission request codes, so a granted camera or storage
 * permission reopens the matching source. The camera Uri, file path, file URL and upload flag are
 * the state shared across these callbacks. They are written to and read back from the
 * saved-instance Bundle, so a recreated fragment still holds them when a pending result arrives.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.ScrollStateAware;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.binding.FormVariantBinding;
import config.AppConfig;
import kotlin.text.StringsKt;
import app.background.StringResolver;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class UploadPanCardFragment extends ScreenTrackingFragment {
    public static final int STATE_VERSION = 0;
    /**
     * Null until onCreateView finishes. Most methods check it for null before touching views, but
     * the preview step throws through checkNotNull if it is gone.
     */
    public FormVariantBinding binding;
    /**
     * Target Uri of the MediaStore row made for a camera shot. It is read back when request 101
     * returns, because the photo is written to this Uri rather than returned in the result Intent.
     */
    public Uri cameraUri;
    /**
     * Local path of the processed image: first the path resolved from the returned Uri, then the
     * path returned by saveImageAs.
     */
    public String filePath;
    public String fileUrl;
    /**
     * Set to true when uploadPanImage starts, and kept across recreation through the IS_UPLOADING
     * key.
     */
    public boolean uploading;

    /**
     * Launches the chosen image source. Both paths use startActivityForResult, so the outcome
     * arrives in onActivityResult keyed by 101 for camera and 102 for gallery; any other enum
     * value does nothing.
     */
    public final void openImageSource(AppConstants.IMAGE_FROM app_constants_image_from) {
        switch (app_constants_image_from) {
            case CAMERA:
                // Hides the soft keyboard, if a view holds focus, before leaving for the camera.
                AppUtils.hideKeyboardIfFocused(getActivity());
                ContentValues contentValues = new ContentValues();
                String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String string = getResources().getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.app_name)");
                String lowerCase = string.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                // The title is the 15-character timestamp, an underscore, then the lowercased app
                // name, so each shot gets a distinct title down to the second.
                contentValues.put("title", format + "_" + lowerCase);
                contentValues.put("description", "From your Camera");
                // Reserves a row in external image storage and keeps its Uri. The camera is told
                // to write the photo there through the output extra, so the Uri must last until
                // the result arrives, which is why it is also saved with the instance state.
                this.cameraUri = requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", this.cameraUri);
                startActivityForResult(intent, 101);
                return;
            case GALLERY:
                Intent pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction("android.intent.action.GET_CONTENT");
                // The chooser offers every app that answers GET_CONTENT for images, and the chosen
                // Uri comes back as the result Intent's data.
                startActivityForResult(Intent.createChooser(pickIntent, "Select Picture"), 102);
                return;
            default:
                return;
        }
    }

    /**
     * Switches the card into its uploading look: card and progress bar shown; overlay text,
     * leading image and fourth container hidden. It then starts the upload of the file at the
     * given path. The flag is set before the binding check, so it becomes true even when no view
     * exists.
     */
    public final void uploadPanImage(String str) {
        this.uploading = true;
        FormVariantBinding formVariantBinding = this.binding;
        if (formVariantBinding == null) {
            return;
        }
        ((CardView) formVariantBinding.firstContainer).setVisibility(View.VISIBLE);
        ((ProgressBar) formVariantBinding.innerView).setVisibility(View.VISIBLE);
        ((TextViewLocalized) formVariantBinding.overlayView).setVisibility(View.GONE);
        formVariantBinding.leadingImage.setVisibility(View.GONE);
        ((ImageView) formVariantBinding.fourthContainer).setVisibility(View.GONE);
        // AppUtils.uploadAudio receives the image path, and WalletLoadCallback gets this fragment
        // and the same binding so its result handling can reach both.
        AppUtils.uploadAudio(getActivity(), str, new WalletLoadCallback(this, formVariantBinding));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Checked on both sides of super so that no branch below runs without a host, where
        // requireActivity would throw IllegalStateException.
        if (getActivity() == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        if (getActivity() == null) {
            return;
        }
        // Only results with RESULT_OK are handled. A cancelled camera or picker is ignored,
        // and that leaves the MediaStore row inserted in openImageSource in place.
        if (resultCode == Activity.RESULT_OK) {
            // Camera result: the result Intent is not read. The stored cameraUri is wrapped as
            // data instead, and a null Uri ends handling.
            if (requestCode == 101) {
                Uri uri = this.cameraUri;
                if (uri == null) {
                    return;
                }
                Intent cropSource = new Intent();
                cropSource.setData(uri);
                // -1 is the value of Activity.RESULT_OK, so the handler treats the wrapped Uri as
                // a successful pick. The camera and gallery paths converge here.
                AppConfig.handleImageResult(getActivity(), this, -1, cropSource, Boolean.FALSE);
            } else if (requestCode == 102) {
                // Gallery result: with no data Uri there is nothing to process, so handling stops.
                if ((intent == null ? null : intent.getData()) == null) {
                    return;
                }
                Uri data = intent == null ? null : intent.getData();
                Intrinsics.checkNotNull(data);
                Intent cropSource = new Intent();
                cropSource.setData(data);
                AppConfig.handleImageResult(getActivity(), this, -1, cropSource, Boolean.FALSE);
            } else if (requestCode == 6709) {
                // The processed image comes back as the "output" Uri
                FragmentActivity requireActivity = requireActivity();
                // Throws NullPointerException if this result came back with no Intent. The image
                // Uri itself is read from the output extra.
                Intrinsics.checkNotNull(intent);
                String path = this.filePath = AppConfig.getPathFromUri(requireActivity, (Uri) intent.getParcelableExtra("output"));
                AppUtils2 appUtils2 = AppUtils3.sharedHelper;
                // The resolved file is saved under the fixed name PAN_CARD.jpg, and filePath is
                // replaced by the returned path. An empty or null result means nothing is
                // previewed or uploaded.
                String savedPath = AppUtils2.saveImageAs(path, "PAN_CARD.jpg");
                this.filePath = savedPath;
                if (TextUtils.isEmpty(savedPath)) {
                    return;
                }
                // Disk caching is off and the memory cache is skipped, so Glide decodes the file
                // at this path each time instead of showing an image cached earlier for the same
                // path.
                RequestBuilder<Drawable> requestBuilder = Glide.with(requireActivity()).load(this.filePath)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true));
                FormVariantBinding formVariantBinding = this.binding;
                ImageView previewImage = formVariantBinding != null ? formVariantBinding.trailingImage : null;
                // Throws if the view was destroyed while the picker was open, so the upload below
                // is not reached.
                Intrinsics.checkNotNull(previewImage);
                requestBuilder.into(previewImage);
                uploadPanImage(this.filePath);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_upload_pan_card, viewGroup, false);
        int i = R.id.card_front_image;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.card_front_image);
        if (cardView != null) {
            i = R.id.empty_border;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.empty_border);
            if (constraintLayout != null) {
                i = R.id.et_pan_number;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_pan_number);
                if (textInputEditText != null) {
                    i = R.id.iv_edit;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_edit);
                    if (imageView != null) {
                        i = R.id.iv_front_image;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_front_image);
                        if (imageView2 != null) {
                            i = R.id.iv_gallery;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_gallery);
                            if (imageView3 != null) {
                                i = R.id.iv_retry;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_retry);
                                if (imageView4 != null) {
                                    i = R.id.progress_bar_done;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar_done);
                                    if (progressBar != null) {
                                        i = R.id.progress_bar_image1;
                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar_image1);
                                        if (progressBar2 != null) {
                                            i = R.id.rl_next;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_next);
                                            if (relativeLayout != null) {
                                                i = R.id.til_pan_number;
                                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_pan_number);
                                                if (textInputLayout != null) {
                                                    i = R.id.tv_next;
                                                    TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tv_next);
                                                    if (textViewLocalized != null) {
                                                        i = R.id.tv_step_number;
                                                        TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tv_step_number);
                                                        if (textViewLocalized2 != null) {
                                                            i = R.id.tv_title;
                                                            TextViewLocalized textViewLocalized3 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                                            if (textViewLocalized3 != null) {
                                                                i = R.id.tv_upload_pan_title;
                                                                TextViewLocalized textViewLocalized4 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tv_upload_pan_title);
                                                                if (textViewLocalized4 != null) {
                                                                    i = R.id.tv_view_photo1;
                                                                    TextViewLocalized textViewLocalized5 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tv_view_photo1);
                                                                    if (textViewLocalized5 != null) {
                                                                        // The argument order must match the
                                                                        // FormVariantBinding constructor, since fields read
                                                                        // elsewhere, such as firstContainer and innerView,
                                                                        // come from these positions.
                                                                        this.binding = new FormVariantBinding((ConstraintLayout) inflate, cardView, constraintLayout, textInputEditText, imageView, imageView2, imageView3, imageView4, progressBar, progressBar2, relativeLayout, textInputLayout, textViewLocalized, textViewLocalized2, textViewLocalized3, textViewLocalized4, textViewLocalized5);
                                                                        return inflate;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (getActivity() == null) {
            return;
        }
        if (i != 101) {
            if (i == 102 && AppUtils.hasStorageAccess(getActivity())) {
                openImageSource(AppConstants.IMAGE_FROM.GALLERY);
            }
        } else if (AppUtils.hasCameraPermission(getActivity())) {
            if (AppUtils.hasStorageAccess(getActivity())) {
                openImageSource(AppConstants.IMAGE_FROM.CAMERA);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Saves the four state fields under the keys that onViewStateRestored reads back, so a
        // recreated fragment still has the camera Uri when the camera result is delivered.
        Intrinsics.checkNotNullParameter(bundle, "outState");
        bundle.putString("FILE_URL", this.fileUrl);
        bundle.putString("FILE_PATH", this.filePath);
        bundle.putBoolean("IS_UPLOADING", this.uploading);
        bundle.putParcelable("CAMERA_INTENT_URI", this.cameraUri);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Logs the screen-open event each time the view is created.
        PayBoardIndicApplication.logEvent("kyc_pan_screen_opened");
        FormVariantBinding formVariantBinding = this.binding;
        CardView cardView = null;
        TextInputLayout textInputLayout = formVariantBinding != null ? (TextInputLayout) formVariantBinding.inputLayout : null;
        if (textInputLayout != null) {
            // The hint comes from the app's language-string map when the application context is a
            // ScrollStateAware, falling back to the pan_number resource. Literal backslash-n pairs
            // become real line breaks. With no application, or another context type, the hint
            // stays empty.
            PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
            String str = "";
            if (application != null) {
                Context applicationContext = application.getApplicationContext();
                if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                    String string = StringResolver.lookupString(applicationContext, R.string.pan_number, ((PayBoardIndicApplication) applicationContext).languageStrings);
                    if (string == null) {
                        string = application.getResources().getString(R.string.pan_number);
                        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(resName)");
                    }
                    str = StringsKt.replace(string, "\\n", "\n", false);
                }
            }
            textInputLayout.setHint(str);
        }
        FormVariantBinding formVariantBinding2 = this.binding;
        if (formVariantBinding2 != null) {
            cardView = (CardView) formVariantBinding2.firstContainer;
        }
        // The card stays hidden until uploadPanImage shows it.
        if (cardView != null) {
            cardView.setVisibility(View.GONE);
        }
        FormVariantBinding formVariantBinding3 = this.binding;
        if (formVariantBinding3 != null) {
            View secondContainer = (ConstraintLayout) formVariantBinding3.secondContainer;
            if (secondContainer != null) {
                // The four clickable views share KycPanClickListener, told apart by codes 0 to 3
                // given along with this fragment.
                secondContainer.setOnClickListener(new KycPanClickListener(this, 0));
            }
        }
        FormVariantBinding formVariantBinding4 = this.binding;
        if (formVariantBinding4 != null) {
            View overlayView = (TextViewLocalized) formVariantBinding4.overlayView;
            if (overlayView != null) {
                overlayView.setOnClickListener(new KycPanClickListener(this, 1));
            }
        }
        FormVariantBinding formVariantBinding5 = this.binding;
        if (formVariantBinding5 != null) {
            View fourthContainer = (ImageView) formVariantBinding5.fourthContainer;
            if (fourthContainer != null) {
                fourthContainer.setOnClickListener(new KycPanClickListener(this, 2));
            }
        }
        FormVariantBinding formVariantBinding6 = this.binding;
        if (formVariantBinding6 != null) {
            View titleView = formVariantBinding6.titleView;
            if (titleView != null) {
                titleView.setOnClickListener(new KycPanClickListener(this, 3));
            }
        }
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // There is no Bundle on first creation, so the fields keep their defaults.
        if (bundle == null) {
            return;
        }
        // A bad Bundle entry is caught and logged as an event. Fields read before the failure keep
        // their restored values.
        try {
            this.filePath = bundle.getString("FILE_PATH");
            this.fileUrl = bundle.getString("FILE_URL");
            this.uploading = bundle.getBoolean("IS_UPLOADING", false);
            this.cameraUri = (Uri) bundle.getParcelable("CAMERA_INTENT_URI");
        } catch (Exception e) {
            e.printStackTrace();
            PayBoardIndicApplication.logEvent("EXCEPTION_IN_KYC_STATE_RESTORE");
        }
    }
}

/*
 * Runs an identity-proof upload screen: it inflates the upload layout into a FormLayoutBinding,
 * fetches the supported KYC document types over the network and fills a spinner with their display
 * names. requestImagePermissions gathers any missing permissions and then calls launchImagePicker,
 * which starts the camera or a gallery chooser. onActivityResult sends the chosen image to a crop
 * screen, takes the cropped file, copies it to a fixed front or back file name, shows it with
 * Glide and calls showImagePreview, which switches that side's views and starts the upload. The
 * isFrontSide flag is shared state that decides which side each crop result and upload belongs to.
 * The paths, URLs, document data and camera URI survive recreation through onSaveInstanceState and
 * onViewStateRestored.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Activity;
import kotlin.text.StringsKt;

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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.callbacks2.TaskDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.FormLayoutBinding;
import config.AppConfig;
import app.background.StringResolver;
import network.RetrofitProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.money91.R;
import resources.ResourceUtils;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.kyc.SupportedDocumentDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.ScrollStateAware;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

/**
 * Holds one upload session in public fields; the listeners and callbacks built with this fragment
 * (SpinnerSelectionListener, TaskDispatcher, KycDocumentClickListener, EstimateResultCallback and
 * EarningsActionCallback) receive a reference to it.
 */
@StabilityInferred(parameters = 0)
public final class EarningsFragment extends ScreenTrackingFragment  {
    /**
     * Set only in onCreateView once every required child view is found; the code below reads it
     * through a null check, apart from the Glide targets, which call checkNotNull and throw.
     */
    public FormLayoutBinding binding;
    /**
     * Starts true; the crop branch of onActivityResult and showImagePreview read it to choose the
     * front or back file name, path field, image view and card, and it is saved under
     * IS_FRONT_SIDE.
     */
    public boolean isFrontSide = true;
    /**
     * First holds the path resolved from the crop output, then is overwritten with the path
     * returned by AppUtils2.copyKycDocument for ID_PROOF_FRONT.jpg; an empty value stops the
     * preview and upload.
     */
    public String pathFront;
    /**
     * Back-side counterpart of pathFront, filled from the copy made as ID_PROOF_BACK.jpg.
     */
    public String pathBack;
    /**
     * Saved under SUPPORTED_DOCUMENT_DTO and restored only when the bundle value really is a
     * SupportedDocumentDTO, otherwise null.
     */
    public SupportedDocumentDTO supportedDocument;
    /**
     * Raw list of SupportedDocumentDTO read by populateDocumentSpinner$lambda$18; it is saved only
     * when the list object itself is Serializable.
     */
    public List documentList;
    /**
     * MediaStore entry created just before the camera starts; the capture app writes into it, and
     * onActivityResult reads the photo from here. It is saved as a Parcelable so a recreated
     * fragment can still find the photo.
     */
    public Uri cameraImageUri;
    /**
     * Saved under FILE_URL1 and restored from it; no other code in this class writes it.
     */
    public String urlFront;
    /**
     * Saved under FILE_URL2 and restored from it; no other code in this class writes it.
     */
    public String urlBack;
    public static final int $stable = 0;
    /** The error and loading views that DialogClickListener's retry swaps; unset while errors show as a toast. */
    public View errorLayout;
    public View loadingLayout;

    /**
     * Fills the spinner with each document's display name in list order, so spinner position i
     * matches documentList index i. It does nothing when the fragment has no activity, and a null
     * list gives an empty spinner. Example: three documents give a three-item adapter, and picking
     * the second item is position 1, the same index as that document in documentList.
     */
    public static final void populateDocumentSpinner$lambda$18(EarningsFragment fragment) {
        List list;
        SupportedDocumentDTO kycDocument;
        if (fragment.getActivity() != null) {
            List<String> displayNames = new ArrayList<>();
            list = fragment.documentList;
            if (list != null) {
                Iterator<SupportedDocumentDTO> iterator = ((List<SupportedDocumentDTO>) list).iterator();
                while (iterator.hasNext()) {
                    kycDocument=iterator.next();
                    String docTitle = kycDocument.getDisplayName();
                    // A document with a null display name throws here rather than adding a null
                    // item to the adapter.
                    Intrinsics.checkNotNull(docTitle);
                    displayNames.add(docTitle);
                }
            }
            // requireActivity is safe to call here because the getActivity check above has already
            // passed.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(fragment.requireActivity(), android.R.layout.simple_spinner_item, displayNames);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            FormLayoutBinding formLayoutBinding = fragment.binding;
            // The binding's tvWeightValue is cast to AppCompatSpinner; a null binding skips both
            // the adapter and the listener.
            AppCompatSpinner appCompatSpinner = formLayoutBinding != null ? (AppCompatSpinner) formLayoutBinding.tvWeightValue : null;
            if (appCompatSpinner != null) {
                appCompatSpinner.setAdapter(arrayAdapter);
            }
            FormLayoutBinding formLayoutBinding2 = fragment.binding;
            AppCompatSpinner appCompatSpinner2 = formLayoutBinding2 != null ? (AppCompatSpinner) formLayoutBinding2.tvWeightValue : null;
            if (appCompatSpinner2 != null) {
                // SpinnerSelectionListener with tag 0 receives this fragment, so whatever it does
                // on selection acts on this instance's fields.
                appCompatSpinner2.setOnItemSelectedListener(new SpinnerSelectionListener(fragment, 0));
            }
        }
    }


    /**
     * Starts an asynchronous Retrofit request for the supported KYC types, handled by
     * TaskDispatcher with tag 5, which also receives this fragment. With no network it shows the
     * no-internet dialog instead, and with no activity it returns at once. A caller gets no result
     * from this method; the document list arrives later through the callback.
     */
    public final void loadSupportedDocuments() {
        if (getActivity() == null) {
            return;
        } else {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class).getSupportedKycTypes()
                        .enqueue(new TaskDispatcher(this, 5));
            } else {
                showNoInternetDialog();
            }
        }
    }

    /** Loads the screen's data again (DialogClickListener's retry): the supported documents. */
    public final void loadData() {
        loadSupportedDocuments();
    }

    /**
     * Builds the list of missing permissions: storage permissions for either source, plus the
     * camera permission only for CAMERA. If anything is missing, it asks for all of it with
     * request code 101 for the camera or 102 for the gallery, and onRequestPermissionsResult
     * relaunches the picker. Otherwise it opens the picker directly. Example: a gallery pick with
     * storage already granted leaves the list empty and calls launchImagePicker(GALLERY) at once.
     */
    public final void requestImagePermissions(AppConstants.IMAGE_FROM imageFrom) {
        FragmentActivity activity = getActivity();
        ArrayList permissionList = new ArrayList();
        if (!AppUtils.hasStoragePermission(activity)) {
            permissionList.addAll(AppUtils.getStoragePermissions(activity));
        }
        // The camera check needs an activity; without one, only the storage permissions are
        // gathered.
        if (activity != null) {
            switch (imageFrom) {
                case CAMERA:
                    if (!AppUtils.hasCameraPermission(activity))
                        permissionList.add("android.permission.CAMERA");
                    break;
                case GALLERY:
                    break;
            }
        }
        switch (imageFrom) {
            case CAMERA:
                // Any missing permission defers the picker until onRequestPermissionsResult runs.
                if (permissionList.size() != 0) {
                    requestPermissions((String[]) permissionList.toArray(new String[0]), 101);
                    return;
                } else {
                    launchImagePicker(AppConstants.IMAGE_FROM.CAMERA);
                    return;
                }
            case GALLERY:
                if (permissionList.size() != 0) {
                    requestPermissions((String[]) permissionList.toArray(new String[0]), 102);
                    return;
                } else {
                    launchImagePicker(AppConstants.IMAGE_FROM.GALLERY);
                    return;
                }
        }

    }

    /**
     * The supported documents could not be loaded: tells the user, who can come back to retry.
     */
    public final void showErrorView() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.something_went_wrong, getActivity()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * EarningsActionCallback with tag 2 receives the dialog's action.
     */
    public final void showNoInternetDialog() {
        DialogUtils dialogUtils = DialogUtils.getInstance();
        FragmentActivity activity = this.getActivity();
        EarningsActionCallback earningsActionCallback = new EarningsActionCallback(this, 2);
        // getClass throws if getInstance returned null, so the static call below runs only with a
        // live instance.
        dialogUtils.getClass();
        DialogUtils.showNoInternetDialog(activity, earningsActionCallback);
    }

    /**
     * Uses the same request codes as requestImagePermissions. GALLERY opens a chooser for any
     * image type with code 102. CAMERA inserts a new MediaStore image row, stores its URI in
     * cameraImageUri and starts the capture app with code 101. Both results come back in
     * onActivityResult.
     */
    public final void launchImagePicker(AppConstants.IMAGE_FROM imageFrom) {
        switch (imageFrom) {
            case GALLERY:
                Intent pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction("android.intent.action.GET_CONTENT");
                startActivityForResult(Intent.createChooser(pickIntent, "Select Picture"), 102);
                break;
            case CAMERA:
                AppUtils.prepareCamera(this.getActivity());
                ContentValues values = new ContentValues();
                // The title is 15 timestamp characters (yyyyMMdd_HHmmss), an underscore, then the
                // lowercased app name.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String appName = this.getResources().getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(appName,"resources.getString(R.string.app_name)");
                appName = appName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(appName, "this as java.lang.String).toLowerCase()");
                String filename = timeStamp + "_" + appName;
                values.put("title", filename);
                values.put("description", "From your Camera");
                // The field is set before the camera starts because onActivityResult takes the
                // captured image from it rather than from the result intent; if insert returns
                // null, that branch simply returns.
                this.cameraImageUri = requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is the key of MediaStore.EXTRA_OUTPUT, which tells the capture app
                // where to write the full-size photo.
                intent.putExtra("output", this.cameraImageUri);
                startActivityForResult(intent, 101);
                break;
        }
    }

    /**
     * Handles three request codes. 101 passes the camera URI to the crop screen, 102 passes the
     * picked content URI, and 6709 takes the cropped image for the side named by isFrontSide.
     * Results other than RESULT_OK, such as a cancelled camera, are ignored, and so is any result
     * arriving after the fragment has lost its activity.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (this.getActivity() == null) {
            return;
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    Uri cameraUri = this.cameraImageUri;
                    if (cameraUri == null) {
                        return;
                    } else {
                        Intent cropSource = new Intent();
                        cropSource.setData(cameraUri);
                        // The crop screen is started with this fragment as the receiver of its
                        // result; -1 and FALSE are passed through unchanged to
                        // AppConfig.startCrop.
                        AppConfig.startCrop(this.getActivity(), this, -1, cropSource, Boolean.FALSE);
                    }
                    return;
                case 102:
                    // A gallery result without a data URI is dropped without cropping.
                    if ((intent != null ? intent.getData() : null) == null) {
                        return;
                    } else {
                        Uri pickedUri = intent != null ? intent.getData() : null;
                        Intrinsics.checkNotNull(pickedUri);
                        Intent cropSource = new Intent();
                        cropSource.setData(pickedUri);
                        AppConfig.startCrop(this.getActivity(), this, -1, cropSource, Boolean.FALSE);
                    }
                    return;
                // result of the crop screen
                case 6709:
                    // The front side uses pathFront, ID_PROOF_FRONT.jpg and the binding's rlHeight
                    // as the image view; the back side uses pathBack, ID_PROOF_BACK.jpg and
                    // ivInfo.
                    if (this.isFrontSide) {
                        FragmentActivity activity = this.requireActivity();
                        Intrinsics.checkNotNull(intent);
                        // The crop output URI from the "output" extra is resolved to a file path
                        // and then replaced at once by the path of the copy; an empty copy path
                        // ends handling with no preview and no upload.
                        String path = this.pathFront = AppConfig.getPath(activity, (Uri) intent.getParcelableExtra("output"));
                        if (TextUtils.isEmpty(this.pathFront = AppUtils2.copyKycDocument(path, "ID_PROOF_FRONT.jpg"))) {
                            return;
                        } else {
                            // Disk and memory caching are both off, so loading the same path again
                            // after a new pick decodes the file afresh instead of returning an
                            // earlier cached image.
                            RequestBuilder<Drawable> builder = Glide.with(this.requireActivity()).load(this.pathFront).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true));
                            FormLayoutBinding formLayoutBinding = this.binding;
                            ImageView frontImage = formLayoutBinding != null ? (ImageView) formLayoutBinding.rlHeight : null;
                            // A null binding or image view throws here instead of skipping the
                            // preview.
                            Intrinsics.checkNotNull(frontImage);
                            builder.into(frontImage);
                            // showImagePreview reads isFrontSide again, so it must still name the
                            // side just handled.
                            this.showImagePreview(this.pathFront);
                            return;
                        }
                    } else {
                        FragmentActivity activity = this.requireActivity();
                        Intrinsics.checkNotNull(intent);
                        String string = this.pathBack = AppConfig.getPath(activity, (Uri) intent.getParcelableExtra("output"));
                        if (TextUtils.isEmpty(this.pathBack = AppUtils2.copyKycDocument(string, "ID_PROOF_BACK.jpg"))) {
                            return;
                        } else {
                            RequestBuilder<Drawable> builder = Glide.with(this.requireActivity()).load(this.pathBack).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true));
                            FormLayoutBinding formLayoutBinding = this.binding;
                            ImageView backImage = formLayoutBinding != null ? formLayoutBinding.ivInfo : null;
                            Intrinsics.checkNotNull(backImage);
                            builder.into(backImage);
                            this.showImagePreview(this.pathBack);
                            return;
                        }
                    }
            }
        }
    }

    /**
     * Inflates the upload layout and looks up each required child in turn. missingId always holds
     * the ID being checked, so the first missing view is reported by its resource name in a
     * NullPointerException. When every view is found, it builds the FormLayoutBinding, stores it
     * in binding and returns its root view. The order of lookups only decides which ID is reported
     * when several views are missing.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater,"inflater");
        View view = layoutInflater.inflate(R.layout.fragment_upload_id_proof, viewGroup, false);
        // Set before each lookup so the exception at the end names the view that failed.
        int missingId = R.id.card_back_image;
        CardView cardBackImage = (CardView) ViewBindings.findChildViewById(view, R.id.card_back_image);
        if (cardBackImage != null) {
            missingId = R.id.card_front_image;
            CardView cardFrontImage = (CardView) ViewBindings.findChildViewById(view, R.id.card_front_image);
            if (cardFrontImage != null) {
                missingId = R.id.empty_border;
                ConstraintLayout emptyBorder = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.empty_border);
                if (emptyBorder != null) {
                    missingId = R.id.empty_border2;
                    ConstraintLayout emptyBorder2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.empty_border2);
                    if (emptyBorder2 != null) {
                        missingId = R.id.et_document_number;
                        TextInputEditText etDocumentNumber = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_document_number);
                        if (etDocumentNumber != null) {
                            missingId = R.id.iv_back_image;
                            ImageView ivBackImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back_image);
                            if (ivBackImage != null) {
                                missingId = R.id.iv_edit;
                                ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_edit);
                                if (ivEdit != null) {
                                    missingId = R.id.iv_edit2;
                                    ImageView ivEdit2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_edit2);
                                    if (ivEdit2 != null) {
                                        missingId = R.id.iv_front_image;
                                        ImageView ivFrontImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_front_image);
                                        if (ivFrontImage != null) {
                                            missingId = R.id.iv_gallery;
                                            ImageView ivGallery = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_gallery);
                                            if (ivGallery != null) {
                                                missingId = R.id.iv_gallery2;
                                                ImageView ivGallery2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_gallery2);
                                                if (ivGallery2 != null) {
                                                    missingId = R.id.iv_retry;
                                                    ImageView ivRetry = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_retry);
                                                    if (ivRetry != null) {
                                                        missingId = R.id.iv_retry2;
                                                        ImageView ivRetry2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_retry2);
                                                        if (ivRetry2 != null) {
                                                            missingId = R.id.progress_bar_done;
                                                            ProgressBar progressBarDone = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar_done);
                                                            if (progressBarDone != null) {
                                                                missingId = R.id.progress_bar_image1;
                                                                ProgressBar progressBarImage1 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar_image1);
                                                                if (progressBarImage1 != null) {
                                                                    missingId = R.id.progress_bar_image2;
                                                                    ProgressBar progressBarImage2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar_image2);
                                                                    if (progressBarImage2 != null) {
                                                                        missingId = R.id.rl_next;
                                                                        RelativeLayout rlNext = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_next);
                                                                        if (rlNext != null) {
                                                                            missingId = R.id.rl_spinner;
                                                                            RelativeLayout rlSpinner = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_spinner);
                                                                            if (rlSpinner != null) {
                                                                                missingId = R.id.supported_docs_spinner;
                                                                                AppCompatSpinner supportedDocsSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, R.id.supported_docs_spinner);
                                                                                if (supportedDocsSpinner != null) {
                                                                                    missingId = R.id.til_document_number;
                                                                                    TextInputLayout tilDocumentNumber = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_document_number);
                                                                                    if (tilDocumentNumber != null) {
                                                                                        missingId = R.id.tv_next;
                                                                                        TextViewLocalized tvNext = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_next);
                                                                                        if (tvNext != null) {
                                                                                            missingId = R.id.tv_step_number;
                                                                                            TextViewLocalized tvStepNumber = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_step_number);
                                                                                            if (tvStepNumber != null) {
                                                                                                missingId = R.id.tv_title;
                                                                                                TextViewLocalized tvTitle = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                                if (tvTitle != null) {
                                                                                                    missingId = R.id.tv_upload_id_proof_title;
                                                                                                    TextViewLocalized tvUploadIdProofTitle = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_upload_id_proof_title);
                                                                                                    if (tvUploadIdProofTitle != null) {
                                                                                                        missingId = R.id.tv_view_photo1;
                                                                                                        TextViewLocalized tvViewPhoto1 = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_view_photo1);
                                                                                                        if (tvViewPhoto1 != null) {
                                                                                                            missingId = R.id.tv_view_photo2;
                                                                                                            TextViewLocalized tvViewPhoto2 = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_view_photo2);
                                                                                                            if (tvViewPhoto2 != null) {
                                                                                                                // This is the only place binding is assigned; the
                                                                                                                // argument order must match FormLayoutBinding's
                                                                                                                // constructor parameters.
                                                                                                                return (binding = new FormLayoutBinding((ConstraintLayout) view,
                                                                                                                        cardBackImage, cardFrontImage, emptyBorder, emptyBorder2, etDocumentNumber,
                                                                                                                        ivBackImage, ivEdit, ivEdit2, ivFrontImage, ivGallery,
                                                                                                                        ivGallery2, ivRetry, ivRetry2, progressBarDone, progressBarImage1, progressBarImage2,
                                                                                                                        rlNext, rlSpinner, supportedDocsSpinner, tilDocumentNumber,
                                                                                                                        tvNext, tvStepNumber, tvTitle,
                                                                                                                        tvUploadIdProofTitle, tvViewPhoto1, tvViewPhoto2)).getConstraintRoot();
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
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * After the permission dialog, relaunches the matching picker if the needed permissions are
     * now held: code 101 needs both the camera and storage permissions, and code 102 needs
     * storage. In any other case, including another request code, nothing happens.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions,"permissions");
        Intrinsics.checkNotNullParameter(grantResults,"grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.getActivity() == null) {
            return;
        }
        // Permission state is re-read through AppUtils instead of grantResults, so a permission
        // granted by any earlier request also counts.
        switch (requestCode) {
            case 101:
                if (AppUtils.hasCameraPermission(this.getActivity()))
                    if (AppUtils.hasStoragePermission(this.getActivity())) {
                        this.launchImagePicker(AppConstants.IMAGE_FROM.CAMERA);
                        return;
                    } break;
            case 102:
                if (AppUtils.hasStoragePermission(this.getActivity())) {
                    this.launchImagePicker(AppConstants.IMAGE_FROM.GALLERY);
                    return;
                }
                break;
        }
    }

    /**
     * Writes the session fields under fixed keys that onViewStateRestored reads back, so a key
     * renamed on one side must be renamed on the other.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState,"outState");
        outState.putString("FILE_URL1", this.urlFront);
        outState.putString("FILE_URL2", this.urlBack);
        outState.putString("FILE_PATH1", this.pathFront);
        outState.putString("FILE_PATH2", this.pathBack);
        outState.putBoolean("IS_FRONT_SIDE", this.isFrontSide);
        outState.putSerializable("SUPPORTED_DOCUMENT_DTO", this.supportedDocument);
        List documentList = this.documentList;
        // Casting a List that isn't Serializable would throw ClassCastException, so null is stored
        // in its place and the list is not kept across recreation.
        if (!(documentList instanceof Serializable)) {
            documentList = null;
        }
        outState.putSerializable("KYC_DOCUMENT_LIST", (Serializable) documentList);
        outState.putParcelable("CAMERA_INTENT_URI", this.cameraImageUri);
        super.onSaveInstanceState(outState);
    }

    /**
     * Logs the screen opening, sets the document-number hint, hides both image cards, starts the
     * document fetch and attaches KycDocumentClickListener to seven views with tags 0 to 6, so a
     * single listener class can tell the views apart. The cards stay hidden until showImagePreview
     * shows the side that received an image.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view,"view");
        super.onViewCreated(view, savedInstanceState);
        PayBoardIndicApplication.logEvent("kyc_id_proof_screen_opened");
        String docNumber;
        FormLayoutBinding formLayoutBinding=binding;
        Context applicationContext;
        // The binding's tvTimerText is cast to TextInputLayout to carry the hint.
        TextInputLayout til_document_number=formLayoutBinding!=null? (TextInputLayout) formLayoutBinding.tvTimerText:null;
        if (til_document_number!=null){
            PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
            // The hint starts as an empty string and stays empty when there is no application
            // instance or the localized lookup is skipped.
            docNumber = "";
            if (application != null) {
                applicationContext = application.getApplicationContext();
                // localized text is only available when the application provides it
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    // Looks the text up in the application's languageStrings, and falls back to
                    // the plain resource string when the lookup returns null.
                    docNumber = StringResolver.getLocalizedString(applicationContext, R.string.document_number,
                            ((PayBoardIndicApplication) applicationContext).languageStrings);
                    if (docNumber == null) {
                        docNumber = application.getResources().getString(R.string.document_number);
                        Intrinsics.checkNotNullExpressionValue(docNumber, "context.resources.getString(resName)");
                    }
                }
                // Turns each literal backslash-n pair into a real line break; for example, text
                // stored as A\nB shows on two lines.
                docNumber = StringsKt.replace(docNumber, "\\n", "\n", false);
            }
            til_document_number.setHint(docNumber);
        }
        FormLayoutBinding formLayoutBinding2 =this.binding;
        if (formLayoutBinding2!=null) {
            // flBloodPressureSystolic is cast to CardView and hidden here; showImagePreview makes
            // it visible again for the front side.
            CardView cv_front_image=(CardView) formLayoutBinding2.flBloodPressureSystolic;
            if (cv_front_image!= null)
                cv_front_image.setVisibility(View.GONE);

        }
        FormLayoutBinding formLayoutBinding3 =this.binding;
        if (formLayoutBinding3!=null){
            // btnSubmit is the card that showImagePreview makes visible for the back side.
            CardView  cv_back_image=(CardView) formLayoutBinding3.btnSubmit;
            if (cv_back_image!=null)
                cv_back_image.setVisibility(View.GONE);
        }
        // The fetch starts after the hint and the card visibility are set; its result arrives
        // later through TaskDispatcher, by which time the listeners below are attached.
        this.loadSupportedDocuments();

        FormLayoutBinding formLayoutBinding4 =this.binding;
        if (formLayoutBinding4!=null){
            ConstraintLayout bodyLayout=(ConstraintLayout)formLayoutBinding4.ivList;
            if (bodyLayout!=null){
                bodyLayout.setOnClickListener(new KycDocumentClickListener(this,0));
            }
        }
        FormLayoutBinding formLayoutBinding5=this.binding;
        if (formLayoutBinding5!=null){
            ConstraintLayout footerLayout=(ConstraintLayout)formLayoutBinding5.llBloodPressure;
            if (footerLayout!=null){
                footerLayout.setOnClickListener(new KycDocumentClickListener(this,1));
            }
        }
        FormLayoutBinding formLayoutBinding6=this.binding;
        if (formLayoutBinding6!=null){
            // tvBloodPressureValue2 has tag 2; showImagePreview hides it once a front image is
            // chosen.
            View caption=formLayoutBinding6.tvBloodPressureValue2;
            if (caption!=null){
                caption.setOnClickListener(new KycDocumentClickListener(this,2));
            }
        }
        FormLayoutBinding formLayoutBinding7=this.binding;
        if (formLayoutBinding7!=null){
            // tvHeightValue has tag 3; showImagePreview hides it once a back image is chosen.
            View hintText=formLayoutBinding7.tvHeightValue;
            if (hintText!=null){
                hintText.setOnClickListener(new KycDocumentClickListener(this,3));
            }
        }
        FormLayoutBinding formLayoutBinding8=this.binding;
        if (formLayoutBinding8!=null){
            // tvHeightValue2, cast to ImageView, has tag 4 and is hidden with the front preview.
            ImageView iv_gallery=(ImageView)formLayoutBinding8.tvHeightValue2;
            if (iv_gallery!=null){
                iv_gallery.setOnClickListener(new KycDocumentClickListener(this,4));
            }
        }
        FormLayoutBinding formLayoutBinding9=this.binding;
        if (formLayoutBinding9!=null){
            // tvInstruction, cast to ImageView, has tag 5 and is hidden with the back preview.
            ImageView iv_gallery2=(ImageView)formLayoutBinding9.tvInstruction;
            if (iv_gallery2!=null){
                iv_gallery2.setOnClickListener(new KycDocumentClickListener(this,5));
            }
        }
        FormLayoutBinding formLayoutBinding10=this.binding;
        if (formLayoutBinding10!=null){
            View titleOne=formLayoutBinding10.rlAges;
            if (titleOne!=null){
                titleOne.setOnClickListener(new KycDocumentClickListener(this,6));
            }
        }
    }

    /**
     * Reads back every key written by onSaveInstanceState. A null bundle, as on first creation,
     * keeps the defaults, such as isFrontSide being true. Values of the wrong type become null,
     * and getBoolean returns false for an absent key. If reading throws, the exception is printed
     * and logged as an event, and fields already restored keep their new values.
     */
    @Override
    public final void onViewStateRestored(Bundle savedInstance){
        super.onViewStateRestored(savedInstance);
        if (savedInstance==null){
            return;
        }
        try{
            this.urlFront = savedInstance.getString("FILE_URL1");
            this.urlBack=savedInstance.getString("FILE_URL2");
            this.pathFront=savedInstance.getString("FILE_PATH1");
            this.pathBack=savedInstance.getString("FILE_PATH2");
            this.isFrontSide=savedInstance.getBoolean("IS_FRONT_SIDE");
            Serializable supportedDoc =savedInstance.getSerializable("SUPPORTED_DOCUMENT_DTO");
            this.supportedDocument=supportedDoc instanceof SupportedDocumentDTO ? (SupportedDocumentDTO) supportedDoc:null;
            Serializable kycDocument = savedInstance.getSerializable("KYC_DOCUMENT_LIST");
            this.documentList=kycDocument instanceof List ? (List) kycDocument:null;
            // The cast works only for a Parcelable that is a Uri; anything else throws
            // ClassCastException, which the catch below absorbs.
            this.cameraImageUri=(Uri)savedInstance.getParcelable("CAMERA_INTENT_URI");

        } catch (Exception e){
            e.printStackTrace();
            PayBoardIndicApplication.logEvent("EXCEPTION_IN_KYC_STATE_RESTORE");
        }
    }

    /**
     * For the current side, shows the image card and its progress bar, hides the views with click
     * tags 2 and 4 (front) or 3 and 5 (back) plus a further image view, and then uploads filePath.
     * Example: after a front crop it shows flBloodPressureSystolic and tvNoteText, and hides
     * tvBloodPressureValue2, ivSystolicReading and tvHeightValue2.
     */
    public final void showImagePreview(String filePath) {
        // The side is captured once, so the visibility changes and the upload callback agree even
        // if isFrontSide changes before the upload finishes.
        final boolean isFront=this.isFrontSide;
        if (isFront){
            FormLayoutBinding frontBinding=this.binding;
            if (frontBinding!=null){
                CardView cv_front_image=(CardView) frontBinding.flBloodPressureSystolic;
                if (cv_front_image!=null){
                    cv_front_image.setVisibility(View.VISIBLE);
                }
            }
            FormLayoutBinding logoImage1=this.binding;
            if (logoImage1!=null){
                ProgressBar progress_bar_image1=(ProgressBar) logoImage1.tvNoteText;
                if (progress_bar_image1!=null){
                    progress_bar_image1.setVisibility(View.VISIBLE);
                }
            }
            FormLayoutBinding captionBinding=this.binding;
            if (captionBinding!=null){
                View tv_view_photo1=captionBinding.tvBloodPressureValue2;
                if (tv_view_photo1!=null){
                    tv_view_photo1.setVisibility(View.GONE);
                }
            }
            FormLayoutBinding progress_bar_image1 = this.binding;
            if (progress_bar_image1!=null){
                ImageView avatarImage1=progress_bar_image1.ivSystolicReading;
                if (avatarImage1!=null){
                    avatarImage1.setVisibility(View.GONE);
                }
            }
            FormLayoutBinding  avatarImage1= this.binding;
            if (avatarImage1!=null){
                ImageView dividerFour1=(ImageView) avatarImage1.tvHeightValue2;
                if (dividerFour1!=null)
                    dividerFour1.setVisibility(View.GONE);
            }
        }else {
            FormLayoutBinding rlBtnProgress=this.binding;
            if (rlBtnProgress!=null){
                CardView cv_back_image=(CardView) rlBtnProgress.btnSubmit;
                if (cv_back_image!=null){
                    cv_back_image.setVisibility(View.VISIBLE);
                }
            }
            FormLayoutBinding  rlBtnProgress2=this.binding;
            if (rlBtnProgress2!=null){
                // tvWeightKg is cast to ProgressBar and shown for the back side, as tvNoteText is
                // for the front.
                ProgressBar progress_bar_image2=(ProgressBar) rlBtnProgress2.tvWeightKg;
                if (progress_bar_image2!=null){
                    progress_bar_image2.setVisibility(View.VISIBLE);
                }
            }

            FormLayoutBinding progress_bar_image2= this.binding;
            if (progress_bar_image2!=null){
                View tv_view_photo2=progress_bar_image2.tvHeightValue;
                if (tv_view_photo2!=null){
                    tv_view_photo2.setVisibility(View.GONE);
                }
            }
            FormLayoutBinding tv_view_photo2= this.binding;
            if (tv_view_photo2!=null){
                ImageView iv_retry2=tv_view_photo2.ivWeightImage;
                if (iv_retry2!=null){
                    iv_retry2.setVisibility(View.GONE);
                }
            }
            FormLayoutBinding iv_retry2 =this.binding;
            if (iv_retry2 !=null){
                ImageView emptyBorder2=(ImageView) iv_retry2.tvInstruction;
                if (emptyBorder2!=null){
                    emptyBorder2.setVisibility(View.GONE);
                }
            }
        }
        // The upload starts only after the views have been switched; EstimateResultCallback
        // receives this fragment and the captured side, which tells it which side the result
        // belongs to.
        AppUtils.uploadImage(this.getActivity(),filePath,new EstimateResultCallback(this,isFront));
    }
}

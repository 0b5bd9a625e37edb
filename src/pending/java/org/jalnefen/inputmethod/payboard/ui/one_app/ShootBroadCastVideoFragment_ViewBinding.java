/*
 * Connects a ShootBroadCastVideoFragment to its inflated layout: camera surface and preview
 * panels, recording and loop controls, a caption input and an image-crop panel. The constructor
 * remembers the fragment, then finds each required view by id under source, casts it to its widget
 * type and assigns it to the matching fragment field. unbind may run only once: it drops the
 * fragment reference and sets every one of those fields back to null. No click listeners are
 * attached here, so unbind has none to remove.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.edmodo.cropper.CropImageView;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.CircularProgressBar;

public class ShootBroadCastVideoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null value as a second call and
     * throws.
     */
    private ShootBroadCastVideoFragment target;

    @UiThread
    public ShootBroadCastVideoFragment_ViewBinding(ShootBroadCastVideoFragment target, View source) {
        this.target = target;

        // The first six fields are all RelativeLayouts; videoButton is a ToggleButton, so it
        // carries a checked state.
        target.rlBottomContainer = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rlBottomContainer, "field 'rlBottomContainer'"), R.id.rlBottomContainer, "field 'rlBottomContainer'", RelativeLayout.class);
        target.containerBlank = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.containerBlank, "field 'containerBlank'"), R.id.containerBlank, "field 'containerBlank'", RelativeLayout.class);
        target.surfaceViewContainer = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.surfaceViewContainer, "field 'surfaceViewContainer'"), R.id.surfaceViewContainer, "field 'surfaceViewContainer'", RelativeLayout.class);
        target.rlStartPreview = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rlStartPreview, "field 'rlStartPreview'"), R.id.rlStartPreview, "field 'rlStartPreview'", RelativeLayout.class);
        target.rlStopPreview = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rlStopPreview, "field 'rlStopPreview'"), R.id.rlStopPreview, "field 'rlStopPreview'", RelativeLayout.class);
        target.rlCameraOptions = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rlCameraOptions, "field 'rlCameraOptions'"), R.id.rlCameraOptions, "field 'rlCameraOptions'", RelativeLayout.class);
        target.videoButton = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.videoButton, "field 'videoButton'"), R.id.videoButton, "field 'videoButton'", ToggleButton.class);
        target.rlLoop = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rlLoop, "field 'rlLoop'"), R.id.rlLoop, "field 'rlLoop'", RelativeLayout.class);
        // Unlike the other rl-prefixed fields, rlCaption is cast to ConstraintLayout, so the
        // fragment field must be declared as that type or a supertype.
        target.rlCaption = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rlCaption, "field 'rlCaption'"), R.id.rlCaption, "field 'rlCaption'", ConstraintLayout.class);
        target.rlCaptureImage = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rlCaptureImage, "field 'rlCaptureImage'"), R.id.rlCaptureImage, "field 'rlCaptureImage'", RelativeLayout.class);
        target.rlCropImage = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.rlCropImage, "field 'rlCropImage'"), R.id.rlCropImage, "field 'rlCropImage'", RelativeLayout.class);
        target.startRecordEvent = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.startRecordEvent, "field 'startRecordEvent'"), R.id.startRecordEvent, "field 'startRecordEvent'", LinearLayout.class);
        target.stopRecordEvent = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.stopRecordEvent, "field 'stopRecordEvent'"), R.id.stopRecordEvent, "field 'stopRecordEvent'", LinearLayout.class);
        // From flash through btnUploadGalleryVideo, seven fields, including loopBlink, are
        // ImageViews; the Button-typed controls come later.
        target.flash = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.flash, "field 'flash'"), R.id.flash, "field 'flash'", ImageView.class);
        target.switchCamera = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.switchCamera, "field 'switchCamera'"), R.id.switchCamera, "field 'switchCamera'", ImageView.class);
        target.btnCaptureImage = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.btnCaptureImage, "field 'btnCaptureImage'"), R.id.btnCaptureImage, "field 'btnCaptureImage'", ImageView.class);
        target.btnUploadGalleryImage = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.btnUploadGalleryImage, "field 'btnUploadGalleryImage'"), R.id.btnUploadGalleryImage, "field 'btnUploadGalleryImage'", ImageView.class);
        target.btnCaptureLoop = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.btnCaptureLoop, "field 'btnCaptureLoop'"), R.id.btnCaptureLoop, "field 'btnCaptureLoop'", ImageView.class);
        target.loopBlink = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.loopBlink, "field 'loopBlink'"), R.id.loopBlink, "field 'loopBlink'", ImageView.class);
        target.btnUploadGalleryVideo = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.btnUploadGalleryVideo, "field 'btnUploadGalleryVideo'"), R.id.btnUploadGalleryVideo, "field 'btnUploadGalleryVideo'", ImageView.class);
        // The caption input is the only EditText here; txtStart and txtRecordingTime are plain
        // TextViews.
        target.editTxtCaption = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.editTxtCaption, "field 'editTxtCaption'"), R.id.editTxtCaption, "field 'editTxtCaption'", EditText.class);
        target.txtStart = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.txtStart, "field 'txtStart'"), R.id.txtStart, "field 'txtStart'", TextView.class);
        target.txtRecordingTime = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.txtRecordingTime, "field 'txtRecordingTime'"), R.id.txtRecordingTime, "field 'txtRecordingTime'", TextView.class);
        // Three Button fields: the share-option chooser and the cancel and save controls of the
        // crop panel.
        target.btnChooseShareOption = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.btnChooseShareOption, "field 'btnChooseShareOption'"), R.id.btnChooseShareOption, "field 'btnChooseShareOption'", Button.class);
        target.btnCropCancel = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.btnCropCancel, "field 'btnCropCancel'"), R.id.btnCropCancel, "field 'btnCropCancel'", Button.class);
        target.btnCropSave = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.btnCropSave, "field 'btnCropSave'"), R.id.btnCropSave, "field 'btnCropSave'", Button.class);
        // The second ToggleButton after videoButton.
        target.shareGroupToggleState = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.shareGroupToggleState, "field 'shareGroupToggleState'"), R.id.shareGroupToggleState, "field 'shareGroupToggleState'", ToggleButton.class);
        // circularProgressLoop uses the app's own CircularProgressBar, while cropImageView uses
        // the cropper library's CropImageView, found under the capitalised id CropImageView.
        target.circularProgressLoop = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.circularProgressLoop, "field 'circularProgressLoop'"), R.id.circularProgressLoop, "field 'circularProgressLoop'", CircularProgressBar.class);
        target.cropImageView = binding.ViewBinder.castView(binding.ViewBinder.findRequiredView(source, R.id.CropImageView, "field 'cropImageView'"), R.id.CropImageView, "field 'cropImageView'", CropImageView.class);
    }

    @Override
    public void unbind() {
        ShootBroadCastVideoFragment target = this.target;
        // Fails fast on a repeated call by throwing IllegalStateException once target has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so any later call hits the guard; the local copy
        // keeps the fragment reachable for the assignments below.
        this.target = null;

        // All 29 fields set in the constructor are nulled here in the same order, so the fragment
        // keeps no view references after unbind; a field added to the constructor needs a matching
        // line here.
        target.rlBottomContainer = null;
        target.containerBlank = null;
        target.surfaceViewContainer = null;
        target.rlStartPreview = null;
        target.rlStopPreview = null;
        target.rlCameraOptions = null;
        target.videoButton = null;
        target.rlLoop = null;
        target.rlCaption = null;
        target.rlCaptureImage = null;
        target.rlCropImage = null;
        target.startRecordEvent = null;
        target.stopRecordEvent = null;
        target.flash = null;
        target.switchCamera = null;
        target.btnCaptureImage = null;
        target.btnUploadGalleryImage = null;
        target.btnCaptureLoop = null;
        target.loopBlink = null;
        target.btnUploadGalleryVideo = null;
        target.editTxtCaption = null;
        target.txtStart = null;
        target.txtRecordingTime = null;
        target.btnChooseShareOption = null;
        target.btnCropCancel = null;
        target.btnCropSave = null;
        target.shareGroupToggleState = null;
        target.circularProgressLoop = null;
        target.cropImageView = null;
    }
}

/*
 * One click handler shared by the sticker editor's buttons. The integer passed at construction
 * picks which branch of onClick runs, and every branch reads or changes fields of the given
 * CreateStickerActivity rather than keeping state of its own. The create branch turns the working
 * bitmap and overlay into a watermarked sticker image, saves it and opens a publish dialog handled
 * by StickerDialogClickListener. Other branches switch between the text, speech and keyboard
 * panels, cycle the text color, undo the last overlay or rotate the source image. Missing
 * permissions or a missing pack fall back to dialogs driven by DialogButtonListener.
 */
package app.callbacks;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fentaro.stickermaker.StickerBook;
import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity;
import com.money91.R;

import overlay.OverlayHelper;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import overlay.OverlayListener;
import resources.ResourceUtils;

public final class CreateStickerClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 back, 1 create sticker, 2 undo and show the speech panel, 3 open text
     * entry with speech, 4 show the keyboard, 5 commit text, 6 next color, 7 rotate clockwise, and
     * any other value rotates counterclockwise.
     */
    public final int action;
    public final CreateStickerActivity activity;

    public CreateStickerClickListener(CreateStickerActivity createStickerActivity, int i) {
        this.action = i;
        this.activity = createStickerActivity;
    }

    public final void onClick(View v) {
        int i = this.action;
        CreateStickerActivity activity = this.activity;
        switch (i) {
            case 0:
                {
                    int size = CreateStickerActivity.DEFAULT_FLAG;
                    // The back button hands off to the activity's own back handling.
                    activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    // The progress bar shows while the label keeps its space.
                    activity.addToPackText.setVisibility(View.INVISIBLE);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    // The create event is logged before the bitmap work, so it is recorded even
                    // when that work throws.
                    PayBoardIndicApplication.getInstance().getClass();
                    PayBoardIndicApplication.logFirebaseEvent("sticker_create");
                    try {
                        OverlayHelper helper = activity.stickerEditor;
                        // The overlay selection is cleared before the result bitmap is taken from
                        // the helper below.
                        helper.clearSelection();
                        if (activity.isVoiceMode) {
                            // In voice mode with six or fewer crop points (the empty case
                            // included) there is no usable outline, so the crop view is hidden and
                            // the uncropped working bitmap is shown instead.
                            if (CropPathView.touchPoints.size() == 0 || CropPathView.touchPoints.size() <= 6) {
                                activity.cropView.setVisibility(View.GONE);
                                activity.backgroundView.setVisibility(View.VISIBLE);
                                activity.stickerImage.setVisibility(View.VISIBLE);
                                activity.stickerImage.setImageBitmap(activity.workingBitmap);
                            }
                            // Voice mode keeps the bitmap at its own size; otherwise it is forced
                            // to 512 by 512.
                            activity.workingBitmap = Bitmap.createScaledBitmap(activity.workingBitmap, activity.workingBitmap.getWidth(), activity.workingBitmap.getHeight(), false);
                        } else {
                            activity.workingBitmap = Bitmap.createScaledBitmap(activity.workingBitmap, 512, 512, false);
                        }
                        Bitmap bitmap = activity.workingBitmap;
                        // The overlay helper's result is preferred. When it is null, the bundled
                        // m_sticker drawable is used, sized to the working bitmap in voice mode or
                        // to 512 by 512 otherwise. A non-null result is always scaled to 512 by
                        // 512, even in voice mode.
                        Bitmap resultBitmap = helper.getResultBitmap();
                        boolean z = activity.isVoiceMode;
                        if (resultBitmap == null) {
                            Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_sticker);
                            if (z) {
                                resultBitmap = Bitmap.createScaledBitmap(decodeResource, bitmap.getWidth(), bitmap.getHeight(), false);
                            } else {
                                resultBitmap = Bitmap.createScaledBitmap(decodeResource, 512, 512, false);
                            }
                        } else {
                            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, 512, 512, false);
                        }
                        // The scaled result replaces the working bitmap and is shown, then
                        // watermarked and written out; imageUri is what the pack stores below.
                        activity.workingBitmap = resultBitmap;
                        activity.stickerImage.setImageBitmap(resultBitmap);
                        activity.workingBitmap = StickerUtils.addWatermark(activity, activity.workingBitmap);
                        activity.imageUri = StickerUtils.saveBitmapToUri(activity, activity.workingBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.progressBar.setVisibility(View.GONE);
                        activity.addToPackText.setVisibility(View.VISIBLE);
                        return;
                    }
                    // With a pack chosen, the sticker is added to it and a yes/no dialog follows.
                    // Both answers go to StickerDialogClickListener, which relies on currentPack
                    // being set here.
                    if (activity.packName != null) {
                        activity.currentPack = StickerBook.findStickerAndIncrement(activity.packName);
                        activity.currentPack.addSticker(activity, activity.imageUri);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(ResourceUtils.getString(R.string.stickers_title, activity));
                        builder.setMessage(ResourceUtils.getString(R.string.stickers_public_msg, activity));
                        builder.setPositiveButton(ResourceUtils.getString(R.string.yes, activity), new StickerDialogClickListener(activity, 0));
                        builder.setNegativeButton(ResourceUtils.getString(R.string.no, activity), new StickerDialogClickListener(activity, 1));
                        AlertDialog alpha = builder.create();
                        alpha.show();
                        // Buttons -1 and -2 are AlertDialog's positive and negative buttons.
                        // getButton only returns them after show, so the caps setting must come
                        // after it.
                        alpha.getButton(-1).setAllCaps(false);
                        alpha.getButton(-2).setAllCaps(false);
                    } else {
                        // Without a pack name nothing is added to a pack; this dialog's listener,
                        // with action 1, only dismisses it.
                        StickerUtils.showSimpleDialog(activity, ResourceUtils.getString(R.string.message, activity), ResourceUtils.getString(R.string.selectPackid_null_msg, activity), new DialogButtonListener(activity, 1));
                    }
                    // The progress bar is hidden on both pack paths, but the add-to-pack label
                    // stays invisible here.
                    activity.progressBar.setVisibility(View.GONE);
                    return;
                }
            case 2:
                // The undo path needs storage permission. Without it, an alert opens whose
                // listener (action 2) dismisses it and checks the permission again.
                boolean hasPermission = StickerUtils.hasStoragePermission(activity);
                if (hasPermission) {
                    OverlayHelper helper2 = activity.stickerEditor;
                    // Removes the most recently added overlay view, last in first out, and tells
                    // the editor listener; with an empty list nothing is removed.
                    if (helper2.addedViews.size() > 0) {
                        helper2.parentView.removeView(helper2.addedViews.remove(helper2.addedViews.size() - 1));
                        OverlayListener editorListener = helper2.editorListener;
                        if (editorListener != null) {
                            helper2.addedViews.size();
                            editorListener.onViewRemoved();
                        }
                    }
                    // Switches from the add-text panel to the speech keyboard panel.
                    activity.addTextContainer.setVisibility(View.GONE);
                    activity.speakerKeyboardContainer.setVisibility(View.VISIBLE);
                    activity.editTextContainer.setVisibility(View.GONE);
                    return;
                }
                StickerUtils.showSimpleDialog(activity, ResourceUtils.getString(R.string.alert, activity), ResourceUtils.getString(R.string.msg_permission_not_given_by_user, activity), new DialogButtonListener(activity, 2));
                return;
            case 3:
                boolean audioGranted = false;
                activity.editTextContainer.setVisibility(View.VISIBLE);
                View view = activity.editTextContainer;
                // The keyboard is hidden so it does not cover the text panel while speech input
                // starts.
                if (view != null) {
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                PayBoardIndicApplication.getInstance().getClass();
                PayBoardIndicApplication.logFirebaseEvent("create_sticker_text_and_image");
                // Speech work starts only when RECORD_AUDIO is granted. Otherwise the permission
                // is requested with the activity's requestCode, and the result callback decides
                // what follows.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    audioGranted = true;
                }
                if (audioGranted) {
                    // The main-thread handler is created once and reused on later clicks.
                    if (activity.handler == null) {
                        activity.handler = new Handler(Looper.getMainLooper());
                    }
                    activity.handler.post(new androidx.compose.material.ripple.a_2(activity, 21));
                    return;
                }
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, activity.requestCode);
                return;
            case 4:
                // Shows the text panel, focuses the input and toggles the soft keyboard through
                // the keyboard icon's context.
                activity.editTextContainer.setVisibility(View.VISIBLE);
                activity.stickerTextInput.requestFocus();
                View keyboardIconView = activity.keyboardIcon;
                if (keyboardIconView != null) {
                    ((InputMethodManager) keyboardIconView.getContext().getSystemService("input_method")).toggleSoftInput(2, 0);
                }
                return;
            case 5:
                // Text is added to the overlay only when it is non-empty, in the currently
                // selected color. The panels then return to the add-text state, and the picker
                // closes with sticky reset to false.
                if (activity.stickerTextInput.getText().length() != 0) {
                    activity.stickerEditor.addText(activity.colorValues[activity.selectedColorIndex], activity.stickerTextInput.getText().toString());
                }
                activity.colorPickerRecycler.setVisibility(View.GONE);
                activity.sticky = false;
                View doneButtonView = activity.doneButton;
                if (doneButtonView != null) {
                    ((InputMethodManager) doneButtonView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(doneButtonView.getWindowToken(), 0);
                }
                activity.addTextContainer.setVisibility(View.VISIBLE);
                activity.editTextContainer.setVisibility(View.GONE);
                activity.speakerKeyboardContainer.setVisibility(View.GONE);
                return;
            case 6:
                // Picker visibility follows sticky before it flips, so successive taps alternate
                // between showing and hiding it.
                activity.colorPickerRecycler.setVisibility(activity.sticky.booleanValue() ? View.VISIBLE : View.GONE);
                activity.sticky = !activity.sticky;
                // Advances to the next color and wraps at the end. With five colors, index 4
                // becomes 5, which equals the length, so it resets to 0, and the else branch then
                // applies color 0 to the card and the text.
                activity.selectedColorIndex += 1;
                if (activity.selectedColorIndex == activity.colorValues.length) {
                    activity.selectedColorIndex = 0;
                    activity.colorLayout.setCardBackgroundColor(activity.colorValues[0]);
                    activity.stickerTextInput.setTextColor(activity.colorValues[activity.selectedColorIndex]);
                }
                if (activity.selectedColorIndex > activity.colorValues.length) {
                    activity.selectedColorIndex = 0;
                    activity.colorLayout.setCardBackgroundColor(activity.colorValues[0]);
                    activity.stickerTextInput.setTextColor(activity.colorValues[activity.selectedColorIndex]);
                } else {
                    activity.colorLayout.setCardBackgroundColor(activity.colorValues[activity.selectedColorIndex]);
                    activity.stickerTextInput.setTextColor(activity.colorValues[activity.selectedColorIndex]);
                }
                return;
            case 7:
                // Rotates the source bitmap 90 degrees clockwise into a new bitmap (width and
                // height swap), shows it and calls setupShapeList; a null bitmap is ignored.
                if (activity.originalBitmap != null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90.0f);
                    activity.originalBitmap = Bitmap.createBitmap(activity.originalBitmap, 0, 0, activity.originalBitmap.getWidth(), activity.originalBitmap.getHeight(), matrix, true);
                    activity.stickerImage.setImageBitmap(activity.originalBitmap);
                    activity.setupShapeList();
                    return;
                }
                return;
            default:
                // Any other action rotates by 270 degrees, the same as 90 degrees
                // counterclockwise.
                if (activity.originalBitmap != null) {
                    Matrix matrix2 = new Matrix();
                    matrix2.postRotate(270.0f);
                    activity.originalBitmap = Bitmap.createBitmap(activity.originalBitmap, 0, 0, activity.originalBitmap.getWidth(), activity.originalBitmap.getHeight(), matrix2, true);
                    activity.stickerImage.setImageBitmap(activity.originalBitmap);
                    activity.setupShapeList();
                    return;
                }
                return;
        }
    }
}

/*
 * Handles the image editor's toolbar buttons, with the button chosen by the integer action given
 * at construction. Action 0 goes back, 1 deletes the current page, 2 is done, 3 toggles the text
 * overlay mode, 4 toggles finger drawing, 5 clears the drawing, and any other value crops. The two
 * modes live in static flags on ImageEditActivity: isEditingImage for text and isEditingText for
 * drawing. Each toggle closes the other mode first. Done and crop first save or close the active
 * mode and pass a ColorPickerCallback, whose step decides what runs after the save.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.models.EditImageDTO;

import org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler;

import java.io.File;

public final class ImageEditActionListener implements View.OnClickListener {
    public final int action;
    public final ImageEditActivity activity;

    public ImageEditActionListener(ImageEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final ImageEditActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                int currentItem = activity.imagePager.getCurrentItem();
                // Nothing is removed when the file at the current path no longer exists on disk.
                File file = new File(activity.imagePaths.get(currentItem));
                if (file.exists()) {
                    // The path list and the edited-image list shrink at the same index and are
                    // handed back to the pager adapter, so both stay aligned with the pages and
                    // thumbnails.
                    activity.imagePaths.remove(currentItem);
                    activity.editedImages.remove(currentItem);
                    activity.pagerAdapter.mediaPaths = activity.imagePaths;
                    activity.pagerAdapter.videoTrimDtos = activity.editedImages;
                    activity.pagerAdapter.notifyDataSetChanged();
                    activity.thumbnailAdapter.removeItem(currentItem);
                    // Removing the last page goes back. With an empty list and currentItem 0, the
                    // branch below only sets the title to 0/0.
                    if (activity.imagePaths.size() == 0) {
                        activity.onBackPressed();
                    }
                    // When the deleted page was the last index, the title shows the new size twice
                    // and the previous path decides the tools. For example, deleting index 2 of 3
                    // leaves size 2, shows 2/2 and checks path 1.
                    if (activity.imagePaths.size() == currentItem) {
                        activity.titleText.setText(activity.imagePaths.size() + "/" + activity.imagePaths.size());
                        if (currentItem != 0) {
                            // Video paths (.mp4, .mp4s, .3gp) hide the crop, pen and text tools;
                            // any other path shows them.
                            if (activity.imagePaths.get(currentItem - 1).endsWith(".mp4") || activity.imagePaths.get(currentItem - 1).endsWith(".mp4s") || activity.imagePaths.get(currentItem - 1).endsWith(".3gp")) {
                                activity.cropImage.setVisibility(View.GONE);
                                activity.penImage.setVisibility(View.GONE);
                                activity.textImage.setVisibility(View.GONE);
                            } else {
                                activity.cropImage.setVisibility(View.VISIBLE);
                                activity.penImage.setVisibility(View.VISIBLE);
                                activity.textImage.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Otherwise the next item has moved into the same index, so the title is
                        // currentItem + 1 over the new size; deleting index 0 of 3 shows 1/2.
                        activity.titleText.setText((currentItem + 1) + "/" + activity.imagePaths.size());
                        if (activity.imagePaths.get(currentItem).endsWith(".mp4") || activity.imagePaths.get(currentItem).endsWith(".mp4s") || activity.imagePaths.get(currentItem).endsWith(".3gp")) {
                            activity.cropImage.setVisibility(View.GONE);
                            activity.penImage.setVisibility(View.GONE);
                            activity.textImage.setVisibility(View.GONE);
                        } else {
                            activity.cropImage.setVisibility(View.VISIBLE);
                            activity.penImage.setVisibility(View.VISIBLE);
                            activity.textImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 2:
                // In drawing mode, done saves the drawing with step 1; in text mode it closes the
                // text editor with step 2. Both steps then finish with a result.
                if (ImageEditActivity.isEditingText) {
                    activity.saveEditedImage(new ColorPickerCallback(activity, 1));
                } else if (ImageEditActivity.isEditingImage) {
                    activity.closeTextEditor(new ColorPickerCallback(activity, 2));
                } else {
                    activity.finishWithResult();
                }
                break;
            case 3:
                if (ImageEditActivity.isEditingText) {
                    // An open drawing is saved first, so drawing and text modes are not active at
                    // the same time.
                    activity.saveEditedImage(null);
                }
                ImageEditActivity.isEditingImage = !ImageEditActivity.isEditingImage;
                if (ImageEditActivity.isEditingImage) {
                    // Swiping is turned off so the pager stays on the page being edited.
                    activity.imagePager.setSwipeable(false);
                    activity.textBackground.setColor(activity.penColor);
                    activity.undoImage.setVisibility(View.GONE);
                    activity.fingerDrawLayout.setVisibility(View.GONE);
                    activity.deleteLayout.setVisibility(View.VISIBLE);
                    activity.stickerImage.setVisibility(View.VISIBLE);
                    activity.parentLayout.setVisibility(View.VISIBLE);
                    activity.addTextParent.setVisibility(View.VISIBLE);
                    activity.textLayout.setVisibility(View.VISIBLE);
                    activity.colorPicker.setVisibility(View.VISIBLE);
                    ImageLoadTarget target = new ImageLoadTarget(activity);
                    // The current page is loaded again as a bitmap into ImageLoadTarget, skipping
                    // both the disk and memory caches.
                    Glide.with(activity)
                            .asBitmap()
                            .load(new File(activity.imagePaths.get(activity.imagePager.getCurrentItem())))
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder_img).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                            .into(target);
                    int position = activity.imagePager.getCurrentItem();
                    // A saved size for this page sizes the overlay layout to match; a width or
                    // height of zero leaves the layout as it is.
                    if (activity.editedImageMap.containsKey(position) && activity.editedImageMap.get(position) != null) {
                        EditImageDTO editImageDTO = activity.editedImageMap.get(position);
                        if (editImageDTO.getWidth() != 0 && editImageDTO.getHeight() != 0) {
                            activity.parentLayout.setLayoutParams(new LinearLayout.LayoutParams(editImageDTO.getWidth(), editImageDTO.getHeight()));
                        }
                    }
                    activity.addTextEditText.setTextColor(activity.penColor);
                    activity.addTextEditText.requestFocus();
                    // The keyboard is requested for the text field, and the field's editor action
                    // and the overlay's text actions are linked to the activity.
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(activity.addTextEditText, InputMethodManager.SHOW_IMPLICIT);
                    activity.addTextEditText.setOnEditorActionListener(new SearchActionListener(activity));
                    activity.overlayHelper.textActionListener = new BlockedUserHandler(activity);
                } else {
                    activity.closeTextEditor(null);
                }
                break;
            case 4:
                if (ImageEditActivity.isEditingImage) {
                    // An open text overlay is closed before drawing starts.
                    activity.closeTextEditor(null);
                }
                ImageEditActivity.isEditingText = !ImageEditActivity.isEditingText;
                if (ImageEditActivity.isEditingText) {
                    activity.imagePager.setSwipeable(false);
                    activity.colorPicker.setVisibility(View.VISIBLE);
                    activity.penBackground.setColor(activity.penColor);
                    activity.undoImage.setVisibility(View.VISIBLE);
                    activity.fingerDrawLayout.setVisibility(View.VISIBLE);
                    int position = activity.imagePager.getCurrentItem();
                    if (activity.editedImageMap.containsKey(position) && activity.editedImageMap.get(position) != null) {
                        EditImageDTO editImageDTO = activity.editedImageMap.get(position);
                        if (editImageDTO.getWidth() != 0 && editImageDTO.getHeight() != 0) {
                            activity.fingerDrawView.setLayoutParams(new LinearLayout.LayoutParams(editImageDTO.getWidth(), editImageDTO.getHeight()));
                        }
                    }
                    activity.fingerDrawView.setVisibility(View.VISIBLE);
                    // setActive receives the flag's new value, which is true at this point.
                    activity.fingerDrawView.setActive(ImageEditActivity.isEditingText, activity.penColor);
                } else {
                    // Turning drawing off saves the drawing with no follow-up callback.
                    activity.saveEditedImage(null);
                }
                break;
            case 5:
                activity.fingerDrawView.clearCanvas();
                break;
            default:
                // Crop follows the same save-then-continue pattern as done, using steps 3 and 4,
                // and both of those steps end in cropImage.
                if (ImageEditActivity.isEditingText) {
                    activity.saveEditedImage(new ColorPickerCallback(activity, 3));
                } else if (ImageEditActivity.isEditingImage) {
                    activity.closeTextEditor(new ColorPickerCallback(activity, 4));
                } else {
                    activity.cropImage();
                }
                break;
        }
    }
}

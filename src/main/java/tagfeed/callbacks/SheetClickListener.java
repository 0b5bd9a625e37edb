/*
 * Handles the three options of an image-source bottom sheet on ImageShareActivity. Kind 0 is the
 * camera: it requests missing storage and camera permissions, or starts the camera picker when all
 * are granted. Kind 1 is the gallery and goes through AppActionUtils. Any other kind switches to
 * the text-only content layout and toggles the soft keyboard. Every option dismisses the sheet.
 */
package tagfeed.callbacks;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrevik.common.utils.AppConstants;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class SheetClickListener implements View.OnClickListener {

    /**
     * 0 means camera, 1 means gallery and any other value means text mode; the value is fixed at
     * construction.
     */
    public final int kind;
    public final ImageShareActivity activity;
    public final BottomSheetDialog dialog;

    public SheetClickListener(ImageShareActivity activity, BottomSheetDialog dialog, int kind){
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // When permissions have to be requested, the picker is not started; the sheet still
            // closes and the image layout is still shown.
            boolean isAllPermissionGiven = true;
            if (!AppUtils.hasStorageAccess(activity) || ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ArrayList<String> permissions = new ArrayList<>();
                permissions.addAll(AppUtils.getMissingMediaPermissions(activity));
                // CAMERA is always appended, even when only storage access was missing, so the
                // request may include a permission that is already granted.
                permissions.add(Manifest.permission.CAMERA);
                ActivityCompat.requestPermissions(activity,
                        permissions.toArray(new String[permissions.size()]),
                        101);
                isAllPermissionGiven = false;
            }
            if (isAllPermissionGiven)
                activity.pickImage(AppConstants.IMAGE_FROM.CAMERA);
            // Both picker options switch the screen to the image frame and caption and hide the
            // text content layout.
            activity.progressBar.setVisibility(View.GONE);
            activity.frameLayout.setVisibility(View.VISIBLE);
            activity.captionLayout.setVisibility(View.VISIBLE);
            activity.contentLayout.setVisibility(View.GONE);
            dialog.dismiss();
        } else if (kind == 1) {
            // pickImage for the gallery runs only when requestMissingPermissions returns false.
            boolean isAllPermissionGiven = AppActionUtils.requestMissingPermissions(activity);
            if (!isAllPermissionGiven)
                activity.pickImage(AppConstants.IMAGE_FROM.GALLERY);
            activity.progressBar.setVisibility(View.GONE);
            activity.frameLayout.setVisibility(View.VISIBLE);
            activity.captionLayout.setVisibility(View.VISIBLE);
            activity.contentLayout.setVisibility(View.GONE);
            dialog.dismiss();
        } else {
            dialog.dismiss();
            activity.progressBar.setVisibility(View.GONE);
            activity.frameLayout.setVisibility(View.GONE);
            activity.captionLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager
                            .HIDE_IMPLICIT_ONLY);
        }
    }
}

package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import resources.ResourceUtils;

/**
 * The phone-contacts permission the chat and invite screens need: whether it is granted, asking
 * for it (the answer arrives in onRequestPermissionsResult under the given request code) and
 * telling the user when it was refused.
 */
public final class PermissionUtils {

    private static final String[] CONTACT_PERMISSIONS = {Manifest.permission.READ_CONTACTS};

    private PermissionUtils() {
    }

    public static boolean hasContactsPermission(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context) {
        return hasContactsPermission(context);
    }

    public static boolean hasStoragePermissions(Context context) {
        return hasContactsPermission(context);
    }

    public static boolean isPermissionGranted(Context context) {
        return hasContactsPermission(context);
    }

    /**
     * Asks for permissions (the contacts permission when none are given): through the fragment
     * when there is one, so its onRequestPermissionsResult gets the answer, else through the
     * activity.
     */
    public static void requestPermission(Activity activity, Fragment fragment, int requestCode, String[] permissions) {
        String[] requested = permissions != null ? permissions : CONTACT_PERMISSIONS;
        if (fragment != null) {
            fragment.requestPermissions(requested, requestCode);
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity, requested, requestCode);
        }
    }

    public static void requestPermissions(Activity activity, Fragment fragment, int requestCode, String[] permissions) {
        requestPermission(activity, fragment, requestCode, permissions);
    }

    public static void requestContactsPermission(Activity activity, Fragment fragment, int requestCode, String[] permissions) {
        requestPermission(activity, fragment, requestCode, permissions);
    }

    /**
     * Asks for the contacts permission; with nothing to ask through, tells the caller (an
     * ActionCallback2; Object so that a null array still picks the overload above) at once.
     */
    public static void requestContactsPermission(Activity activity, Fragment fragment, int requestCode, Object callback) {
        if (activity == null && fragment == null) {
            ((org.jalnefen.inputmethod.payboard.utils.ActionCallback2) callback).onComplete();
            return;
        }
        requestPermission(activity, fragment, requestCode, null);
    }

    public static void requestStoragePermission(Activity activity, Fragment fragment, int requestCode, String[] permissions) {
        requestPermission(activity, fragment, requestCode, permissions);
    }

    /** Tells the user that the screen can't work without the refused permission. */
    public static void onPermissionDenied() {
        Context context = PayBoardIndicApplication.getInstance();
        if (context != null) {
            Toast.makeText(context, ResourceUtils.getString(R.string.all_permissions_not_grated, context),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static void handlePermissionDenied() {
        onPermissionDenied();
    }

    public static void requestStoragePermissions() {
        onPermissionDenied();
    }

    public static boolean isNetworkConnected(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }
}

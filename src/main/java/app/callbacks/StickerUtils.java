/*
 * Static helpers for the sticker screens: creating a starter pack, drawing a watermark, writing
 * bitmaps to a fixed file, choosing a camera, showing dialogs, and checking network and
 * permissions. createSticker registers a new pack in StickerBook, records its name-to-id map in
 * shared preferences, adds two bundled images and saves every pack. The permission checks use the
 * same request codes as the request methods, 101 for camera and 102 for storage, so results from
 * either path arrive under the same code. The class holds no state.
 */
package app.callbacks;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import resources.ResourceUtils;

import com.fentaro.stickermaker.StickerBook;
import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity;
import com.money91.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public abstract class StickerUtils {

    /** Creates a new pack and returns newly created pack's id */
    public static String createSticker(Context context,
                                       String empty_sticker_pack_name) {
        Uri tray_path =
                Uri.parse("android.resource://"
                        + context.getResources().getResourcePackageName(R.drawable.mall91_96)
                        + '/'
                        + context.getResources().getResourceTypeName(R.drawable.mall91_96)
                        + '/'
                        + context.getResources().getResourceEntryName(R.drawable.mall91_96)
                );

        // A random UUID string becomes the pack id, so two packs with the same name still get
        // different ids.
        String id = UUID.randomUUID().toString();
        SearchRequest request = new SearchRequest(id,
                empty_sticker_pack_name,
                empty_sticker_pack_name,
                tray_path,
                context);
        StickerBook.stickers.add(request);

        // The stored map only ever holds this one entry, so each call replaces the mapping from
        // the previous call; a pack named Fun is stored under My_map as {"Fun":"<its id>"}.
        String key = empty_sticker_pack_name;
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put(key, id);
        SharedPreferences pref = context.getSharedPreferences("StickerMaker", Context.MODE_PRIVATE);
        if (null != pref) {
            JSONObject jsonObject = new JSONObject(stringHashMap); // transferring map data to json object .
            String jString = jsonObject.toString(); // converting the json object data to json string.
            SharedPreferences.Editor editor = pref.edit();
            editor.remove("My_map").commit();
            editor.putString("My_map", jString);
            editor.commit();

        }
        // Looks the pack up by the new id in StickerBook, then adds two bundled images to it
        // before saving.
        SearchRequest rq = StickerBook.findSticker(id);


        Uri img1Path = Uri.parse("android.resource://" + context.getResources().getResourcePackageName(R.drawable.gm)
                + '/' + context.getResources().getResourceTypeName(R.drawable.gm) + '/' + context.getResources().getResourceEntryName(R.drawable.gm));
        rq.addSticker(context, img1Path);
        Uri img2Path = Uri.parse("android.resource://" + context.getResources().getResourcePackageName(R.drawable.good_evening)
                + '/' + context.getResources().getResourceTypeName(R.drawable.good_evening) + '/' + context.getResources().getResourceEntryName(R.drawable.good_evening));
        rq.addSticker(context, img2Path);
        // Saves every pack in StickerBook, not only the new one.
        com.fentaro.stickermaker.StickerUtils.saveStickers(context, StickerBook.stickers);
        return id;
    }

    /**
     * Returns a new bitmap with the watermark drawn over a copy of src; src itself is not drawn
     * on.
     */
    public static Bitmap addWatermark(Context context, Bitmap src) {


        // The watermark is scaled to exactly the source size, so ww equals w and wh equals h, and
        // the centring offsets below come to zero: a 512 by 512 source gets the watermark at (0,
        // 0), covering the whole image.
        Bitmap watermark = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.m_sticker), src.getWidth(), src.getHeight(), false);
        int w = src.getWidth();
        int h = src.getHeight();
        int ww = watermark.getWidth();
        int wh = watermark.getHeight();
        // The result takes the source's config, and the source is drawn first so that the
        // watermark lands on top of it.
        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, new Matrix(), null);
        canvas.drawBitmap(watermark, (float) (w * 0.5 - ww * 0.5), (float) (h * 0.5 - wh * 0.5), null);


        return result;
    }

    public static File saveBitmapToFile(CreateStickerActivity context, Bitmap bitmap) throws IOException {

        // A null bitmap returns null, and no file is written.
        if (bitmap == null) return null;

        // Writes to images/image.webp under the app's external Pictures directory; the name is
        // fixed, so each call overwrites the previous file, including the one written by
        // saveBitmapToUri, which uses the same path.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images");
        file.mkdirs();
        FileOutputStream fileOutputStream = new FileOutputStream(file + "/image.webp");
        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);
        fileOutputStream.close();
        File f  = new File(file, "/image.webp");
        return f;
    }
    /**
     * Performs the same write as saveBitmapToFile but returns a file Uri for the image instead of
     * the File.
     */
    public static Uri saveBitmapToUri(Context c, Bitmap bitmap) throws IOException {

        if (bitmap == null) return null;

        File file = new File(c.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images");
        file.mkdirs();
        FileOutputStream fileOutputStream = new FileOutputStream(file + "/image.webp");
        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);
        fileOutputStream.close();
        return Uri.fromFile(new File(file, "/image.webp"));
    }

    // Returns Id of the front camera on device, else of the back camera, else -1.
    public static int findFrontCameraId() {
        // Search for the front facing camera
        int cameraId = -1;
        // With no cameras both loops are skipped and -1 is returned.
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }

        if (cameraId == -1) {
            // Reached only when no camera faces the front; the first back-facing camera in index
            // order wins.
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    return i;
                }
            }
        }
        return cameraId;
    }


    /** Leaves the sticker screen: the confirming answer of its choice dialog. */
    public static void closeSticker(com.fentaro.stickermaker.WhatsAppBasedCode.StickerActivity activity) {
        activity.finish();
    }

    public static void showChoiceDialog(final Context context, String dialogTitle, String dialogMessage,
                                        final String positiveLabel, final String negetiveLabel, final ChoiceCallback callback) {
        // A null context shows nothing, and neither callback method is called.
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(dialogTitle);
            builder.setMessage(dialogMessage);
            builder.setPositiveButton(positiveLabel, new DialogChoiceListener(callback,0));
            builder.setNegativeButton(negetiveLabel, new DialogChoiceListener(callback,1));
            // Not cancelable, so the back key or an outside touch cannot close it; it closes only
            // through a button, and each button calls exactly one callback method.
            builder.setCancelable(false);
            builder.show();
        }
    }

    public static void showSimpleDialog(final Context context, String dialogTitle, String dialogMessage, DialogInterface.OnClickListener listener) {

        // Uses the platform AlertDialog with a single positive button; because it is cancelable,
        // it can be closed without the listener running.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(dialogTitle);
        builder.setMessage(dialogMessage);
        builder.setCancelable(true);
        builder.setPositiveButton(ResourceUtils.getString(R.string.okwhat, context), listener);

        builder.show();
    }

    public static boolean isNetworkAvailable(FragmentActivity activity) {
        if (activity == null) return false;
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Both connected and connecting count as available; no active network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static boolean hasCameraPermission(FragmentActivity activity) {
        // Requires both the storage-write and camera grants; if either is missing, it requests
        // both under code 101 and returns false at once, and the user's answer arrives later
        // through the activity's permission callback.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
            ActivityCompat.requestPermissions(activity, PERMISSIONS,
                    101);
        }
        return false;
    }

    public static boolean hasStoragePermission(FragmentActivity activity) {
        // Follows the same pattern for storage write and read under code 102.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(activity, PERMISSIONS,
                    102);
        }
        return false;
    }

    /**
     * Asks for the same pair as hasStoragePermission under the same code 102, without checking
     * first.
     */
    public static void requestStoragePermission(BaseSessionActivity activity) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityCompat.requestPermissions(activity,
                permissions.toArray(new String[permissions.size()]), 102);
    }

    /**
     * Asks for the same pair as hasCameraPermission under code 101, without checking first.
     */
    public static void requestCameraPermission(BaseSessionActivity activity) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        ActivityCompat.requestPermissions(activity,
                permissions.toArray(new String[permissions.size()]), 101);
    }


}

package config;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picking and cropping images: the picked image's Uri, the crop screen (result under request code
 * {@link Crop#REQUEST_CROP}, 6709, with the cropped file as the "output" extra) and the file path
 * behind a Uri.
 */
public final class AppConfig {
    /** Saves the bitmap as a JPEG in the cache folder; its path. */
    public static String saveBitmap(Context context, android.graphics.Bitmap bitmap) throws java.io.IOException {
        java.io.File file = new java.io.File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }


    /** Whether sampled app events are on, and whether address detection is (its gatekeeper); set
     * by app.dispatch.TaskDispatcher kind 5. */
    public static boolean sampleEnabled;
    public static boolean addressDetection;

    /** The ad SDK's key and environment, set by AdsSdk.initialize from the manifest. */
    public static String apiKey;
    public static io.persona3.android.pms.ads.models.Environment environment;

    private AppConfig() {
    }

    /** The image a picker returned, or null when it was cancelled or returned nothing. */
    public static Uri getImageUri(Context context, Intent data, int resultCode) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getData();
    }

    /** The cropped image a crop screen returned, or null when it was cancelled. */
    public static Uri getResultUri(Context context, Intent data, int resultCode) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return Crop.getOutput(data);
    }

    /**
     * Opens the crop screen on the image in data; the result comes back to the activity. With
     * square set the crop frame keeps a 1:1 ratio (profile and sticker pictures).
     */
    public static void handleImageResult(Activity activity, int resultCode, Intent data, boolean square) {
        Crop crop = cropFor(activity, resultCode, data, square);
        if (crop != null) {
            activity.startActivityForResult(crop.getIntent(activity), Crop.REQUEST_CROP);
        }
    }

    /** As above, with the result going to the fragment. */
    public static void handleImageResult(Activity activity, Fragment fragment, int resultCode, Intent data,
                                         Boolean square) {
        Crop crop = cropFor(activity, resultCode, data, Boolean.TRUE.equals(square));
        if (crop != null) {
            fragment.startActivityForResult(crop.getIntent(activity), Crop.REQUEST_CROP);
        }
    }

    public static void startCrop(Activity activity, int resultCode, Intent data, boolean square) {
        handleImageResult(activity, resultCode, data, square);
    }

    public static void startCrop(Activity activity, Fragment fragment, int resultCode, Intent data, Boolean square) {
        handleImageResult(activity, fragment, resultCode, data, square);
    }

    private static Crop cropFor(Activity activity, int resultCode, Intent data, boolean square) {
        if (activity == null || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        Crop crop = Crop.of(data.getData(), destination);
        return square ? crop.asSquare() : crop;
    }

    /**
     * The file path behind uri: the path itself for a file Uri, the media store's file for a
     * content Uri, or else a copy of the content in the app's cache. Null when it can't be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
            }
        } catch (RuntimeException e) {
            // Providers without a DATA column fall through to the copy below.
        }
        return copyToCache(context, uri);
    }

    public static String getPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getRealPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getFilePath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            // The generated name is kept.
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}

/*
 * Background task that turns a remote URL into a local content URI and shares it. onPreExecute
 * calls callback.onCancel, then doInBackground may first fill the share text from rawUrl, then
 * routes GIF and .mp4s URLs to downloadMedia, which saves the bytes as-is, and any other URL
 * through a bitmap decode and stampBitmap. onPostExecute passes the URI and text to
 * AppActionUtils.shareContent, or calls callback.onStart when both are missing. Every failure
 * along the way is printed and becomes a null result rather than an exception.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.callback.ActionCallback;

import com.money91.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;

public final class ImageDownloadTask extends AsyncTask {
    public final String url;
    public final ActionCallback callback;
    public final Context context;
    /**
     * Doubles as the share text: left mutable because doInBackground fills it from rawUrl when it
     * starts empty.
     */
    public String fileName;
    public String rawUrl;
    public final boolean stamp;
    public final boolean shareable;
    public final String caption;
    public final String tag;
    public final Fragment fragment;

    /**
     * Link-sharing variant with no caption, tag or fragment and shareable false; rawUrl is set
     * after delegation because the main constructor does not take it.
     */
    public ImageDownloadTask(String rawUrl, String url, String fileName, Context context, boolean stamp, ActionCallback callback) {
        this(url, fileName, null, context, stamp, false, null, callback, null);
        this.rawUrl = rawUrl;
    }

    public ImageDownloadTask(String url, String fileName, String caption, Context context, boolean stamp, boolean shareable, String tag, ActionCallback callback, OneAppWebViewFragment fragment) {
        this.url = url;
        this.fileName = fileName;
        this.caption = caption;
        this.context = context;
        this.callback = callback;
        this.stamp = stamp;
        this.shareable = shareable;
        this.tag = tag;
        this.fragment = fragment;
    }


    /**
     * Streams the body to files/images in 1024-byte chunks and returns a FileProvider URI under
     * the com.money91.provider authority, or null on IOException.
     */
    public final Uri downloadMedia(String url) {
        // The extension comes from the field this.url, not the parameter, and keeps its dot; a URL
        // with no dot makes substring throw, which doInBackground catches as a null result.
        String ext = this.url.substring(this.url.lastIndexOf("."));
        // Example: ".../clip.mp4s" becomes ".mp4", so the file is saved as images/image.mp4.
        if (ext.equalsIgnoreCase(".mp4s")) ext = ".mp4";
        try {
            URL url1 = new URL(url);
            URLConnection ucon = url1.openConnection();
            ucon.connect();

            InputStream is = new BufferedInputStream(ucon.getInputStream());
            File file = new File(context.getFilesDir(), "images");
            file.mkdirs();
            // The name is always "image" plus extension, so each download overwrites the previous
            // one of the same type.
            File gifFile = new File(file, "image"+ext);
            OutputStream output = new FileOutputStream(gifFile);
            byte data[] = new byte[1024];
            int len;
            while ((len = is.read(data)) != -1) {
                output.write(data, 0, len);
            }
            output.flush();
            output.close();
            is.close();
            return FileProvider.getUriForFile(
                    context,
                    "com.money91.provider",
                    gifFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works on a mutable ARGB_8888 copy so the decoded source bitmap is left untouched, then saves
     * the copy and returns its URI, or null if saving fails.
     */
    public Uri stampBitmap(Context context, Bitmap bitmap) {
        Bitmap overlay = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(overlay);
        final int strip_height = overlay.getHeight() / 13;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawBitmap(overlay, 0, 0, paint);
        if (stamp) {
            Bitmap stripBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_stamping_strip);
            // The strip is scaled to 5% of the image height and tiled across the bottom. Example:
            // a 1000x2000 image and 200x50 strip give scale 2, tile width 400, ceil(1000/400) = 3
            // tiles at x 0, 400 and 800, y 1900.
            double scale = bitmap.getHeight() * 0.05 / stripBitmap.getHeight();
            double resize = stripBitmap.getWidth() * scale;
            int mx = (int) Math.ceil(bitmap.getWidth() / resize);
            for (int i = 0; i < mx; i++) {
                Bitmap result = Bitmap.createScaledBitmap(stripBitmap, (int) (stripBitmap.getWidth() * scale), (int) (stripBitmap.getHeight() * scale), false);

                Paint paint2 = new Paint();
                paint2.setAntiAlias(true);
                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                paint2.setAlpha(255);

                canvas.drawBitmap(result, 0 + (result.getWidth() * i), bitmap.getHeight() - result.getHeight(), paint2);
            }
        }

        Uri uri = null;
        try {
            uri = AppActionUtils.saveBitmapToUri(
                    this.context,
                    overlay);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // Only when no share text was supplied is it fetched from rawUrl, and onMessage reports it
        // as soon as it is known.
        if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(rawUrl)) {
            fileName = AppUtils3.fetchShareMessage(rawUrl);
            if (callback != null && fileName != null) {
                callback.onMessage(fileName);
            }
        }
        if (url != null) {
            try {
                // The extension is everything after the last dot and is matched with contains, so
                // "anim.gif?v=2" still takes the GIF path.
                String ext = url.substring(url.lastIndexOf(".") + 1);
                try {
                    if (ext.contains("gif")) {
                        return downloadMedia(url);
                    } else if (ext.contains("mp4s")) {
                        return downloadMedia(url);
                    } else {
                        // A stream that does not decode to a bitmap falls through to the final
                        // null result.
                        Bitmap myBitmap = BitmapFactory.decodeStream(new URL(url).openStream());
                        if (myBitmap != null) {
                            return stampBitmap(context, myBitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        Uri uri = (Uri) result;
        super.onPostExecute(uri);
        // A null URI with non-empty text still goes to shareContent, so a text-only share is
        // possible.
        if ((uri == null) && TextUtils.isEmpty(fileName)) {
            if (callback != null) {
                callback.onStart();
            }
        } else {
            if (fragment == null) {
                AppActionUtils.shareContent(
                        context,
                        uri,
                        fileName,
                        caption,
                        shareable,
                        tag,
                        null, null);
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                // With a fragment, shareContent also gets a BlockedUserHandler around this task,
                // and onSuccess is not called here.
                AppActionUtils.shareContent(
                        context,
                        uri,
                        fileName,
                        caption,
                        shareable,
                        tag,
                        fragment, new BlockedUserHandler(this));
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // callback.onCancel fires on the UI thread before any background work starts.
        if (callback != null) {
            callback.onCancel();
        }
    }
}

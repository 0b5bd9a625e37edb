package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import org.jalnefen.inputmethod.payboard.chat.listners.SuccesFailListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a feed's image into the app's cache and, when share is set, opens the share sheet with
 * the image and the feed's message. The listener hears onPreExecute before the download, then
 * onSuccess or onFailed.
 */
public class DownLoadImageTask extends AsyncTask<Void, Void, Uri> {
    private final String url;
    private final String message;
    private final Context context;
    private final boolean share;
    private final SuccesFailListener listener;

    public DownLoadImageTask(String url, String message, Context context, boolean share, SuccesFailListener listener) {
        this.url = url;
        this.message = message;
        this.context = context;
        this.share = share;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) listener.onPreExecute();
    }

    @Override
    protected Uri doInBackground(Void... voids) {
        File file = new File(context.getCacheDir(), "shared_feed_image.jpg");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return CustomFileProvider2.getUriForFile(context, "com.garrolix.inputcontent", file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Uri uri) {
        if (uri == null) {
            if (listener != null) listener.onFailed();
            return;
        }
        if (share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, null);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
        if (listener != null) listener.onSuccess();
    }
}

/*
 * Downloads the file at a URL into the app cache directory on a background thread and turns it
 * into a FileProvider content Uri. On the main thread it then registers the file and passes the
 * Uri to AppActionUtils.shareContent. The ActionCallback gets onCancel before the work starts,
 * onStart when no Uri was produced, and onSuccess after sharing.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import mediafiles.ByteUtils;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import app.background.StringResolver;
import app.callback.ActionCallback;

public final class FileDownloadTask extends AsyncTask<Void, Void, Uri> {
    public final Context context;
    public final ActionCallback listener;
    public final String url;
    public final String fileName;
    public final boolean forWhatsApp;
    public final String packageTarget;
    /**
     * Set in doInBackground and read in onPostExecute; it stays null if the failure happened
     * before the file object was made.
     */
    public File outputFile;

    public FileDownloadTask(String url, String fileName, Context context, ActionCallback listener) {
        this.fileName = fileName;
        this.url = url;
        // This constructor leaves packageTarget null and the boolean flag false, so shareContent
        // gets no target package.
        this.packageTarget = null;
        this.context = context;
        this.listener = listener;
        this.forWhatsApp = false;
    }

    @Override
    public Uri doInBackground(Void... strings) {
        if (url == null) {
            return null;
        }

        try {
            // The file name is the text after the last slash. For example, "a/b/clip.mp4s" becomes
            // "clip.mp4"; replace changes every "mp4s" in the name.
            String displayName = this.url.substring(this.url.lastIndexOf("/") + 1);
            if (displayName.endsWith("mp4s"))
                displayName = displayName.replace("mp4s", "mp4");

            File cacheDir = StringResolver.getCacheDirectory(PayBoardIndicApplication.getInstance());
            // mkdirs also creates missing parent folders, so the FileOutputStream below can open
            // its file.
            if (!cacheDir.exists()) cacheDir.mkdirs();

            URL url = new URL(this.url);
            int count;
            URLConnection connection = url.openConnection();
            connection.connect();
            // input stream to read file - with 8k buffer
            InputStream input = new BufferedInputStream(connection.getInputStream());

            this.outputFile = new File(cacheDir, displayName);
            // Output stream to write file
            OutputStream output = new FileOutputStream(this.outputFile);
            byte data[] = new byte[1024];

            // Copies up to 1024 bytes at a time until read returns -1 at the end of the stream. An
            // existing cached file of the same name is overwritten.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();
            // closing streams
            output.close();
            input.close();

            // The authority is the package name plus ".provider". It must match a declared
            // FileProvider whose paths cover the cache directory, otherwise getUriForFile throws
            // and null is returned.
            return FileProvider.getUriForFile(PayBoardIndicApplication.getInstance(), PayBoardIndicApplication.getInstance().getPackageName() + ".provider",
                    this.outputFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onPostExecute(Uri result) {
        super.onPostExecute(result);
        if (result == null) {
            if (this.listener != null) {
                this.listener.onStart();
            }
            return;
        }

        if (this.outputFile != null) {
            ByteUtils.registerFile(PayBoardIndicApplication.getInstance(), this.outputFile);
        }

        AppActionUtils.shareContent(this.context, result, this.fileName, this.packageTarget, this.forWhatsApp, null, null, null);

        if (this.listener != null) {
            this.listener.onSuccess();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (this.listener != null) {
            this.listener.onCancel();
        }
    }
}

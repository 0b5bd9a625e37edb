/*
 * Runs one of two background jobs, chosen by kind, which the constructor fixes. Kind 0 streams the
 * file at a URL into a StatusDownloaded folder under the activity's external cache, naming it
 * after the text past the last slash. Kind 1 resets the shared AppUtils.contactList, fills it from
 * the phone's contacts, and then hands the list to the callback on the main thread. Failures are
 * only printed, so both jobs return null and callers get no error signal.
 */
package app.status;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.utils.ListResultCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * Kind 0 downloads a status file into the external cache, kind 1 loads the contact list.
 */
public final class StatusDownloadTask extends AsyncTask {

    /**
     * Either 0 or 1, set by the constructor; doInBackground treats any value other than 0 as the
     * contact job, and onPostExecute calls back only for 1.
     */
    public final int kind;
    /**
     * Holds the URL string for kind 0 and the Context for kind 1; doInBackground casts it back to
     * that type.
     */
    public Object payload;
    /**
     * The activity for kind 0, whose external cache directory is the download root, or the
     * ListResultCallback for kind 1, which may be null.
     */
    public final Object host;

    public StatusDownloadTask(StatusStoriesActivity status, String s) {
        super();
        this.kind = 0;
        this.host = status;
        this.payload = null;
        this.payload = s;
    }

    public StatusDownloadTask(Context context, ListResultCallback callback) {
        super();
        this.kind = 1;
        this.payload = context;
        this.host = callback;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (kind) {
            case 0:
                StatusStoriesActivity status = (StatusStoriesActivity) host;
                String url = (String) payload;
                int i = url.lastIndexOf("/");
                String substring = url.substring(i + 1);
                try {
                    File downloadDir = new File(status.getExternalCacheDir() + File.separator + "StatusDownloaded" + File.separator);
                    // mkdirs also creates missing parents; its result is not checked, so a failure
                    // shows up later as an IOException from FileOutputStream.
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs();
                    }
                    URLConnection openConnection = new URL(url).openConnection();
                    openConnection.connect();
                    InputStream bufferedInputStream = new BufferedInputStream(openConnection.getInputStream());
                    File downloadFile = new File(downloadDir, substring);
                    OutputStream fileOutputStream = new FileOutputStream(downloadFile);
                    // Copies in 1024-byte chunks, writing only as many bytes as each read
                    // returned, until read reports -1 at end of stream.
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = bufferedInputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            default:
                try {
                    // The shared list is replaced with an empty one before loading, so
                    // onPostExecute reports a fresh list even if loading throws.
                    AppUtils.contactList = new ArrayList<>();
                    AppUtils.loadPhoneContacts((Context) payload);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (kind) {
            case 1:
                super.onPostExecute(obj);
                ListResultCallback callback = (ListResultCallback) host;
                // A null callback just drops the result, and the loaded list stays in
                // AppUtils.contactList.
                if (callback != null) {
                    callback.onListResult(AppUtils.contactList);
                    return;
                }
                return;
            default:
                super.onPostExecute(obj);
                return;
        }
    }
}

/*
 * Enqueues a system download of the URL given as the first argument into the public Downloads
 * folder, on a background thread. It then polls that download's status until it ends. The
 * DownloadManager and download id are stored on the owning DownloadHelper, and the polling loop
 * reads them back from there. The loop runs while the public running flag is true.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.DownloadHelper;

import app.background.StringResolver;

public final class DownloadTask extends AsyncTask<String, Void, Void> {
    public boolean running = true;

    public final Context context;
    public final DownloadHelper owner;

    public DownloadTask(DownloadHelper helper, PayBoardIndicApplication payBoardIndicApplication) {
        this.owner = helper;
        this.context =payBoardIndicApplication;
    }

    @Override
    public final Void doInBackground(String[] Args) {

        String url = Args[0];

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.setDescription(StringResolver.getString(R.string.videoboard_video, this.context));
        request.setTitle(StringResolver.getString(R.string.display_name, this.context));
        // The file name is the text after the last slash. For example ".../clip.mp4s" gives
        // "clip.mp4s", which becomes "clip.mp4" below. A URL with no slash gives lastIndexOf -1 +
        // 1 = 0, so the whole URL is used.
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());

        if (fileName.endsWith("mp4s")) {
            fileName = fileName.replace("mp4s", "mp4");
        }
        if (fileName.endsWith("mp4") || fileName.endsWith("mp4s")) {
            request.setMimeType("video/*");
        } else if (fileName.endsWith("jpg") || fileName.endsWith("jpeg") || fileName.endsWith("png")) {
            request.setMimeType("image/*");
        } else {
            request.setMimeType("*/*");
        }

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setAllowedNetworkTypes(2 | 1);

        request.setNotificationVisibility(1);
        // The manager and id are kept on the owner, so other code holding the helper can reach
        // this download.
        this.owner.downloadManager = (DownloadManager) this.context.getApplicationContext().getSystemService("download");
        this.owner.downloadId = ((DownloadManager)this.owner.downloadManager).enqueue(request);

        // Poll the download until it succeeds or fails
        while (this.running) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(this.owner.downloadId);
            // Polling also stops when the owner's manager has been cleared to null or the query
            // returns no cursor.
            if (this.owner.downloadManager == null) {
                break;
            }
            Cursor cursor = ((DownloadManager)this.owner.downloadManager).query(query);
            if (cursor == null) {
                break;
            }
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                // Status 8 ends the loop, and status 16 also removes the download entry. Any other
                // status loops straight into a new query, with no wait between queries.
                if (status == 8) {
                    this.running = false;
                    break;
                } else if (status == 16) {
                    this.running = false;
                    ((DownloadManager)this.owner.downloadManager).remove(this.owner.downloadId);
                    break;
                } else {
                    cursor.moveToFirst();
                }
            } else {
                // No row for this id stops polling.
                this.running = false;
            }
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

}

/*
 * Downloads one chat video on a background thread into a folder under the public Movies directory,
 * using the Sent subfolder when isSent is set. doInBackground builds and creates the folder, then
 * downloadFile streams the URL into a file named after the video. For received videos only, the
 * finished file is handed to ByteUtils.scanFile.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.os.AsyncTask;
import android.os.Environment;

import com.elrevik.common.models.winners.ChatVideoResponse;

import mediafiles.ByteUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class MediaDownloadTask extends AsyncTask<Void, Void , Void> {
    /**
     * When set, the file goes to the Sent folder and is not passed to ByteUtils after download.
     */
    public final boolean isSent;

    /**
     * Supplies both the download URL and the file name, which is used exactly as given.
     */
    public final ChatVideoResponse video;

    public MediaDownloadTask( ChatVideoResponse video, boolean isSent)
    {
        this.video = video;
        this.isSent = isSent;
    }


    public final void downloadFile(String fileUrl, String fileName, File directory) {
        try {

            File file = new File(directory, fileName);
            // The trailing separator stops a sibling from matching: base ".../M91/" rejects
            // ".../M91x/a.mp4", which a bare ".../M91" prefix would accept.
            String basePath = directory.getCanonicalPath() + File.separator;
            // Canonical paths resolve parts such as "..", so a name that would land outside
            // directory makes this return without downloading anything.
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return;
            }

            URL url = new URL(fileUrl);
            URLConnection connection = url.openConnection();
            connection.connect();

            // download the file
            InputStream input = new BufferedInputStream(connection.getInputStream());
            OutputStream output = new FileOutputStream(file);

            byte data[] = new byte[1024];
            int count;
            // read returns the number of bytes filled, which can be under 1024 on any pass, and -1
            // only at end of stream.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();
            // Runs after the streams are closed, so the file is complete before it is scanned.
            if(!isSent)
            ByteUtils.scanFile(PayBoardIndicApplication.getInstance(),file);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    @Override
    public final Void doInBackground(Void... voids) {
        if (isSent) {
            String mediaUrl = this.video.getMediaUrl();
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath();
            File directory = new File(path + File.separatorChar + "M91" + File.separatorChar + "Sent");
            // mkdirs also creates a missing M91 parent; its result is ignored, so a failure shows
            // up later as an IOException in downloadFile.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            downloadFile(mediaUrl, this.video.getName(), directory);

        } else {
            String mediaUrl = this.video.getMediaUrl();
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath();
            File directory = new File(path + File.separatorChar + "M91");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            downloadFile(mediaUrl, this.video.getName(), directory);

        }
        // Nothing is returned or reported to the caller; the result is only the file on disk.
        return null;
    }
}

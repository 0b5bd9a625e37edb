/*
 * Downloads a post's media into the app cache on a background thread and passes the resulting
 * content Uri, with the file name string, to AppActionUtils.shareContent toward a fixed target
 * package. When no file name is given, a share message is fetched for the post id first and sent
 * to the listener. The first execute argument is the URL. For posts with application id 160, the
 * saved name's extension is adjusted by media type. The listener gets onCancel before the work,
 * onStart on failure and onSuccess after sharing.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.videodetail.PostDetailModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import app.background.StringResolver;
import app.callback.ActionCallback;

public final class PostMediaDownloadTask extends AsyncTask<String, Void, Uri> {
    public final Context context;
    /**
     * Not final: doInBackground may replace an empty value with the fetched share message, which
     * onPostExecute then reads.
     */
    public String fileName;
    public final ActionCallback listener;
    public final String suffix;
    public final PostDetailModel post;
    public final String postId;

    public PostMediaDownloadTask(FragmentActivity activity, String fileName, ActionCallback callback, PostDetailModel post) {
        this.context = activity;
        this.fileName = fileName;
        this.listener = callback;
        this.suffix = "";
        this.post = post;
        // The id is read here, so post must be non-null when the task is built.
        this.postId = String.valueOf(post.getId());
    }

    @Override
    public Uri doInBackground(String... strings) {
        if (TextUtils.isEmpty(this.fileName) && !TextUtils.isEmpty(this.postId)) {
            this.fileName = AppUtils3.fetchShareMessage(this.postId);
            if (this.listener != null) {
                // onMessage is called on the background thread that runs doInBackground.
                this.listener.onMessage(this.fileName);
            }
        }

        String url = strings[0];

        if (url == null) {
            return null;
        }

        try {
            String mediaPath = this.context.getApplicationContext().getPackageName() + ".provider";
            // Example: for a post whose media type matches code 4, "voice.3gp" becomes
            // "voice.mp3". For code 2, "clip.mp4s" becomes "clip.mp4". replace changes every
            // occurrence of the text, not only the extension.
            String displayName = url.substring(url.lastIndexOf("/") + 1, url.length());

            if (this.suffix.equalsIgnoreCase("")) {
                if (this.post != null && this.post.getMediaType() != null && this.post.getApplicationId() == 160) {
                    if (this.post.getMediaType().equalsIgnoreCase(MediaType.getMediaTypeByCode(4).toString())) {
                        if (displayName.contains(".3gp")) {
                            displayName = displayName.replace("3gp", "mp3");
                        }
                    } else if (this.post.getMediaType().equalsIgnoreCase(MediaType.getMediaTypeByCode(2).toString())) {
                        if (displayName.contains(".mp4s")) {
                            displayName = displayName.replace("mp4s", "mp4");
                        }
                    }
                }
            }

            URL mediaUrl = new URL(url);
            int count;
            URLConnection connection = mediaUrl.openConnection();
            connection.connect();
            // input stream to read file - with 8k buffer
            InputStream input = new BufferedInputStream(connection.getInputStream());

            // The cache directory is not created here. If it is missing, opening the stream throws
            // an IOException and null is returned.
            File out = new File(StringResolver.getCacheDirectory(PayBoardIndicApplication.getInstance()), displayName);
            // Output stream to write file
            OutputStream output = new FileOutputStream(out);
            byte data[] = new byte[1024];
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();
            return FileProvider.getUriForFile(this.context, mediaPath, out);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onPostExecute(Uri result) {
        super.onPostExecute(result);
        // The failure branch needs both a null Uri and an empty file name. When a message exists
        // but no file was saved, shareContent is still called, with a null Uri.
        if ((result == null) && TextUtils.isEmpty(fileName)) {
            if (this.listener != null) {
                this.listener.onStart();
            }

            Toast.makeText(this.context, "Your file  downloading failed", Toast.LENGTH_SHORT).show();
        } else {
            AppActionUtils.shareContent(context, result, this.fileName, "com.whatsapp", true, null, null, null);

            if (this.listener != null) {
                this.listener.onSuccess();
            }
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

/*
 * Runs one of six background jobs on an AsyncTask, picked by the constructor used and recorded in
 * mode: downloading a URL to a file, fetching and watermarking an image into a Uri, fetching
 * images for a batch share, copying a Uri's content to a path, saving a download as a shareable
 * file, or loading a downsampled bitmap. The constructors fill the untyped fields primary, source
 * and callback with different objects per mode, so each of the other methods switches on mode
 * before casting them. doInBackground produces a Boolean, Uri or Bitmap, and onPostExecute routes
 * it by mode to handleResult, handleUri or handleBitmap, which notify the listener, Runnable or
 * fragment on the UI thread. Mode 2 tasks share a counter and a Uri list held by the fragment, so
 * that batch ends only when the count reaches the fragment's total.
 */
package app.media2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcelable;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import app.callbacks.ImageSelectionListener;
import app.callbacks.StickerUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ShareResultHandler;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;
import org.jalnefen.inputmethod.payboard.utils.SuccessFailureListener;
import org.jalnefen.inputmethod.payboard.utils.UriCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.ImageTextListener;

public final class MediaDownloadTask extends AsyncTask {
    // 0 = file download, 1 = watermarked image uri, 2 = fragment share images,
    // 3 = uri copy, 4 = shared image file, 5 = image load
    public final int mode;
    /**
     * Holds the Context in modes 1, 4 and 5, the completion Runnable in mode 0, the source Uri in
     * mode 3 and a byte buffer in mode 2.
     */
    public final Object primary;
    /**
     * The URL or path string in modes 0, 1, 3 and 4 and the fragment in mode 2; in mode 5
     * loadBitmap fills it with the requested URL so handleBitmap can pass it on.
     */
    public Object source;
    /**
     * The listener in modes 1, 3, 4 and 5, the destination File in mode 0, and in mode 2 the last
     * decoded Bitmap, assigned by loadBitmap.
     */
    public Object callback;

    /**
     * Mode 5 leaves source null here; loadBitmap sets it once the URL arrives through execute.
     */
    public MediaDownloadTask(Context context, ImageTextListener listener) {
        mode = 5;
        primary = context;
        callback = listener;
    }

    /**
     * Mode 0: str is the URL to fetch, args the file to write, and runnable runs only after a
     * complete download.
     */
    public MediaDownloadTask(String str, File args, Runnable runnable) {
        mode = 0;
        source = str;
        callback = args;
        primary = runnable;
    }

    public MediaDownloadTask(Context context, String str, ShareResultHandler resultHandler) {
        mode = 4;
        source = str;
        primary = context;
        callback = resultHandler;
    }

    public MediaDownloadTask(Context context, String str, ImageSelectionListener listener) {
        mode = 1;
        primary = context;
        source = str;
        callback = listener;
    }

    /**
     * Mode 2 takes no listener; each result goes straight into the fragment's shared count and Uri
     * list.
     */
    public MediaDownloadTask(OneAppWebViewFragment viewFragment) {
        mode = 2;
        source = viewFragment;
        primary = new ByteArrayOutputStream();
    }

    /**
     * Mode 3 copies whatever the Uri resolves to into the file at path str.
     */
    public MediaDownloadTask(Uri uri, String str, SuccessFailureListener listener) {
        mode = 3;
        primary = uri;
        source = str;
        callback = listener;
    }

    @Override
    public final void onPreExecute() {
        // Mode 2 skips the superclass call; every other mode delegates to it.
        switch (mode) {
            case 2:
                break;
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        int i = this.mode;
        switch (i) {
            case 0:
                String[] downloadArgs = (String[]) params;
                Boolean result;
                try {
                    URL url = new URL((String) this.source);
                    URLConnection connection = url.openConnection();
                    // getContentLength gives -1 when the server reports no size, which switches
                    // the loop below to read until end of stream.
                    int length = connection.getContentLength();
                    DataInputStream stream = new DataInputStream(url.openStream());
                    DataOutputStream output = new DataOutputStream(new FileOutputStream((File) this.callback));
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    // With a known length the loop stops after exactly that many bytes; for
                    // example length 20000 reads 8192, 8192, then min(8192, 20000 - 16384) = 3616.
                    while (length < 0 || total < length) {
                        int toRead = length < 0 ? buffer.length : (int) Math.min(buffer.length, length - total);
                        int read = stream.read(buffer, 0, toRead);
                        if (read == -1) {
                            break;
                        }
                        output.write(buffer, 0, read);
                        total += read;
                    }
                    stream.close();
                    output.flush();
                    output.close();
                    // A stream that ends short of the reported length counts as failure, so
                    // handleResult never runs the Runnable for a truncated file.
                    if (length >= 0 && total < length) {
                        return false;
                    }
                    return true;
                } catch (Exception e) {
                    result = false;
                    return result;
                }

            case 1:
                // Callers run this mode with no arguments as well as with an empty String array.
                Object[] imageArgs = params;
                String url = (String) this.source;
                Bitmap bm = null;
                if (url != null) {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        // decodeStream returns null for data it cannot decode, so bm may be null;
                        // a null bm skips the watermark and ends as a cancel.
                        Bitmap bmx = BitmapFactory.decodeStream(connection.getInputStream());
                        bm = bmx;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap bmxx = bm == null ? null : StickerUtils.addWatermark((Context) this.primary, bm);
                    try {
                        // If saving throws, the task also ends with a null Uri.
                        return StickerUtils.saveBitmapToUri((Context) this.primary, bmxx);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                } else {
                    // With no URL nothing is fetched and the null result reaches the listener's
                    // onCancel.
                    return null;
                }

            case 2:
                // Only the first string in params is fetched for this mode.
                return loadBitmap((String[]) params);

            case 3:
                Void[] copyArgs = (Void[]) params;
                try {
                    // Reads through the application-wide ContentResolver, since this mode holds no
                    // Context of its own.
                    InputStream inputStream = PayBoardIndicApplication.getInstance().getContentResolver().openInputStream((Uri) this.primary);
                    FileOutputStream fileOutputStream = new FileOutputStream((String) this.source);
                    byte[] buffer = new byte[1024];
                    // Copies in 1 KB chunks; streams are closed and true returned only after read
                    // reports -1.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read != -1) {
                            fileOutputStream.write(buffer, 0, read);
                        } else {
                            inputStream.close();
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            case 4:
                Void[] shareArgs = (Void[]) params;
                try {
                    URL downloadUrl = new URL((String) this.source);
                    URLConnection connection = downloadUrl.openConnection();
                    connection.connect();
                    InputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());
                    // Every run writes the same images/image.jpg in the app's private files
                    // directory, so a new download replaces the previous one.
                    File file = new File(((Context) this.primary).getFilesDir(), "images");
                    // The mkdirs result is not checked; if the folder cannot be made, opening the
                    // output stream throws and the catch returns null.
                    file.mkdirs();
                    File imageFile = new File(file, "image.jpg");
                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        if (read != -1) {
                            outputStream.write(buffer, 0, read);
                        } else {
                            outputStream.flush();
                            outputStream.close();
                            bufferedInputStream.close();
                            // Returns a FileProvider content Uri so the file can be handed to
                            // other apps without exposing its path.
                            return FileProvider.getUriForFile((Context) this.primary, "com.money91.provider", imageFile);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            default:
                // Mode 5 decodes a downsampled bitmap of the first URL.
                return loadBitmap((String[]) params);
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Casts the background result to the type its mode returns: Boolean for 0 and 3, Uri for 1
        // and 4, Bitmap for 2 and 5.
        switch (this.mode) {
            case 0:
                handleResult((Boolean) obj);
                return;

            case 1:
                handleUri((Uri) obj);
                return;

            case 2:
                handleBitmap((Bitmap) obj);
                return;

            case 3:
                handleResult((Boolean) obj);
                return;

            case 4:
                handleUri((Uri) obj);
                return;

            default:
                handleBitmap((Bitmap) obj);
                return;
        }
    }

    /**
     * Mode 1 picks onImageSelected or onCancel by whether the Uri is null; other modes report
     * ready or failure through a UriCallback.
     */
    public final void handleUri(Uri uri) { // 1, 4
        switch (this.mode) {
            case 1:
                super.onPostExecute(uri);
                if (uri == null) {
                    ImageSelectionListener listener = (ImageSelectionListener) this.callback;
                    // A null listener is allowed; the result is then dropped.
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else {
                    ImageSelectionListener listener = (ImageSelectionListener) this.callback;
                    if (listener != null) {
                        listener.onImageSelected(uri);
                    }
                }
                return;

            default:
                super.onPostExecute(uri);
                if (uri != null) {
                    ((UriCallback) this.callback).onUriReady(uri);
                } else {
                    ((UriCallback) this.callback).onFailure();
                }
                return;
        }
    }

    public final void handleBitmap(Bitmap bitmap) { // 2, 5
        switch (this.mode) {
            default:
                // Mode 5 delivers the bitmap first, which may be the drawable fallback, then the
                // URL that loadBitmap stored in source.
                super.onPostExecute(bitmap);
                ImageTextListener textListener = (ImageTextListener) this.callback;
                // Without a listener the bitmap is discarded and no text is sent.
                if (textListener != null) {
                    textListener.onBitmapReady(bitmap);
                    ((ImageTextListener) this.callback).onTextReady((String) this.source);
                    return;
                }
                return;

            case 2:
                // The count rises for every finished download, saved or not, so a failed one
                // still lets the batch end; a saved image takes the count as its index.
                ((OneAppWebViewFragment) this.source).downloadedCount++;
                if (bitmap != null) {
                    try {
                        OneAppWebViewFragment oneAppWebViewFragment = (OneAppWebViewFragment) this.source;
                        // Indices follow finish order, not request order: with three URLs,
                        // whichever download finishes first is saved as index 1.
                        oneAppWebViewFragment.imageUris.add(AppActionUtils.saveIndexedBitmapToUri(oneAppWebViewFragment.activityContext, bitmap, oneAppWebViewFragment.downloadedCount));
                        OneAppWebViewFragment oneAppWebViewFragment2 = (OneAppWebViewFragment) this.source;
                        // Progress moves only when an image is saved, though the count also
                        // includes failed downloads.
                        oneAppWebViewFragment2.progressBar.setProgress(oneAppWebViewFragment2.downloadedCount);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                OneAppWebViewFragment oneAppWebViewFragment3 = (OneAppWebViewFragment) this.source;
                // once every download has finished, share the images that were saved to WhatsApp
                if (oneAppWebViewFragment3.downloadedCount == oneAppWebViewFragment3.totalCount) {
                    Intent intent = com.fasterxml.jackson.databind.node.b_2.a("android.intent.action.SEND_MULTIPLE");
                    ArrayList<? extends Parcelable> arrayList = oneAppWebViewFragment3.imageUris;
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    intent.setPackage("com.whatsapp");
                    intent.setType("image/*");
                    // Lets the receiving app read the content Uris in the stream list.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // If every download failed the list is empty and nothing is launched, yet the
                    // state is still reset below.
                    if (!arrayList.isEmpty()) {
                        oneAppWebViewFragment3.startActivity(intent);
                    }
                    // Resetting the count and clearing the list lets the next batch start again
                    // from index 1.
                    oneAppWebViewFragment3.downloadedCount = 0;
                    arrayList.clear();
                    oneAppWebViewFragment3.shareFinished = true;
                    oneAppWebViewFragment3.isSharing = false;
                    return;
                }
                // Not the last download yet, so the share waits for the remaining tasks.
                return;
        }
    }

    /**
     * Mode 0 runs the Runnable only on success and never calls the superclass; mode 3 reports
     * success or failure to an optional listener.
     */
    public final void handleResult(Boolean result) { // 0, 3
        switch (this.mode) {
            case 0:
                if (result) {
                    ((Runnable) this.primary).run();
                    return;
                }
                return;

            default:
                super.onPostExecute(result);
                SuccessFailureListener listener = (SuccessFailureListener) this.callback;
                if (listener != null) {
                    if (result) {
                        listener.onSuccess();
                        return;
                    } else {
                        listener.onFailure();
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Only urls[0] is used; in mode 2 any failure, including an Error, is caught and gives a null
     * bitmap.
     */
    public final Bitmap loadBitmap(String... urls) {
        switch (this.mode) {
            case 2:
                Bitmap loaded = null;
                try {
                    URLConnection openConnection = new URL(urls[0]).openConnection();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    Bitmap decoded = BitmapFactory.decodeStream(httpURLConnection.getInputStream());
                    // The decoded bitmap is also kept in callback, the field mode 2 has no
                    // listener for.
                    callback = decoded;
                    loaded = decoded;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                return loaded;

            default:
                String url = urls[0];
                Object context = this.primary;
                // Storing the URL in source lets handleBitmap hand it to onTextReady afterwards.
                source = url;
                if (url != null) {
                    try {
                        InputStream stream = new URL((String) source).openStream();
                        // The whole response is buffered in memory because it is decoded twice,
                        // once for bounds and once for pixels, each from its own copy.
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = stream.read(buffer);
                            int bufferSize = read;
                            if (bufferSize > -1) {
                                byteArrayOutputStream.write(buffer, 0, read);
                            } else {
                                byteArrayOutputStream.flush();
                                ByteArrayInputStream boundsStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                                ByteArrayInputStream imageStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // A bounds-only decode fills outWidth and outHeight without
                                // allocating pixels.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeStream(boundsStream, null, options);
                                options.inJustDecodeBounds = false;

                                int height = options.outHeight;
                                int width = options.outWidth;
                                int sampleSize = 1;
                                // downsample until the image is close to 200px on its smaller side
                                if (height > 200 || width > 200) {
                                    int halfHeight = height / 2;
                                    int halfWidth = width / 2;
                                    // Both halves must stay at least 200, so the smaller side
                                    // decides; for 1600x1200 the halves are 800x600, 600/1 and
                                    // 600/2 pass, 600/4 = 150 fails, giving sampleSize 4 and a
                                    // decode of about 400x300.
                                    while (halfHeight / sampleSize >= 200 && halfWidth / sampleSize >= 200) {
                                        sampleSize *= 2;
                                    }
                                }
                                // An image no larger than 200 on either side keeps sampleSize 1
                                // and is decoded at full size.
                                options.inSampleSize = sampleSize;
                                return BitmapFactory.decodeStream(imageStream, null, options);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return AppUtils.drawableToBitmap((Context) context);
                    }
                } else {
                    // A null URL takes the same fallback bitmap.
                    return AppUtils.drawableToBitmap((Context) context);
                }
        }

    }
}

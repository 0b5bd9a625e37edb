/*
 * Glide target whose mode decides what the loaded image is for. Mode 0 shows a Bitmap in an
 * ImageView and caches it as PNG; mode 1 shows and starts a GifDrawable and writes its raw bytes;
 * both save under the app's external Downloads folder in M91/Icons as "m91_" plus the URL's last
 * path segment. Mode 2, set only by the StatusStoriesActivity constructor, shows the bitmap in the
 * story screen, resumes playback and reports the view.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrevik.common.models.status.UserStatusMediaDTO;
import com.elrevik.common.utils.UserPrefs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;

public final class ImageLoadTarget2 extends SimpleTarget {

    public final int mode;
    public final String url;
    /**
     * Holds the ImageView in modes 0 and 1 and the story media list in mode 2; each branch casts
     * it to match.
     */
    public final Object target;

    public final Context context;
    public ImageLoadTarget2(ImageView mImageView, String mUrl, Context mContext, int mode) {
        this.mode = mode;
        target = mImageView;
        url = mUrl;
        context = mContext;
    }

    /**
     * Story constructor: always mode 2, with context expected to be the StatusStoriesActivity that
     * later casts expect.
     */
    public ImageLoadTarget2(StatusStoriesActivity mActivity, String mUrl, List mData) {
        mode = 2;
        context = mActivity;
        url = mUrl;
        target = mData;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        switch (mode) {
        case 0:
        {
            Bitmap bm = (Bitmap)resource;
            displayBitmap(bm, transition);
            break;
        }
        case 1:
        {
            GifDrawable drawable = (GifDrawable) resource;
            ((ImageView)target).setImageDrawable(drawable);
            drawable.start();
            // Example: ".../icons/pay.gif" is saved as m91_pay.gif; the same name is overwritten
            // on every load.
            String fileName = "m91_"+url.substring(url.lastIndexOf("/") + 1);
            final File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "M91/Icons");
            if(!dir.exists()){
                dir.mkdirs();
            }

            // obtain the image's byte data
            ByteBuffer gifData = drawable.getBuffer();

            // save the gif drawable
            try{
                FileOutputStream fos = new FileOutputStream(dir+"/"+fileName);
                byte[] bytes = new byte[gifData.capacity()];
                ((ByteBuffer) gifData.duplicate().clear()).get(bytes);
                fos.write(bytes, 0, bytes.length);
                fos.close();
            }catch (FileNotFoundException e){
                e.printStackTrace();
            }catch (IOException e){
                e.printStackTrace();
            } catch (Exception e) {
                e.getMessage();
            }

            break;
        }
        default:
        {
            Bitmap bitmap =  (Bitmap)resource;
            displayBitmap(bitmap, transition);
            break;
        }}
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        switch (mode) {
        case 0:
        {
            super.onLoadFailed(errorDrawable);
            break;
        }
        case 2:
        {
            // On failure the spinner is hidden and playback resumed, so the stories continue past
            // a missing image.
            super.onLoadFailed(errorDrawable);
            ((StatusStoriesActivity)context).imageProgress.setVisibility(View.GONE);
            ((StatusStoriesActivity)context).resumePlayback();
            break;
        }
        default:
        {
            super.onLoadFailed(errorDrawable);
            break;
        }}
    }

    public final void displayBitmap(Bitmap bitmap, Transition transition) {
        switch (mode) {
        case 0:
        {
            ((ImageView)target).setImageBitmap(bitmap);

            String fileName = "m91_"+url.substring(url.lastIndexOf("/") + 1);
            final File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "M91/Icons");
            if(!dir.exists()){
                dir.mkdirs();
            }

            try{
                FileOutputStream fos = new FileOutputStream(dir+"/"+fileName);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            }
            catch (FileNotFoundException e){
                e.printStackTrace();
            }
            catch (IOException e){
                e.printStackTrace();
            }
            catch (Exception e){
                e.getMessage();
            }
            break;
        }
        default:
        {
            StatusStoriesActivity activity = (StatusStoriesActivity)context;
            // Only the load matching the activity's current loadToken is shown; results that
            // arrive after the user has moved on are dropped.
            if (url.equals(activity.loadToken)) {
                PayBoardIndicApplication.logFirebaseEvent("status_loaded_viewed");
                activity.mediaImage.setImageBitmap(bitmap);
                activity.resumePlayback();
                // Views are reported only on another user's stories, not on the viewer's own.
                if (!(activity.friendId.equalsIgnoreCase(UserPrefs.getInstance().getXmppId(activity)))) {
                    // The modulo keeps the index in range; with storyIndex 5 and 3 stories, index
                    // 2 is used.
                    int index = activity.storyIndex % ((List<UserStatusMediaDTO>)target).size();
                    UserStatusMediaDTO story =
                            ((List<UserStatusMediaDTO>)target).get(index);
                    activity.sendViewActivity(story.getStatusId());
                }
                activity.imageProgress.setVisibility(View.GONE);
            }
            break;
        }}
    }
}

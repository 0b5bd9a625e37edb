/*
 * Handles clicks for two screens with one listener class and picks the action from the mode fixed
 * at construction. Modes 0 to 4 cast the held activity to VideoTrimCompressActivity and drive its
 * speech input, caption, trim and exit steps. Any other mode casts it to OneAppWebViewActivity and
 * retries loading its drawer. The caller must pair each mode with the matching activity type, or
 * the cast throws ClassCastException. Trim and drawer results come back through OneAppCallbacks,
 * which is built on the same activity.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.money91.R;

import resources.ResourceUtils;

import java.io.File;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DrawerDataLoader;

public final class ActivityClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls through to the web-view retry
     * branch.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public ActivityClickListener(AppCompatActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch (mode)
        {
            case 4:
                ((VideoTrimCompressActivity) activity).captionLayout.setVisibility(View.GONE);
                break;
            case 3:
                VideoTrimCompressActivity trimActivity = ((VideoTrimCompressActivity) this.activity);
                // Content types 3 and 4 skip the caption panel and register the trim callbacks at
                // once; every other type only reveals the caption panel.
                if (trimActivity.contentType == 3 || trimActivity.contentType == 4)
                {
                    trimActivity.trimmer.setCallbacks(new OneAppCallbacks(trimActivity));
                }
                else
                {
                    trimActivity.captionLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ((VideoTrimCompressActivity) activity).finish();
                // The activity is finished before the file is touched; the video file is deleted
                // only when isRecorded is set, and any exception from the delete is printed and
                // swallowed.
                if (((VideoTrimCompressActivity) activity).isRecorded)
                {
                    try
                    {
                        new File(((VideoTrimCompressActivity) activity).videoPath).delete();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                VideoTrimCompressActivity videoTrimCompressActivity = ((VideoTrimCompressActivity) activity);
                // Text typed in the edit box replaces the stored caption, but an empty box keeps
                // whatever caption was already stored, so an earlier caption still counts.
                if (!TextUtils.isEmpty(videoTrimCompressActivity.captionEdit.getText().toString()))
                {
                    videoTrimCompressActivity.caption = videoTrimCompressActivity.captionEdit.getText().toString();
                }
                if (!TextUtils.isEmpty(videoTrimCompressActivity.caption))
                {
                    // With a non-zero groupId, a caption containing a URL is refused with a toast
                    // and the trim callbacks are not registered.
                    if (videoTrimCompressActivity.groupId != 0 && AppUtils.containsUrl(videoTrimCompressActivity.caption))
                    {
                        Toast.makeText(videoTrimCompressActivity, ResourceUtils.getString(R.string.message_cant_send_url, videoTrimCompressActivity), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        Toast.makeText(videoTrimCompressActivity, videoTrimCompressActivity.caption, Toast.LENGTH_SHORT).show();
                        // The trim callbacks are registered only on this path, after a usable
                        // caption exists.
                        videoTrimCompressActivity.trimmer.setCallbacks(new OneAppCallbacks(videoTrimCompressActivity));
                    }
                }
                else
                {
                    // Reached when neither the edit box nor the stored caption holds any text.
                    Toast.makeText(videoTrimCompressActivity, videoTrimCompressActivity.getResources().getString(R.string.enter_caption), Toast.LENGTH_SHORT).show();
                }
                break;
            case 0:
                ((VideoTrimCompressActivity) activity).showSpeechToText();
                break;
            default:
                OneAppWebViewActivity webViewActivity = (OneAppWebViewActivity) activity;
                // The retry panel is hidden before the fetch; OneAppCallbacks.onFailure shows it
                // again if the fetch fails.
                webViewActivity.retryLayout.setVisibility(View.GONE);
                DrawerDataLoader.fetchDrawerData(webViewActivity, new OneAppCallbacks(webViewActivity));
                break;
        }
    }
}

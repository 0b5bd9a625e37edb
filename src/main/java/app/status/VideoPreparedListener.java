/*
 * Runs when a story video is ready. It stores the player on the activity and sizes the video view
 * to fit its container without distortion. It then shows the video in place of the image, resumes
 * playback and reports a view unless the story is the current user's own.
 */
package app.status;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.elrevik.common.models.status.UserStatusMediaDTO;
import com.elrevik.common.utils.UserPrefs;

import java.util.List;

import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final StatusStoriesActivity activity;
    public final List statuses;

    public VideoPreparedListener(StatusStoriesActivity activity, List statuses) {
        this.activity = activity;
        this.statuses = statuses;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        activity.mediaPlayer = mp;
        // Fit by aspect ratio: e.g. a 1920x1080 video (1.78) in a 1080x1920 container (0.56) is
        // wider, so width 1080 and height 1080/1.78 = 607. A taller video takes the full height
        // instead.
        float videoRatio = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();
        int actualWidth = activity.videoContainer.getWidth();
        int actualHeight = activity.videoContainer.getHeight();
        float layoutRatio = ((float) actualWidth) / ((float) actualHeight);
        ViewGroup.LayoutParams videoLayoutParams = activity.storyVideo.getLayoutParams();
        if (videoRatio > layoutRatio) {
            videoLayoutParams.width = actualWidth;
            videoLayoutParams.height = (int) ((float) actualWidth / videoRatio);
        } else {
            videoLayoutParams.width = (int) (videoRatio * (float) actualHeight);
            videoLayoutParams.height = actualHeight;
        }
        activity.storyVideo.setLayoutParams(videoLayoutParams);

        activity.videoContainer.setVisibility(View.VISIBLE);
        activity.storyVideo.setVisibility(View.VISIBLE);
        activity.mediaImage.setVisibility(View.GONE);
        activity.resumePlayback();
        // The ids are compared ignoring case; only another user's story sends a view.
        if (!activity.friendId.equalsIgnoreCase(UserPrefs.getInstance().getXmppId(activity))) {
            // The index is wrapped by the list size, so an index past the end maps back into
            // range; e.g. index 5 with 3 statuses uses status 2.
            activity.sendViewActivity((((UserStatusMediaDTO) statuses.get(activity.storyIndex % statuses.size())).getStatusId()));
        }
        activity.imageProgress.setVisibility(View.GONE);
    }
}

package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.ChannelContentPostRequestDTO;
import com.elrevik.common.models.VideoTrimDTO;
import com.elrevik.common.models.winners.MediaResponse;
import com.elrevik.common.utils.UserPrefs;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.slider.RangeSlider;
import com.money91.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import callbacks.ResultCallback;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.listeners.MediaUploadListener;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.MediaUtils;
import resources.ResourceUtils;
import trimmer.VideoRangeTrimmer;

/**
 * Trims a recorded or picked video and posts it to the video board. The user picks the part to
 * keep (at most {@link #MAX_DURATION_MS}); "next" asks for a caption (plain posts) and then a tag
 * (AddTagActivity, request 121), while QnA videos (contentType 3/4), video news (videoType 5) and
 * community-group posts go out with the range as it is. Posting trims the file, uploads it to the
 * media server and sends the post (encrypted) with the caption, tag, group and location.
 *
 * Extras: VIDEO_PATH, IS_RECORDED (the file is the app's own recording and is deleted when the
 * screen is left without posting), CONTENT_TYPE, VIDEO_TYPE, GROUP_ID, subContentTagID.
 */
public class VideoTrimCompressActivity extends BaseActivity {

    public static final String EXTRA_VIDEO_PATH = "VIDEO_PATH";
    public static final String EXTRA_IS_RECORDED = "IS_RECORDED";
    public static final String EXTRA_CONTENT_TYPE = "CONTENT_TYPE";
    public static final String EXTRA_VIDEO_TYPE = "VIDEO_TYPE";
    public static final String EXTRA_GROUP_ID = "GROUP_ID";
    public static final String EXTRA_SUB_CONTENT_TAG_ID = "subContentTagID";

    /** Longest part of a video that can be posted. */
    public static final long MAX_DURATION_MS = 60_000L;
    /** Application id of the video board, as AddTagActivity is opened with for videos. */
    public static final long VIDEO_BOARD_APP_ID = 131L;
    public static final int REQUEST_ADD_TAG = 121;
    public static final int REQUEST_SPEECH = 125;

    public String videoPath;
    public boolean isRecorded;
    public int contentType;
    public int videoType;
    public long groupId;
    public long subContentTagId;
    public long trimStart;
    public long trimEnd;
    public String caption;
    public double latitude;
    public double longitude;
    public boolean publishing;

    public VideoRangeTrimmer trimmer;
    public View captionLayout;
    public EditText captionEdit;
    public View progressLayout;
    public ImageView playButton;
    /** The caption's post button, shown once there is a caption, and its mic, shown while there is none. */
    public View shareOptionButton;
    public View micButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim_compress);
        Intent intent = getIntent();
        videoPath = intent.getStringExtra(EXTRA_VIDEO_PATH);
        isRecorded = intent.getBooleanExtra(EXTRA_IS_RECORDED, false);
        contentType = intent.getIntExtra(EXTRA_CONTENT_TYPE, 0);
        videoType = intent.getIntExtra(EXTRA_VIDEO_TYPE, 0);
        groupId = intent.getLongExtra(EXTRA_GROUP_ID, 0L);
        subContentTagId = intent.getLongExtra(EXTRA_SUB_CONTENT_TAG_ID, 0L);
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            Toast.makeText(this, ResourceUtils.getString(R.string.something_went_wrong, this), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        VideoView videoView = findViewById(R.id.video_view);
        RangeSlider rangeSlider = findViewById(R.id.range_slider);
        TextView rangeText = findViewById(R.id.tv_trim_range);
        trimmer = new VideoRangeTrimmer(videoView, rangeSlider, rangeText, MAX_DURATION_MS);
        trimmer.setVideoPath(videoPath);

        captionLayout = findViewById(R.id.caption_layout);
        captionEdit = findViewById(R.id.edit_caption);
        progressLayout = findViewById(R.id.rl_progress_bar);
        playButton = findViewById(R.id.iv_play);
        captionLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);

        findViewById(R.id.iv_mic).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.btn_post).setOnClickListener(new ActivityClickListener(this, 1));
        micButton = findViewById(R.id.iv_mic);
        shareOptionButton = findViewById(R.id.btn_post);
        captionEdit.addTextChangedListener(new ClearButtonTextWatcher(this));
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.btn_next).setOnClickListener(new ActivityClickListener(this, 3));
        findViewById(R.id.iv_close_caption).setOnClickListener(new ActivityClickListener(this, 4));
        playButton.setOnClickListener(new ClickHandler(this, 25));

        // The last known location goes with the post (OneAppCallbacks keeps it).
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                        .addOnSuccessListener(new OneAppCallbacks(this));
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /** The preview started by the play button has played the chosen range. */
    public void onPreviewPlayed() {
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /** Dictates the caption. */
    public void showSpeechToText() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, REQUEST_SPEECH);
        } catch (Exception e) {
            Toast.makeText(this, ResourceUtils.getString(R.string.no_app_to_handle_this, this), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_SPEECH) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                String current = captionEdit.getText().toString();
                captionEdit.setText(TextUtils.isEmpty(current) ? results.get(0) : current + " " + results.get(0));
                captionEdit.setSelection(captionEdit.getText().length());
            }
        } else if (requestCode == REQUEST_ADD_TAG) {
            long tagId = data.getLongExtra("subContentTagID", 0L);
            if (tagId > 0) {
                subContentTagId = tagId;
                publishPost(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        new ActivityClickListener(this, 2).onClick(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (trimmer != null) {
            trimmer.pause();
            onPreviewPlayed();
        }
    }

    @Override
    protected void onDestroy() {
        if (trimmer != null) {
            trimmer.release();
        }
        super.onDestroy();
    }

    /**
     * Trims the chosen range into a cache file (the whole file is uploaded if trimming fails),
     * uploads it and sends the post. A second call while one is running does nothing.
     */
    public static void publishPost(final VideoTrimCompressActivity activity) {
        if (activity.publishing) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            DialogUtils.showNoInternetDialog(activity);
            return;
        }
        if (activity.trimEnd <= activity.trimStart) {
            activity.trimStart = activity.trimmer.getStartMs();
            activity.trimEnd = activity.trimmer.getEndMs();
        }
        activity.publishing = true;
        activity.trimmer.pause();
        activity.progressLayout.setVisibility(View.VISIBLE);
        final VideoTrimDTO video = new VideoTrimDTO();
        video.setSrc(activity.videoPath);
        video.setStartPosition(activity.trimStart);
        video.setEndPosition(activity.trimEnd);
        video.setDuration(activity.trimEnd - activity.trimStart);
        video.setMediaType(MediaType.VIDEO);
        final File trimmed = new File(activity.getCacheDir(), "trim_" + System.currentTimeMillis() + ".mp4");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaUtils.trimVideo(new File(activity.videoPath), trimmed, video.getStartPosition(), video.getEndPosition());
                    video.setDstFile(trimmed.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.compressAndUploadMedia(activity, video, new MediaUploadListener() {
                            @Override
                            public void onMediaUploaded(MediaResponse mediaResponse) {
                                activity.onVideoUploaded(mediaResponse, trimmed);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /** The upload finished: the post is sent with the uploaded video's address. */
    public void onVideoUploaded(MediaResponse media, final File trimmed) {
        String mediaUrl = null;
        if (media != null) {
            List<MediaResponse.MediaVariantDTO> variants = media.getMediaVariantDTOs();
            if (variants != null && !variants.isEmpty()) {
                mediaUrl = variants.get(0).getUrl();
            }
        }
        if (TextUtils.isEmpty(mediaUrl)) {
            publishing = false;
            progressLayout.setVisibility(View.GONE);
            Toast.makeText(this, ResourceUtils.getString(R.string.something_went_wrong, this), Toast.LENGTH_SHORT).show();
            return;
        }
        ChannelContentPostRequestDTO post = new ChannelContentPostRequestDTO();
        post.setApplicationId(VIDEO_BOARD_APP_ID);
        post.setPostTitle(caption != null ? caption : "");
        post.setMediaType(MediaType.VIDEO.intValue());
        post.setMediaUrl(mediaUrl);
        if (subContentTagId > 0) {
            post.setSubContentTagID(subContentTagId);
        }
        if (groupId != 0) {
            post.setCommunityGroupId(groupId);
        }
        if (latitude != 0 || longitude != 0) {
            post.setLatitude(latitude);
            post.setLongitude(longitude);
        } else {
            UserPrefs.getInstance();
            String latestLatitude = UserPrefs.getLatestLatitude(this);
            String latestLongitude = UserPrefs.getLatestLongitude(this);
            if (latestLatitude != null && latestLongitude != null) {
                try {
                    post.setLatitude(Double.parseDouble(latestLatitude));
                    post.setLongitude(Double.parseDouble(latestLongitude));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        AppUtils.postContent(this, null, post, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                PayBoardIndicApplication.logFirebaseEvent("video_post_published");
                trimmed.delete();
                if (isRecorded) {
                    new File(videoPath).delete();
                }
                progressLayout.setVisibility(View.GONE);
                Toast.makeText(VideoTrimCompressActivity.this,
                        ResourceUtils.getString(R.string.post_published_successfully, VideoTrimCompressActivity.this),
                        Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure() {
                publishing = false;
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
}

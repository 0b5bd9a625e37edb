package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.money91.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import config.AppConfig;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import resources.ResourceUtils;

/**
 * Records a video with the device camera (preview, flash, front/back switch, pinch zoom, at most
 * {@link VideoTrimCompressActivity#MAX_DURATION_MS}) or takes one from the gallery, then opens
 * VideoTrimCompressActivity to trim, caption and post it. Arguments (from GenericActivityForFragment):
 * FRAGMENT_IS_QNA (0 plain video, 3 a question video for subContentTagID), FRAGMENT_IS_VIDEO_NEWS
 * (5 video news), cmGroupId (post into a community group).
 */
public class ShootBroadCastVideoFragment extends Fragment implements SurfaceHolder.Callback {

    public static final int REQUEST_PERMISSIONS = 141;
    public static final int REQUEST_PICK_VIDEO = 142;

    public Camera camera;
    public MediaRecorder recorder;
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    public int orientationHint;
    public boolean recording;
    public boolean flashOn;
    public boolean surfaceReady;
    public float touchSpacing;
    public long elapsedMs;
    public File videoFile;
    public CountDownTimer countDownTimer;

    public int contentType;
    public long subContentTagId;
    public int videoType;
    public long groupId;

    public RelativeLayout surfaceViewContainer;
    public CameraPreview cameraPreview;
    public ToggleButton videoButton;
    public TextView txtRecordingTime;
    public ImageView loopBlink;
    public ImageView flash;
    public ImageView switchCamera;
    public ImageView btnUploadGalleryVideo;
    public View rlCameraOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shoot_broadcast_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            contentType = args.getInt("FRAGMENT_IS_QNA", 0);
            subContentTagId = args.getLong("subContentTagID", 0L);
            videoType = args.getInt("FRAGMENT_IS_VIDEO_NEWS", 0);
            groupId = args.getLong("cmGroupId", 0L);
        }
        surfaceViewContainer = view.findViewById(R.id.surfaceViewContainer);
        videoButton = view.findViewById(R.id.videoButton);
        txtRecordingTime = view.findViewById(R.id.txtRecordingTime);
        loopBlink = view.findViewById(R.id.loopBlink);
        flash = view.findViewById(R.id.flash);
        switchCamera = view.findViewById(R.id.switchCamera);
        btnUploadGalleryVideo = view.findViewById(R.id.btnUploadGalleryVideo);
        rlCameraOptions = view.findViewById(R.id.rlCameraOptions);

        cameraPreview = new CameraPreview(requireContext());
        cameraPreview.getHolder().addCallback(this);
        surfaceViewContainer.addView(cameraPreview, 0, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onPreviewTouch(event);
            }
        });

        loopBlink.setVisibility(View.GONE);
        txtRecordingTime.setVisibility(View.GONE);
        videoButton.setChecked(false);
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRecording();
            }
        });
        flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFlash();
            }
        });
        switchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        btnUploadGalleryVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickGalleryVideo();
            }
        });
        if (Camera.getNumberOfCameras() < 2) {
            switchCamera.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasPermissions()) {
            openCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                    REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen drops an unfinished recording.
        if (recording) {
            stopRecording(false);
        }
        releaseCamera();
        super.onPause();
    }

    private boolean hasPermissions() {
        Context context = getContext();
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), ResourceUtils.getString(R.string.all_permissions_not_grated, getActivity()),
                        Toast.LENGTH_SHORT).show();
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return;
            }
        }
        openCamera();
    }

    // ---------------------------------------------------------------- camera

    public void openCamera() {
        if (camera != null || getActivity() == null) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            camera = null;
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.something_went_wrong, getActivity()),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = displayRotationDegrees();
        int displayOrientation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (360 - (info.orientation + degrees) % 360) % 360;
            orientationHint = (info.orientation + degrees) % 360;
        } else {
            displayOrientation = (info.orientation - degrees + 360) % 360;
            orientationHint = displayOrientation;
        }
        camera.setDisplayOrientation(displayOrientation);
        Camera.Parameters params = camera.getParameters();
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            camera.setParameters(params);
        }
        flashOn = false;
        flash.setVisibility(hasTorch() ? View.VISIBLE : View.GONE);
        if (surfaceReady) {
            startPreview(cameraPreview.getHolder());
        }
    }

    private int displayRotationDegrees() {
        FragmentActivity activity = getActivity();
        int rotation = activity != null ? activity.getWindowManager().getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }
    }

    private boolean hasTorch() {
        if (camera == null) {
            return false;
        }
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void toggleFlash() {
        if (!hasTorch()) {
            return;
        }
        flashOn = !flashOn;
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
    }

    public void switchCamera() {
        if (recording || Camera.getNumberOfCameras() < 2) {
            return;
        }
        releaseCamera();
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
    }

    /** Distance between the first two fingers, for pinch zoom. */
    public static float getPointerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private boolean onPreviewTouch(MotionEvent event) {
        if (camera == null || event.getPointerCount() < 2) {
            return true;
        }
        Camera.Parameters params = camera.getParameters();
        if (!params.isZoomSupported()) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            touchSpacing = getPointerSpacing(event);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float spacing = getPointerSpacing(event);
            int zoom = params.getZoom();
            if (spacing > touchSpacing && zoom < params.getMaxZoom()) {
                zoom++;
            } else if (spacing < touchSpacing && zoom > 0) {
                zoom--;
            }
            touchSpacing = spacing;
            params.setZoom(zoom);
            camera.setParameters(params);
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null && !recording) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    // ---------------------------------------------------------------- recording

    /** Starts recording, or stops it and opens the trim screen. */
    public void toggleRecording() {
        if (recording) {
            stopRecording(true);
        } else {
            startRecording();
        }
    }

    private void startRecording() {
        if (camera == null || getActivity() == null) {
            videoButton.setChecked(false);
            return;
        }
        File directory = requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (directory == null) {
            directory = requireContext().getFilesDir();
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        videoFile = new File(directory, "VID_" + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        try {
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            int quality = CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P)
                    ? CamcorderProfile.QUALITY_720P : CamcorderProfile.QUALITY_HIGH;
            recorder.setProfile(CamcorderProfile.get(cameraId, quality));
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setOrientationHint(orientationHint);
            recorder.setPreviewDisplay(cameraPreview.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            videoButton.setChecked(false);
            Toast.makeText(PayBoardIndicApplication.getInstance(),
                    ResourceUtils.getString(R.string.something_went_wrong, PayBoardIndicApplication.getInstance()),
                    Toast.LENGTH_LONG).show();
            return;
        }
        recording = true;
        videoButton.setChecked(true);
        rlCameraOptions.setVisibility(View.GONE);
        btnUploadGalleryVideo.setVisibility(View.GONE);
        loopBlink.setVisibility(View.VISIBLE);
        txtRecordingTime.setVisibility(View.VISIBLE);
        countDownTimer = new RecordingCountdownTimer(this, VideoTrimCompressActivity.MAX_DURATION_MS, 1000L).start();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the recording. With openTrimScreen the video goes on to the trim screen; a recording
     * too short to be saved (stop throws) is deleted.
     */
    public void stopRecording(boolean openTrimScreen) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        boolean saved = true;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                saved = false;
            }
        }
        releaseRecorder();
        recording = false;
        if (videoButton != null) {
            videoButton.setChecked(false);
            rlCameraOptions.setVisibility(View.VISIBLE);
            btnUploadGalleryVideo.setVisibility(View.VISIBLE);
            loopBlink.setVisibility(View.GONE);
            txtRecordingTime.setVisibility(View.GONE);
        }
        if (!saved || !openTrimScreen) {
            if (videoFile != null) {
                videoFile.delete();
            }
            return;
        }
        if (videoFile != null && videoFile.length() > 0) {
            openTrimScreen(videoFile.getAbsolutePath(), true);
        }
    }

    // ---------------------------------------------------------------- gallery and next screen

    public void pickGalleryVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        try {
            startActivityForResult(Intent.createChooser(intent, ""), REQUEST_PICK_VIDEO);
        } catch (Exception e) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.no_app_to_handle_this, getActivity()),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_VIDEO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        String path = uri != null ? AppConfig.getPath(getActivity(), uri) : null;
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.something_went_wrong, getActivity()),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        openTrimScreen(path, false);
    }

    /** Hands the video to the trim screen and closes this one. */
    public void openTrimScreen(String path, boolean recorded) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, VideoTrimCompressActivity.class);
        intent.putExtra(VideoTrimCompressActivity.EXTRA_VIDEO_PATH, path);
        intent.putExtra(VideoTrimCompressActivity.EXTRA_IS_RECORDED, recorded);
        intent.putExtra(VideoTrimCompressActivity.EXTRA_CONTENT_TYPE, contentType);
        intent.putExtra(VideoTrimCompressActivity.EXTRA_VIDEO_TYPE, videoType);
        intent.putExtra(VideoTrimCompressActivity.EXTRA_GROUP_ID, groupId);
        intent.putExtra(VideoTrimCompressActivity.EXTRA_SUB_CONTENT_TAG_ID, subContentTagId);
        startActivity(intent);
        activity.finish();
    }

    /** The camera's preview surface; a camera handed to it (CameraRecordTask kind 0) starts its preview there. */
    public static class CameraPreview extends SurfaceView {
        public CameraPreview(Context context) {
            super(context);
        }

        public void setCamera(Camera camera) {
            if (camera == null) {
                return;
            }
            try {
                camera.setPreviewDisplay(getHolder());
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

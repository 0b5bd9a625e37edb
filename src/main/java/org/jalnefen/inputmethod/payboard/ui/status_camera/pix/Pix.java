package org.jalnefen.inputmethod.payboard.ui.status_camera.pix;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.money91.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import camera.PixHolder;
import org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode.TaskRunnable;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.status_camera.modals.Img;
import org.jalnefen.inputmethod.payboard.ui.status_camera.utility.CameraVideoButton;
import org.jalnefen.inputmethod.payboard.ui.status_camera.utility.PixButtonListener;
import org.jalnefen.inputmethod.payboard.ui.status_camera.utility.PixCamera;
import resources.ResourceUtils;

/**
 * Media picker for statuses and chat: the camera (a tap on the capture button takes a photo, a
 * long press records a video) above a grid of the pictures and videos on the device. Up to
 * Options.getCount() items can be picked; the picked file paths go back to the caller under
 * IMAGE_RESULTS with the options' request code. Start it with Pix.start.
 */
public class Pix extends BaseActivity {

    public static final String IMAGE_RESULTS = "image_results";
    public static final String OPTIONS = "options";
    private static final int GRID_COLUMNS = 3;

    public Options options;
    public final ArrayList<Img> selectedImages = new ArrayList<>();
    /** Whether a long press started picking several (app.info.TaskDispatcher's selection kinds). */
    public boolean selectionMode;
    /** The options, as the selection kinds read the limit from them. */
    public Options limiter;
    /** The picker shows one gallery list: the selection kinds mark it under both names. */
    public MediaGridAdapter secondaryAdapter;
    /** Shown while not picking several: how to pick several. */
    public View hintLayout;
    /** The count badge's tick, tinted with the selection state. */
    public ImageView tintTarget;
    public int accentColor;
    public View rootLayout;
    /** "Selected N" while picking several. */
    public TextView titleText;
    /** The gallery is not in a sheet here, so its behavior stays collapsed. */
    public final BottomSheetBehavior<View> sheetBehavior = new BottomSheetBehavior<>();
    public PixCamera camera;
    /** The camera as the lens switch (app.dispatch.ViewClickListener's default) reads and drives it. */
    public PixCamera cameraState;
    public PixCamera fotoapparat;
    /** 0 for the back lens, 1 for the front. */
    public int lensFacing;
    public RecyclerView recyclerView;
    public MediaGridAdapter adapter;
    /** Height of the gallery list; the fast-scroll handle moves within it. */
    public float viewHeight;
    public View scroller;
    public View countLayout;
    public View controlsLayout;
    /** Faded out while a video records (GestureHandler mode 4): the lens switch over the preview. */
    public View captureOverlay;
    /** Flashed while a photo is taken (GestureHandler mode 4): the preview frame. */
    public View flashView;
    public TextView countText;
    public CameraVideoButton captureButton;
    public ImageView cameraSwitchIcon;
    public File recordingFile;

    /** Opens the picker for a fragment; the result reaches its onActivityResult. */
    public static void start(Fragment fragment, Options options) {
        Options opts = options != null ? options : Options.init();
        Intent intent = new Intent(fragment.getActivity(), Pix.class);
        intent.putExtra(OPTIONS, opts);
        fragment.startActivityForResult(intent, opts.getRequestCode());
    }

    /** Opens the picker for an activity. */
    public static void start(Activity activity, Options options) {
        Options opts = options != null ? options : Options.init();
        Intent intent = new Intent(activity, Pix.class);
        intent.putExtra(OPTIONS, opts);
        activity.startActivityForResult(intent, opts.getRequestCode());
    }

    /** Starts a video on the picker's camera (long press on the capture button). */
    public static void startRecording(Pix pix) {
        pix.startVideo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(OPTIONS);
        options = extra instanceof Options ? (Options) extra : Options.init();
        setRequestedOrientation(options.getScreenOrientation());
        setContentView(R.layout.activity_pix);
        for (String url : options.getPreSelectedUrls()) {
            selectedImages.add(new Img(url));
        }
        limiter = options;

        camera = new PixCamera(this, options.isFrontFacing());
        cameraState = camera;
        fotoapparat = camera;
        lensFacing = options.isFrontFacing() ? 1 : 0;
        captureButton = findViewById(R.id.captureButton);
        controlsLayout = (View) captureButton.getParent();
        flashView = (View) findViewById(R.id.tvCameraUnavailable).getParent();
        captureButton.setActionListener(new PixButtonListener(this));
        cameraSwitchIcon = findViewById(R.id.ivSwitchCamera);
        captureOverlay = cameraSwitchIcon;
        cameraSwitchIcon.setOnClickListener(new app.dispatch.ViewClickListener(this, 15));
        findViewById(R.id.tvCameraUnavailable).setVisibility(camera.isAvailable() ? View.GONE : View.VISIBLE);
        findViewById(R.id.ivClose).setOnClickListener(v -> onBackPressed());

        countLayout = findViewById(R.id.llCount);
        countText = findViewById(R.id.tvCount);
        countLayout.setOnClickListener(v -> returnResult());
        scroller = findViewById(R.id.fastScroller);

        recyclerView = findViewById(R.id.rvGallery);
        recyclerView.setLayoutManager(new GridLayoutManager(this, GRID_COLUMNS));
        adapter = new MediaGridAdapter(this);
        secondaryAdapter = adapter;
        hintLayout = findViewById(R.id.tvPixHint);
        tintTarget = findViewById(R.id.ivCountDone);
        rootLayout = findViewById(R.id.pixRoot);
        titleText = findViewById(R.id.tvPixTitle);
        accentColor = Color.parseColor("#075E54");
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                viewHeight = view.getHeight();
                new TaskRunnable(new PixHolder(Pix.this), 1).run();
            }
        });
        updateCount();
        loadGallery();
    }

    /** Reads the device's pictures (and videos, unless only pictures are asked for), newest first. */
    public final void loadGallery() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<String> paths = new ArrayList<>();
            if (options.getMode() != Options.Mode.VIDEO) {
                paths.addAll(queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
            }
            if (options.getMode() != Options.Mode.PICTURE) {
                paths.addAll(queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
            }
            mainHandler.post(() -> {
                if (!isFinishing()) {
                    adapter.setPaths(paths);
                }
            });
        }).start();
    }

    private List<String> queryMedia(Uri uri) {
        List<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    if (path != null) {
                        paths.add(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paths;
    }

    /** Picks or unpicks an item; a single-item picker returns as soon as something is picked. */
    public final void toggleSelection(String path) {
        Img image = new Img(path);
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else if (selectedImages.size() >= options.getMaxCount()) {
            showLimitMessage();
            return;
        } else {
            selectedImages.add(image);
            if (options.getMaxCount() == 1) {
                returnResult();
                return;
            }
        }
        adapter.setSelected(path);
        updateCount();
    }

    private void showLimitMessage() {
        String message = String.format(ResourceUtils.getString(R.string.cannot_click_image_pix, this),
                String.valueOf(options.getMaxCount()));
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Redraws the gallery's marks and the count after a pick. */
    public final void refreshUi() {
        adapter.notifyDataSetChanged();
        updateCount();
    }

    public final void updateCount() {
        if (selectedImages.isEmpty()) {
            countLayout.setVisibility(View.GONE);
        } else {
            countLayout.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(selectedImages.size()));
        }
    }

    /** Moves the fast-scroll handle to y within the gallery list. */
    public final void setScrollerPosition(float y) {
        if (scroller != null) {
            float max = Math.max(0f, viewHeight - scroller.getHeight());
            scroller.setY(Math.max(0f, Math.min(y, max)));
        }
    }

    /** Folder the captures go to (the options' path under the app's pictures folder). */
    public File captureFile(String extension) {
        File dir = new File(getExternalFilesDir(null), options.getPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + extension);
    }

    /** Tap on the capture button. */
    public final void takePhoto() {
        if (selectedImages.size() >= options.getMaxCount()) {
            showLimitMessage();
            return;
        }
        camera.takePicture(captureFile(".jpg"), new PixCamera.CaptureCallback() {
            @Override
            public void onCaptured(File file) {
                addCapture(file);
            }

            @Override
            public void onCaptureFailed() {
                showCameraUnavailable();
            }
        });
    }

    /** Long press on the capture button. */
    public final void startVideo() {
        if (selectedImages.size() >= options.getMaxCount()) {
            showLimitMessage();
            return;
        }
        recordingFile = captureFile(".mp4");
        camera.startRecording(recordingFile, new PixCamera.CaptureCallback() {
            @Override
            public void onCaptured(File file) {
            }

            @Override
            public void onCaptureFailed() {
                recordingFile = null;
                showCameraUnavailable();
            }
        });
    }

    /** The capture button was released: keep the video, or drop it when it was too short. */
    public final void stopRecording(boolean keep) {
        camera.stopRecording(new PixCamera.CaptureCallback() {
            @Override
            public void onCaptured(File file) {
                if (keep) {
                    addCapture(file);
                } else if (file != null) {
                    file.delete();
                }
            }

            @Override
            public void onCaptureFailed() {
            }
        });
        recordingFile = null;
    }

    public void addCapture(File file) {
        selectedImages.add(new Img(file.getAbsolutePath()));
        updateCount();
        if (selectedImages.size() >= options.getMaxCount()) {
            returnResult();
        }
    }

    public void showCameraUnavailable() {
        Toast.makeText(this, ResourceUtils.getString(R.string.camera_not_available, this), Toast.LENGTH_SHORT).show();
    }

    /** Hands the picked paths back to the caller. */
    public final void returnResult() {
        Intent result = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        for (Img image : selectedImages) {
            paths.add(image.url);
        }
        result.putStringArrayListExtra(IMAGE_RESULTS, paths);
        setResult(RESULT_OK, result);
        finish();
    }
}

/*
 * Turns an image into a sticker. The image URI comes in as an intent extra, the user cuts the
 * image to a freehand outline or a preset shape, can add typed or spoken text, and the result goes
 * to a sticker pack. onCreate wires the views, the speech recognizer and the click listeners, and
 * it picks the target pack from StickerBook.stickers. The result for request 6709 loads the image
 * into workingBitmap and a copy into originalBitmap. applyShape and applyCrop then replace
 * workingBitmap and never change the copy. Speech callbacks drive the voice circle and the text
 * field, and uploadImage and postStickerToChannel send media over the network.
 */
package com.fentaro.stickermaker.WhatsAppBasedCode;

import okhttp3.RequestBody;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.a_2;
import com.google.firebase.messaging.t_2;
import com.google.gson.Gson;
import com.fentaro.stickermaker.ColorPickerAdapter;
import com.fentaro.stickermaker.StickerBook;
import com.fentaro.stickermaker.VoiceViewSticker;
import com.money91.R;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.Category;
import com.elrevik.common.models.ChannelContentPostRequestDTO;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import app.callbacks.BaseSessionActivity;
import app.callbacks.CallbackDispatcher;
import app.callbacks.CheckedChangeListener;
import app.callbacks.CreateStickerClickListener;
import app.callbacks.CreateStickerKeyListener;
import app.callbacks.CropFrameAdapter;
import app.callbacks.CropPathView;
import app.callbacks.DialogButtonListener;
import androidx.core.graphics.PathParser;
import app.callbacks.SearchRequest;
import app.callbacks.StickerShapes;
import app.callbacks.StickerUtils;

import network.RetrofitProvider;

import resources.ResourceUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import overlay.OverlayHelper;

import config.AppConfig;

import app.callbacks.CropListener;

import okhttp3.MultipartBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import app.ApplicationRef;

import app.background.StringResolver;
import app.data.StickerEditorRef;
import app.checks.AesDecryptor;
import io.sentry.hints.h_2;

public class CreateStickerActivity extends BaseSessionActivity implements CheckedChangeListener, RecognitionListener, CropListener, ApplicationRef {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Shown only in freehand mode. Its pathView's shared touchPoints hold the outline that
     * applyCrop cuts along.
     */
    public CropViewLayout cropView;
    public TextView packNameText;
    public View backgroundView;
    public Uri imageUri;
    public RelativeLayout rotateLayout;
    public RelativeLayout progressBar;
    public Intent speechIntent;
    public Handler handler;
    public VoiceViewSticker voiceView;
    public Uri croppedUri;
    public RelativeLayout addTextContainer;
    public OverlayHelper stickerEditor;
    public RelativeLayout parentLayout;
    public RelativeLayout deleteLayout;
    public Uri sourceUri;
    /**
     * Read from R.array.color_array in onCreate. Entry 0 is the starting color of the color card,
     * so an empty array would throw there.
     */
    public int[] colorValues;
    public RelativeLayout editTextContainer;
    public ImageView stickerImage;
    public RecyclerView shapeRecycler;
    public RelativeLayout backLayout;
    public TextView addToPackText;
    /**
     * Points at StickerBook.stickers itself, not a copy. Its elements are cast to SearchRequest
     * wherever they are read.
     */
    public ArrayList packList;
    public SearchRequest currentPack;
    public RelativeLayout speakerKeyboardContainer;
    public EditText stickerTextInput;
    public FrameLayout voiceViewContainer;
    public FrameLayout rightRotateButton;
    public FrameLayout leftRotateButton;
    public ImageView keyboardIcon;
    public TextView doneButton;
    public CardView colorLayout;
    public RecyclerView colorPickerRecycler;
    /**
     * The image currently shown in stickerImage. It is set when the image loads, and applyShape
     * and applyCrop replace it.
     */
    public Bitmap workingBitmap;
    public ColorPickerAdapter colorAdapter;
    /**
     * A mutable copy taken right after the image loads. Every preset shape and every new freehand
     * outline starts from it, so picking shapes one after another does not cut an already-cut
     * image.
     */
    public Bitmap originalBitmap;
    public String languageCode;
    /**
     * Identifier of the pack that new stickers go to. It stays null when ten or more packs exist
     * and all of them are full, and that null triggers the alert dialog in onCreate.
     */
    public String packName = null;
    public Boolean fromDetailActivity = false;
    public SpeechRecognizer speechRecognizer = null;
    public final int requestCode = 115;
    public int selectedColorIndex = 0;
    public Boolean sticky = true;
    /**
     * Set to true by applyShape for position 0 and to false for any other position.
     */
    public boolean isVoiceMode = false;
    public String pendingText = null;
    /**
     * Sent as the application id in every request that postStickerToChannel builds.
     */
    public final long applicationId = 180L;

    public CreateStickerActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor only takes effect when translucent status is off and the window draws
        // the system bar backgrounds, so both flags are set first.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.green_color_sticker));

        setContentView(R.layout.image_crop_activity);
        stickerImage = findViewById(R.id.stick_img);
        backLayout = findViewById(R.id.lay_back);
        addToPackText = findViewById(R.id.txt_add_to_pack);
        packNameText = findViewById(R.id.tv_packName);
        progressBar = findViewById(R.id.rl_progress_bar);

        leftRotateButton = findViewById(R.id.frm_left_rotate);
        rightRotateButton = findViewById(R.id.frm_right_rotate);
        rotateLayout = findViewById(R.id.rlRotate);
        parentLayout = findViewById(R.id.parent_lay);
        deleteLayout = findViewById(R.id.delete_rl);
        addTextContainer = findViewById(R.id.add_text_container);
        editTextContainer = findViewById(R.id.edit_text_container);
        speakerKeyboardContainer = findViewById(R.id.speaker_keyboard_container);
        stickerTextInput = findViewById(R.id.et_sticker);
        cropView = findViewById(R.id.viewBackgroundCrop);
        backgroundView = findViewById(R.id.viewBackground);
        keyboardIcon = findViewById(R.id.iv_keyboard);
        colorLayout = findViewById(R.id.tv_color_lay);
        doneButton = findViewById(R.id.done_button);
        voiceViewContainer = findViewById(R.id.container_for_voice_view);

        PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
        // This language code later chooses the speech recognition language.
        languageCode = UserPrefs.getInstance().getLanguage(application).getLanguage_code();

        cropView.setCropViewListener(this);
        // initVoiceView already creates a recognizer, so speechRecognizer is non-null when the
        // next line destroys it and builds a new one.
        initVoiceView();

        speechRecognizer.destroy();
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);
        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Only the code "hi", in any letter case, gets Hindi recognition. Every other language
        // falls back to English.
        if (languageCode.equalsIgnoreCase("hi")) {
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi");
        } else {
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en");
        }
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // Asks for up to three candidate phrases. onResults uses only the first of them.
        speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);

        colorValues = getResources().getIntArray(R.array.color_array);

        colorLayout.setCardBackgroundColor(colorValues[0]);
        addToPackText.setVisibility(View.VISIBLE);

        colorPickerRecycler = findViewById(R.id.add_text_color_picker_recycler_view);
        colorPickerRecycler.setLayoutManager(new LinearLayoutManager(this));
        colorAdapter = new ColorPickerAdapter(this, colorValues);
        colorPickerRecycler.setAdapter(colorAdapter);

        colorAdapter.listener = new StickerEditorRef(this);

        Intent intent = getIntent();
        // Without an IMAGE_URI extra, an error toast is shown and finish() is called.
        if (intent != null && intent.hasExtra("IMAGE_URI")) {
            sourceUri = Uri.parse(intent.getStringExtra("IMAGE_URI"));
            // The URI is wrapped in an intent and handed to AppConfig.handleImageResult with
            // RESULT_OK and the flag true.
            Intent resultIntent = new Intent();

            resultIntent.setData(sourceUri);

            AppConfig.handleImageResult(this, RESULT_OK, resultIntent, true);

            // openPackDetails reads this flag to decide whether to return a result or to open the
            // details screen itself.
            fromDetailActivity = intent.getBooleanExtra("FROM_DETAIL_ACTIVITY", false);
        } else {
            Toast.makeText(this, ResourceUtils.getLocalizedString(R.string.something_went_wrong, this), Toast.LENGTH_SHORT).show();
            finish();
        }
        packList = StickerBook.stickers;

        // With ten or more packs, the first pack holding fewer than 30 stickers is chosen. For
        // example, ten packs each holding 30 stickers leave packName null.
        if (packList.size() >= 10) {
            for (int i = 0; i < packList.size(); i++) {
                if (((SearchRequest) packList.get(i)).stickers.size() < 30) {
                    packName = ((SearchRequest) packList.get(i)).identifier;
                    packNameText.setText(StickerBook.findSticker(packName).name);
                    break;
                }
            }
        } else {
            // With fewer than ten packs and none yet, a pack named packNames[0] is created.
            // Otherwise the last pack is used, unless it holds exactly 30 stickers. For example,
            // with three packs and a full last one, a new pack named packNames[3] is created.
            int count = packList.size();
            if (count == 0) {
                packName = StickerUtils.createSticker(this, StickerShapes.packNames[0]);
            } else {
                packName = ((SearchRequest) packList.get(count - 1)).identifier;
                if (StickerBook.findSticker(packName).stickers.size() == 30) {
                    packName = StickerUtils.createSticker(this, StickerShapes.packNames[count]);
                }
            }
            packNameText.setText(StickerBook.findSticker(packName).name);

        }

        if (packName == null) {
            StickerUtils.showSimpleDialog(this, ResourceUtils.getLocalizedString(R.string.alert, this), ResourceUtils.getLocalizedString(R.string.ten_pack_msg, this), new DialogButtonListener(this, 0));
        }

        // All nine controls share CreateStickerClickListener and are told apart by the index 0 to
        // 8 passed here. The action for each index lives in that listener.
        backLayout.setOnClickListener(new CreateStickerClickListener(this, 0));

        addToPackText.setOnClickListener(new CreateStickerClickListener(this, 1));

        // The parent, sticker image and delete layouts are stored on this object before it is
        // wrapped in the OverlayHelper.
        t_2 adLoader = new t_2(this);
        adLoader.c = parentLayout;
        adLoader.d = stickerImage;
        adLoader.j = deleteLayout;

        stickerEditor = new OverlayHelper(adLoader);
        stickerEditor.listener = this;


        addTextContainer.setOnClickListener(new CreateStickerClickListener(this, 2));

        voiceViewContainer.setOnClickListener(new CreateStickerClickListener(this, 3));

        keyboardIcon.setOnClickListener(new CreateStickerClickListener(this, 4));

        doneButton.setOnClickListener(new CreateStickerClickListener(this, 5));

        colorLayout.setOnClickListener(new CreateStickerClickListener(this, 6));

        rightRotateButton.setOnClickListener(new CreateStickerClickListener(this, 7));

        leftRotateButton.setOnClickListener(new CreateStickerClickListener(this, 8));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the recognizer and frees the bitmap's pixel memory when the screen closes.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        if (workingBitmap != null) {
            workingBitmap.recycle();
        }
        if (workingBitmap != null) {
            workingBitmap.recycle();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // The "output" extra URI is turned into a file path. A null path shows an error and
            // closes the screen before anything loads.
            if (requestCode == 6709) {
                String croppedImagePath = AppConfig.getPathFromUri(this, (Uri) data.getParcelableExtra("output"));
                if (croppedImagePath == null) {
                    Toast.makeText(this, StringResolver.resolve(R.string.something_went_wrong, this), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                croppedUri = Uri.fromFile(new File(croppedImagePath));

                // Glide skips both its disk cache and its memory cache, so a file written again at
                // the same path is read fresh rather than served stale.
                Glide.with(this)
                        .load(croppedUri)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(stickerImage);
                try {
                    // The same file is decoded into workingBitmap, and a mutable copy in the same
                    // config is kept. setupShapeList runs only after both bitmaps exist, because
                    // applyShape reads originalBitmap.
                    workingBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedUri);
                    originalBitmap = workingBitmap.copy(workingBitmap.getConfig(), true);

                    setupShapeList();

                } catch (IOException exception) {
                    finish();
                    Toast.makeText(this, StringResolver.resolve(R.string.something_went_wrong, this), Toast.LENGTH_SHORT).show();
                    exception.printStackTrace();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled request 6709 always closes the screen. The error toast appears only when
            // no source URI was received.
            if (requestCode == 6709) {
                if (sourceUri == null) {
                    Toast.makeText(this, StringResolver.resolve(R.string.something_went_wrong, this), Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        }
    }

    public final void setupShapeList() {
        shapeRecycler = findViewById(R.id.recycler_view);
        // Lays out the shape picker horizontally.
        shapeRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        ArrayList shapeList = new ArrayList<>();
        // The inner loop runs exactly once for each i, because j starts at i and stops as soon as
        // j differs from i. So nine Shapes are built, and each pairs shapeNames[i] with
        // shapeIcons[i].
        for (int i = 0; i < 9; i++) {
            for (int j = i; j == i; j++) {
                Shapes shapes = new Shapes();
                shapes.setLabel(StickerShapes.shapeNames[i]);
                shapes.setIcon(StickerShapes.shapeIcons[j]);
                shapeList.add(shapes);
            }
        }


        CropFrameAdapter adapter = new CropFrameAdapter(this, shapeList);
        adapter.viewBinder = this;
        shapeRecycler.setAdapter(adapter);
    }

    @Override
    public final void onCropReady() {

    }

    @Override
    public final void onCropCancelled() {
    }

    @Override
    public final void onCropDone() {

    }

    @Override
    public final void onCropReset() {

    }

    /**
     * Cuts workingBitmap to the outline traced in the crop view and replaces workingBitmap with
     * the result.
     */
    public final void applyCrop() {
        Bitmap croppedBitmap;
        Bitmap scaledResultBitmap;
        // Switches from the cropping view back to the view that shows the result.
        cropView.setVisibility(View.GONE);
        backgroundView.setVisibility(View.VISIBLE);
        stickerImage.setVisibility(View.VISIBLE);

        // The output bitmap matches the crop view's size, so the touch points, which are in view
        // coordinates, can be drawn into it directly.
        croppedBitmap = Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), workingBitmap.getConfig());
        Canvas canvas;
        Paint paint = new Paint();
        canvas = new Canvas(croppedBitmap);
        paint.setAntiAlias(true);

        // The path starts at the first touch point, and each later point is joined to the one
        // before it.
        Path path = new Path();
        for (int i = 0; i < CropPathView.touchPoints.size(); i++) {
            if (i == 0) {
                path.moveTo(((Point) CropPathView.touchPoints.get(i)).x, ((Point) CropPathView.touchPoints.get(i)).y);
            } else {
                path.lineTo(((Point) CropPathView.touchPoints.get(i)).x, ((Point) CropPathView.touchPoints.get(i)).y);
            }
        }
        // With the default fill style and black color, the closed outline becomes a solid mask.
        canvas.drawPath(path, paint);
        // With SRC_IN, the bitmap drawn next shows only inside the filled outline, and everything
        // outside it stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        float cropViewWidth = (float) (cropView.getWidth());
        float cropViewHeight = (float) (cropView.getHeight());

        float workingBitmapWidth = workingBitmap.getWidth();
        float workingBitmapHeight = workingBitmap.getHeight();

        // The smaller of the two ratios makes the bitmap fit inside the view. For example, a
        // 1080x1200 view and a 2000x1000 bitmap give 0.54 and 1.2. Using 0.54 scales the bitmap to
        // 1080x540, with offsets of 0 and 330.
        float cropViewToBitmapWidth = cropViewWidth / workingBitmapWidth;
        float cropViewToBitmapHeight = cropViewHeight / workingBitmapHeight;
        if (cropViewToBitmapWidth > cropViewToBitmapHeight) {
            cropViewToBitmapWidth = cropViewToBitmapHeight;
        }

        float scaledWidth = cropViewToBitmapWidth * workingBitmapWidth;
        float scaledHeight = cropViewToBitmapWidth * workingBitmapHeight;
        scaledResultBitmap = Bitmap.createScaledBitmap(workingBitmap, (int) scaledWidth, (int) scaledHeight, true);
        // Centres the scaled bitmap in the view, so it lands where a centred fit-inside display
        // would place it under the traced points.
        float offsetX = (float) ((cropView.getWidth() - scaledWidth) / 2.0d);
        float offsetY = (float) ((cropView.getHeight() - scaledHeight) / 2.0d);

        canvas.drawBitmap(scaledResultBitmap, offsetX, offsetY, paint);

        stickerImage.setImageBitmap(croppedBitmap);
        // Only workingBitmap changes. originalBitmap keeps the uncut image for later shape
        // choices.
        workingBitmap = croppedBitmap;
    }


    /**
     * Position 0 switches to freehand cropping, and any other position masks originalBitmap with a
     * preset shape. The progress overlay is shown while this runs and hidden at the end.
     */
    public final void applyShape(int position) {
        progressBar.setVisibility(View.VISIBLE);

        if (position == 0) {
            isVoiceMode = true;

            CropPathView pathView = cropView.pathView;
            try {
                // Clears the path view's state and the shared touchPoints so a new outline starts
                // empty. Any exception is swallowed.
                pathView.drawing = true;
                pathView.hasAnchor = false;
                CropPathView.touchPoints.clear();
                pathView.invalidate();
            } catch (Exception e) {
                e.getMessage();
            }
            // Freehand cropping always starts from the uncut image, not from an earlier shape
            // result.
            workingBitmap = originalBitmap;
            cropView.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
            rotateLayout.setVisibility(View.GONE);
            cropView.setCropBitmap(workingBitmap);
        } else {

            isVoiceMode = false;

            cropView.setVisibility(View.GONE);
            stickerImage.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.VISIBLE);
            rotateLayout.setVisibility(View.VISIBLE);

            Bitmap sourceBitmap = originalBitmap;
            // shapeLabels[position] is a string resource ID, and that string holds SVG path data.
            String svgText = getString(StickerShapes.shapeLabels[position]);
            // The shape's SVG path data becomes a Path through androidx's PathParser; a missing
            // text gives no path.
            Path path = svgText == null ? null : PathParser.createPathFromPathData(svgText);

            float sourceWidth = sourceBitmap.getWidth();
            float sourceHeight = sourceBitmap.getHeight();

            RectF sourceRect = new RectF(0.0F, 0.0F, sourceWidth, sourceHeight);
            Path resizedPath = new Path(path);

            RectF pathBounds = new RectF();
            resizedPath.computeBounds(pathBounds, true);

            Matrix transformMatrix = new Matrix();
            // FILL stretches the path's bounds onto the whole bitmap without keeping the aspect
            // ratio. For example, bounds of 0 to 24 on both axes over an 800x600 bitmap scale by
            // about 33.3 horizontally and 25 vertically.
            transformMatrix.setRectToRect(pathBounds, sourceRect, Matrix.ScaleToFit.FILL);
            resizedPath.transform(transformMatrix);

            // ARGB_8888 keeps an alpha channel, which the transparent area outside the shape
            // needs.
            Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);

            canvas.drawPath(resizedPath, paint);

            // SRC_IN keeps the image only where the shape was drawn, so the pixels inside the
            // black shape remain and the outside becomes transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(sourceBitmap, 0f, 0f, paint);

            workingBitmap = resultBitmap;

        }

        // Both branches end by showing whatever workingBitmap now holds.
        stickerImage.setImageBitmap(workingBitmap);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Points the pack details screen at the given pack and sets the updateStickersToWhatsApp flag.
     * This screen always finishes afterwards.
     */
    public final void openPackDetails(String stickerPackName) {
        Intent intent = new Intent(this, StickerPackDetailsActivity.class);
        intent.putExtra("sticker_pack", stickerPackName);
        intent.putExtra("updateStickersToWhatsApp", true);
        // When this screen was opened from the details screen, the intent goes back as its result.
        // Otherwise the details screen is started as a new screen.
        if (fromDetailActivity) {
            setResult(RESULT_OK, intent);
        } else {
            startActivity(intent);
        }
        finish();
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {

    }

    @Override
    public final void onBeginningOfSpeech() {

    }

    @Override
    public final void onRmsChanged(float rmsdB) {
        VoiceViewSticker sticker = voiceView;
        // Maps the input level to a radius. For example, rmsdB 2 gives (2 + 4) × 10 = 60.
        float radius = (rmsdB + 4.0F) * 10.0F;
        float currentRadius = sticker.currentRadius;
        // Only grow the circle; the target radius is kept between the view's min and max
        if (!(radius <= currentRadius)) {
            if (radius > sticker.maxRadius) {
                radius = sticker.maxRadius;
            } else if (radius < sticker.minRadius) {
                radius = sticker.minRadius;
            }
            // Any running animation is cancelled first, so the newest peak replaces the old one.
            // The circle grows to the target in 50 ms and then shrinks back to minRadius over 200
            // ms.
            if (radius != currentRadius) {
                AnimatorSet animatorSet = sticker.animatorSet;
                if (animatorSet.isRunning()) {
                    animatorSet.cancel();
                }
                animatorSet.playSequentially(
                        ObjectAnimator.ofFloat(sticker, "CurrentRadius", sticker.getCurrentRadius(), radius).setDuration(50L),
                        ObjectAnimator.ofFloat(sticker, "CurrentRadius", radius, sticker.minRadius).setDuration(200L));
                animatorSet.start();
            }
        }
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
        int length = buffer.length;
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(int error) {
        // Rebuilds the voice view and the recognizer after any recognition error, so the next
        // attempt starts from a fresh instance.
        initVoiceView();
    }

    @Override
    public final void onResults(Bundle results) {
        // The field is cleared first. When at least one match exists, the top candidate replaces
        // the text after the voice view is reset.
        stickerTextInput.setText("");
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches.size() > 0) {
            String spokenText = matches.get(0);
            initVoiceView();
            stickerTextInput.setText(spokenText);
        }
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {

    }

    @Override
    public final void onEvent(int eventType, Bundle params) {

    }

    @Override
    public final void onTextChanged(String text) {
        // When the text becomes empty, the input field and the speaker/keyboard controls reappear,
        // and the add-text container is hidden.
        if (text.length() == 0) {
            speakerKeyboardContainer.setVisibility(View.VISIBLE);
            editTextContainer.setVisibility(View.VISIBLE);
            addTextContainer.setVisibility(View.GONE);
            stickerTextInput.setText("");
        }

    }

    public final void postStickerToChannel(String mediaUrl) {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // When no network is connected or connecting, nothing is sent.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (isConnected) {
            // The request carries the STICKERS media type, applicationId 180 and category OTHER.
            // The media URL is set only when it is non-null.
            ChannelContentPostRequestDTO request = new ChannelContentPostRequestDTO();
            request.setMediaType(MediaType.STICKERS.intValue());
            request.setApplicationId(applicationId);
            if (mediaUrl != null) {
                request.setMediaUrl(mediaUrl);
            }
            request.setCategory(Category.OTHER.toString());

            Gson gsonWObj = new Gson();
            // The request is turned into JSON with Gson and then encrypted with the AES key, IV
            // and cipher stored in user prefs. Only the encrypted string goes into the EncModel
            // that is sent.
            String jsonAddWObj = gsonWObj.toJson(request, ChannelContentPostRequestDTO.class);

            AesKeysModel aesKeysModel = UserPrefs.getInstance().getAesKeysModel(this);
            String aesKey = aesKeysModel.getAES_KEY();
            String iniVector = aesKeysModel.getINIT_VECTOR();
            String cipher = aesKeysModel.getCIPHER();

            String encrypted = AesDecryptor.encrypt(aesKey, iniVector, cipher, jsonAddWObj);

            EncModel encModel = new EncModel(encrypted);

            // Uses a Retrofit client built with a timeout value of 70, and the call runs
            // asynchronously through enqueue.
            PayBoardApi messageApi = RetrofitProvider.getRetrofitWithTimeout(this.getApplicationContext(), 70L).create(PayBoardApi.class);
            messageApi.addChannelContentEnc(encModel).enqueue(new h_2(0));
        }
    }

    public final void uploadImage(String mediaPath) {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // Uploads only when a network is connected and a path was given. Otherwise it returns
        // without doing anything.
        if (isConnected && mediaPath != null) {
            File file = null;
            String fileName = null;
            StringBuilder builder = new StringBuilder();
            // The part's file name is the current time in milliseconds followed by ".jpg",
            // whatever the real file type is.
            builder.append((new Date()).getTime()).append(".").append("jpg");
            fileName = builder.toString();
            okhttp3.MediaType mediaType = okhttp3.MediaType.parse("image/" + "*");
            file = new File(mediaPath);

            MultipartBody.Part body = MultipartBody.Part.createFormData(
                    "media_file",
                    fileName,
                    RequestBody.create(mediaType, file)
            );

            PayBoardApi messageApi = RetrofitProvider.getRetrofit(this).create(PayBoardApi.class);
            messageApi.uploadMediaFile(body).enqueue(new CallbackDispatcher(this, 1));
        }
    }

    public final void initVoiceView() {
        // Clearing the container first keeps exactly one inflated voice view in it. voiceView then
        // points at the new view, so onRmsChanged animates the view that is actually shown.
        voiceViewContainer.removeAllViews();
        voiceViewContainer.addView(LayoutInflater.from(this).inflate(R.layout.voice_view, null));
        voiceView = voiceViewContainer.findViewById(R.id.voice_view);
        // The previous recognizer is destroyed before a new one is made, so only one recognizer
        // reports to this activity.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);

    }

    public final void showThankYouDialog() {
        // A full-screen translucent dialog whose window is stretched to MATCH_PARENT on both axes.
        // Clicks on the home text and key presses are handled by the listeners attached here.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.sticker_thank_you_dialog);
        final Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView homeText = dialog.findViewById(R.id.tv_home);
        homeText.setOnClickListener(new a_2(2, this, dialog));

        dialog.show();
        dialog.setOnKeyListener(new CreateStickerKeyListener(this, dialog));
    }

}

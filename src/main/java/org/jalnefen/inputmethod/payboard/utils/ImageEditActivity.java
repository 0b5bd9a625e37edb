/*
 * Lets the user review a batch of images and videos passed in the launching intent, draw on or add
 * text to an image, crop it, write a caption with member mentions, and return the edited list.
 * Each pager index ties together three structures: imagePaths, editedImages (one VideoTrimDTO per
 * page) and editedImageMap, all of which are handed to the pager adapter. Each crop, text capture
 * or drawing merge writes a new image file, replaces the path and DTO at the current page, then
 * gives both lists back to the pager adapter and refreshes it. The static flags isEditingText and
 * isEditingImage mark an open edit session, and swiping is locked while a tool is open. onCreate
 * must call init before it builds the overlay helper, and trim callbacks replace a page's DTO by
 * its assigned position.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import chat.ui.adapters.GroupMembersAdapter;
import app.background.StringResolver;
import callbacks.SuccessCallback;
import callbacks.VideoTrimListener;
import com.bumptech.glide.Glide;
import com.garrolix.base.custom_view.ColorPickerLine;
import com.garrolix.base.custom_view.FingerDrawView;
import com.google.firebase.messaging.t_2;
import com.money91.R;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.EditImageDTO;
import com.elrevik.common.models.VideoTrimDTO;
import com.elrevik.common.models.chat.model.ChatGroupMembers;
import com.elrevik.common.utils.UserPrefs;
import config.AppConfig;
import com.soundcloud.android.crop.Crop;
import app.home.ImageSelectAdapter;
import app.home.ImageSlideAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import overlay.OverlayHelper;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ChatViewModel;
import org.jalnefen.inputmethod.payboard.firebasechat.MentionPatterns;
import org.jalnefen.inputmethod.payboard.ui.adapter.CustomViewPager;

/**
 * Passes itself to the thumbnail, pager and mention adapters. As VideoTrimListener it receives
 * trim results, which replace entries in editedImages by assigned position.
 */
public class ImageEditActivity extends AppCompatActivity implements VideoTrimListener, MediaEditListener {
    public ImageSelectAdapter thumbnailAdapter;
    public CustomViewPager imagePager;
    public ImageSlideAdapter pagerAdapter;
    public TextView titleText;
    public EditText captionEditText;
    public ImageView sendImage, undoImage;
    public ImageView crossImage, deleteImage, cropImage;
    public ImageView penImage, textImage;
    public ColorPickerLine colorPicker;
    /**
     * Paths of the pages in pager order. An edit replaces the current page's entry in place, and
     * the pager adapter is then given this list again.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public GradientDrawable penBackground;
    public GradientDrawable textBackground;
    /**
     * Opaque colour (alpha 255) for pen strokes. It keeps this value until a colour is picked
     * while a session is open.
     */
    public int penColor = Color.argb(255, 0, 150, 255);
    public RecyclerView bottomRecyclerView, mentionList;
    public FingerDrawView fingerDrawView;
    public LinearLayout fingerDrawLayout, addTextParent;
    public ImageView stickerImage;
    public RelativeLayout deleteLayout;
    public RelativeLayout parentLayout;
    public LinearLayout textLayout;
    public EditText addTextEditText;
    public ImageView lockImage;
    public ImageView lockImageView;
    /**
     * Static, so these flags are shared by every instance; init resets both. This flag is set when
     * a tool opens, and cleared when the text tool closes or a colour is picked.
     */
    public static boolean isEditingImage;
    /**
     * Set by both openEditor and openTextEditor. The pen, text, undo and delete controls and the
     * colour picker all branch on this single flag.
     */
    public static boolean isEditingText;
    /**
     * Per-page edit state keyed by pager position, shared with the pager adapter. saveEditedImage
     * needs an entry with an original bitmap at the current position before it can merge a
     * drawing.
     */
    public HashMap<Integer, EditImageDTO> editedImageMap = new HashMap<>();
    public boolean isComment = false;
    /**
     * Raw list of VideoTrimDTO objects, one per page, at the same index as imagePaths. It is
     * returned to the caller as the image_results extra.
     */
    public ArrayList editedImages;

    /**
     * Must run after setContentView, because it looks up every view. It resets the session state
     * before it reads the intent.
     */
    public void init() {
        editedImageMap = new HashMap<>();
        isEditingText = false;
        isEditingImage = false;

        captionEditText = findViewById(R.id.captionEditText);
        titleText = findViewById(R.id.txtTitle);
        sendImage = findViewById(R.id.sendImg);
        crossImage = findViewById(R.id.imgCross);
        cropImage = findViewById(R.id.imgCrop);
        penImage = findViewById(R.id.penIV);
        textImage = findViewById(R.id.textIV);
        colorPicker = findViewById(R.id.colorPicker);
        deleteImage = findViewById(R.id.imgDelete);
        undoImage = findViewById(R.id.imgUndo);
        deleteLayout = findViewById(R.id.delete_rl);
        parentLayout = findViewById(R.id.parent_lay);
        stickerImage = findViewById(R.id.stick_img);
        addTextParent = findViewById(R.id.addTextParent);
        textLayout = findViewById(R.id.text_layout);
        addTextEditText = findViewById(R.id.add_text_et);
        addTextEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        lockImageView = findViewById(R.id.imageLock);
        fingerDrawView = findViewById(R.id.fingerDV);
        fingerDrawLayout = findViewById(R.id.fingerPerentLayout);
        mentionList = findViewById(R.id.userMentionList);

        // The lock icon's visibility is only set when groupType is PUBLIC_GROUP (compared
        // case-insensitively). For any other or missing type, the icon keeps its layout default.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("groupType") &&
                getIntent().getExtras().getString("groupType").equalsIgnoreCase("PUBLIC_GROUP")) {
            if (UserPrefs.getInstance().isShowLockMessageOpt(PayBoardIndicApplication.getInstance())) {
                lockImageView.setVisibility(View.VISIBLE);
            } else {
                lockImageView.setVisibility(View.GONE);
            }
        }
        lockImageView.setOnClickListener(view -> AppUtils.showComingSoonDialogue(ImageEditActivity.this));
        crossImage.setOnClickListener(v -> onBackPressed());
        // The delete control does nothing unless a session is open. When one is, it closes the
        // text tool with no callback.
        deleteImage.setOnClickListener(v -> {
            if (isEditingText) {
                closeTextEditor(null);
            }
        });

        editedImages = new ArrayList();
        if (getIntent().getExtras() != null) {
            // The title starts on page one, so three paths show "1/3".
            imagePaths = getIntent().getExtras().getStringArrayList("images");
            isComment = getIntent().getExtras().getBoolean("isComment", false);
            titleText.setText("" + 1 + "/" + imagePaths.size());
            if (isComment) {
                captionEditText.setVisibility(View.VISIBLE);
            }
        }
        if (imagePaths == null || imagePaths.size() == 0) {
            onBackPressed();
        }
        // The thumbnail adapter and the pager adapter read the same imagePaths list.
        thumbnailAdapter = new ImageSelectAdapter(ImageEditActivity.this, imagePaths, new MentionSuggestionListener(this));
        // Only the first path decides whether the crop, pen and text tools are shown. For a.jpg
        // followed by b.mp4, all three tools stay visible.
        if (imagePaths != null && imagePaths.size() > 0) {
            if (imagePaths.get(0).endsWith(".mp4") || imagePaths.get(0).endsWith(".mp4s") || imagePaths.get(0).endsWith(".3gp")) {
                cropImage.setVisibility(View.GONE);
                penImage.setVisibility(View.GONE);
                textImage.setVisibility(View.GONE);
            } else {
                cropImage.setVisibility(View.VISIBLE);
                penImage.setVisibility(View.VISIBLE);
                textImage.setVisibility(View.VISIBLE);
            }
        }
        // Builds one DTO per path, using its index as the assigned position that onTrimUpdated
        // matches on. For a.jpg and b.mp4 this gives an IMAGE DTO at 0, whose source and
        // destination are both a.jpg, and a VIDEO DTO at 1 with no destination yet.
        for (int i = 0; i < imagePaths.size(); i++) {
            VideoTrimDTO videoTrimDTO;
            if (imagePaths.get(i).endsWith(".mp4") || imagePaths.get(i).endsWith(".mp4s") || imagePaths.get(i).endsWith(".3gp")) {
                videoTrimDTO = new VideoTrimDTO(imagePaths.get(i), null, 0, 0, 0, MediaType.VIDEO, i, 0);
            } else {
                videoTrimDTO = new VideoTrimDTO(imagePaths.get(i), imagePaths.get(i), 0, 0, 0, MediaType.IMAGE, i, 0);
            }
            editedImages.add(videoTrimDTO);
        }
        lockImage = findViewById(R.id.lockImage);
        bottomRecyclerView = findViewById(R.id.bottom_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bottomRecyclerView.setLayoutManager(layoutManager);
        bottomRecyclerView.setItemAnimator(new DefaultItemAnimator());
        bottomRecyclerView.setAdapter(thumbnailAdapter);
        imagePager = findViewById(R.id.pager);
        // Setting the offscreen limit to the page count keeps every page attached, so the pager
        // does not destroy page views as the user swipes.
        imagePager.setOffscreenPageLimit(imagePaths.size());
        pagerAdapter = new ImageSlideAdapter(this, imagePaths, editedImages, editedImageMap);
        if(isComment){
            // For comments, the adapter's maxDurationSeconds is raised to 150. Otherwise the
            // adapter keeps its own default.
            pagerAdapter.maxDurationSeconds = 150;
        }
        imagePager.setAdapter(pagerAdapter);

        // The thumbnail highlight and the pager both start at index 0, so they agree before any
        // page event fires.
        thumbnailAdapter.setSelectedPosition(0);
        imagePager.setCurrentItem(0);

        sendImage.setOnClickListener(v -> finishWithResult());

        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 2 of five pages shows "3/5".
                titleText.setText("" + (i + 1) + "/" + imagePaths.size());
                // While a session is open, this reapplies the text overlay from the map entry
                // stored under key 0. If that entry has no text views, it hides the text tool,
                // empties the field and clears isEditingText.
                if (isEditingText && editedImageMap.containsKey(0)) {
                    EditImageDTO dto = editedImageMap.get(0);
                    if (dto.getTextViews() != null && parentLayout != null) {
                        dto.getTextViews().setText(parentLayout, addTextEditText, stickerImage, isEditingText, deleteLayout, findViewById(R.id.moreOptions), isEditingImage);
                    } else {
                        stickerImage.setVisibility(View.GONE);
                        parentLayout.setVisibility(View.GONE);
                        addTextParent.setVisibility(View.GONE);
                        addTextEditText.setText("");
                        isEditingText = false;
                    }
                }
                // Reapplies the current pen colour to the draw view and moves the thumbnail
                // highlight to the new page.
                fingerDrawView.setmColor(penColor);
                thumbnailAdapter.setSelectedPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Starts the draw view inactive, since isEditingText was just reset above.
        fingerDrawView.setActive(isEditingText, penColor);

        // Both tool buttons must have GradientDrawable backgrounds. They are made transparent
        // here, and again when a colour is picked or a tool closes.
        penBackground = (GradientDrawable) penImage.getBackground();
        penBackground.setColor(Color.argb(0, 0, 0, 0));
        textBackground = (GradientDrawable) textImage.getBackground();
        textBackground.setColor(Color.argb(0, 0, 0, 0));

        // Each pick clears both button backgrounds, hides undo and delete, clears isEditingImage
        // and unlocks swiping.
        colorPicker.setListener((red, green, blue) -> {
            int pickedColor = Color.rgb(red, green, blue);
            textBackground.setColor(Color.argb(0, 0, 0, 0));
            penBackground.setColor(Color.argb(0, 0, 0, 0));
            isEditingImage = false;
            imagePager.setSwipeable(true);
            deleteLayout.setVisibility(View.GONE);
            undoImage.setVisibility(View.GONE);
            // With a session open, the colour goes to the pen. Otherwise, an empty text field
            // takes it as its text colour and a non-empty field takes it as its background tint.
            if (isEditingText) {
                penColor = pickedColor;
                fingerDrawView.setmColor(pickedColor);
            } else {
                if (addTextEditText.getText().toString().isEmpty()) {
                    addTextEditText.setTextColor(pickedColor);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        addTextEditText.setBackgroundTintList(ColorStateList.valueOf(pickedColor));
                    } else {
                        ViewCompat.setBackgroundTintList(addTextEditText, ColorStateList.valueOf(pickedColor));
                    }
                }
            }
        });

        // The first tap opens the text tool and shows undo and delete. A tap while a session is
        // open hides both and closes the text tool.
        textImage.setOnClickListener(v -> {
            if (isEditingText) {
                undoImage.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
                closeTextEditor(null);
            } else {
                undoImage.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
                openTextEditor();
            }
        });

        // The first tap opens the drawing layer. A tap while a session is open commits the strokes
        // through saveEditedImage.
        penImage.setOnClickListener(v -> {
            if (isEditingText) {
                undoImage.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
                saveEditedImage(null);
            } else {
                undoImage.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
                openEditor();
            }
        });

        undoImage.setOnClickListener(v -> {
            // Undo only runs with a session open and a draw bitmap that has not been recycled.
            if (isEditingText && !fingerDrawView.getBitmap().isRecycled()) {
                fingerDrawView.undo();
            }
        });

        cropImage.setOnClickListener(v -> cropImage());

        // The caption watcher drives the mention list through updateCaptionBackground.
        captionEditText.addTextChangedListener(new ChatSearchTextWatcher(this));

        // The mention adapter is built from MentionPatterns.pendingItems.
        mentionAdapter = new GroupMembersAdapter(this, MentionPatterns.pendingItems, new MentionSuggestionListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mentionList.setLayoutManager(manager);
        mentionList.setAdapter(mentionAdapter);
        // Loads the support gift image into the lock icon only when the gift and a non-empty URL
        // are present, showing a placeholder drawable meanwhile.
        if (ChatViewModel.supportGift != null && ChatViewModel.supportGift.getImageURL() != null && !ChatViewModel.supportGift.getImageURL().isEmpty()) {
            StringResolver.withPlaceholder(R.drawable.ic_chat_placeholder_one_on_one, Glide.with(PayBoardIndicApplication.getInstance()).load(ChatViewModel.supportGift.getImageURL())).into(lockImage);
        }
    }

    @Override
    public void onCaptionChanged(String caption) {

    }

    @Override
    public void onTrimUpdated(VideoTrimDTO videoTrimDTO) {
        // Replaces the first entry whose assigned position equals the update's. For example, an
        // update for position 1 overwrites the DTO built for the second path. If nothing matches,
        // the list is left unchanged.
        for (int i = 0; i < editedImages.size(); i++) {
            if (((VideoTrimDTO) editedImages.get(i)).getAssignedPostion() == videoTrimDTO.getAssignedPostion()) {
                editedImages.set(i, videoTrimDTO);
                break;
            }
        }
    }

    /** The trimmer wrote its output file; the DTO with the same path follows in onDone. */
    @Override
    public void onTrimmed(String path) {
    }

    /** A finished trim replaces the page's entry, as onTrimUpdated does. */
    @Override
    public void onDone(VideoTrimDTO trimData) {
        // A null result is ignored, so the page keeps its previous DTO.
        if (trimData != null) {
            onTrimUpdated(trimData);
        }
    }

    // Shows the mention list under the caption while it has text.
    public static void updateCaptionBackground(ImageEditActivity activity, boolean value) {
        if (value) {
            activity.captionEditText.setBackground(ContextCompat.getDrawable(activity, R.drawable.chat_edittext_bg_new_bottom));
            activity.mentionList.setVisibility(View.VISIBLE);
        } else {
            activity.captionEditText.setBackground(ContextCompat.getDrawable(activity, R.drawable.chat_edittext_bg_new));
            activity.mentionList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6709 is the request code that cropImage starts the crop screen with. Cancelled crops and
        // other request codes go straight to super.
        if (requestCode == 6709 && resultCode == Activity.RESULT_OK) {
            try {
                // The output URI extra is turned into a file path, which replaces the current
                // page's path. The new DTO carries only that destination and the IMAGE type.
                String path = AppConfig.getFilePath(
                        this,
                        (Uri) data.getParcelableExtra("output"));
                int position = imagePager.getCurrentItem();
                imagePaths.set(position, path);
                VideoTrimDTO videoTrimDTO = new VideoTrimDTO();
                videoTrimDTO.setDstFile(path);
                videoTrimDTO.setMediaType(MediaType.IMAGE);
                editedImages.set(position, videoTrimDTO);
                // Both lists are assigned to the adapter again before notifyDataSetChanged, so the
                // page redraws from the cropped file.
                pagerAdapter.mediaPaths = imagePaths;
                pagerAdapter.videoTrimDtos = editedImages;
                pagerAdapter.notifyDataSetChanged();
                thumbnailAdapter.setSelectedPosition(position);
            } catch (Exception e) {
                // Any exception while handling the result is printed and not rethrown.
                e.printStackTrace();
            }
        }
        // super runs for every request, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before init, because init looks up views with findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        init();
        // The overlay helper is built after init, because it is given parentLayout, stickerImage
        // and deleteLayout, which init looks up.
        t_2 overlayBuilder = new t_2(this);
        overlayBuilder.c = parentLayout;
        overlayBuilder.d = stickerImage;
        overlayBuilder.j = deleteLayout;
        overlayHelper = new OverlayHelper(overlayBuilder);

        // A second page listener, added after the one in init, so both listeners see every page
        // event.
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Fires on scroll callbacks while a drawing session is open, committing the
                // strokes before the page changes; it is skipped while the scrolled-from index
                // is still the current page, e.g. on a relayout.
                if (isEditingText && i != imagePager.getCurrentItem()) {
                    saveEditedImage(null);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public OverlayHelper overlayHelper;

    /**
     * Opens a drawing session: it sets both flags and locks swiping. The drawing surface is shown
     * only for paths ending in .jpg, .png, .gif or .jpeg, and the suffix test is case-sensitive.
     * Any other path gets the colour picker but no surface.
     */
    private void openEditor() {
        // Invalidates the draw view before it is shown, so it redraws for the current page.
        fingerDrawView.forceInvalidate();
        isEditingImage = true;
        imagePager.setSwipeable(false);
        isEditingText = true;
        String path = imagePaths.get(imagePager.getCurrentItem());
        if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".gif") || path.endsWith(".jpeg")) {
            fingerDrawLayout.setVisibility(View.VISIBLE);
            fingerDrawView.setVisibility(View.VISIBLE);
        }
        colorPicker.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the text tool: it sets both flags, locks swiping, shows the sticker, overlay and input
     * rows, then focuses the field with a forced keyboard.
     */
    private void openTextEditor() {
        stickerImage.setVisibility(View.VISIBLE);
        isEditingImage = true;
        imagePager.setSwipeable(false);
        isEditingText = true;
        parentLayout.setVisibility(View.VISIBLE);
        addTextParent.setVisibility(View.VISIBLE);
        colorPicker.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.VISIBLE);

        // Done adds the typed text to the picture (SearchActionListener); the overlay's end of
        // editing closes the text tool (BlockedUserHandler).
        addTextEditText.setOnEditorActionListener(new SearchActionListener(this));
        overlayHelper.textActionListener = new org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler(this);
        // Focus has to move to the field before showSoftInput, which shows the keyboard for the
        // focused view.
        addTextEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(addTextEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Ends a text session by one of two paths, chosen by whether the text input row is still
     * visible. Either way, it unlocks swiping, empties the field and hides the colour picker,
     * delete and undo controls.
     */
    public void closeTextEditor(SuccessCallback callback) {
        isEditingImage = false;
        imagePager.setSwipeable(true);
        addTextEditText.setText("");
        colorPicker.setVisibility(View.GONE);
        textBackground.setColor(Color.argb(0, 0, 0, 0));
        deleteLayout.setVisibility(View.GONE);
        undoImage.setVisibility(View.GONE);

        // A visible input row means only the tool is hidden. The keyboard is dismissed and the
        // callback reports success without writing a file.
        if (textLayout.getVisibility() == View.VISIBLE) {
            textLayout.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
            parentLayout.setVisibility(View.GONE);
            addTextParent.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(textLayout.getWindowToken(), 0);
            if (callback != null)
                callback.onSuccess("true");
            return;
        }

        overlayHelper.prepareCapture();
        // The overlay is captured first. Its text view is then removed from the parent and
        // emptied, so the next session starts blank.
        Bitmap bitmap = overlayHelper.captureBitmap();
        // Drop the text overlay view once it has been captured.
        ViewGroup overlayParent = overlayHelper.parentView;
        if (overlayParent != null) {
            View textRootView = overlayHelper.textRootView;
            if (textRootView != null && overlayHelper.textView != null) {
                overlayParent.removeView(textRootView);
                overlayHelper.textView.setText("");
            }
        }

        stickerImage.setVisibility(View.GONE);
        parentLayout.setVisibility(View.GONE);
        addTextParent.setVisibility(View.GONE);

        // A null capture returns after the views are hidden. The callback is not called, and the
        // page keeps its file.
        if (bitmap == null) {
            return;
        }

        int position = imagePager.getCurrentItem();
        // The cache file is named by the current time in milliseconds. If that name already
        // exists, createNewFile returns false, so the page is not updated and the callback is not
        // called.
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (file.createNewFile()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bos.toByteArray());
                fos.flush();
                fos.close();
                // The new file replaces the current page's path and DTO, and both lists are given
                // back to the adapter before the refresh.
                imagePaths.set(position, file.getAbsolutePath());
                VideoTrimDTO videoTrimDTO = new VideoTrimDTO();
                videoTrimDTO.setDstFile(file.getAbsolutePath());
                videoTrimDTO.setMediaType(MediaType.IMAGE);
                editedImages.set(position, videoTrimDTO);
                pagerAdapter.mediaPaths = imagePaths;
                pagerAdapter.videoTrimDtos = editedImages;
                pagerAdapter.notifyDataSetChanged();
                thumbnailAdapter.setSelectedPosition(position);
                if (callback != null)
                    callback.onSuccess("true");
            }
        } catch (IOException e) {
            // An IOException is printed, and the callback is not called.
            e.printStackTrace();
        }
    }

    /**
     * Starts the crop screen for the current page. Nothing happens when imagePaths is null or when
     * AppConfig.getResultUri returns null.
     */
    public void cropImage() {
        if (imagePaths != null) {
            int position = imagePager.getCurrentItem();
            Uri imageUri = Uri.parse("file://" + imagePaths.get(position));
            Intent intent = new Intent();
            intent.setData(imageUri);

            Uri outputUri = AppConfig.getResultUri
                    (ImageEditActivity.this, intent, -1);
            if (outputUri != null) {
                // The Status folder in external cache is created if it is missing. If it still
                // does not exist afterwards, the crop does not start.
                File path = new File(getExternalCacheDir() + File.separator + "Status" + File.separator);
                if (!path.exists())
                    path.mkdirs();
                if (path.exists()) {
                    // The crop output gets a random UUID file name in that folder, with no
                    // extension.
                    Uri croppedDescriptionURI = Uri.fromFile(new File(getExternalCacheDir(), "Status" + File.separator + UUID.randomUUID().toString()));
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // The crop's maximum size comes from the screen metrics, passed as height then
                    // width.
                    int screenHeight = dm.heightPixels;
                    int screenWidth = dm.widthPixels;
                    Crop taskDispatcher = Crop.of(outputUri, croppedDescriptionURI);
                    taskDispatcher.withMaxSize(screenHeight, screenWidth);
                    // Request code 6709 is the one that onActivityResult matches.
                    startActivityForResult(taskDispatcher.getIntent(ImageEditActivity.this), 6709);
                }
            }
        }
    }

    /**
     * Commits a drawing session: it clears isEditingText, unlocks swiping, and hides the picker,
     * drawing layer and undo control before merging the strokes into the page.
     */
    public void saveEditedImage(SuccessCallback callback) {
        isEditingText = false;
        imagePager.setSwipeable(true);
        colorPicker.setVisibility(View.GONE);
        penBackground.setColor(Color.argb(0, 0, 0, 0));
        fingerDrawLayout.setVisibility(View.GONE);
        fingerDrawView.setVisibility(View.GONE);
        undoImage.setVisibility(View.GONE);

        if (!isEditingText) {
            fingerDrawView.setActive(isEditingText, penColor);
        }
        // The strokes are read after the draw view is deactivated and before clearCanvas wipes
        // them.
        Bitmap bitmap = fingerDrawView.getBitmap();
        int position = imagePager.getCurrentItem();
        Bitmap textBitmap = null;
        // With no map entry, a null entry or no original bitmap, the method returns before
        // clearCanvas, so the strokes stay on the draw view.
        if (editedImageMap.containsKey(position) && editedImageMap.get(position) != null) {
            EditImageDTO dto = editedImageMap.get(position);
            if (dto.getOriginal() == null) {
                return;
            }
            textBitmap = dto.getOriginal();
            // Draw the finger drawing, scaled to the image size, on top of the original.
            if (textBitmap != null && bitmap != null) {
                try {
                    int width = textBitmap.getWidth();
                    int height = textBitmap.getHeight();
                    // The strokes are stretched to the original's size without filtering: a
                    // 540x960 drawing over a 1080x1920 original is doubled on each axis. The
                    // original is drawn first so the strokes land on top.
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                    Bitmap resultBitmap = Bitmap.createBitmap(width, height, textBitmap.getConfig());
                    Canvas canvas = new Canvas(resultBitmap);
                    canvas.drawBitmap(textBitmap, new Matrix(), null);
                    canvas.drawBitmap(bitmap, new Matrix(), null);
                    textBitmap = resultBitmap;
                } catch (Exception e) {
                    // If the merge fails, textBitmap becomes null, so the canvas is still cleared
                    // but nothing is saved.
                    textBitmap = null;
                }
            }
        } else {
            return;
        }
        fingerDrawView.clearCanvas();
        if (textBitmap == null) {
            return;
        }
        // The file is written and the page updated exactly as in closeTextEditor, including when
        // an existing name or an IOException skips the update.
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (file.createNewFile()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                textBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bos.toByteArray());
                fos.flush();
                fos.close();
                imagePaths.set(position, file.getAbsolutePath());
                VideoTrimDTO videoTrimDTO = new VideoTrimDTO();
                videoTrimDTO.setDstFile(file.getAbsolutePath());
                videoTrimDTO.setMediaType(MediaType.IMAGE);
                editedImages.set(position, videoTrimDTO);
                pagerAdapter.mediaPaths = imagePaths;
                pagerAdapter.videoTrimDtos = editedImages;
                pagerAdapter.notifyDataSetChanged();
                thumbnailAdapter.setSelectedPosition(position);
                if (callback != null)
                    callback.onSuccess("true");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the DTO list and the optional caption as the activity result, then clears the
     * mention state and the caption field before leaving.
     */
    public void finishWithResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("image_results", editedImages);

        // The caption is trimmed after the length check, so a caption of only spaces is sent as an
        // empty CAPTION extra. An empty field sends no CAPTION at all.
        if (captionEditText.getText().length() > 0) {
            String caption = captionEditText.getText().toString().trim();
            // Replace mentioned member names with their phone numbers.
            for (Map.Entry<String, ChatGroupMembers> entry : mentionedMembers.entrySet()) {
                if (caption.contains(entry.getValue().getName())) {
                    caption = caption.replace(entry.getValue().getName(), entry.getValue().getPhoneNumber());
                }
            }
            returnIntent.putExtra("CAPTION", caption);
        }
        // The result is set before onBackPressed, so the caller receives it when the activity
        // closes.
        setResult(RESULT_OK, returnIntent);
        mentionedMembers.clear();
        captionEditText.setText("");
        onBackPressed();
    }

    /**
     * Assigned in init, and lists the members offered as mentions below the caption.
     */
    public GroupMembersAdapter mentionAdapter = null;
    /**
     * Keyed by string. finishWithResult reads each value's name and phone number, then empties the
     * map after every send.
     */
    public final HashMap<String, ChatGroupMembers> mentionedMembers = new HashMap<>();

}

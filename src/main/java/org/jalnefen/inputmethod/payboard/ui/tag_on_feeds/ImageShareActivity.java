/*
 * Collects an image (shared from another app, taken with the camera or picked from the gallery) or
 * plain text, and turns it into a board post. Images are passed to the cropper, and cropped
 * results arrive under request code 6709, where uploadImage sends them to the server. mediaUrl and
 * pendingImagePath then decide whether the Post button may go on. On Post, community posts go
 * straight to the location step, while other boards first open AddTagActivity and resume from its
 * 116 result. Permission and settings callbacks resume the pending post through validateAndPost,
 * which checks caption and media and calls submitPost to build and send the request.
 */
package org.jalnefen.inputmethod.payboard.ui.tag_on_feeds;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.Category;
import com.elrevik.common.models.ChannelContentPostRequestDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.UserPrefs;

import network.RetrofitProvider;

import resources.ResourceUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.CommentInputListener;

import config.AppConfig;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.create_post.AddTagActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.SpeechTextDialog;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import tagfeed.callbacks.ShareTextWatcher;
import tagfeed.callbacks.ImageShareCallback;
import tagfeed.callbacks.PostCallback;
import tagfeed.callbacks.CancelListener;
import tagfeed.callbacks.SheetClickListener;
import tagfeed.callbacks.LocationSuccessListener;
import tagfeed.callbacks.DialogClickListener;

import app.background.StringResolver;

public class ImageShareActivity extends BaseActivity implements View.OnClickListener, CommentInputListener {
    public ImageView cropImageView, backButton;
    public RelativeLayout contentLayout;
    public FrameLayout frameLayout;
    public boolean fromFab = false;
    public EditText captionEditText, titleEditText;
    public TextView captionTextView, shareMessageView, micButton, postButton;
    /**
     * Selects the application id in submitPost and whether Post routes through AddTagActivity. It
     * is overwritten from the "shareTO" extra whenever "from_fab" is true.
     */
    public String postBoard = "ShareBoard";
    /**
     * Zero means no community group. It is only sent when non-zero, and a non-zero value also
     * turns on the URL check for image captions in validateAndPost.
     */
    public long communityGroupId = 0;
    /**
     * An empty string means an image post. "text_post_91" marks a text-only post that skips image
     * selection and is accepted without mediaUrl for community posts.
     */
    public String postType = "";

    public Uri sharedUri;
    public Uri cameraImageUri;
    public String mediaUrl;
    public Double latitude, longitude;
    public RelativeLayout captionLayout;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Only the last three characters of a shared URI are tested with matches(). So ".../clip.mp4"
     * yields "mp4" and is rejected, while ".../photo.jpg" yields "jpg" and goes on to cropping.
     */
    public static final Pattern VIDEO_FORMAT_PATTERN = Pattern.compile("avi|AVI|wmv|WMV|flv|FLV|mpg|MPG|mp4|MP4$");// Video extensions that are rejected when shared
    /**
     * Values of zero or below are never sent. The value is filled from the "subContentTagID" extra
     * returned by AddTagActivity.
     */
    public long subContentTagId = -1; // Subcontent Tag ID
    public boolean locationReady = false;     // Tracks if location is fixed
    public boolean postInProgress = false;    // True while a post is being submitted
    /**
     * Once this is non-null, an upload has been started, so a Post click without mediaUrl shows
     * the "image being uploaded" toast instead of "select valid image".
     */
    public String pendingImagePath = null;    // Path of uploading image
    /**
     * Fallback caption. onCommentInput sets it from speech input, and submitPost overwrites it
     * with the trimmed caption field when that field has text.
     */
    public String captionText = ""; // Caption content
    public CircleProgressBar progressBar;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The app's own preparation runs before super.onCreate. The screen is abandoned right
        // after inflation when no user profile is stored, so none of the views below are touched
        // in that case.
        AppUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_share_activity);
        // Nothing to share without stored user data
        if (UserPrefs.getInstance().getUserProfileData(PayBoardIndicApplication.getInstance()) == null) {
            AppUtils.handleMissingUser(this);
            finish();
            return;
        }
        RelativeLayout imageLayout = findViewById(R.id.image_layout);
        RelativeLayout layoutBack = findViewById(R.id.lay_back);
        layoutBack.setOnClickListener(this);

        frameLayout = findViewById(R.id.img_frame);
        captionTextView = findViewById(R.id.tv_add_caption);
        cropImageView = findViewById(R.id.img_crp);
        cropImageView.setOnClickListener(this);
        captionLayout = findViewById(R.id.caption_layout);
        contentLayout = findViewById(R.id.content_layout);
        shareMessageView = findViewById(R.id.sharebord_img_msg);

        // Progress Bar
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        // Title
        titleEditText = findViewById(R.id.et_post);

        postButton = findViewById(R.id.tv_post);
        backButton = findViewById(R.id.tv_back);
        postButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        captionEditText = findViewById(R.id.et_caption);
        contentLayout.setVisibility(View.GONE);

        // Speech input button, icons tinted white
        micButton = findViewById(R.id.tv_mic);
        micButton.setOnClickListener(this);
        // getCompoundDrawables returns four slots with null where no icon is set, hence the null
        // check. SRC_IN keeps each icon's shape and paints it white.
        Drawable[] drawables = micButton.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
            }
        }

        // For text-only posts, handleIncomingIntent is skipped below, so the fab and group extras
        // are read here instead. The image frame and caption prompt are also hidden.
        if (getIntent().hasExtra("postType")) {
            postType = getIntent().getStringExtra("postType");
            if (postType.equalsIgnoreCase("text_post_91")) {
                Intent intent = getIntent();
                if (intent.getBooleanExtra("from_fab", false)) {
                    fromFab = true;
                    postBoard = intent.getStringExtra("shareTO");
                }
                if (intent.hasExtra("cmGroupId")) {
                    communityGroupId = intent.getLongExtra("cmGroupId", 0);
                }
                frameLayout.setVisibility(View.GONE);
                captionTextView.setVisibility(View.GONE);
            }
        }
        // Nothing happens when requestMissingPermissions returns true. The code-102 permission
        // result calls handleIncomingIntent only once every permission is granted. Text-only posts
        // never call it from here.
        if (AppActionUtils.requestMissingPermissions(this) || postType.equalsIgnoreCase("text_post_91")) {
        } else {
            handleIncomingIntent();
        }

        // A location fix is fetched early only when location is both enabled and permitted. With
        // permission but location off, the user is asked to enable it. Without permission, nothing
        // is asked until Post.
        if (AppUtils.isLocationEnabled(this)) {
            if (AppUtils.hasLocationPermission()) {
                fetchLastLocation();
            }
        }
        if (AppUtils.hasLocationPermission()) {
            if (!AppUtils.isLocationEnabled(this)) {
                AppActionUtils.requestLocationEnable(this, this);
            }
        }
        captionEditText.addTextChangedListener(new ShareTextWatcher(this));
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        // When shouldReturnHome holds, the home screen is opened instead of the normal back
        // handling. Otherwise a screen opened from the fab is also finished after the default back
        // behaviour.
        if (AppUtils.shouldReturnHome(this)) {
            AppUtils.openHome(this);
            finish();
        } else {
            super.onBackPressed();
            if (fromFab) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                onBackPressed();
                break;

            case R.id.img_crp:
                showImageSourceDialog();
                break;

            case R.id.img_frame:
                showImageSourceDialog();
                break;

            case R.id.tv_post:
                // Post goes ahead with an uploaded image, or with a community text-only post that
                // has no image. For example, ShareBoard with mediaUrl still empty falls to the
                // toasts below.
                if ((!TextUtils.isEmpty(mediaUrl) || (postBoard.equalsIgnoreCase("communityPost") && postType.equals("text_post_91")))) {
                    if (postBoard.equalsIgnoreCase("communityPost")) {
                        // The button is disabled and progress shown before any location work.
                        // postInProgress tells the later location, settings and permission
                        // callbacks to resume with validateAndPost.
                        postInProgress = true;
                        postButton.setEnabled(false);
                        progressBar.setVisibility(View.VISIBLE);
                        if (locationReady) validateAndPost();
                        else requestLocationPermissions();
                    } else {
                        // Other boards pick a tag first. The result comes back as request 116,
                        // which stores the tag id and enters the same location-then-validate path.
                        Intent intent = new Intent(this, AddTagActivity.class);
                        if (postBoard != null) {
                            intent.putExtra("APP_ID", postBoard.equalsIgnoreCase("DharmikBoard") ? 146L : 129L);
                            startActivityForResult(intent, 116);
                        }
                    }
                    break;
                } else {
                    if (pendingImagePath != null) {
                        Toast.makeText(this, StringResolver.getString(R.string.image_being_uploaded, this), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, StringResolver.getString(R.string.select_valid_image, this), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            //Back Pressed
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_mic:
                showSpeechToText();
                break;
        }
    }

    /**
     * Builds the post request only when the network is available; otherwise it shows the
     * no-internet dialog and sends nothing. The media type is IMAGE when mediaUrl is set and TEXT
     * otherwise. The title comes from the title field, else the trimmed caption field, else the
     * leftover captionText. Latitude and longitude are sent only as a pair. PostCallback receives
     * the outcome.
     */
    public final void submitPost() {
        if (AppUtils.isNetworkAvailable(this)) {
            ChannelContentPostRequestDTO channelPostRequestDTO = new ChannelContentPostRequestDTO();
            if (subContentTagId > 0) {
                channelPostRequestDTO.setSubContentTagID(subContentTagId);
            }
            // A board name outside these three cases leaves the application id unset.
            switch (postBoard) {
                case "ShareBoard":
                    channelPostRequestDTO.setApplicationId(129L);
                    break;
                case "DharmikBoard":
                    channelPostRequestDTO.setApplicationId(146L);
                    break;
                case "communityPost":
                    channelPostRequestDTO.setApplicationId(227L);
                    break;
            }
            if (mediaUrl != null) {
                channelPostRequestDTO.setMediaUrl(mediaUrl);
                channelPostRequestDTO.setMediaType(MediaType.IMAGE.intValue());
            } else {
                channelPostRequestDTO.setMediaType(MediaType.TEXT.intValue());
            }
            // Title precedence example: if the title is empty and the caption is "  hello ", the
            // title becomes "hello". If both are empty, whatever captionText already holds (such
            // as speech input) is used.
            if (titleEditText.getText().toString().length() > 0) {
                channelPostRequestDTO.setPostTitle(titleEditText.getText().toString().trim());
            } else {
                if (!(captionEditText.getText().toString().length() == 0)) {
                    captionText = captionEditText.getText().toString().trim();
                }
                channelPostRequestDTO.setPostTitle(captionText);
            }
            if (latitude != null && longitude != null) {
                channelPostRequestDTO.setLatitude(latitude);
                channelPostRequestDTO.setLongitude(longitude);
            }
            if (communityGroupId != 0)
                channelPostRequestDTO.setCommunityGroupId(communityGroupId);
            channelPostRequestDTO.setCategory(Category.OTHER.toString());
            AppUtils.postContent(this, null, channelPostRequestDTO, new PostCallback(this));

        } else {
            DialogUtils.getInstance();
            DialogUtils.showNoInternetDialog(this);
        }
    }

    /**
     * The camera, gallery and text rows each get a SheetClickListener carrying the dialog and
     * their own index (0, 1 or 2). Cancelling the sheet is handled by CancelListener.
     */
    public final void showImageSourceDialog() {
        final BottomSheetDialog bshDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_image_and_text, null);
        LinearLayout layoutCamera = view.findViewById(R.id.ll_camera);
        LinearLayout layoutGallery = view.findViewById(R.id.ll_gallery);
        LinearLayout layoutText = view.findViewById(R.id.ll_text);
        bshDialog.setOnCancelListener(new CancelListener(this));
        layoutCamera.setOnClickListener(new SheetClickListener(this, bshDialog, 0));
        layoutGallery.setOnClickListener(new SheetClickListener(this, bshDialog, 1));
        layoutText.setOnClickListener(new SheetClickListener(this, bshDialog, 2));
        bshDialog.setContentView(view);
        bshDialog.show();
    }

    /**
     * Gallery picks come back as request 6659 and camera shots as request 2, and onActivityResult
     * sends both to the cropper.
     */
    public final void pickImage(AppConstants.IMAGE_FROM pickImage) {
        switch (pickImage) {
            case GALLERY:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), 6659);
                break;
            case CAMERA:
                AppUtils.prepareCameraCapture(this);
                // A MediaStore row is created first, so the camera writes its full image to a
                // known URI. The title is a yyyyMMdd_HHmmss timestamp joined to the lower-cased
                // app name.
                ContentValues values = new ContentValues();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                values.put(MediaStore.Images.Media.TITLE, sdf.format(new Date()) + "_" + getResources().getString(R.string.app_name).toLowerCase());
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                // Kept in a field because case 2 of onActivityResult reads the photo from here
                // rather than from the returned intent.
                cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(cameraIntent, 2);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch except case 1 needs RESULT_OK. A cancelled location-settings request
        // (case 1) still resumes a pending post; other cancelled requests are ignored.
        if (resultCode == RESULT_OK || requestCode == 1) {
            switch (requestCode) {
                case 1:
                    // On success the location is fetched. If the user declines the settings
                    // request, a pending post is still validated and sent without coordinates.
                    if (resultCode == RESULT_OK) fetchLastLocation();
                    else if (postInProgress) validateAndPost();
                    break;

                // camera picture taken, hand it to the cropper
                case 2:
                    frameLayout.setVisibility(View.VISIBLE);
                    captionLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    shareMessageView.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setData(cameraImageUri);
                    AppConfig.startCrop(this, resultCode, intent, false);
                    break;
                // cropped image is ready, upload it
                case 6709:
                    // The path is stored before the upload starts, so a Post click during the
                    // upload shows the "being uploaded" toast.
                    uploadImage(pendingImagePath = AppConfig.getRealPath(this, data.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
                    break;
                case 6659:
                    frameLayout.setVisibility(View.VISIBLE);
                    captionLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    shareMessageView.setVisibility(View.GONE);
                    Uri uri;
                    try {
                        // The picked image is decoded to a bitmap and saved again through
                        // getImageUri to get a URI for the cropper. An IOException is only logged,
                        // leaving the frame visible with nothing cropped.
                        uri = data.getData();
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
                        sharedUri = com.elrevik.common.appdb.utils.Utils.getImageUri(this, bitmap);
                        Intent i = new Intent();
                        i.setData(sharedUri);
                        AppConfig.startCrop(this, resultCode, i, false);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case 3:
                    // Resumes a post that was waiting when this request returns successfully.
                    if (postInProgress) validateAndPost();
                    break;

                case 116:
                    // The tag is optional; without the extra, subContentTagId keeps its current
                    // value. Either way, the flow continues exactly as a community Post click
                    // does.
                    if (data != null && data.hasExtra("subContentTagID")) {
                        subContentTagId = data.getLongExtra("subContentTagID", -1);
                    }
                    postInProgress = true;
                    postButton.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    if (locationReady) validateAndPost();
                    else requestLocationPermissions();
                    break;

            }
        }
    }

    /**
     * Only the image bounds are decoded, so no pixels are loaded. Zero width or height means the
     * file could not be read. The ratio is the longer side divided by the shorter in integer
     * arithmetic: 1200x200 gives 6 and is accepted, 1400x200 gives 7 and is rejected.
     */
    public final void uploadImage(String mediaPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mediaPath, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        double mAspectRatio = 1;
        if (imageHeight != 0 && imageWidth != 0) {
            mAspectRatio = (double) ((imageWidth > imageHeight) ? (imageWidth / imageHeight) : (imageHeight / imageWidth));
        }
        // Undecodable images and very long strips are rejected
        if (imageHeight != 0 && imageWidth != 0 && mAspectRatio <= 6) {
            shareMessageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            if (AppUtils.isNetworkAvailable(this)) {
                // The server-side file name is the current time in milliseconds plus ".jpg",
                // independent of the local file name.
                String mediaFileName = new Date().getTime() + ".jpg";
                File file = new File(mediaPath);
                RequestBody mediaFile = RequestBody.create(okhttp3.MediaType.parse("image/*"), file);
                MultipartBody.Part fileMultiPart = MultipartBody.Part.createFormData("media_file", mediaFileName, mediaFile);
                // The preview skips both the disk and memory caches, so it is always read from the
                // file as it is now rather than from an earlier crop.
                Glide.with(this).load(new File(mediaPath)).placeholder(R.drawable.placeholder_img)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(cropImageView);
                // The upload is asynchronous. ImageShareCallback gets the local path along with
                // the activity to handle the server response.
                RetrofitProvider.getClient(this).create(PayBoardApi.class).uploadMediaFile(fileMultiPart)
                        .enqueue(new ImageShareCallback(this, mediaPath));
            } else {
                DialogUtils.getInstance();
                DialogUtils.showNoInternetDialog(this);
            }
        } else {
            Toast.makeText(this, ResourceUtils.getLocalizedString(R.string.select_valid_image, this), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Speech input is stored as the fallback caption, then a Post click is simulated. This means
     * it passes the same checks as a manual tap, including the media and location steps.
     */
    @Override
    public final void onCommentInput(String string) {
        captionText = string;
        postButton.performClick();
    }

    public final void showSpeechToText() {
        SpeechTextDialog speechToTextDialog = new SpeechTextDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("AUTO_PROCESS", true);
        bundle.putBoolean("AUTO_PROCESS_AND_DONE_BUTTON_STAY", true);
        speechToTextDialog.setArguments(bundle);
        speechToTextDialog.setHelper(this);
        speechToTextDialog.show(getSupportFragmentManager(), "speechToText");
    }

    /**
     * Both prompts can be raised in one call: a permission request (code 114) and a request to
     * turn location on. The fix is fetched immediately only when both are already satisfied.
     * Otherwise the outcomes arrive in onRequestPermissionsResult and onActivityResult.
     */
    public final void requestLocationPermissions() {
        if (!AppUtils.hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 114);
        }
        if (!AppUtils.isLocationEnabled(this)) {
            AppActionUtils.requestLocationEnable(this, this);
        }
        if (AppUtils.hasLocationPermission() && AppUtils.isLocationEnabled(this)) {
            fetchLastLocation();
        }
    }

    public final void handleIncomingIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {

            if (type.startsWith("*/*") || type.startsWith("image/")) {
                sharedUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                // A share with no stream, or an empty one, closes the screen after a generic error
                // toast.
                if (sharedUri == null || TextUtils.isEmpty(sharedUri.toString())) {
                    Toast.makeText(this, ResourceUtils.getString(R.string.something_went_wrong, this), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Intent i = new Intent();
                    i.setData(sharedUri);
                    String lastChars = sharedUri.toString();
                    String str = lastChars.substring(lastChars.length() - 3);
                    Matcher mFileTypeMatcher = VIDEO_FORMAT_PATTERN.matcher(str);
                    if (!mFileTypeMatcher.matches()) {
                        AppConfig.startCrop(this, RESULT_OK, i, false);
                    } else {
                        Toast.makeText(this, "format not supported ", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            } else {
                // Non-image shares such as text/plain are rejected and the screen closes.
                Toast.makeText(this, "Text feed not supported ", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            if (intent.getBooleanExtra("from_fab", false)) {
                fromFab = true;
                postBoard = intent.getStringExtra("shareTO");
            }
            if (intent.hasExtra("cmGroupId")) {
                communityGroupId = intent.getLongExtra("cmGroupId", 0);
            }
            // An image post shows the crop view so the user can tap it to choose an image again; a
            // text-only post hides it.
            if (intent.hasExtra("postType")) {
                postType = intent.getStringExtra("postType");
                if (postType.equalsIgnoreCase("text_post_91")) {
                    cropImageView.setVisibility(View.GONE);
                } else {
                    cropImageView.setVisibility(View.VISIBLE);
                }
            }
            progressBar.setVisibility(View.GONE);
            showImageSourceDialog();
        }
    }

    /**
     * For community text-only posts, the caption field (trimmed) is used, or else captionText. An
     * empty caption quietly resets the busy UI, a caption containing a URL is refused with a
     * toast, and anything else is submitted. Any other post without mediaUrl shows an OK dialog.
     * With an image, a URL in the caption is refused only for community-group posts. Each refusal
     * undoes the busy state set by the Post click.
     */
    public final void validateAndPost() {
        if (mediaUrl == null && postBoard.equalsIgnoreCase("communityPost") && postType.equals("text_post_91")) {
            String caption = captionEditText.getText().length() > 0 ? captionEditText.getText().toString().trim() : captionText;
            if (!TextUtils.isEmpty(caption)) {
                if (AppUtils.containsUrl(caption)) {
                    progressBar.setVisibility(View.GONE);
                    postInProgress = false;
                    postButton.setEnabled(true);
                    Toast.makeText(this, StringResolver.getString(R.string.message_cant_send_url, this), Toast.LENGTH_LONG).show();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    submitPost();
                }
            } else {
                progressBar.setVisibility(View.GONE);
                postInProgress = false;
                postButton.setEnabled(true);
            }
        } else if (mediaUrl == null) {
            DialogUtils.getInstance();
            DialogUtils.showOkDialog(this, StringResolver.getString(R.string.alert_message, this), StringResolver.getString(R.string.please_upload_valid_post, this), new DialogClickListener(this, 1));
        } else if (captionEditText.getText().length() > 0 && communityGroupId != 0 && AppUtils.containsUrl(captionEditText.getText().toString().trim())) {
            progressBar.setVisibility(View.GONE);
            postInProgress = false;
            postButton.setEnabled(true);
            Toast.makeText(this, StringResolver.getString(R.string.message_cant_send_url, this), Toast.LENGTH_LONG).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            submitPost();
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When location permission is granted, the user is asked to turn location on if it is off,
        // or the fix is fetched if it is on. When it is denied, the pending post is validated
        // without coordinates.
        if (requestCode == 114) {
            if (AppUtils.hasLocationPermission()) {
                if (!AppUtils.isLocationEnabled(this)) {
                    AppActionUtils.requestLocationEnable(this, this);
                } else {
                    fetchLastLocation();
                }
            } else validateAndPost();
        } else if (requestCode == 102) {
            // For codes 102, 101 and 124, a single denied permission ends the handling silently.
            // Otherwise the interrupted action runs: the incoming intent, the camera capture or
            // speech input.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }
            handleIncomingIntent();
        } else if (requestCode == 101) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }
            pickImage(AppConstants.IMAGE_FROM.CAMERA);
        } else if (requestCode == 124) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }
            showSpeechToText();
        }
    }

    public final void fetchLastLocation() {
        if (AppUtils.isLocationEnabled(this) && AppUtils.hasLocationPermission()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            }
            // A new location client is created on each call. The last known location is delivered
            // to LocationSuccessListener on this activity's lifecycle.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            if (fusedLocationClient == null) {
                validateAndPost();
            }
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new LocationSuccessListener(this));
        }
    }
}

/*
 * Lets a signed-in user publish a post to one of two boards, either an image arriving from a share
 * intent, camera or gallery, or plain text. Images go through a crop step, and the cropped file is
 * uploaded in onActivityResult. The upload response's Media is kept in mediaList, and a preview
 * URL from it is shown in img_crp. A tap on tv_post builds a post model from the edit fields, the
 * chosen app (source), the anonymous flag and mediaList, and sends it. The app spinner sets source
 * and reloads the category list for that board. A separate user-info call fills mMongoUserId,
 * which the post uses as its user id.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolix.base.models.Media;
import com.garrolix.base.models.ShareBoardPostModel.ShareboardpostResponse;
import com.garrolix.base.models.ShareboardPostModal;
import com.garrolix.base.utils.AppConstants;
import com.google.gson.Gson;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.utils.AppDialogs;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.ImagePicker;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the header, post and checkbox views, and as the selection
 * listener for both spinners, so each callback switches on the view id.
 */
public class ImageShareActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private static final String TAG = "";
    private Uri imageUri;
    private Spinner cat_spinner, app_spinner;
    private ImageView camera_img;
    private String mAuthToken;
    private String mAuthID;
    String mMongoUserId;
    private EditText et_caption, et_post;
    private TextView tv_post;
    private ImageView tvBack;
    ImageView img_crp;
    FrameLayout img_frame;
    CircleProgressBar progress_bar;
    String imageUrl;
    RelativeLayout caption_layout, content_layout;
    List<String> categories = new ArrayList<String>();
    List<String> appList = new ArrayList<String>();
    /**
     * Only TAKE_PICTURE and FROM_GALLERY are matched in onActivityResult; crop results come back
     * under Crop.REQUEST_CROP instead.
     */
    private static final int RESULT_CROP = 1, TAKE_PICTURE = 2, FROM_GALLERY = 3;
    private String categoryName;
    private CheckBox chk_anoymous;
    private RelativeLayout image_layout, lay_back;
    /**
     * Replaced by the parsed upload response, and then added as the only entry of mediaList, which
     * is cleared before each add.
     */
    Media shareboardImageModel = new Media();
    TextView sharebord_img_msg;
    /**
     * A single space means no app has been chosen yet. The post button refuses to send while
     * source is this value or "Select app", and failed category loads reset it to this value.
     */
    String source = " ";
    /**
     * Starts true to match the checkbox, which onCreate checks. After that it mirrors the checkbox
     * on every click and is sent as the post's anonymous flag.
     */
    private boolean isAnonymous = true;
    private Uri cameraIntentUri;
    private CharSequence mText;
    /**
     * Set when a non-image ACTION_SEND arrives, and makes postImageShareBoard take the post text
     * from et_post even when it is empty.
     */
    private boolean isTextIntend = false;
    private String shareTo;
    List<Media> mediaList = new ArrayList<Media>();
    static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";
    static final String IS_RECORDED = "IS_RECORDED";
    ArrayAdapter<String> cat_spin_adapt;
    /**
     * True only when the launching intent carries from_fab. Back presses and cancelling the picker
     * dialog then also finish the activity.
     */
    boolean fromDashActivity = false;
    /**
     * Used with matches(), so the whole input must equal one alternative. The $ anchor only binds
     * to the last alternative, which makes no difference under a full match. For example, "mp4"
     * matches but "jpg" and "mp4x" do not.
     */
    public static final Pattern sPattern = Pattern.compile("avi|AVI|wmv|WMV|flv|FLV|mpg|MPG|mp4|MP4$");

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions are checked again here rather than read from grantResults. The intent is
        // handled only if both storage permissions are now held; otherwise the activity closes.
        if (ActivityCompat.checkSelfPermission(ImageShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(ImageShareActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            handleImageintend();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppUtils.updateLocale(ImageShareActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_share_activity);
        // Without a stored auth token nothing here can be posted, so the user is logged out and
        // onCreate returns before any view is bound.
        if (LocalDB.getInstance().getAuthToken(PayBoardIndicApplication.getInstance()) == null) {
            AppUtils.logout(this);
            finish();
            return;
        }
        image_layout = (RelativeLayout) findViewById(R.id.image_layout);
        lay_back = (RelativeLayout) findViewById(R.id.lay_back);
        lay_back.setOnClickListener(this);
        img_frame = (FrameLayout) findViewById(R.id.img_frame);
        img_crp = (ImageView) findViewById(R.id.img_crp);
        img_crp.setOnClickListener(this);
        caption_layout = (RelativeLayout) findViewById(R.id.caption_layout);
        content_layout = (RelativeLayout) findViewById(R.id.content_layout);
        sharebord_img_msg = (TextView) findViewById(R.id.sharebord_img_msg);
        progress_bar = (CircleProgressBar) findViewById(R.id.progress_bar);
        // Stays visible until handleImageintend picks a path or an upload succeeds.
        progress_bar.setVisibility(View.VISIBLE);
        et_post = (EditText) findViewById(R.id.et_post);
        tv_post = (TextView) findViewById(R.id.tv_post);
        tvBack = (ImageView) findViewById(R.id.tv_back);
        chk_anoymous = (CheckBox) findViewById(R.id.chk_anoymous);
        tv_post.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        chk_anoymous.setOnClickListener(this);
        chk_anoymous.setChecked(true);
        chk_anoymous.setText("Post as " + LocalDB.getInstance().getNickName(this));
        // Placeholder entry that the first successful category load clears away.
        categories.add("Select category");
        mAuthToken = LocalDB.getInstance().getAuthToken(ImageShareActivity.this);
        mAuthID = LocalDB.getInstance().getXmppAuthId(ImageShareActivity.this);
        // Runs asynchronously. mMongoUserId stays null until its response arrives, and
        // postImageShareBoard reads whatever value it holds at posting time.
        getUserInfo();
        et_caption = (EditText) findViewById(R.id.et_caption);
        cat_spinner = (Spinner) findViewById(R.id.cat_spinner);
        cat_spinner.setOnItemSelectedListener(this);
        // Creating adapter for spinner
        cat_spin_adapt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        // Drop down layout style - list view with radio button
        cat_spin_adapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        cat_spinner.setAdapter(cat_spin_adapt);
        // Positions are 0 placeholder, 1 ShareBoard, 2 DharmikBoard. onItemSelected ignores
        // position 0, so the initial automatic selection does not set source.
        appList.add("Select app");
        appList.add("ShareBoard");
        appList.add("DharmikBoard");
        app_spinner = (Spinner) findViewById(R.id.app_spinner);
        app_spinner.setOnItemSelectedListener(this);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, appList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        app_spinner.setAdapter(dataAdapter);
        // The text-post area stays hidden unless the text share path or the picker's text option
        // shows it.
        content_layout.setVisibility(View.GONE);
        // When the helper returns false the intent is handled at once. Otherwise handling is left
        // to onRequestPermissionsResult.
        if (!UtilityMethods.getRunTimeGalleryPermission(ImageShareActivity.this)) {
            handleImageintend();
        }
    }

    private boolean isValid(CharSequence urlObj) {
        // Checks the three-character tail from handleImageintend against the video extension
        // pattern.
        return sPattern.matcher(urlObj).matches();
    }

    private void handleImageintend() {
        //if called from share_Intend
        Intent receivedIntent = getIntent();
        String receivedAction = receivedIntent.getAction();
        String receivedType = receivedIntent.getType();
        // An incoming share takes this branch. Any other launch, such as the fab, goes to the else
        // branch and opens the picker dialog.
        if (Intent.ACTION_SEND.equals(receivedAction) && receivedType != null) {
            if (receivedType.startsWith("image/")) {
                imageUri = receivedIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                Intent intent = new Intent();
                intent.setData(imageUri);
                String uriString = imageUri.toString();
                String uriText = uriString.substring(uriString.length() - 3);
                if (!isValid(uriText)) {
                    // Wraps the shared URI in an Intent so the same crop entry point serves
                    // shared, camera and gallery images. The crop result comes back to
                    // onActivityResult under Crop.REQUEST_CROP.
                    ImagePicker.beginCrop(ImageShareActivity.this, Activity.RESULT_OK, intent);
                } else {
                    Toast.makeText(this, "format not supported ", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                // A text share skips the image frame and caption and shows only the post field,
                // pre-filled with EXTRA_TEXT when present.
                isTextIntend = true;
                progress_bar.setVisibility(View.GONE);
                img_frame.setVisibility(View.GONE);
                caption_layout.setVisibility(View.GONE);
                content_layout.setVisibility(View.VISIBLE);
                String sharedText = receivedIntent.getStringExtra(Intent.EXTRA_TEXT);
                if (sharedText != null) {
                    et_post.setText(sharedText);
                }
            }
        } else {
            //if called from fab button
            fromDashActivity = receivedIntent.getBooleanExtra("from_fab", false);
            if (fromDashActivity) {
                shareTo = receivedIntent.getStringExtra("shareTO");
            }
            switch (shareTo) {
                case "DharmikBoard":
                    app_spinner.setSelection(1);
                    break;
                case "ShareBoard":
                    app_spinner.setSelection(2);
                    break;
            }
            progress_bar.setVisibility(View.GONE);
            // The progress bar is hidden before the dialog opens, because nothing loads until the
            // user picks a source.
            showChoosePicDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, such as a cancelled crop, camera or gallery pick, closes the
        // activity instead of leaving an empty form.
        if (data != null) {
            if (requestCode == Crop.REQUEST_CROP) {
                // The cropped image is resolved to a file path and uploaded immediately. A preview
                // appears only after the upload response.
                String path = ImagePicker.getPath(this, Crop.getOutput(data));
                Log.d(TAG, "+++++++" + path);
                uploadImageFile(path);
            } else {
                switch (requestCode) {
                    case TAKE_PICTURE:
                        img_frame.setVisibility(View.VISIBLE);
                        caption_layout.setVisibility(View.VISIBLE);
                        content_layout.setVisibility(View.GONE);
                        sharebord_img_msg.setVisibility(View.GONE);
                        // Without an output URI, the camera returns a small Bitmap in the "data"
                        // extra. It is written out to get a Uri that the crop step can read.
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        try {
                            imageUri = UtilityMethods.bitmapToUri(this, bitmap);
                            Intent intent = new Intent();
                            intent.setData(imageUri);
                            ImagePicker.beginCrop(ImageShareActivity.this, Activity.RESULT_OK, intent);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The bitmap is recycled after bitmapToUri has stored it, including when
                        // that call threw.
                        bitmap.recycle();
                        break;

                    case FROM_GALLERY:
                        img_frame.setVisibility(View.VISIBLE);
                        caption_layout.setVisibility(View.VISIBLE);
                        content_layout.setVisibility(View.GONE);
                        sharebord_img_msg.setVisibility(View.GONE);
                        try {
                            // The full-size gallery image is decoded and stored again through
                            // bitmapToUri before cropping, like the camera path.
                            Bitmap bitmapFromGallery = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                            imageUri = UtilityMethods.bitmapToUri(this, bitmapFromGallery);
                            Intent intentData = new Intent();
                            intentData.setData(imageUri);
                            ImagePicker.beginCrop(ImageShareActivity.this, Activity.RESULT_OK, intentData);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_frame:
                showChoosePicDialog();
                break;
            case R.id.img_crp:
                showChoosePicDialog();
                break;
            case R.id.tv_post:
                // Blocks posting until an app is chosen. Examples are the initial single-space
                // source, a reset after a failed category call, or the placeholder.
                if (source.equalsIgnoreCase("Select app") || source.equalsIgnoreCase(" ")) {
                    AppDialogs.getInstance().displayAlertWithPositiveListener(this, "Alert Message", "Please select App to post the content", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                } else {
                    progress_bar.setVisibility(View.VISIBLE);
                    postImageShareBoard();
                    // Disabled once the request is queued, so repeated taps do not send the same
                    // post again.
                    tv_post.setEnabled(false);
                }
                break;
            case R.id.lay_back:
                onBackPressed();
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.chk_anoymous:
                // Copies the checkbox state after the click has toggled it.
                isAnonymous = chk_anoymous.isChecked();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes in the default case. The explicit finish covers
        // launches from the fab.
        if (fromDashActivity) {
            finish();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.app_spinner:
                // Any real board choice updates source and reloads categories for that board.
                // Choosing the placeholder keeps the previous source.
                if (!app_spinner.getSelectedItem().toString().equalsIgnoreCase("Select app")) {
                    source = app_spinner.getSelectedItem().toString().trim();
                    apiGetSpinnerCategoryList();
                }
                break;
            case R.id.cat_spinner:
                // Records the chosen category, which postImageShareBoard currently overwrites with
                // "Other".
                categoryName = cat_spinner.getSelectedItem().toString().trim();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        int id = adapterView.getId();
    }

    private void apiGetSpinnerCategoryList() {
        HashMap<String, String> headers = new HashMap<>();
        // Any source other than DharmikBoard, including the single-space sentinel, requests the
        // ShareBoard category list.
        if (source.equalsIgnoreCase("DharmikBoard")) {
            headers.put("source", "DharmikBoard");
        } else {
            headers.put("source", "ShareBoard");
        }

        if (AppUtils.isNetworkAvailable(ImageShareActivity.this)) {
            AppUtils.hideKeyboard(this);
            ApiClient.getClient(ImageShareActivity.this).create(ApiService.class).getShareBoardCategoryList(headers)

                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (ImageShareActivity.this != null) {
                                if (response != null && response.body() != null) {
                                    try {
                                        // The list is cleared only after a non-null body arrives,
                                        // so the placeholder disappears then. If parsing fails
                                        // part-way, the list keeps the names read so far.
                                        categories.clear();
                                        String s = response.body().string();
                                        JSONObject jsonObject = new JSONObject(s);
                                        JSONArray jsonArray = jsonObject.getJSONArray("categoryDTOs");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject json_data = jsonArray.getJSONObject(i);
                                            categories.add(json_data.getString("name"));
                                        }
                                        // The adapter shares the categories list object, so
                                        // notifying it is enough to refresh the spinner.
                                        cat_spin_adapt.notifyDataSetChanged();

                                    } catch (IOException | JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AppUtils.handleResponseBodyNull(ImageShareActivity.this);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Log.d(TAG, "spinner category api failaure not receive data");
                            // Resetting source blocks posting through the tv_post check until
                            // another board is picked.
                            source = " ";
                        }
                    });
        } else {
            source = " ";
            AppDialogs.getInstance().displayNoInternetDialog(ImageShareActivity.this);
        }
    }

    final void startIntentFor(AppConstants.IMAGE_FROM image) {
        switch (image) {
            case CAMERA:
                AppUtils.hideSoftKeyboard(this);
                // Launched only through the picker dialog's camera option after the permission
                // check. Its result arrives as TAKE_PICTURE.
                Intent cameraIntent = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent,
                        TAKE_PICTURE);
                break;
            case GALLERY:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), FROM_GALLERY);
                break;
        }
    }

    final void uploadImageFile(final String path) {
        sharebord_img_msg.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(ImageShareActivity.this)) {
            MultipartBody.Part imgPart = MultipartBody.Part.createFormData("image", "aa", RequestBody.create(MediaType.parse("image/*"), new File(path)));
            ApiClient.getClientForImage(ImageShareActivity.this).create(ApiService.class).getimageurl(imgPart, true)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (ImageShareActivity.this != null) {
                                if (response == null || response.body() == null) {
                                    sharebord_img_msg.setVisibility(View.VISIBLE);
                                } else {
                                    try {
                                        Gson gson = new Gson();
                                        // The whole response body is parsed as one Media object.
                                        // This replaces the previous upload's model.
                                        shareboardImageModel = gson.fromJson(response.body().string(), Media.class);
                                        mediaList.clear();
                                        // Shows the third media variant's URL (index 2) as the
                                        // preview in img_crp. A placeholder drawable is shown
                                        // while Glide loads it.
                                        imageUrl = shareboardImageModel.getMediaVariantDTOs().get(2).getUrl();
                                        Glide.with(ImageShareActivity.this).load(imageUrl).apply(new RequestOptions()
                                                .placeholder(R.drawable.placeholder_img)
                                        ).into(img_crp);
                                        progress_bar.setVisibility(View.GONE);
                                        // mediaList was cleared above, so it holds just this
                                        // upload's Media. A re-crop therefore replaces the image
                                        // rather than adding another one.
                                        mediaList.add(shareboardImageModel);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, final Throwable t) {
                            // The message stays visible until the next upload starts, because
                            // uploadImageFile hides it on entry.
                            sharebord_img_msg.setVisibility(View.VISIBLE);
                            if (ImageShareActivity.this != null) {
                                AppDialogs.getInstance().displayRetryDialog(ImageShareActivity.this, new AppDialogs.AlertDialogClickListener() {
                                    @Override
                                    public void onPositiveBtnClick() {
                                        // Retry resends the same cropped file path through a fresh
                                        // request.
                                        uploadImageFile(path);
                                    }

                                    @Override
                                    public void onNegativeBtnClick() {
                                        t.printStackTrace();
                                        Log.d(TAG, "error api image share " + t);
                                    }
                                }, false);
                            }
                        }
                    });
        } else {
            AppDialogs.getInstance().displayNoInternetDialog(ImageShareActivity.this);
        }
    }

    private void getUserInfo() {
        if (AppUtils.isNetworkAvailable(ImageShareActivity.this)) {
            ApiClient.getClient(ImageShareActivity.this).create(ApiService.class).getUserInfo(mAuthToken, mAuthID)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (ImageShareActivity.this != null) {
                                if (response == null || response.body() == null) {
                                    AppUtils.handleResponseBodyNull(ImageShareActivity.this);
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        // The "id" field of the user-info response becomes the
                                        // user id sent with each post.
                                        mMongoUserId = jsonObject.getString("id");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            AppUtils.handleApiCallFailure(ImageShareActivity.this, t);
                        }
                    });
        } else {
            AppDialogs.getInstance().displayNoInternetDialog(ImageShareActivity.this);
        }
    }

    public void postImageShareBoard() {
        if (AppUtils.isNetworkAvailable(ImageShareActivity.this)) {
            ShareboardPostModal postimageShareModal = new ShareboardPostModal();
            // A fixed POI id is sent with every post.
            postimageShareModal.setPoiId("5a7068e0e4b0ceb893c2989b");
            postimageShareModal.setUserId(mMongoUserId);

            // The spinner's category choice is replaced here, so every post goes out with category
            // "Other".
            categoryName = "Other";
            postimageShareModal.setCategoryName(categoryName);
            // Post text comes from et_post for text shares or whenever it has text. Otherwise it
            // comes from the caption, or a single space when both are empty. For example, an empty
            // post field with caption "sunset" gives post name "sunset".
            if (isTextIntend || et_post.getText().toString().length() > 0) {
                postimageShareModal.setPostName(et_post.getText().toString());
            } else {
                if (et_caption.getText().toString().length() != 0) {
                    postimageShareModal.setPostName(et_caption.getText().toString());
                } else {
                    postimageShareModal.setPostName(" ");
                }
            }
            // Image and text posts both use the CONVERSATION type. They differ only in mediaList,
            // which stays empty when no upload has succeeded.
            postimageShareModal.setPostType("CONVERSATION");
            postimageShareModal.setAnnoyomous(isAnonymous);
            postimageShareModal.setMedias(mediaList);
            HashMap<String, String> ReqHead = new HashMap<>();
            // The board chosen on the app spinner is sent in the source header, along with the
            // stored auth token and XMPP auth id.
            ReqHead.put("source", source);
            ReqHead.put("X-AUTH-TOKEN", LocalDB.getInstance().getAuthToken(ImageShareActivity.this));
            ReqHead.put("X-Auth-Id", LocalDB.getInstance().getXmppAuthId(ImageShareActivity.this));
            ReqHead.put("appName", "garrolix");
            ReqHead.put("Content-Type", "application/json");

            ApiClient.getClient(ImageShareActivity.this).create(ApiService.class).sharePostNative(ReqHead, postimageShareModal)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (ImageShareActivity.this != null) {
                                if (response == null || response.body() == null) {
                                } else {
                                    try {
                                        // The progress bar is hidden only when a body arrives. A
                                        // response with a null body leaves it showing and tv_post
                                        // disabled.
                                        progress_bar.setVisibility(View.GONE);
                                        ShareboardpostResponse share_postResult = new ShareboardpostResponse();
                                        Gson gson = new Gson();
                                        share_postResult = gson.fromJson(response.body().string(), ShareboardpostResponse.class);
                                        String statusMsg = share_postResult.getResult().getResponseText();
                                        AppUtils.showSnackbar(ImageShareActivity.this, statusMsg);
                                        PayBoardIndicApplication.logEvents("share_image_from_native");
                                        // Finishes half a second after the status snackbar is
                                        // shown, on the main looper.
                                        new Handler(getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ImageShareActivity.this.finish();
                                            }
                                        }, 500);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // On failure the progress bar is hidden and error handling is passed
                            // to the shared helper. tv_post stays disabled.
                            progress_bar.setVisibility(View.GONE);
                            AppUtils.handleApiCallFailure(ImageShareActivity.this, t);
                        }
                    });
        } else {
            AppDialogs.getInstance().displayNoInternetDialog(ImageShareActivity.this);
        }

    }

    private void showChoosePicDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(ImageShareActivity.this);
        Context context = ImageShareActivity.this;
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View customView = inflater.inflate(R.layout.layout_image_and_text, null);
            LinearLayout ll_camera = (LinearLayout) customView.findViewById(R.id.ll_camera);
            LinearLayout ll_gallery = (LinearLayout) customView.findViewById(R.id.ll_gallery);
            LinearLayout ll_text = (LinearLayout) customView.findViewById(R.id.ll_text);
            // Dismissing the sheet without a choice closes the activity only for fab launches.
            // Otherwise the current form stays open.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (fromDashActivity) {
                        finish();
                    }
                }
            });
            ll_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera starts only if permission is already granted. The image layout is
                    // switched in either case.
                    if (UtilityMethods.isPermissionForCameraGranted(ImageShareActivity.this)) {
                        startIntentFor(AppConstants.IMAGE_FROM.CAMERA);
                    }
                    progress_bar.setVisibility(View.GONE);
                    img_frame.setVisibility(View.VISIBLE);
                    caption_layout.setVisibility(View.VISIBLE);
                    content_layout.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            });
            ll_gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in onCreate, the gallery opens only when the permission helper returns
                    // false.
                    if (!UtilityMethods.getRunTimeGalleryPermission(ImageShareActivity.this)) {
                        startIntentFor(AppConstants.IMAGE_FROM.GALLERY);
                    }
                    progress_bar.setVisibility(View.GONE);
                    img_frame.setVisibility(View.VISIBLE);
                    caption_layout.setVisibility(View.VISIBLE);
                    content_layout.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            });

            ll_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Text mode hides the image and caption areas and shows et_post, which
                    // postImageShareBoard reads when it has text.
                    progress_bar.setVisibility(View.GONE);
                    img_frame.setVisibility(View.GONE);
                    caption_layout.setVisibility(View.GONE);
                    content_layout.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
            });

            dialog.setContentView(customView);
            dialog.show();
        }
    }
}

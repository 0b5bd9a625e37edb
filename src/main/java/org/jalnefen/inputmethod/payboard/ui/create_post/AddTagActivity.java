/*
 * Hosts the tag-selection flow for a post. onCreate reads the launching intent, places a
 * SelectMainTagFragment in the container with an APP_ID argument, and starts a location lookup for
 * the IS_QNA and FRAGMENT_IS_QNA extras. The fragment later calls submitTag with the chosen tag
 * id. submitTag then stores the tag on a locally saved video, sends it to the server for an
 * existing post through AddTagCallback, or returns it to the caller as an activity result.
 * Permission results and the location-enable result both lead back to fetchLastLocation.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.bridge.MultiCallbackAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.ActionCallback;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.content_post.VideoStatus;
import com.elrevik.common.appdb.entities.content_post.VideoToUploadDTO;
import com.elrevik.common.models.videodetail.PostDetailModel;

import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import resources.ResourceUtils;

public class AddTagActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public SelectSubTagFragment subTagFragment;
    public SelectTagCategoryFragment tagCategoryFragment;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    public final long pendingTagId = -1;
    public SelectMainTagFragment mainTagFragment;
    public FusedLocationProviderClient locationClient;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    /**
     * Row id of a video in the local database. A value above zero selects the local-video path in
     * onCreate and in submitTag.
     */
    public Long videoLocalDbId = -1L;
    /**
     * Application id taken from the APP_ID or IS_QNA extra; -1 means none was given.
     */
    public long appId = -1;

    /**
     * Set only from the POST_DETAIL_MODEL extra. When it is non-null, the tag is sent to the
     * server for this existing post.
     */
    public PostDetailModel postDetail;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent is ignored, even for the location request.
        if (data != null) {
            // Request code 1 with RESULT_OK means the user turned location on, so the
            // location is read again.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                fetchLastLocation();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_post);
        ButterKnife.bind(this);
        // Extras are checked in a fixed order and only the first one present is used: local video
        // id, then post model, then IS_QNA, then FRAGMENT_IS_QNA, then APP_ID. With none of them
        // the activity calls finish.
        if (getIntent() == null || !getIntent().hasExtra("VIDEO_CONTENT_LOCAL_DB_ID")) {
            if (getIntent() == null || !getIntent().hasExtra("POST_DETAIL_MODEL")) {
                if (getIntent() == null || !getIntent().hasExtra("IS_QNA")) {
                    if (getIntent() == null || !getIntent().hasExtra("FRAGMENT_IS_QNA")) {
                        if (getIntent().hasExtra("APP_ID")) {
                            this.appId = getIntent().getLongExtra("APP_ID", -1);
                        } else {
                            finish();
                        }
                    } else {
                        // Location is fetched at once when both the permission and the location
                        // service are available. Otherwise the prompts start here, and the fetch
                        // happens later from onRequestPermissionsResult or onActivityResult.
                        if (!AppUtils.isLocationEnabled(this) || !AppUtils.hasLocationPermission()) {
                            checkLocationPermissions();
                        } else {
                            fetchLastLocation();
                        }
                        getIntent().getIntExtra("FRAGMENT_IS_QNA", 0);
                    }
                } else {
                    this.appId = getIntent().getLongExtra("IS_QNA", -1);
                    if (!AppUtils.isLocationEnabled(this) || !AppUtils.hasLocationPermission()) {
                        checkLocationPermissions();
                    } else {
                        fetchLastLocation();
                    }
                }
            } else {
                this.postDetail = (PostDetailModel) getIntent().getSerializableExtra("POST_DETAIL_MODEL");
            }
        } else {
            this.videoLocalDbId = Long.valueOf(getIntent().getLongExtra("VIDEO_CONTENT_LOCAL_DB_ID", -1));
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        this.mainTagFragment = new SelectMainTagFragment();
        Bundle args = new Bundle();
        // APP_ID comes from the stored video row when a local video id is set, else from the post
        // model, else from appId when it is one of five accepted values. If none applies, no
        // argument is set and the fragment keeps its default of -1.
        if (this.videoLocalDbId == null || this.videoLocalDbId.longValue() <= 0) {
            PostDetailModel postDetailModel = this.postDetail;
            if (postDetailModel != null) {
                args.putSerializable("APP_ID", postDetailModel.getApplicationId());
            } else if (this.appId == 160 || this.appId == 131 || this.appId == 146 || this.appId == 129 || this.appId == 13) {
                args.putSerializable("APP_ID", Long.valueOf(this.appId));
            }
        } else {
            // Reads the database on the calling thread. A null row here would throw when getAppId
            // is called on it.
            args.putSerializable("APP_ID", AppDB.getInstance(getApplicationContext()).videoToUploadDao().getVideoDTOFor(this.videoLocalDbId).getAppId());
        }
        this.mainTagFragment.setArguments(args);
        beginTransaction.replace(R.id.container, this.mainTagFragment);
        beginTransaction.commit();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // 114 is the request code used by checkLocationPermissions. After the permission is
        // granted, the location service is still checked before fetching.
        if (i == 114 && AppUtils.hasLocationPermission()) {
            if (!AppUtils.isLocationEnabled(this)) {
                AppActionUtils.requestLocationEnable(this, this);
            } else {
                fetchLastLocation();
            }
        }
    }

    @OnClick(R.id.btn_retry)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_retry) {
            submitTag(this.pendingTagId);
        }
    }

    /**
     * Both prompts can start in one call when the permission is missing and location is off. Each
     * one completes through its own result callback.
     */
    public final void checkLocationPermissions() {
        if (!AppUtils.hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 114);
        }
        if (!AppUtils.isLocationEnabled(this)) {
            AppActionUtils.requestLocationEnable(this, this);
        }
    }

    public final void fetchLastLocation() {
        if (AppUtils.isLocationEnabled(this) && AppUtils.hasLocationPermission()) {
            // The results are not used; the last location is requested either way
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
            }
            this.locationClient = LocationServices.getFusedLocationProviderClient(this);
            // The last known location goes to an ActionCallback built with this activity and 12,
            // and failures go to a MultiCallbackAdapter built with 19.
            this.locationClient.getLastLocation().addOnSuccessListener(this, new ActionCallback(this, 12)).addOnFailureListener(new MultiCallbackAdapter(19));
        }
    }

    public final void submitTag(long j) {
        // A tag id of -1 means no tag was chosen, so only a toast is shown.
        if (j == -1) {
            Toast.makeText(this, "SubContentTagId is invalid(-1)", Toast.LENGTH_SHORT).show();
        } else if (this.videoLocalDbId == null || this.videoLocalDbId.longValue() <= 0) {
            PostDetailModel postDetailModel = this.postDetail;
            if (postDetailModel != null) {
                long id = postDetailModel.getId();
                this.rlProgressBar.setVisibility(View.VISIBLE);
                AppUtils.fetchCreatePostData(j, id, new AddTagCallback(this));
            } else if (this.appId == 160 || this.appId == 129 || this.appId == 146 || this.appId == 131 || this.appId == 13) {
                Intent intent = new Intent();
                intent.putExtra("subContentTagID", j);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else {
            // For a local video, the tag is first written to its row, and the row is then read
            // back to see whether the video already has a server post.
            AppDB.getInstance(getApplicationContext()).videoToUploadDao().updateTagIdFor(j, this.videoLocalDbId);
            VideoToUploadDTO videoDTOFor = AppDB.getInstance(getApplicationContext()).videoToUploadDao().getVideoDTOFor(this.videoLocalDbId);
            boolean z = false;
            // Only an UPLOADED video that has a post id needs the server call. Otherwise the saved
            // tag is confirmed with a dialog whose listener is built with this activity and 0.
            if (videoDTOFor.getVideoStatus() == VideoStatus.UPLOADED && videoDTOFor.getPostId() != null) {
                z = true;
            }
            if (z) {
                long longValue = videoDTOFor.getPostId().longValue();
                this.rlProgressBar.setVisibility(View.VISIBLE);
                AppUtils.fetchCreatePostData(j, longValue, new AddTagCallback(this));
            } else {
                DialogUtils.showOkDialog(this, "", ResourceUtils.getString(R.string.tag_added_successfully, this), new DialogClickListener(this, 0));
            }
        }
    }
}

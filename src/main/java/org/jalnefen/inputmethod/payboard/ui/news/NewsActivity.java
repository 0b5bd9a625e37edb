/*
 * Hosts the news screen. It binds the toolbar views and shows the saved district or a prompt to
 * pick one. It then requires a signed-in user and reads an optional feed model, post id and JSON
 * news string from the launching Intent. Last, it puts a NewsFragment into the container with
 * those values as its arguments. Permission results decide whether the video-shoot fragment screen
 * or the create-news screen opens next.
 */
package org.jalnefen.inputmethod.payboard.ui.news;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.dispatch.ViewClickListener;
import app.media.NewsClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.databind.node.b_2;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class NewsActivity extends BaseActivity {

    /**
     * Zero stands for "no post id": a postId equal to it is not forwarded to the fragment.
     */
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.container)
    FrameLayout frameLayout;


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvCreateNews)
    TextView tvCreateNews;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    public NewsFragment newsFragment;
    public FeedLiteModel feedLiteModel;
    public long postId;

    @Override
    public final void onBackPressed() {
        // In the foreground, back opens the dashboard before finishing, so the user lands there
        // rather than on whatever was below; otherwise the activity finishes and default back
        // handling runs.
        if (AppUtils.isAppInForeground(this)) {
            AppUtils.openDashboard(this);
            finish();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Must follow setContentView, because the annotated views are looked up in the inflated
        // layout; until then they are null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        tvTitle.setText(ResourceUtils.getLocalizedText(R.string.news, this));
        ivBack.setOnClickListener(new ViewClickListener(this, 13));


        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        if (UserPrefs.getInstance().getDistrict(this) != null) {
            tvLocation.setText(UserPrefs.getInstance().getDistrict(this).getName());
        } else {
            tvLocation.setText(ResourceUtils.getLocalizedString(R.string.select_location, this));
        }

        tvLocation.setOnClickListener(new NewsClickListener(this, 0));
        tvCreateNews.setOnClickListener(new NewsClickListener(this, 1));

        // With no auth token, and unless b_2.z returns true for the prefs, the user is logged out
        // and the activity finishes; the return keeps the fragment from being built.
        if (UserPrefs.getInstance().getAuthToken(PayBoardIndicApplication.getInstance()) == null && !b_2.z(UserPrefs.getInstance())) {
            AppUtils.logoutAndRestart(this);
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent.getSerializableExtra("feedLiteModel") != null) {
            feedLiteModel = (FeedLiteModel) intent.getSerializableExtra("feedLiteModel");
        }
        // getLongExtra gives 0 when the extra is absent, so an id of 0 cannot be told apart from a
        // missing one and is dropped.
        if (intent.getLongExtra("postId", 0) != 0) {
            postId = intent.getLongExtra("postId", 0);
        }

        if (intent.getStringExtra("newsResponse") != null) {
            try {
                String nationalNewsResponseStr = intent.getStringExtra("newsResponse");
                com.google.gson.Gson gson = new com.google.gson.Gson();

                NationalNewsResponse nationalNewsResponse = gson.fromJson(nationalNewsResponseStr, NationalNewsResponse.class);
                b_2.v(nationalNewsResponse);

            } catch (Exception exception) {
                exception.printStackTrace();
                finish();
            }
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        newsFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        if (feedLiteModel != null) {
            bundle.putSerializable("feedLiteModel", feedLiteModel);
        }
        // Only supplied values go into the arguments, so the fragment falls back to its own
        // defaults for missing keys.
        if (postId != DEFAULT_VALUE) {
            bundle.putLong("postId", postId);
        }
        newsFragment.setArguments(bundle);

        ft.replace(R.id.container, newsFragment);
        ft.commit();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // One denied permission is enough to show the toast and return, so the follow-up screens
        // open only when every permission was granted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, ResourceUtils.getLocalizedString(R.string.all_permissions_not_grated, this), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Code 121 opens the generic fragment host with the video-shoot fragment and expects a
        // result under code 106; code 119 opens CreateNewsActivity; any other code does nothing.
        if (requestCode == 121) {

            Intent intent = new Intent(this, GenericActivityForFragment.class);
            intent.putExtra("FRAGMENT_TO_OPEN", "ShootBroadCastVideoFragment");
            intent.putExtra("FRAGMENT_IS_VIDEO_NEWS", 5);
            startActivityForResult(intent, 106);


        } else if (requestCode == 119) {
            startActivity(new Intent(this, CreateNewsActivity.class));
        }
    }

}

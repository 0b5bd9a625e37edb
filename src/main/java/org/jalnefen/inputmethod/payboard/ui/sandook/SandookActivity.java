/*
 * Hosts a single SandookFragment under a toolbar whose home arrow closes the screen. Without a
 * saved auth token, it logs out and restarts instead of showing the fragment.
 */
package org.jalnefen.inputmethod.payboard.ui.sandook;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.money91.R;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class SandookActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.container)
    FrameLayout frameLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public final void onBackPressed() {
        // Calling finish after super makes back close this activity, even if super only popped a
        // fragment.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The action bar title is blanked so that only the custom tvTitle text shows.
        getSupportActionBar().setTitle("");
        tvTitle.setText(ResourceUtils.getString(R.string.sandook, this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back));

        // The check runs on every onCreate, including recreation, and the fragment replaces
        // anything already in the container.
        if (UserPrefs.getInstance().getAuthToken(this) != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container, new SandookFragment());
            ft.commit();
        } else {
            AppUtils.logoutAndRestart(this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed, which finishes the activity; the super result is
            // still returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}

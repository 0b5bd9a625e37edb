/*
 * Mini-app help screen. It sets up a toolbar with a white back arrow and a title, then places one
 * DaldeNixHelpFragment in the fragment container. On a first start it adds a new fragment. After
 * recreation it looks up the fragment the FragmentManager restored and adds one only if none is
 * found. An event is logged on each onCreate, and the toolbar home item acts as back.
 */
package org.jalnefen.inputmethod.payboard.ui.miniapp_help;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.money91.R;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.miniapp_help.fragment.DaldeNixHelpFragment;

public class MiniAppHelpActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    public DaldeNixHelpFragment helpFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_mini_app_help);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow_white);

        tvTitle.setText(ResourceUtils.getString(R.string.mini_apps_help, this));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A non-null savedInstanceState means the system recreated the activity and has already
        // put the old fragment back into the container; picking it up here avoids adding a second
        // copy.
        if (savedInstanceState != null) {
            helpFragment = (DaldeNixHelpFragment) fragmentManager.findFragmentById(R.id.fragment_container);
        }

        // helpFragment is null here on a first start, or when the lookup after recreation found
        // nothing in the container.
        if (helpFragment == null) {
            helpFragment = new DaldeNixHelpFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // add, not replace, is used; after recreation the restored fragment is reused instead.
            fragmentTransaction.add(R.id.fragment_container, helpFragment);
            fragmentTransaction.commit();
        }


        // Logged on every creation, including recreation after a configuration change, not only on
        // the first open.
        PayBoardIndicApplication.logFirebaseEvent("MINIAPP_HELP_OPEN");

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Home triggers back handling, and the super result is still returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Hosts the leaderboard in a single frame container. When UserPrefs holds user details, onCreate
 * puts a LeaderBoardMainFragment, created with an empty string, into the container and logs
 * OPEN_LEADER_BOARD. Without user details the container stays empty. Back, from the system or the
 * toolbar home item, ends the activity.
 */
package org.jalnefen.inputmethod.payboard.ui.leaderboard;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.money91.R;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;

public class LeaderBoardActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout frameLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_with_frame_layout);
        ButterKnife.bind(this);


        // With no stored user details, neither the fragment nor the event is produced.
        if (UserPrefs.getInstance().getUserDetails(this) != null) {
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.container, LeaderBoardMainFragment.newInstance("")).commit();

            PayBoardIndicApplication.logFirebaseEvent("OPEN_LEADER_BOARD");

        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling, so the activity closes even when that
        // handling only pops a fragment.
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
